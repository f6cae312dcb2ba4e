/*
 * Publishes the HappyText list from the repository's getAll flow as a StateFlow so that the UI can
 * read it.
 */
package com.selvinex.lazy.ui.happy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvinex.lazy.db.entity.HappyText
import com.selvinex.lazy.repository.HappyRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

private const val TAG = "HappyViewModel"

@HiltViewModel
class HappyViewModel @Inject constructor(private val happyRepository: HappyRepository) :
    ViewModel() {

    /**
     * Eager sharing starts collecting when the ViewModel is created. Until the repository's first
     * emission, readers see an empty list.
     */
    val happyState: StateFlow<List<HappyText>> = happyRepository.getAll().stateIn(
        viewModelScope, SharingStarted.Eagerly, emptyList()
    )

}
