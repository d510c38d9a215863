/*
 * Declares the app's Preferences DataStore, named status_iq_pref, as a Context extension, plus a
 * composition local that supplies AppResources to composables.
 */
@file:JvmName("DataStoreRepositoryKt")

package com.zoho.mestatusiq.data

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "status_iq_pref")

/**
 * Reading this without a provider above it throws with this message.
 */
val LocalAppResources: ProvidableCompositionLocal<AppResources> =
    compositionLocalOf { error("LocalAppResources not found") }
