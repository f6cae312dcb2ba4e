/*
 * Covers the first launch, where the policy dialog and the guide lead home and a later launch goes
 * straight home, and checks that 拒绝 also moves on to the guide.
 */
package com.selvinex.lazy

import android.view.View
import androidx.test.espresso.Espresso
import org.junit.Assert.assertTrue
import org.junit.Test

class LaunchTest : AppTest() {

    @Test
    fun firstLaunchShowsSplashAndPolicy_agreeLeadsThroughGuideHome_laterLaunchGoesHome() {
        val first = launch()
        waitFor("用户协议和隐私政策")
        waitFor("《用户协议》和《隐私政策》", substring = true)
        lateinit var firstActivity: MainActivity
        first.onActivity { activity ->
            firstActivity = activity
            val splash = ArrayList<View>()
            // The splash view is found by its content description while the policy dialog shows.
            activity.window.decorView.findViewsWithText(splash, "splash", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
            assertTrue(splash.isNotEmpty())
        }

        click("同意")
        click("开始使用")
        waitFor("距发薪日", substring = true)
        Espresso.pressBackUnconditionally()
        // Back from home must finish the activity, so the next launch reads the stored agreement.
        waitUntil { firstActivity.isFinishing }

        launch()
        waitFor("距发薪日", substring = true)
        assertTrue(gone("用户协议和隐私政策"))
    }

    @Test
    fun refusingIsWiredToAgreeToo() {
        launch()
        click("拒绝")
        waitFor("开始使用")
    }
}
