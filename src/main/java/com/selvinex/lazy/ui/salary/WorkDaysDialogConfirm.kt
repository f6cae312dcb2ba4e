/*
 * Passes the work-days text to onInput as an Int; text that is not a valid Int, such as "5d",
 * gives 0.
 */
package com.selvinex.lazy.ui.salary

import androidx.compose.runtime.MutableState

internal class WorkDaysDialogConfirm(
    private val onInput: (Int) -> Unit,
    private val daysState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val days = daysState.value.toIntOrNull() ?: 0
        onInput(days)
    }
}
