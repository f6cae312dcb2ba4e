package com.selvinex.lazy.ui.salary

/**
 * A shared do-nothing callback for any slot that takes a () -> Unit.
 */
internal object SalaryInputDialogNoop : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
