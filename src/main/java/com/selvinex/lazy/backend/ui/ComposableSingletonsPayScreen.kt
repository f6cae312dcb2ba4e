package com.selvinex.lazy.backend.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * A top-level val, so every caller shares this one icon lambda instance.
 */
val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = "back",
        tint = Color.White,
    )
}
