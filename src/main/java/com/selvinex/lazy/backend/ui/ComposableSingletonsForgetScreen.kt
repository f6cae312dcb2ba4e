package com.selvinex.lazy.backend.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Each field holds one lambda instance that is reused, so Compose can skip these slots when
 * nothing changes.
 */
object `ComposableSingletons$ForgetScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        CircularProgressIndicator(color = Color.White)
    }

    /**
     * The RowScope receiver fits Row-scoped slots such as Button content.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "确认修改", fontSize = 20.sp)
    }
}
