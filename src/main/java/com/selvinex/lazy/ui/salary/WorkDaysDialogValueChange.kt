/*
 * Writes each edited work-days value into the shared state exactly as typed; nothing is checked at
 * this step.
 */
package com.selvinex.lazy.ui.salary

import androidx.compose.runtime.MutableState

internal class WorkDaysDialogValueChange(
    private val daysState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(value: String) {
        daysState.value = value
    }
}
