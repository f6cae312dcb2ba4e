/*
 * Drives account flows end to end through the Mine tab: register, wrong password, password reset,
 * deletion, logout, the settings pages, and one-click login's permission request. form types into
 * the first two editable fields and then clicks a button, so each form must keep the phone field
 * before the password field.
 */
package com.selvinex.lazy

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    private fun openMine() {
        launchHome()
        // The second Tab-role node is taken as the Mine tab.
        tap(rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab))[1])
        waitFor("我的")
    }

    private fun form(phone: String, password: String, button: String) {
        input(phone, 0)
        input(password, 1)
        clickButton(button)
    }

    @Test
    fun registerLoginWrongPasswordResetDeleteAndLogout() {
        openMine()
        clickButton("登录")
        clickButton("注册")
        waitFor("手机号")
        form("13800000001", "secret", "注册")
        waitFor("忘记密码？")

        form("13800000001", "wrong", "登录")
        waitFor("密码错误")

        clickButton("忘记密码？")
        waitFor("新密码")
        // The reset form takes the phone in field 0 and the new password in field 1, like the
        // login form.
        form("13800000001", "changed", "确认修改")
        waitFor("忘记密码？")
        form("13800000001", "changed", "登录")
        waitFor("退出登录")
        waitFor("删除账号")

        clickButton("删除账号")
        waitFor("请注意此操作不可撤销", substring = true)
        clickButton("确定")
        // The dialog's full wording is checked afterwards because gone matches exact text only.
        waitUntil { gone("删除账号") }
        assertTrue(gone("请注意此操作不可撤销，这意味着账户将被永久删除，无法恢复。"))
        waitFor("登录")

        clickButton("登录")
        form("13800000001", "changed", "登录")
        // Logging in with the deleted number must now fail as an unknown account.
        waitFor("账号不存在")
    }

    @Test
    fun logoutAfterLogin() {
        openMine()
        clickButton("登录")
        clickButton("注册")
        form("13800000002", "pw", "注册")
        waitFor("忘记密码？")
        form("13800000002", "pw", "登录")
        clickButton("退出登录")
        waitUntil { gone("退出登录") }
        waitFor("登录")
    }

    @Test
    fun clearDialogAboutFeedbackAndPrivacyPages() {
        openMine()
        clickButton("清除数据")
        waitFor("清除具体操作描述，且不可撤销")
        clickButton("确定")
        waitUntil { gone("清除具体操作描述，且不可撤销") }

        clickButton("关于我们")
        waitFor("UnderWork V1.0")
        Espresso.pressBack()
        clickButton("意见反馈")
        waitFor("有问题或建议，欢迎告诉我们。")
        Espresso.pressBack()
        waitFor("我的")

        clickButton("隐私政策")
        waitFor("隐私协议")
        waitFor("UnderWork 由 Selvinex 提供", substring = true)
        Espresso.pressBack()
        clickButton("登录")
        clickButton("《用户协议》")
        waitFor("使用 UnderWork 即表示同意 Selvinex 的用户协议", substring = true)
    }

    @Test
    fun oneClickLoginAsksForPermissionsAndReportsTheRefusal() {
        val (scenario, routes) = launchRoutes()
        rule.runOnUiThread { routes.navigateToOneClickLogin() }
        lateinit var activity: MainActivity
        scenario.onActivity { activity = it }
        // Robolectric records the request instead of showing a dialog. Granting through the shadow
        // application and then cycling to STARTED and RESUMED lets the screen pick up the grant.
        waitUntil { shadowOf(activity).lastRequestedPermission != null }
        assertTrue(Manifest.permission.CHANGE_WIFI_STATE in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.CHANGE_WIFI_STATE
        )
        scenario.moveToState(Lifecycle.State.STARTED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        clickButton("点击一键登录")
        // With no carrier network under Robolectric, one-click login reports itself unavailable in
        // a toast.
        waitUntil { ShadowToast.getTextOfLatestToast() == "一键登录不可用：没有运营商网络" }
    }
}
