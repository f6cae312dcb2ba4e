/*
 * Adapts a product-id callback into a payment call, with the pay channel and activity fixed when
 * it is constructed.
 */
package com.selvinex.lazy.backend.ui

import androidx.appcompat.app.AppCompatActivity

import com.selvinex.lazy.backend.BackendViewModel

private class BuyProductAction(
    private val viewModel: BackendViewModel,
    private val pickedChannel: Int,
    private val activity: AppCompatActivity
) : (Int) -> Unit {
    /**
     * A later channel change does not reach this instance; a new one is needed.
     */
    override fun invoke(productId: Int) {
        viewModel.pay(
            productId,
            pickedChannel,
            activity
        )
    }
}
