// Stand-in for the maker's backend library (com.contrast.backend): the product entity of its
// billing answers, with the members the app reads.
package com.contrast.backend.entity.response

class MobileProductsResponseData {
    data class Product(
        val id: Int,
        val name: String,
        val currentPrice: Double,
        val originPrice: Double,
        val desc: String
    )
}
