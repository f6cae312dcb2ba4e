/*
 * Holds two white-text labels for button rows as single lambda instances. Every caller that passes
 * cancelLabel or confirmLabel as a RowScope content slot reuses the same object rather than
 * creating a new lambda at each call site.
 */
package com.selvinex.lazy.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsProcessKt {
    /**
     * White "Cancel" button label, held as a single instance by this object.
     */
    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "取消",
            color = Color.White
        )
    }

    /**
     * Same as cancelLabel, but reads "Confirm".
     */
    val confirmLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "确认",
            color = Color.White
        )
    }
}
