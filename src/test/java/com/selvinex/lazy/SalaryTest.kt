/*
 * Tests salary settings: a UI round trip through the time pickers and number dialogs,
 * SalaryViewModel's time-order rules, the updateSuccess flag and the serializer on corrupt input.
 * Times are stored as minutes after midnight, so 08:00 is 480.
 */
package com.selvinex.lazy

import android.widget.Button
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.espresso.Espresso
import androidx.datastore.core.CorruptionException
import com.google.android.material.timepicker.MaterialTimePicker
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.datastore.SalaryPreferencesSerializer
import com.selvinex.lazy.repository.SalaryPreferencesRepository
import com.selvinex.lazy.ui.salary.SalaryViewModel
import com.selvinex.lazy.ui.salary.TimePickerType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class SalaryTest : AppTest() {

    /**
     * Set by the UI test before pickTime reads this activity's fragment manager.
     */
    private lateinit var activity: MainActivity

    private fun pickTime(field: Int, hour: Int, minute: Int) {
        waitFor("上下班")
        // The time fields are the nodes containing a colon, in this order: work start, work end,
        // siesta start, siesta end.
        tap(rule.onAllNodesWithText(":", substring = true)[field])
        lateinit var picker: MaterialTimePicker
        waitUntil {
            // The picker is found by its Time Picker tag; its hour, minute and OK button are used
            // only once its dialog shows.
            val found = activity.supportFragmentManager.findFragmentByTag("Time Picker") as MaterialTimePicker?
            found?.dialog?.isShowing == true && found.also { picker = it } != null
        }
        picker.hour = hour
        picker.minute = minute
        // Clicking the picker's own OK view delivers the time to the screen's listener, as a
        // user's click would.
        picker.requireDialog().findViewById<Button>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        waitUntil { picker.dialog?.isShowing != true }
    }

    /** The dialog's 确定, above the screen's own. */
    private fun confirmDialog() {
        // The dialog adds a second 确定; counting two and then one shows that it opened and then
        // closed.
        waitUntil { rule.onAllNodesWithText("确定").fetchSemanticsNodes().size == 2 }
        tap(rule.onAllNodesWithText("确定").onLast())
        waitUntil { rule.onAllNodesWithText("确定").fetchSemanticsNodes().size == 1 }
    }

    @Test
    fun timesSalaryAndDaysAreSavedAndComeBack() {
        launchHome().onActivity { activity = it }
        click("设置薪资")
        pickTime(0, 8, 0)
        pickTime(1, 11, 0)
        pickTime(2, 9, 0)
        pickTime(3, 10, 30)
        // A 7:00 end before the 8:00 start is refused with a toast, and 11:00 stays.
        pickTime(1, 7, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() == "下班时间不能早于上班时间" }
        waitFor("11:00")
        // The first node reading exactly 0 is the unset salary field.
        tap(rule.onAllNodesWithText("0")[0])
        input("8000")
        confirmDialog()
        tap(rule.onAllNodesWithText("0")[0])
        confirmDialog()
        waitFor("8000")
        tap(rule.onAllNodesWithText("0")[0])
        input("21")
        confirmDialog()
        waitFor("21")
        click("确定")
        waitFor("距发薪日", substring = true)

        click("设置薪资")
        listOf("08:00", "11:00", "09:00", "10:30", "8000", "21").forEach { waitFor(it) }
        val saved = runBlocking { SalaryPreferencesRepository(context).salaryPreferencesFlow.first() }
        // 8:00, 11:00, 9:00 and 10:30 are stored as 480, 660, 540 and 630.
        assertEquals(listOf(480L, 660L, 540L, 630L), listOf(saved.workStart, saved.workEnd, saved.siestaStart, saved.siestaEnd))
        assertEquals(8000f to 21, saved.salary to saved.days)
    }

    @Test
    fun timeRules_endBeforeStartIsRefused_startAfterEndMovesEnd() {
        val repository = SalaryPreferencesRepository(context)
        // Waiting for days to read 20 shows that the model has loaded the store before the picks.
        runBlocking { repository.updateSalaryPreferences(SalaryPreferences.newBuilder().setDays(20).build()) }
        val model = SalaryViewModel(repository)
        waitUntil { model.uiState.value.days == 20 }
        fun pick(type: TimePickerType, hour: Int) {
            model.showTimePicker(type)
            model.onTimePick(hour, 0)
        }
        pick(TimePickerType.WorkStart, 9)
        pick(TimePickerType.WorkEnd, 18)
        // An 8:00 end before the 9:00 start is refused with a hint, so 540 to 1080 stays.
        pick(TimePickerType.WorkEnd, 8)
        assertEquals(540L to 1080L, model.uiState.value.workStart to model.uiState.value.workEnd)
        assertEquals("下班时间不能早于上班时间", model.uiState.value.hintMessage)
        // A 20:00 start after the 18:00 end is accepted, and it moves the end to 1200 as well.
        pick(TimePickerType.WorkStart, 20)
        assertEquals(1200L to 1200L, model.uiState.value.workStart to model.uiState.value.workEnd)

        pick(TimePickerType.SiestaEnd, 13)
        // A 14:00 siesta start after the 13:00 end moves the end to 840; then a 12:00 end before
        // the start is refused.
        pick(TimePickerType.SiestaStart, 14)
        assertEquals(840L to 840L, model.uiState.value.siestaStart to model.uiState.value.siestaEnd)
        pick(TimePickerType.SiestaEnd, 12)
        assertEquals(840L, model.uiState.value.siestaEnd)
        assertEquals("午休结束时间不能早于开始时间", model.uiState.value.hintMessage)
        // The picker is closed even after a refused pick.
        assertEquals(false, model.uiState.value.timePickerState)
    }

    @Test
    fun saveSuccessOutlastsTheStoresNextEmission_corruptFileIsACorruptionException() {
        val repository = SalaryPreferencesRepository(context)
        val model = SalaryViewModel(repository)
        model.changeSalary(8000)
        model.updateSalary()
        waitUntil { model.uiState.value.updateSuccess }
        // A later store write emits new state, and updateSuccess must still be true afterwards.
        runBlocking { repository.updateSalaryPreferences(SalaryPreferences.newBuilder().setDays(21).build()) }
        waitUntil { model.uiState.value.days == 21 }
        assertEquals(true, model.uiState.value.updateSuccess)

        assertThrows(CorruptionException::class.java) {
            // A one-byte stream that is not a valid message must raise CorruptionException.
            runBlocking { SalaryPreferencesSerializer.readFrom(byteArrayOf(8).inputStream()) }
        }
    }
}
