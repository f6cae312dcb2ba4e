/*
 * Sealed type with exactly two singleton choices: Launch and MilkTea.
 */
package com.selvinex.lazy.ui.eat

sealed class EatType() {
    object Launch : EatType()
    object MilkTea : EatType()
}
