package com.selvinex.lazy

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading this without a provider throws; MainActivity provides it around the whole app.
 */
val LocalActivityListener = staticCompositionLocalOf<ActivityListener> {
    error("Has no LocalActivityListener")
}
