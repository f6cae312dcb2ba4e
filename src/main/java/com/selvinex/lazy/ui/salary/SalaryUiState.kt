package com.selvinex.lazy.ui.salary

/**
 * Times are minutes after midnight; the Boolean fields control which dialog is visible.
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
