package com.selvinex.lazy.ui.record

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * One shared delete icon. It has no content description, so accessibility services skip it.
 */
internal object `ComposableSingletons$RecordScreenKt` {
    // Delete icon tinted with the theme's error color
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Delete,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }
}
