package com.selvinex.lazy.ui.happy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowCircleLeft
import androidx.compose.material.icons.outlined.ArrowCircleRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletons {
    // Outlined left and right arrow icons without content description
    internal object HappyRouteKt {
        /**
         * Kept as object fields, so every caller reuses these same two lambda instances instead of
         * building new ones.
         */
        val lambda1: @Composable () -> Unit = {
            Icon(Icons.Outlined.ArrowCircleLeft, contentDescription = null)
        }

        val lambda2: @Composable () -> Unit = {
            Icon(Icons.Outlined.ArrowCircleRight, contentDescription = null)
        }
    }
}
