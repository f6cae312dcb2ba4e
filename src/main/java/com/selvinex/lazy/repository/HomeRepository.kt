package com.selvinex.lazy.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import com.contrast.backend.constants.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One shared instance for the app, so every reader observes the same stored values.
 */
@Singleton
class HomeRepository @Inject constructor(@ApplicationContext private val context: Context) {
    // Falls back to days 6 and 7 when nothing has been saved yet
    val weekList: Flow<Set<Int>> = context.dataStore.data.map { preferences ->
        val weekArray = preferences[HomePreferencesKeys.WEEK_ARRAY] ?: byteArrayOf(6, 7)
        // Each stored byte widens back to an Int. Duplicates collapse in the set.
        weekArray.map { it.toInt() }.toSet()
    }

    // Falls back to day 10 when nothing has been saved yet
    val payDay: Flow<Int> = context.dataStore.data.map { preferences ->
        preferences[HomePreferencesKeys.PAY_DAY] ?: 10
    }

    /**
     * Each day is narrowed with toByte, so only values from -128 to 127 round-trip unchanged.
     */
    suspend fun saveWeekDays(weekDays: Set<Int>) {
        context.dataStore.edit { preferences ->
            preferences[HomePreferencesKeys.WEEK_ARRAY] = weekDays.map { it.toByte() }.toByteArray()
        }
    }

    /**
     * Any Int is stored as given. No range is enforced here.
     */
    suspend fun savePayDay(payDay: Int) {
        context.dataStore.edit { preferences ->
            preferences[HomePreferencesKeys.PAY_DAY] = payDay
        }
    }

}
