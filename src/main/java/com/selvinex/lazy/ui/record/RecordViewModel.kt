/*
 * Holds the record screen state. It starts on a single-day range for today and builds a new pager
 * each time a range is entered. It also opens and closes the date picker and deletes records on
 * the IO dispatcher. Each change replaces the whole state through copy, so collectors of uiState
 * always see a consistent snapshot.
 */
package com.selvinex.lazy.ui.record

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.selvinex.lazy.db.entity.WorkRecord
import com.selvinex.lazy.repository.RecordRepository
import com.selvinex.lazy.repository.toEpochMilli
import java.time.LocalDate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class RecordViewModel @Inject constructor(
    private val dbRepository: RecordRepository
) : ViewModel() {
    private val _uiState: MutableStateFlow<RecordUiState>
    val uiState: StateFlow<RecordUiState>

    init {
        // Local midnight of today, used as both start and end, so the first range covers one day.
        val nowDay = LocalDate.now().atStartOfDay().toEpochMilli()
        _uiState = MutableStateFlow(
            RecordUiState(
                startDate = nowDay,
                endDate = nowDay,
                recordPager = Pager(PagingConfig(pageSize = 10)) {
                    // Query covers the whole day
                    dbRepository.getByRange(nowDay, nowDay + 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds)
                }
            )
        )
        uiState = _uiState.asStateFlow()
    }

    fun delete(record: WorkRecord) {
        // Runs off the main thread. uiState is not touched here.
        viewModelScope.launch(Dispatchers.IO) {
            dbRepository.delete(record)
        }
    }

    fun changeDatePicker(state: Boolean) {
        // Only the picker flag changes; the dates and pager keep their values.
        _uiState.update { it.copy(datePickerState = state) }
    }

    /**
     * Example: picking one day with start = end = 0 queries from 0 to 86 400 000, because end is
     * stretched by one day in milliseconds. The picker flag is also closed.
     */
    fun inputDate(start: Long, end: Long) {
        _uiState.update {
            it.copy(
                startDate = start,
                endDate = end,
                datePickerState = false,
                recordPager = Pager(PagingConfig(pageSize = 10)) {
                    // Include the whole end day
                    dbRepository.getByRange(
                        start,
                        end + 1.toDuration(DurationUnit.DAYS).inWholeMilliseconds
                    )
                }
            )
        }
    }
}

private val TAG: String = "RecordViewModel"
