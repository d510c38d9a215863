/*
 * Reads a user's and a device's identifiers and tracking choices from a legacy SQLite database
 * named "crazy_db", then deletes that database. All three public methods run on the IO dispatcher
 * and share one read-only handle, opened on first use. Both readers return null when that handle
 * is null. Call delete last, because it closes the shared handle and the lazy property never
 * reopens it.
 */
package com.zoho.apptics.core.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AppticsMigrationImpl(val context: Context) {

    /**
     * Opened once; if the file is missing or cannot be opened, null is cached and every reader
     * returns null.
     */
    private val db: SQLiteDatabase? by lazy {
        try {
            SQLiteDatabase.openDatabase(context.getDatabasePath("crazy_db").path, null, SQLiteDatabase.OPEN_READONLY)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getZBidAndJpId(): Pair<String, String>? = withContext(Dispatchers.IO) {
        try {
            // Takes only the newest row, the one with the highest _id.
            db?.rawQuery("select * from dinfo order by _id desc limit 1", null)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val udid = cursor.getString(cursor.getColumnIndexOrThrow("udid"))
                val jpId = cursor.getString(cursor.getColumnIndexOrThrow("jp_id"))
                if (udid.isNullOrEmpty() || jpId.isNullOrEmpty()) return@use null
                Pair(udid, jpId)
            }
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getCurrentUserData(): Triple<String?, String?, Int>? = withContext(Dispatchers.IO) {
        if (db == null) return@withContext null
        db?.rawQuery("select * from uinfo where iscurrent = 1 limit 1", null)?.use { uCursor ->
            if (uCursor.moveToFirst()) {
                val emailId = uCursor.getString(uCursor.getColumnIndexOrThrow("emailid"))
                val jpId = uCursor.getString(uCursor.getColumnIndexOrThrow("jp_id"))
                // A current row that lacks email or jp_id returns null here and skips the
                // preferences fallback below.
                if (jpId.isNullOrEmpty() || emailId.isNullOrEmpty()) return@withContext null

                // Only the text "true", in any letter case, counts as set, so a stored "1" reads
                // as false.
                val donttrack = uCursor.getString(uCursor.getColumnIndexOrThrow("donttrack")).toBoolean()
                val shouldSendCrash = uCursor.getString(uCursor.getColumnIndexOrThrow("should_send_crash")).toBoolean()
                val anonymousId = uCursor.getString(uCursor.getColumnIndexOrThrow("anonymous")).toBoolean()
                val trackingStatus = computeTrackingState(donttrack, shouldSendCrash, anonymousId)
                return@withContext Triple(emailId, jpId, trackingStatus)
            }
        }
        // Fallback if no current user found:
        val defaultPrefs = context.getSharedPreferences("JProxyHandsetId", Context.MODE_PRIVATE)
        // With empty preferences this gives (false, true, true), which computeTrackingState maps
        // to 4.
        val isDontTrack =  defaultPrefs.getBoolean("is_enabled", true).not()
        val isCrashOnly =  defaultPrefs.getBoolean("default_send_crash_alone", true)
        Triple(null, null, computeTrackingState(isDontTrack, isCrashOnly, true))
    }

    // Maps the legacy tracking flags to a tracking state code (-1 means tracking disabled).
    private fun computeTrackingState(donttrack: Boolean, shouldSendCrash: Boolean, anonymousId: Boolean): Int = when {
        // For example, donttrack true, should_send_crash true and anonymous false fall to the next
        // branch and give 3.
        donttrack && !shouldSendCrash -> -1
        donttrack -> if (anonymousId) 6 else 3
        shouldSendCrash.not() -> if (anonymousId) 5 else 2
        else -> if (anonymousId) 4 else 1
    }

    suspend fun delete(): Boolean = withContext(Dispatchers.IO) {
        db?.close()
        // Returns whether the database file was deleted.
        context.deleteDatabase("crazy_db")
    }
}
