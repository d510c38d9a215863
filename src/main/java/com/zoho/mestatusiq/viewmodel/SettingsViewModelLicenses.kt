/*
 * Stores the given status page licences in place of the old ones, then calls onSuccess. Both the
 * load and reload entry points reach the same delete-then-insert step on the IO dispatcher.
 */
package com.zoho.mestatusiq.viewmodel

import com.zoho.mestatusiq.database.entities.StatusPageLicence
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SettingsViewModel.loadStatusPageLicenses(statusPageLicenses: ArrayList<StatusPageLicence>, onSuccess: () -> Unit) {
    withContext(Dispatchers.IO) {
        reloadStatusPageLicenses(statusPageLicenses, onSuccess)
    }
}

internal suspend fun SettingsViewModel.reloadStatusPageLicenses(statusPageLicenses: ArrayList<StatusPageLicence>, onSuccess: () -> Unit) {
    withContext(Dispatchers.IO) {
        storeStatusPageLicenses(statusPageLicenses, onSuccess)
    }
}

/**
 * This picks no dispatcher, so callers must already be off the main thread. onSuccess runs on that
 * thread after the insert.
 */
internal suspend fun SettingsViewModel.storeStatusPageLicenses(statusPageLicenses: ArrayList<StatusPageLicence>, onSuccess: () -> Unit) {
    appDatabase.appDao().deleteStatusPageLicence()
    appDatabase.appDao().insertStatusPageLicence(statusPageLicenses)
    onSuccess()
}
