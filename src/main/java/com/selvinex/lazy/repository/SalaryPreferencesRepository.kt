/*
 * Reads salary preferences from the context's salaryPreferencesStore as a flow and writes whole
 * replacements back to it; read failures from IOException fall back to the default instance.
 */
package com.selvinex.lazy.repository

import android.content.Context
import com.selvinex.lazy.datastore.SalaryPreferences
import com.selvinex.lazy.datastore.salaryPreferencesStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import mu.KotlinLogging

/**
 * One instance is shared by every caller, so all reads and writes go through the same store
 * access.
 */
@Singleton
class SalaryPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    private val logger = KotlinLogging.logger {}


    val salaryPreferencesFlow: Flow<SalaryPreferences> =
        context.salaryPreferencesStore.data.catch { exception ->
            // dataStore.data throws an IOException when an error is encountered when reading data
            if (exception is IOException) {
                logger.error { "Error reading sort order preferences." }
                // Emitting defaults keeps collectors running instead of ending the flow with an
                // error.
                emit(SalaryPreferences.getDefaultInstance())
            } else {
                throw exception
            }
        }

    suspend fun updateSalaryPreferences(salaryPreferences: SalaryPreferences) {
        // The lambda ignores the current value, so the passed object fully replaces what was
        // stored.
        context.salaryPreferencesStore.updateData { salaryPreferences }
    }
}
