/*
 * Clears stored device, user and JWT records from the Apptics database off the main thread; reset
 * uses only the database wrapper.
 */
package com.zoho.apptics.core

import android.content.Context
import android.content.SharedPreferences
import androidx.room.withTransaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetAppticsImpl internal constructor(
    context: Context,
    val preference: SharedPreferences,
    internal val appticsDBWrapper: AppticsDBWrapperImpl
) {
    // Clears the device, user and JWT records in a single transaction.
    suspend fun reset() {
        withContext(Dispatchers.IO) {
            appticsDBWrapper.safeDbCall {
                // Room's transaction commits the three deletions together, so if one throws, no
                // table is left partly cleared.
                withTransaction {
                    getDeviceDao().deleteAllDevices()
                    getUserDao().deleteAllUserInfo()
                    getJwtDao().deleteAllJwt()
                }
            }
        }
    }
}
