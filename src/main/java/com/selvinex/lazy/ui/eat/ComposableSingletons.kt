package com.selvinex.lazy.ui.eat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * So that we don't have to recreate the lambda every time
 */
object ComposableSingletons {

    object EatRouteKt {

        /**
         * Built once and shared, so every caller gets the same lambda instance.
         */
        internal val lambda_1: @Composable AnimatedVisibilityScope.(String) -> Unit = { text ->
            Text(text = text)
        }
    }
}
