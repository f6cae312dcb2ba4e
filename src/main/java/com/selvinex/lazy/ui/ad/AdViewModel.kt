/*
 * Runs the splash: it shows whatever ad view the SDK delivers and decides the next screen from the
 * stored policy flag. Compose state carries the ad view, the policy dialog's visibility and the
 * next jump. initSplash must run first; agreePolicy is the only way from the dialog to Guide.
 */
package com.selvinex.lazy.ui.ad

import android.content.Context
import android.view.View
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.repository.AdRepository
import com.selvinex.lazy.repository.BackendDataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class AdViewModel @Inject constructor(
    private val dataStoreRepository: BackendDataStoreRepository,
    private val adRepository: AdRepository
) : ViewModel() {

    private val _adViewState = mutableStateOf<View?>(null)
    val adViewState: State<View?> = _adViewState

    private val _policyState = mutableStateOf(false)
    val policyState: State<Boolean> = _policyState

    private val _jumpNextState = mutableStateOf<JumpState>(JumpState.None)
    val jumpNextState: State<JumpState> = _jumpNextState

    /**
     * Shows the splash, then the policy dialog on a first launch, or goes Home once it was agreed.
     */
    fun initSplash(context: Context) {
        // The ad load and the flag read proceed independently; a null view from the SDK leaves
        // adViewState null.
        adRepository.loadSplash(context) { _adViewState.value = it }
        viewModelScope.launch {
            // first() reads a single value, so a later change to the flag does not move this
            // screen again.
            if (dataStoreRepository.policyFlagState.first()) {
                _jumpNextState.value = JumpState.Home
            } else {
                _policyState.value = true
            }
        }
    }

    fun agreePolicy() {
        _policyState.value = false
        viewModelScope.launch {
            dataStoreRepository.updatePolicy(true)
            // Guide is set only after the write completes, so the next launch reads the flag as
            // agreed and goes Home.
            _jumpNextState.value = JumpState.Guide
        }
    }
}
