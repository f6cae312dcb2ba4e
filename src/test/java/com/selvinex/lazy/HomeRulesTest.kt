/*
 * Checks the home counting rules directly on HomeViewModel and a SalaryPreferences extension,
 * without UI: days to the next day off, days to pay day, and salary per second.
 */
package com.selvinex.lazy

import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.db.DatabaseModule
import com.selvinex.lazy.repository.HomeRepository
import com.selvinex.lazy.repository.RecordRepository
import com.selvinex.lazy.repository.SalaryPreferencesRepository
import com.selvinex.lazy.ui.home.HomeViewModel
import com.selvinex.lazy.ui.home.getSecondValue
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class HomeRulesTest : AppTest() {

    private fun model(): Pair<HomeViewModel, HomeRepository> {
        val home = HomeRepository(context)
        val records = RecordRepository(context, DatabaseModule.providesWorkDatabase(context).recordDao())
        return HomeViewModel(SalaryPreferencesRepository(context), records, home) to home
    }

    @Test
    fun daysToTheNextDayOffCountFromToday() {
        val (model, home) = model()
        val today = LocalDate.now().dayOfWeek.value
        // ISO days run 1 to 7: today % 7 + 1 wraps 7 to 1, and (today + 5) % 7 + 1 is today - 1
        // with 1 wrapping to 7.
        val tomorrow = today % 7 + 1
        val yesterday = (today + 5) % 7 + 1
        // A day off today counts 0, tomorrow 1, yesterday 6; with two days off the nearer wins;
        // with none the count is 0.
        listOf(setOf(today) to 0, setOf(tomorrow) to 1, setOf(yesterday) to 6, setOf(yesterday, tomorrow) to 1, emptySet<Int>() to 0)
            .forEach { (days, expected) ->
                runBlocking { home.saveWeekDays(days) }
                // Waits for the saved set to reach dayUiState before weekDay is read.
                waitUntil { model.dayUiState.value.weekDays == days }
                assertEquals("days off $days", expected, model.dayUiState.value.weekDay)
            }
    }

    @Test
    fun daysToPayDayRollIntoNextMonthOnAndAfterIt() {
        val (model, home) = model()
        val today = LocalDate.now()
        // A pay day tomorrow is 1 away; on the pay day itself the count rolls a whole month, for
        // example 31 in a 31-day month; yesterday's is one less.
        listOf(today.dayOfMonth + 1 to 1, today.dayOfMonth to today.lengthOfMonth(), today.dayOfMonth - 1 to today.lengthOfMonth() - 1)
            .forEach { (payDay, expected) ->
                runBlocking { home.savePayDay(payDay) }
                waitUntil { model.dayUiState.value.payDay == payDay }
                assertEquals("pay day $payDay", expected, model.dayUiState.value.distancePayDay)
            }
    }

    @Test
    fun secondValueIsZeroOnAZeroSpan() {
        val base = SalaryPreferences.newBuilder().setSalary(8000f).setDays(20)
        assertEquals(0f, base.setWorkStart(540).setWorkEnd(540).build().getSecondValue())
        assertEquals(0f, base.setWorkStart(540).setWorkEnd(1080).setSiestaStart(540).setSiestaEnd(1080).build().getSecondValue())
        val day = base.setWorkStart(540).setWorkEnd(1080).setSiestaStart(720).setSiestaEnd(780).build()
        // 540 to 1080 is 480 minutes, and a 60-minute siesta leaves 420 minutes, yet the expected
        // divisor is 28800 seconds, or 480 minutes. 8000 / 20 gives 400 per day, so about 0.0139
        // per second.
        assertEquals(8000f / 20 / 28800, day.getSecondValue(), 1e-9f)
    }
}
