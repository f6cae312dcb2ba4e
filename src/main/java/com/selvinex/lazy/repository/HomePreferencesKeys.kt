package com.selvinex.lazy.repository

import androidx.datastore.preferences.core.byteArrayKey
import androidx.datastore.preferences.core.intKey

/**
 * The key names are what gets persisted; renaming one loses previously saved values.
 */
object HomePreferencesKeys {
    val WEEK_ARRAY = byteArrayKey("week_array")
    val PAY_DAY = intKey("pay_day")
}
