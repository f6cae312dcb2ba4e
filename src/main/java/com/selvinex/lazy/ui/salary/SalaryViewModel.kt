/*
 * Holds the salary screen's state in a StateFlow, seeded and refreshed from the repository's
 * preferences flow. UI events change this state in memory only: picker and dialog flags open and
 * close inputs, and onTimePick checks each picked time against its pair before keeping it. Nothing
 * is written back until updateSalary. That method snapshots the state, saves it through the
 * repository and then raises updateSuccess.
 */
package com.selvinex.lazy.ui.salary

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.repository.SalaryPreferencesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mu.KotlinLogging

@HiltViewModel
class SalaryViewModel @Inject constructor(
    private val repository: SalaryPreferencesRepository
) : ViewModel() {
    private val logger = KotlinLogging.logger {}
    /**
     * This is the private mutable source that only this view model's methods write; the UI reads
     * the read-only uiState.
     */
    private val _uiState = MutableStateFlow(SalaryUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Collection runs on the IO dispatcher for as long as viewModelScope lives.
     */
    init {
        // Keep the UI state in sync with the stored preferences
        viewModelScope.launch(Dispatchers.IO) {
            // Each emission replaces the whole state, which closes open dialogs, clears the hint
            // and discards unsaved edits; updateSuccess is kept, as the save's own emission may
            // arrive after it.
            repository.salaryPreferencesFlow.collect { data ->
                _uiState.update {
                    data.toUiState().copy(updateSuccess = it.updateSuccess)
                }
            }
        }
    }

    /**
     * One shared picker serves all four times; the stored type tells onTimePick which field the
     * picked value belongs to.
     */
    fun showTimePicker(type: TimePickerType) {
        _uiState.update { data ->
            data.copy(timePickerState = true, timePickerType = type)
        }
    }

    fun dismissTimePicker() {
        _uiState.update { data ->
            data.copy(timePickerState = false)
        }
    }

    fun onTimePick(hour: Int, minute: Int) {
        // The picked time becomes minutes since midnight, so 9:30 gives 570.
        val selected = (hour * 60 + minute).toLong()
        val data = _uiState.value
        val newState = when (data.timePickerType) {
            TimePickerType.WorkStart -> {
                // If the new start is later than the current end, the end moves with it, so the
                // start stays at or before the end. With an end of 540, picking 600 sets both to
                // 600.
                if (data.workEnd < selected) {
                    data.copy(
                        workStart = selected,
                        workEnd = selected,
                        timePickerState = false
                    )
                } else {
                    data.copy(
                        workStart = selected,
                        timePickerState = false
                    )
                }
            }

            TimePickerType.WorkEnd -> {
                // An end earlier than the start is rejected: workEnd keeps its old value, the
                // picker closes and a hint explains why.
                if (selected < data.workStart) {
                    data.copy(
                        timePickerState = false,
                        hintMessage = "下班时间不能早于上班时间"
                    )
                } else {
                    data.copy(
                        workEnd = selected,
                        timePickerState = false
                    )
                }
            }

            // This applies the same rule as WorkStart to the siesta pair.
            TimePickerType.SiestaStart -> {
                if (data.siestaEnd < selected) {
                    data.copy(
                        siestaStart = selected,
                        siestaEnd = selected,
                        timePickerState = false
                    )
                } else {
                    data.copy(
                        siestaStart = selected,
                        timePickerState = false
                    )
                }
            }

            TimePickerType.SiestaEnd -> {
                // The siesta end is rejected in the same way as WorkEnd, and siestaEnd stays
                // unchanged.
                if (selected < data.siestaStart) {
                    data.copy(
                        timePickerState = false,
                        hintMessage = "午休结束时间不能早于开始时间"
                    )
                } else {
                    data.copy(
                        siestaEnd = selected,
                        timePickerState = false
                    )
                }
            }
        }
        _uiState.update { newState }
    }

    fun changeSalaryDialogState(isShow: Boolean) {
        _uiState.update { data ->
            data.copy(
                salaryDialogState = isShow
            )
        }
    }

    /**
     * The Int input is widened to Float to match the salary field, and the dialog closes in the
     * same update.
     */
    fun changeSalary(salary: Int) {
        _uiState.update { data ->
            data.copy(
                salary = salary.toFloat(),
                salaryDialogState = false
            )
        }
    }

    fun changeDaysDialogState(isShow: Boolean) {
        _uiState.update { data ->
            data.copy(
                daysInputState = isShow
            )
        }
    }

    /**
     * The value is stored as given, with no range check here, and the days input closes.
     */
    fun changeDays(days: Int) {
        _uiState.update { data ->
            data.copy(
                daysInputState = false,
                days = days
            )
        }
    }

    /**
     * Only this method persists; values picked or entered stay only in uiState until it runs.
     */
    fun updateSalary() {
        viewModelScope.launch(Dispatchers.IO) {
            // The state is read once, so edits made while the save is running are not part of this
            // write.
            val currentUiState = _uiState.value
            val preferences = SalaryPreferences.newBuilder()
                .setWorkStart(currentUiState.workStart)
                .setWorkEnd(currentUiState.workEnd)
                .setSiestaStart(currentUiState.siestaStart)
                .setSiestaEnd(currentUiState.siestaEnd)
                .setSalary(currentUiState.salary)
                .setDays(currentUiState.days)
                .build()
            // updateSuccess is set only after this call returns; if it throws, the coroutine ends
            // and the flag keeps its previous value.
            repository.updateSalaryPreferences(
                preferences
            )
            _uiState.update { data ->
                data.copy(updateSuccess = true)
            }
        }
    }
}
