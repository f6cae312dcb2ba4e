/*
 * A singleton zero-argument callback whose invocation has no effect at all.
 */
package com.selvinex.lazy.backend.ui

private object BindingDialogNoOp : () -> Unit {
    override fun invoke() {}
}
