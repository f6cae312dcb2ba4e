/*
 * Every state is an object, so screens compare against it by identity.
 */
package com.selvinex.lazy.ui.ad

/**
 * Where the Ad screen goes next: nowhere yet, to Guide (first launch) or Home.
 */
sealed class JumpState {
    object None : JumpState()
    object Guide : JumpState()
    object Home : JumpState()
}
