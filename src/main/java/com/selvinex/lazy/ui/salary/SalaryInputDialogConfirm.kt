/*
 * Reads the shared dialog text as an Int and hands it to onInput; text that is not a valid Int,
 * such as "12a", becomes 0.
 */
package com.selvinex.lazy.ui.salary

import androidx.compose.runtime.MutableState

internal class SalaryInputDialogConfirm(
    private val onInput: (Int) -> Unit,
    private val valueState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val input = valueState.value.toIntOrNull() ?: 0
        onInput(input)
    }
}
