/*
 * Combines a local show request with the repository's stored policy flag into one show state; edit
 * stores a new flag value from a coroutine.
 */
package com.selvinex.lazy.ui.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.repository.BackendDataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class PolicyViewModel @Inject constructor(
    private val dataStoreRepository: BackendDataStoreRepository
) : ViewModel() {

    /**
     * Starts true, so until changeShow runs only the stored flag decides.
     */
    private val needShowState = MutableStateFlow(true)

    /**
     * True only when showing is requested and the flag is false, e.g. request true with flag true
     * yields false; nothing emits until both flows have.
     */
    val showState =
        needShowState.combine(
            dataStoreRepository.policyFlagState
        ) { needShows, policyFlag ->
            needShows && !policyFlag
        }

    fun changeShow(needShow: Boolean) = needShowState.update {
        needShow
    }

    fun edit(policy: Boolean) = viewModelScope.launch {
        dataStoreRepository.updatePolicy(policy)
    }
}
