/*
 * Tests the record, happy and eat screens: date ranges on the record list, paging through the
 * shipped texts, and the random meal roller both through the UI and directly on EatViewModel.
 */
package com.selvinex.lazy

import android.widget.Button
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.core.util.Pair
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.selvinex.lazy.repository.EatRepository
import com.selvinex.lazy.ui.eat.EatViewModel
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

class ScreensTest : AppTest() {

    private fun pickRange(activity: MainActivity, daysAgoStart: Long, daysAgoEnd: Long) {
        click("一")
        tap(rule.onAllNodesWithText("月", substring = true)[0])
        lateinit var picker: MaterialDatePicker<*>
        // The date picker fragment is found by its DatePicker tag once its dialog shows.
        waitUntil {
            val found = activity.supportFragmentManager.findFragmentByTag("DatePicker") as MaterialDatePicker<*>?
            found?.dialog?.isShowing == true && found.also { picker = it } != null
        }
        // Reads the picker's private DateSelector field, located by its type, so the range can be
        // selected on it directly.
        val field = MaterialDatePicker::class.java.declaredFields.first { DateSelector::class.java.isAssignableFrom(it.type) }
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        val selector = field.get(picker) as DateSelector<Pair<Long, Long>>
        // Dates are UTC-midnight milliseconds; the first select sets the start and the second the
        // end.
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        selector.select(today - TimeUnit.DAYS.toMillis(daysAgoStart))
        selector.select(today - TimeUnit.DAYS.toMillis(daysAgoEnd))
        // Confirming through the dialog's own button hands the range to the screen's listener.
        picker.requireDialog().findViewById<Button>(com.google.android.material.R.id.confirm_button)!!.performClick()
        waitUntil { picker.dialog?.isShowing != true }
    }

    @Test
    fun recordShowsTodayByDefault_rangePickerChangesRange_deleteRemoves() {
        lateinit var activity: MainActivity
        launchHome().onActivity { activity = it }
        click("闲逛")
        input("25")
        click("确定")
        click("摸鱼记录")
        waitFor("25min")
        // A range a month back holds no records; yesterday to today brings the 25-minute record
        // back.
        pickRange(activity, 30, 29)
        waitFor("摸鱼记录为空~快摸鱼去吧~")
        pickRange(activity, 1, 0)
        waitFor("25min")
        waitFor("闲逛", substring = true)
        // The delete control is taken as the last clickable node.
        tap(rule.onAllNodes(hasClickAction()).onLast())
        waitFor("摸鱼记录为空~快摸鱼去吧~")
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // the arrows sit below a 400dp page
    fun happyPagesThroughTheShippedTexts() {
        val texts = context.resources.getStringArray(R.array.happy_texts)
        launchHome()
        click("今日份开心")
        waitFor(texts[0])
        waitFor("一 1/${texts.size} 一")
        // The arrows are the last two clickable nodes, previous then next. They are looked up
        // again on each call because the tree changes as pages turn.
        val arrows = { rule.onAllNodes(hasClickAction()).fetchSemanticsNodes().size.let { rule.onAllNodes(hasClickAction())[it - 2] to rule.onAllNodes(hasClickAction())[it - 1] } }
        arrows().first.assertIsNotEnabled()
        // After size - 1 clicks on next the last text shows, next is disabled and previous is
        // enabled.
        repeat(texts.size - 1) { page ->
            arrows().second.performClick()
            waitFor("一 ${page + 2}/${texts.size} 一")
        }
        waitFor(texts.last())
        arrows().second.assertIsNotEnabled()
        arrows().first.assertIsEnabled()
    }

    @Test
    fun eatRollsUnlockedMilkTeaFields_lockKeeps_typeSwitchRollsFood() {
        launchHome()
        click("随机吃啥")
        waitFor("美式")
        // Toggle 0 locks a field: after rolling, 美式 must remain while the unlocked value 去冰
        // disappears.
        tap(rule.onAllNodes(isToggleable())[0])
        click("随机选一单")
        waitFor("停止")
        waitUntil { gone("去冰") }
        assertFalse(gone("美式"))
        click("停止")
        waitFor("随机选一单")
        click("下午茶")
        waitFor("午餐")
        waitFor("麻辣烫")
        click("随机选一单")
        waitUntil { gone("麻辣烫") }
        click("停止")
    }

    @Test
    fun eatStartRandomTogglesRolling() {
        val model = EatViewModel(EatRepository(context))
        // With no composition running, state writes and main-looper work are flushed by hand
        // before each check.
        fun settle() {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper()
        }
        model.startRandom()
        // startRandom toggles the rolling: this first call starts it, and the temperature leaves
        // its initial value.
        waitUntil { settle(); model.uiLockingState.value.isRandom && model.tempState.value != "去冰" }
        model.startRandom()
        waitUntil { settle(); !model.uiLockingState.value.isRandom }
        // Values taken after a pause must hold for another 500 ms, which shows the rolling has
        // stopped.
        Thread.sleep(300)
        settle()
        val stopped = model.tempState.value to model.sweetState.value
        Thread.sleep(500)
        settle()
        assertEquals(stopped, model.tempState.value to model.sweetState.value)
        model.startRandom()
        waitUntil { settle(); model.uiLockingState.value.isRandom }
        // changeEatType also stops the rolling; the next roll moves the food off 麻辣烫.
        model.changeEatType()
        waitUntil { settle(); !model.uiLockingState.value.isRandom }
        model.startRandom()
        waitUntil { settle(); model.foodState.value != "麻辣烫" }
        // The last call stops the rolling so it does not outlive the test.
        model.startRandom()
    }
}
