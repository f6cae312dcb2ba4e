package com.selvinex.lazy.backend.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * These fields are var, so reassigning one changes what every later reader draws.
 */
object `ComposableSingletons$LoginScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        CircularProgressIndicator(color = Color.White)
    }

    /**
     * The RowScope receiver lets this fill Row-scoped slots like Button content.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "登录", fontSize = 20.sp)
    }

    internal var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = "忘记密码？", color = Color.Gray)
    }

    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = "注册", color = Color.Gray)
    }
}
