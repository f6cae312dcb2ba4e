/*
 * Hilt-injectable view model for the resentment screen, with no dependencies and no state.
 */
package com.selvinex.lazy.ui.resentment

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ResentmentViewModel @Inject constructor(

) : ViewModel() {

}
