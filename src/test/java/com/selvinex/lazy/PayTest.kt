/*
 * Tests the VIP gate in RouteActions. While unpaid, vipNavigate opens the pay screen and withholds
 * the action; once paid, it runs the action at once. BackendClient.paid is shared state and is
 * reset after each test.
 */
package com.selvinex.lazy

import androidx.lifecycle.Lifecycle
import com.contrast.backend.BackendClient
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PayTest : AppTest() {

    @After
    fun unpaid() {
        BackendClient.paid = false
    }

    @Test
    fun vipGateOpensPay_productsChannelsPayAnswersUnpaid_bindFailsAndCloses() {
        val (scenario, routes) = launchRoutes()
        var ran = false
        rule.runOnUiThread { routes.vipNavigate { ran = true } }
        waitFor("月卡")
        // Showing the pay screen must not run the gated action.
        assertFalse(ran)
        waitFor("支付宝支付：")
        waitFor("￥9.9")
        click("季卡")
        waitFor("￥25.0")
        click("微信支付")
        waitFor("微信支付：")
        click("一键支付")

        // Cycles the lifecycle as when returning after leaving to pay, before 我已支付成功 is pressed.
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        click("我已支付成功")
        // The bind answers on Dispatchers.IO, and the test's unconfined effect dispatcher runs the
        // screen's collector there too (on a device it runs on the main thread). Let it land before
        // the next frame, so the recomposer is not driven from two threads at once.
        Thread.sleep(500)
        waitFor("距发薪日", substring = true)
        // With paid false the bind fails, so the user is still not VIP and the gate reopens the
        // pay screen.
        assertFalse(BackendClient.isVip())
        rule.runOnUiThread { routes.vipNavigate { ran = true } }
        waitFor("月卡")
        assertFalse(ran)
    }

    @Test
    fun vipGateRunsTheActionOncePaid() {
        val (_, routes) = launchRoutes()
        BackendClient.paid = true
        var ran = false
        rule.runOnUiThread { routes.vipNavigate { ran = true } }
        assertTrue(ran)
    }
}
