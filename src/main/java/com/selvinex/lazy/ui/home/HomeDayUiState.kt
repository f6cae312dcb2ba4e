/*
 * Holds the home screen's countdowns, the flags of the rest-day and pay-day dialogs, and the
 * grievance dialog's flag and text.
 */
package com.selvinex.lazy.ui.home

data class HomeDayUiState(
    val weekDay: Int = 0,
    val weekDays: Set<Int> = setOf(),
    val payDay: Int = 10,
    val distancePayDay: Int = 10,
    val distanceFestival: Int = 10,
    val festivalDes: String = "距元旦",
    // dialog
    val weekDaysDialogState: Boolean = false,
    val payDayDialogState: Boolean = false,
    // 吐槽
    val grievancesState: Boolean = false,
    val grievancesText: String = ""

)
