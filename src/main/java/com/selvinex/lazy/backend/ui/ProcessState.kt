/*
 * Process states; only Fail carries data, its message, so it is a class.
 */
package com.selvinex.lazy.backend.ui

sealed class ProcessState {
    object Normal : ProcessState()
    object Processing : ProcessState()
    object Success : ProcessState()
    class Fail(val message: String) : ProcessState()
}
