/*
 * Wraps a channel callback and forwards each channel value to it unchanged.
 */
package com.selvinex.lazy.backend.ui

private class PayChannelChange(
    private val changeChannel: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(channel: Int) {
        changeChannel.invoke(channel)
    }
}
