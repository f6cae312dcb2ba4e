/*
 * Exercises the home screen through the UI: the live salary counter, record dialogs, the days-off
 * and pay-day dialogs, the grievances dialog and the entry screens. Persistence is checked by
 * launching a fresh activity on the same stores.
 */
package com.selvinex.lazy

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.repository.HomeRepository
import com.selvinex.lazy.repository.SalaryPreferencesRepository
import com.selvinex.lazy.repository.grievancesTexts
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {

    /**
     * Matches a node whose text is digits, a point and exactly two decimals, the format of the
     * earned amount.
     */
    private val amount = SemanticsMatcher("amount") { node ->
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { Regex("""\d+\.\d{2}""").matches(it.text) } == true
    }

    private fun amountText() = rule.onAllNodes(amount).fetchSemanticsNodes()
        .first().config[SemanticsProperties.Text][0].text

    private fun enterNumber(value: String) {
        input(value)
        click("确定")
    }

    @Test
    fun salaryEarnedTodayGrowsEverySecond() {
        runBlocking {
            SalaryPreferencesRepository(context).updateSalaryPreferences(
                SalaryPreferences.newBuilder().setWorkStart(0).setWorkEnd(23 * 60 + 59)
                    .setSiestaStart(0).setSiestaEnd(0).setSalary(8000f).setDays(20).build()
            )
        }
        launchHome()
        waitUntil { rule.onAllNodes(amount).fetchSemanticsNodes().isNotEmpty() && amountText() != "0.00" }
        val before = amountText()
        // A change within the ten-second wait shows that the counter ticks; comparing as floats
        // shows that it grew.
        waitUntil { amountText() != before }
        assertTrue(amountText().toFloat() > before.toFloat())
    }

    @Test
    fun recordedMinutesAreStoredAndShownOnRecord_afterRestartToo() {
        val first = launchHome()
        click("学习")
        waitFor("学习了多少分钟")
        enterNumber("10")
        waitFor("学习 10分钟", substring = true)
        click("摸鱼记录")
        waitFor("10min")
        // The relaunch below proves the record was stored, not only held in memory.
        first.close()

        launchHome()
        click("摸鱼记录")
        waitFor("10min")
        waitFor("学习", substring = true)
    }

    @Test
    fun daysOffDialog_savePersists_cancelRestores() {
        val first = launchHome()
        click("距休息日", substring = true)
        val boxes = rule.onAllNodes(isToggleable())
        // Box i stands for day i + 1; 6 starts ticked, so ticking box 0 saves {1, 6, 7}.
        boxes[5].assertIsOn()
        tap(boxes[0])
        click("保存")
        waitUntil { runBlocking { HomeRepository(context).weekList.first() } == setOf(1, 6, 7) }

        click("距休息日", substring = true)
        tap(rule.onAllNodes(isToggleable())[1])
        rule.onAllNodes(isToggleable())[1].assertIsOn()
        // Tuesday was ticked and then cancelled; after the relaunch Monday must be on and Tuesday
        // off.
        click("取消")
        first.close()

        launchHome()
        click("距休息日", substring = true)
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onAllNodes(isToggleable())[1].assertIsOff()
    }

    @Test
    fun payDaySetToFifteenShowsDaysUntilIt_afterRestartToo() {
        launchHome()
        click("距发薪日", substring = true)
        enterNumber("15")
        val today = LocalDate.now()
        // For example, on the 20th of a 30-day month: 30 - 20 + 15 = 25 days.
        val days = if (15 > today.dayOfMonth) 15 - today.dayOfMonth else today.lengthOfMonth() - today.dayOfMonth + 15
        waitFor("距发薪日 $days 天")
        // All scenarios are closed so the relaunch can read pay day only from storage.
        scenarios().forEach { it.close() }
        launch()
        waitFor("距发薪日 $days 天")
    }

    @Test
    fun grievancesDialogShowsOneOfTheTexts() {
        launchHome()
        waitFor("距春节", substring = true)
        click("吐槽一下")
        // The text is random, so any entry of grievancesTexts on screen passes.
        waitUntil { grievancesTexts.any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        click("确定")
        waitUntil { grievancesTexts.all { gone(it) } }
    }

    @Test
    fun entriesOpenTheirScreens_bottomBarSwitchesHomeAndMine() {
        val back = { androidx.test.espresso.Espresso.pressBack() }
        launchHome()
        click("设置薪资"); waitFor("上下班"); back()
        click("摸鱼记录"); waitFor("摸鱼记录为空~快摸鱼去吧~"); back()
        click("今日份开心"); waitFor("一 1/5 一"); back()
        click("随机吃啥"); waitFor("随机选一单"); back()
        val tabs = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        tap(rule.onAllNodes(tabs)[1])
        waitFor("我的")
        tap(rule.onAllNodes(tabs)[0])
        waitFor("距发薪日", substring = true)
        assertNotEquals(0, rule.onAllNodes(tabs).fetchSemanticsNodes().size)
    }
}
