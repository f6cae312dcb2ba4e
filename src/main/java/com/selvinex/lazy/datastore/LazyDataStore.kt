/*
 * Gives every Context a DataStore of salary preferences, saved as protobuf in work.pb through the
 * serializer below.
 */
package com.selvinex.lazy.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore

val Context.salaryPreferencesStore: DataStore<SalaryPreferences> by dataStore(
    fileName = "work.pb",
    serializer = SalaryPreferencesSerializer
)
