/*
 * Stores and exposes one signed-in flag in the Preferences DataStore from the Context.dataStore
 * extension: readLoggedInState maps the stored preferences to a Boolean flow, and
 * saveOnLoggedInState writes the flag inside a DataStore edit transaction.
 */
package com.zoho.mestatusiq.data

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class DataStoreRepository(context: Context) {

    object PreferencesKey {
        val isSignedIn = booleanPreferencesKey("logged_in")
    }

    private val dataStore = context.dataStore

    fun readLoggedInState(): Flow<Boolean> {
        return dataStore.data
            .catch {
                // An IOException while reading yields empty preferences, so the flow reports false
                // instead of failing; any other error is rethrown.
                if (it is IOException) {
                    emit(emptyPreferences())
                } else {
                    throw it
                }
            }
            .map {
                it[PreferencesKey.isSignedIn] ?: false
            }
    }

    suspend fun saveOnLoggedInState(loggedIn: Boolean) {
        dataStore.edit {
            it[PreferencesKey.isSignedIn] = loggedIn
        }
    }

}
