/*
 * Holds at most one resume callback; setting another replaces it.
 */
package com.selvinex.lazy

class ActivityListener {
    private var onResume: (() -> Unit)? = null

    fun setOnResumeListener(listener: () -> Unit) {
        this.onResume = listener
    }

    fun onResume() {
        // Does nothing until a listener is set.
        onResume?.invoke()
    }
}
