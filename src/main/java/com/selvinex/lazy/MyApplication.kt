/*
 * Application entry point annotated so Hilt sets up app-wide dependency injection.
 */
package com.selvinex.lazy

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {
}
