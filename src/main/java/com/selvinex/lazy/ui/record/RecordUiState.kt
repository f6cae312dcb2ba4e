/*
 * Holds the record screen's chosen date range, whether the date picker is open, and the pager that
 * loads records for that range.
 */
package com.selvinex.lazy.ui.record

import androidx.paging.Pager
import com.selvinex.lazy.db.entity.WorkRecord

data class RecordUiState(
    val startDate: Long,
    val endDate: Long,
    val datePickerState: Boolean = false,
    val recordPager: Pager<Int, WorkRecord>
)
