/*
 * Holds the chosen milk tea options and launchFood as plain display strings.
 */
package com.selvinex.lazy.ui.eat

data class EatFoodUiState(
    val milkType: String,
    val milkTemp: String,
    val milkSweet: String,
    val launchFood: String,
)
