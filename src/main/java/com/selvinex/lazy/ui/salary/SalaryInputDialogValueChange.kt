/*
 * Writes each edited value into the shared text state exactly as typed; nothing is filtered or
 * parsed at this step.
 */
package com.selvinex.lazy.ui.salary

import androidx.compose.runtime.MutableState

internal class SalaryInputDialogValueChange(
    private val valueState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        valueState.value = value
    }
}
