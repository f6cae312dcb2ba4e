// Stand-in for the maker's backend library (com.contrast.backend), which is not available: only
// the app's preferences DataStore that its constants file declares on Context, a real one.
package com.contrast.backend.constants

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
