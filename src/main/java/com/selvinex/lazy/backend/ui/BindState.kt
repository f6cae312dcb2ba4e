/*
 * Four fixed states of a bind operation, each a singleton object compared by identity.
 */
package com.selvinex.lazy.backend.ui

sealed class BindState {
    object Normal : BindState()
    object Binding : BindState()
    object Success : BindState()
    object Fail : BindState()
}
