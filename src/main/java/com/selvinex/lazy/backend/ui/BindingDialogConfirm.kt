/*
 * Confirms the bind through the view model, then closes the dialog by clearing its shared Boolean
 * state.
 */
package com.selvinex.lazy.backend.ui

import androidx.compose.runtime.MutableState

import com.selvinex.lazy.backend.BackendViewModel

private class BindingDialogConfirm(
    private val viewModel: BackendViewModel,
    private val bindDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.confirmBind()
        // Cleared only after confirmBind returns, so the dialog stays up if that call throws.
        bindDialogState.value = false
    }
}
