/*
 * Keeps the policy agreement flag in the same preferences DataStore that holds the login phone,
 * under its own key. Reads come as a flow and writes go through a suspending edit. AdViewModel
 * reads the flag once at splash and writes true on agreement.
 */
package com.selvinex.lazy.repository

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.contrast.backend.constants.dataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val POLICY_FLAG = booleanPreferencesKey("policy_flag")

/**
 * Whether the user has agreed to the user agreement and privacy policy; false until stored.
 */
class BackendDataStoreRepository @Inject constructor(@ApplicationContext private val context: Context) {

    val policyFlagState: Flow<Boolean> = context.dataStore.data.map { it[POLICY_FLAG] ?: false }

    suspend fun updatePolicy(policy: Boolean) {
        context.dataStore.edit { it[POLICY_FLAG] = policy }
    }
}
