/*
 * Pairs an amount that is already formatted as text with a progress fraction.
 */
package com.selvinex.lazy.ui.home

data class HomeAmount(
    val amount: String,
    val progress: Float
)
