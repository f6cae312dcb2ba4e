/*
 * A shared callback that takes no argument and does nothing when invoked.
 */
package com.selvinex.lazy.backend.ui

private object PayScreenNoOp : () -> Unit {
    override fun invoke() {}
}
