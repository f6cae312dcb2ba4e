package com.selvinex.lazy.backend.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object `ComposableSingletons$OneClickLoginScreenKt` {
    /**
     * This is one shared instance, and its RowScope receiver suits a Button-style content slot.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "一键登录", color = Color.Black)
    }
}
