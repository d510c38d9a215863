/*
 * Runs one prepared Room query on the database held by the actor and turns the first result row
 * into either a nullable string or an AppticsDeviceInfo, chosen by classId. classId 0 delegates to
 * queryDeviceInfo, 1 reads column 0 as text, and any other value repeats the same row mapping
 * inline, so any change to that mapping has to be made in both places. Every path closes the
 * cursor and releases the statement in a finally block, so an instance serves a single call. An
 * empty result gives null rather than an exception.
 */
package com.zoho.apptics.core.device

import androidx.room.util.getColumnIndexOrThrow
import androidx.datastore.core.SimpleActor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable

/**
 * Holds the actor whose scope is cast to RoomDatabase, the query to run and the classId selector;
 * all three are fixed at construction.
 */
class DeviceQueryCallable(
    private val actor: SimpleActor,
    private val statement: RoomSQLiteQuery,
    private val classId: Int
) : Callable<Any?> {

    // classId 1 reads a single string column; every other value reads a full device info row
    override fun call(): Any? = when (classId) {
        0 -> queryDeviceInfo()
        1 -> {
            // A failing cast throws before the cursor is opened, so nothing needs closing on that
            // path.
            val db = actor.scope as RoomDatabase
            val c = Trace.query(db, statement)
            try {
                // Only the first row and first column are read, so an empty result and an SQL NULL
                // there both give null, and any further rows are ignored.
                if (c.moveToFirst() && !c.isNull(0)) c.getString(0) else null
            } finally {
                // This runs on success and on failure alike, so the cursor is closed and the
                // statement released even when getString throws.
                c.close()
                statement.release()
            }
        }
        else -> {
            val db = actor.scope as RoomDatabase
            val c = Trace.query(db, statement)
            try {
                // Column indexes are looked up by name before the cursor moves, so a query whose
                // result lacks any of these columns throws here instead of returning a partly
                // filled object.
                val uuid = getColumnIndexOrThrow(c, "uuid")
                val model = getColumnIndexOrThrow(c, "model")
                val deviceType = getColumnIndexOrThrow(c, "deviceType")
                val appVersionName = getColumnIndexOrThrow(c, "appVersionName")
                val appVersionCode = getColumnIndexOrThrow(c, "appVersionCode")
                val serviceProvider = getColumnIndexOrThrow(c, "serviceProvider")
                val timeZone = getColumnIndexOrThrow(c, "timeZone")
                val ram = getColumnIndexOrThrow(c, "ram")
                val rom = getColumnIndexOrThrow(c, "rom")
                val osVersion = getColumnIndexOrThrow(c, "osVersion")
                val screenWidth = getColumnIndexOrThrow(c, "screenWidth")
                val screenHeight = getColumnIndexOrThrow(c, "screenHeight")
                val appticsAppVersionId = getColumnIndexOrThrow(c, "appticsAppVersionId")
                val appticsAppReleaseVersionId = getColumnIndexOrThrow(c, "appticsAppReleaseVersionId")
                val appticsPlatformId = getColumnIndexOrThrow(c, "appticsPlatformId")
                val appticsFrameworkId = getColumnIndexOrThrow(c, "appticsFrameworkId")
                val appticsAaid = getColumnIndexOrThrow(c, "appticsAaid")
                val appticsApid = getColumnIndexOrThrow(c, "appticsApid")
                val appticsMapId = getColumnIndexOrThrow(c, "appticsMapId")
                val appticsRsaKey = getColumnIndexOrThrow(c, "appticsRsaKey")
                val isDirty = getColumnIndexOrThrow(c, "isDirty")
                val isAnonDirty = getColumnIndexOrThrow(c, "isAnonDirty")
                val isValid = getColumnIndexOrThrow(c, "isValid")
                val deviceTypeId = getColumnIndexOrThrow(c, "deviceTypeId")
                val timeZoneId = getColumnIndexOrThrow(c, "timeZoneId")
                val modelId = getColumnIndexOrThrow(c, "modelId")
                val deviceId = getColumnIndexOrThrow(c, "deviceId")
                val anonymousId = getColumnIndexOrThrow(c, "anonymousId")
                val osVersionId = getColumnIndexOrThrow(c, "osVersionId")
                val flagTime = getColumnIndexOrThrow(c, "flagTime")
                val os = getColumnIndexOrThrow(c, "os")
                val rowId = getColumnIndexOrThrow(c, "rowId")
                // moveToFirst is false for an empty result, and this branch then returns null;
                // when there are several rows, only the first is mapped.
                if (c.moveToFirst()) {
                    // The twenty text columns from uuid to appticsRsaKey are passed by position,
                    // each as null when the column holds SQL NULL, so swapping two of them would
                    // still compile while storing values in the wrong properties.
                    AppticsDeviceInfo(
                        if (c.isNull(uuid)) null else c.getString(uuid),
                        if (c.isNull(model)) null else c.getString(model),
                        if (c.isNull(deviceType)) null else c.getString(deviceType),
                        if (c.isNull(appVersionName)) null else c.getString(appVersionName),
                        if (c.isNull(appVersionCode)) null else c.getString(appVersionCode),
                        if (c.isNull(serviceProvider)) null else c.getString(serviceProvider),
                        if (c.isNull(timeZone)) null else c.getString(timeZone),
                        if (c.isNull(ram)) null else c.getString(ram),
                        if (c.isNull(rom)) null else c.getString(rom),
                        if (c.isNull(osVersion)) null else c.getString(osVersion),
                        if (c.isNull(screenWidth)) null else c.getString(screenWidth),
                        if (c.isNull(screenHeight)) null else c.getString(screenHeight),
                        if (c.isNull(appticsAppVersionId)) null else c.getString(appticsAppVersionId),
                        if (c.isNull(appticsAppReleaseVersionId)) null else c.getString(appticsAppReleaseVersionId),
                        if (c.isNull(appticsPlatformId)) null else c.getString(appticsPlatformId),
                        if (c.isNull(appticsFrameworkId)) null else c.getString(appticsFrameworkId),
                        if (c.isNull(appticsAaid)) null else c.getString(appticsAaid),
                        if (c.isNull(appticsApid)) null else c.getString(appticsApid),
                        if (c.isNull(appticsMapId)) null else c.getString(appticsMapId),
                        if (c.isNull(appticsRsaKey)) null else c.getString(appticsRsaKey)
                    ).apply {
                        // Integer flags become booleans by comparing with zero: a stored 0 gives
                        // false, and 1 or any other nonzero value such as 2 gives true.
                        this.isDirty = c.getInt(isDirty) != 0
                        this.isAnonDirty = c.getInt(isAnonDirty) != 0
                        this.isValid = c.getInt(isValid) != 0
                        // The numeric ids are read with getLong and have no null check, unlike the
                        // text columns.
                        this.deviceTypeId = c.getLong(deviceTypeId)
                        this.timeZoneId = c.getLong(timeZoneId)
                        this.modelId = c.getLong(modelId)
                        // deviceId, anonymousId and os must be non-null in the row: a NULL reaches
                        // the !! and throws NullPointerException, so call returns no object while
                        // the finally block still closes the cursor and releases the statement.
                        this.deviceId = (if (c.isNull(deviceId)) null else c.getString(deviceId))!!
                        this.anonymousId = (if (c.isNull(anonymousId)) null else c.getString(anonymousId))!!
                        this.osVersionId = c.getLong(osVersionId)
                        this.flagTime = c.getLong(flagTime)
                        this.os = (if (c.isNull(os)) null else c.getString(os))!!
                        // rowId is read as an Int, so the stored value has to fit in 32 bits.
                        this.rowId = c.getInt(rowId)
                    }
                } else null
            } finally {
                // Same cleanup as the single-column branch, so a missing column or a NULL required
                // field still leaves no open cursor.
                c.close()
                statement.release()
            }
        }
    }

    /**
     * Performs the full-row mapping for classId 0 and returns null when the query yields no row.
     * It throws when a named column is missing from the result or when deviceId, anonymousId or os
     * is NULL, and it always closes the cursor and releases the statement before returning or
     * throwing.
     */
    private fun queryDeviceInfo(): AppticsDeviceInfo? {
        val db = actor.scope as RoomDatabase
        val c = Trace.query(db, statement)
        try {
            val uuid = getColumnIndexOrThrow(c, "uuid")
            val model = getColumnIndexOrThrow(c, "model")
            val deviceType = getColumnIndexOrThrow(c, "deviceType")
            val appVersionName = getColumnIndexOrThrow(c, "appVersionName")
            val appVersionCode = getColumnIndexOrThrow(c, "appVersionCode")
            val serviceProvider = getColumnIndexOrThrow(c, "serviceProvider")
            val timeZone = getColumnIndexOrThrow(c, "timeZone")
            val ram = getColumnIndexOrThrow(c, "ram")
            val rom = getColumnIndexOrThrow(c, "rom")
            val osVersion = getColumnIndexOrThrow(c, "osVersion")
            val screenWidth = getColumnIndexOrThrow(c, "screenWidth")
            val screenHeight = getColumnIndexOrThrow(c, "screenHeight")
            val appticsAppVersionId = getColumnIndexOrThrow(c, "appticsAppVersionId")
            val appticsAppReleaseVersionId = getColumnIndexOrThrow(c, "appticsAppReleaseVersionId")
            val appticsPlatformId = getColumnIndexOrThrow(c, "appticsPlatformId")
            val appticsFrameworkId = getColumnIndexOrThrow(c, "appticsFrameworkId")
            val appticsAaid = getColumnIndexOrThrow(c, "appticsAaid")
            val appticsApid = getColumnIndexOrThrow(c, "appticsApid")
            val appticsMapId = getColumnIndexOrThrow(c, "appticsMapId")
            val appticsRsaKey = getColumnIndexOrThrow(c, "appticsRsaKey")
            val isDirty = getColumnIndexOrThrow(c, "isDirty")
            val isAnonDirty = getColumnIndexOrThrow(c, "isAnonDirty")
            val isValid = getColumnIndexOrThrow(c, "isValid")
            val deviceTypeId = getColumnIndexOrThrow(c, "deviceTypeId")
            val timeZoneId = getColumnIndexOrThrow(c, "timeZoneId")
            val modelId = getColumnIndexOrThrow(c, "modelId")
            val deviceId = getColumnIndexOrThrow(c, "deviceId")
            val anonymousId = getColumnIndexOrThrow(c, "anonymousId")
            val osVersionId = getColumnIndexOrThrow(c, "osVersionId")
            val flagTime = getColumnIndexOrThrow(c, "flagTime")
            val os = getColumnIndexOrThrow(c, "os")
            val rowId = getColumnIndexOrThrow(c, "rowId")
            // The cursor starts before the first row, so moveToFirst both positions it and reports
            // whether any row exists.
            return if (c.moveToFirst()) {
                AppticsDeviceInfo(
                    if (c.isNull(uuid)) null else c.getString(uuid),
                    if (c.isNull(model)) null else c.getString(model),
                    if (c.isNull(deviceType)) null else c.getString(deviceType),
                    if (c.isNull(appVersionName)) null else c.getString(appVersionName),
                    if (c.isNull(appVersionCode)) null else c.getString(appVersionCode),
                    if (c.isNull(serviceProvider)) null else c.getString(serviceProvider),
                    if (c.isNull(timeZone)) null else c.getString(timeZone),
                    if (c.isNull(ram)) null else c.getString(ram),
                    if (c.isNull(rom)) null else c.getString(rom),
                    if (c.isNull(osVersion)) null else c.getString(osVersion),
                    if (c.isNull(screenWidth)) null else c.getString(screenWidth),
                    if (c.isNull(screenHeight)) null else c.getString(screenHeight),
                    if (c.isNull(appticsAppVersionId)) null else c.getString(appticsAppVersionId),
                    if (c.isNull(appticsAppReleaseVersionId)) null else c.getString(appticsAppReleaseVersionId),
                    if (c.isNull(appticsPlatformId)) null else c.getString(appticsPlatformId),
                    if (c.isNull(appticsFrameworkId)) null else c.getString(appticsFrameworkId),
                    if (c.isNull(appticsAaid)) null else c.getString(appticsAaid),
                    if (c.isNull(appticsApid)) null else c.getString(appticsApid),
                    if (c.isNull(appticsMapId)) null else c.getString(appticsMapId),
                    if (c.isNull(appticsRsaKey)) null else c.getString(appticsRsaKey)
                ).apply {
                    // Nonzero means true here as well, so for example isValid stored as 1 or as 2
                    // both set the property to true.
                    this.isDirty = c.getInt(isDirty) != 0
                    this.isAnonDirty = c.getInt(isAnonDirty) != 0
                    this.isValid = c.getInt(isValid) != 0
                    this.deviceTypeId = c.getLong(deviceTypeId)
                    this.timeZoneId = c.getLong(timeZoneId)
                    this.modelId = c.getLong(modelId)
                    // The same three non-null requirements apply here as in the inline branch, and
                    // a NULL in any of them throws NullPointerException from the !!.
                    this.deviceId = (if (c.isNull(deviceId)) null else c.getString(deviceId))!!
                    this.anonymousId = (if (c.isNull(anonymousId)) null else c.getString(anonymousId))!!
                    this.osVersionId = c.getLong(osVersionId)
                    this.flagTime = c.getLong(flagTime)
                    this.os = (if (c.isNull(os)) null else c.getString(os))!!
                    this.rowId = c.getInt(rowId)
                }
            } else null
        } finally {
            // The finally block runs after return computes its value, so the returned object is
            // fully built before the cursor closes.
            c.close()
            statement.release()
        }
    }
}
