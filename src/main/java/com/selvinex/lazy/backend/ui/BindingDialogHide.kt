/*
 * Closes the bind dialog by setting its shared Boolean visibility state to false.
 */
package com.selvinex.lazy.backend.ui

import androidx.compose.runtime.MutableState

private class BindingDialogHide(
    private val bindDialogState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        bindDialogState.value = false
    }
}
