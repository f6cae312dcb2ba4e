package com.selvinex.lazy.ui.home

import com.selvinex.lazy.datastore.SalaryPreferences

private const val TAG = "HomeViewModel"

//1秒工资
fun SalaryPreferences.getSecondValue(): Float {
    // Work span minus siesta, times 60: 9-18 with siesta 12-13 gives 480.
    val minute = 60 * (workEnd - workStart - siestaEnd + siestaStart)
    // Zero span returns 0F.
    return if (minute != 0L) salary / days / minute else 0F
}
