/*
 * Declares the typed DataStore preference keys. EatPreferencesKeys names the strings EatRepository
 * reads, and HomePreferencesKeys holds a byte-array key and an int key.
 */
package com.selvinex.lazy.repository

import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object HomePreferencesKeys {
    val WEEK_ARRAY = byteArrayPreferencesKey("week_array")
    val PAY_DAY = intPreferencesKey("pay_day")
}

object EatPreferencesKeys {
    /**
     * When this key is absent, EatRepository falls back to its built-in drink list.
     */
    val MILK_TYPE_STRING = stringPreferencesKey("milk_type_string")
    val FOODS_STRING = stringPreferencesKey("foods_string")
}
