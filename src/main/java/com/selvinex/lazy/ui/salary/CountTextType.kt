/*
 * A closed set of two singleton cases, so a when over them needs no else branch.
 */
package com.selvinex.lazy.ui.salary

sealed class CountTextType {
    object Time : CountTextType()
    object Normal : CountTextType()
}
