/*
 * Holds the fish-time dialog's flag and type, today's minutes for each WorkType, and the pay those
 * minutes are worth.
 */
package com.selvinex.lazy.ui.home

import com.selvinex.lazy.db.entity.WorkType

data class HomeTimingUiState(
    val fishDialogState: Boolean = false,
    val fishDialogType: WorkType = WorkType.Shit,
    val shitMinute: Int = 0,
    val leisureMinute: Int = 0,
    val studyMinute: Int = 0,
    val todayFishAmount: Float = 0F
)
