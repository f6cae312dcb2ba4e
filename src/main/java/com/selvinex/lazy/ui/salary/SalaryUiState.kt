/*
 * Defines the salary screen's state, a formatter for minute counts, and the mapping from stored
 * SalaryPreferences into that state.
 */
package com.selvinex.lazy.ui.salary

import com.selvinex.lazy.datastore.SalaryPreferences
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Times are minutes since midnight, as the view model's picker writes them; the dialog, picker,
 * hint and success fields only drive the UI and are not stored.
 */
data class SalaryUiState(
    val workStart: Long = 0,
    val workEnd: Long = 0,
    val siestaStart: Long = 0,
    val siestaEnd: Long = 0,
    val salary: Float = 0f,
    val days: Int = 0,
    val timePickerType: TimePickerType = TimePickerType.WorkStart,
    val timePickerState: Boolean = false,
    val salaryDialogState: Boolean = false,
    val daysInputState: Boolean = false,
    val hintMessage: String = "",
    val updateSuccess: Boolean = false
)

// Formats a number of minutes as HH:mm
fun format(time: Long): String {
    /**
     * Hours are not wrapped at 24: 545 gives 09:05, while 1530 gives 25:30.
     */
    val hours = time.toDuration(DurationUnit.MINUTES).inWholeHours
    val minutes = time.toDuration(DurationUnit.MINUTES).inWholeMinutes % 60
    return buildString {
        append("${String.format("%02d", hours)}:")
        append(String.format("%02d", minutes))
    }
}

/**
 * Only the six stored fields are copied; every UI-only field takes its default.
 */
fun SalaryPreferences.toUiState(): SalaryUiState {
    return SalaryUiState(
        workStart = workStart,
        workEnd = workEnd,
        siestaStart = siestaStart,
        siestaEnd = siestaEnd,
        salary = salary,
        days = days
    )
}
