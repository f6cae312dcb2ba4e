/*
 * Four singleton cases that name which time a picker is setting.
 */
package com.selvinex.lazy.ui.salary

sealed class TimePickerType {
    object WorkStart : TimePickerType()
    object WorkEnd : TimePickerType()
    object SiestaStart : TimePickerType()
    object SiestaEnd : TimePickerType()
}
