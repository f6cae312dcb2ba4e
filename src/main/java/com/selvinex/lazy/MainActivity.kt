/*
 * Hosts the Compose app in one Hilt-injected activity and passes activity resumes to composables
 * through a composition local. onCreate keeps one ActivityListener per activity instance and
 * provides it around UnderWorkApp. onResume calls that listener after the superclass has resumed.
 */
package com.selvinex.lazy

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.core.view.WindowCompat
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val activityHandler = ActivityListener()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the composables must handle insets
        // themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            CompositionLocalProvider(LocalActivityListener provides activityHandler) {
                UnderWorkApp()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        activityHandler.onResume()
    }
}

/**
 * Reading it outside a provider throws instead of falling back to a default.
 */
val LocalActivityListener = staticCompositionLocalOf<ActivityListener> {
    error("Has no LocalActivityListener")
}
