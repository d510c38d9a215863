/*
 * Reads and writes AppticsDeviceInfo rows with Room's suspending helpers over the database kept in
 * __db. Reads go through queryDevice, which binds its arguments and maps the first row with
 * readDevice. Writes go through the upsert adapter or a plain DELETE. Reads run read-only without
 * a transaction and writes run inside one, both through performSuspending. Because
 * getCurrentDeviceInfo orders by rowId descending, the row with the highest rowId counts as the
 * current device, so a newly inserted row takes over from older ones.
 */
package com.zoho.apptics.core.device

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.apptics.core.AppticsDB

/** DAO of the AppticsDeviceInfo table; the newest row is the current device. */
internal class DeviceDao_Impl(db: AppticsDB) {
    /**
     * Every query and write below runs on this handle, which holds the AppticsDB given to the
     * constructor as a RoomDatabase.
     */
    @JvmField
    val __db: RoomDatabase = db

    /**
     * Writes one device with INSERT OR REPLACE; bind fills the 32 placeholders in the same order
     * as the column list.
     */
    private val __upsertAdapterOfAppticsDeviceInfo = object : EntityInsertAdapter<AppticsDeviceInfo>() {
        // The last placeholder is wrapped in nullif, so a device whose rowId is still 0 is bound
        // as NULL instead of key 0. A nonzero rowId makes the insert replace the stored row with
        // that key.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `AppticsDeviceInfo` (`uuid`,`model`,`deviceType`,`appVersionName`,`appVersionCode`,`serviceProvider`,`timeZone`,`ram`,`rom`,`osVersion`,`screenWidth`,`screenHeight`,`appticsAppVersionId`,`appticsAppReleaseVersionId`,`appticsPlatformId`,`appticsFrameworkId`,`appticsAaid`,`appticsApid`,`appticsMapId`,`appticsRsaKey`,`isDirty`,`isAnonDirty`,`isValid`,`deviceTypeId`,`timeZoneId`,`modelId`,`deviceId`,`anonymousId`,`osVersionId`,`flagTime`,`os`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

        // These indices must match the column order in createQuery. Adding or moving a column
        // means changing both, or values land in the wrong columns.
        override fun bind(statement: SQLiteStatement, entity: AppticsDeviceInfo) {
        statement.bindText(1, entity.uuid)
        statement.bindText(2, entity.model)
        statement.bindText(3, entity.deviceType)
        statement.bindText(4, entity.appVersionName)
        statement.bindText(5, entity.appVersionCode)
        statement.bindText(6, entity.serviceProvider)
        statement.bindText(7, entity.timeZone)
        statement.bindText(8, entity.ram)
        statement.bindText(9, entity.rom)
        statement.bindText(10, entity.osVersion)
        statement.bindText(11, entity.screenWidth)
        statement.bindText(12, entity.screenHeight)
        statement.bindText(13, entity.appticsAppVersionId)
        statement.bindText(14, entity.appticsAppReleaseVersionId)
        statement.bindText(15, entity.appticsPlatformId)
        statement.bindText(16, entity.appticsFrameworkId)
        statement.bindText(17, entity.appticsAaid)
        statement.bindText(18, entity.appticsApid)
        statement.bindText(19, entity.appticsMapId)
        statement.bindText(20, entity.appticsRsaKey)
        // Booleans are stored as 1 or 0, and readDevice reads any nonzero value back as true.
        statement.bindLong(21, if (entity.isDirty) 1L else 0L)
        statement.bindLong(22, if (entity.isAnonDirty) 1L else 0L)
        statement.bindLong(23, if (entity.isValid) 1L else 0L)
        statement.bindLong(24, entity.deviceTypeId)
        statement.bindLong(25, entity.timeZoneId)
        statement.bindLong(26, entity.modelId)
        statement.bindText(27, entity.deviceId)
        statement.bindText(28, entity.anonymousId)
        statement.bindLong(29, entity.osVersionId)
        statement.bindLong(30, entity.flagTime)
        statement.bindText(31, entity.os)
        statement.bindLong(32, entity.rowId.toLong())
        }
    }

    /**
     * Maps the current row of a SELECT * result: the first 20 text columns go to the constructor
     * in order, and the remaining fields are set afterwards. Columns are found by name, so
     * getColumnIndexOrThrow throws if the query did not select one of them.
     */
    private fun readDevice(statement: SQLiteStatement): AppticsDeviceInfo =
        AppticsDeviceInfo(
            statement.getText(getColumnIndexOrThrow(statement, "uuid")),
            statement.getText(getColumnIndexOrThrow(statement, "model")),
            statement.getText(getColumnIndexOrThrow(statement, "deviceType")),
            statement.getText(getColumnIndexOrThrow(statement, "appVersionName")),
            statement.getText(getColumnIndexOrThrow(statement, "appVersionCode")),
            statement.getText(getColumnIndexOrThrow(statement, "serviceProvider")),
            statement.getText(getColumnIndexOrThrow(statement, "timeZone")),
            statement.getText(getColumnIndexOrThrow(statement, "ram")),
            statement.getText(getColumnIndexOrThrow(statement, "rom")),
            statement.getText(getColumnIndexOrThrow(statement, "osVersion")),
            statement.getText(getColumnIndexOrThrow(statement, "screenWidth")),
            statement.getText(getColumnIndexOrThrow(statement, "screenHeight")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsAppVersionId")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsAppReleaseVersionId")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsPlatformId")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsFrameworkId")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsAaid")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsApid")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsMapId")),
            statement.getText(getColumnIndexOrThrow(statement, "appticsRsaKey"))
        ).apply {
            isDirty = statement.getLong(getColumnIndexOrThrow(statement, "isDirty")) != 0L
            isAnonDirty = statement.getLong(getColumnIndexOrThrow(statement, "isAnonDirty")) != 0L
            isValid = statement.getLong(getColumnIndexOrThrow(statement, "isValid")) != 0L
            deviceTypeId = statement.getLong(getColumnIndexOrThrow(statement, "deviceTypeId"))
            timeZoneId = statement.getLong(getColumnIndexOrThrow(statement, "timeZoneId"))
            modelId = statement.getLong(getColumnIndexOrThrow(statement, "modelId"))
            deviceId = statement.getText(getColumnIndexOrThrow(statement, "deviceId"))
            anonymousId = statement.getText(getColumnIndexOrThrow(statement, "anonymousId"))
            osVersionId = statement.getLong(getColumnIndexOrThrow(statement, "osVersionId"))
            flagTime = statement.getLong(getColumnIndexOrThrow(statement, "flagTime"))
            os = statement.getText(getColumnIndexOrThrow(statement, "os"))
            rowId = statement.getInt(getColumnIndexOrThrow(statement, "rowId"))
        }

    /** Runs sql with the given values bound in order and maps the first row, or gives null. */
    private suspend fun queryDevice(sql: String, vararg args: Any): AppticsDeviceInfo? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg ->
                    if (arg is Int) statement.bindLong(i + 1, arg.toLong()) else statement.bindText(i + 1, arg.toString())
                }
                if (statement.step()) readDevice(statement) else null
            }
        }

    /**
     * Takes the row with the highest rowId. The 1 is an Int, so queryDevice binds it as an integer
     * for LIMIT rather than as text.
     */
    suspend fun getCurrentDeviceInfo(): AppticsDeviceInfo? =
        queryDevice("SELECT * FROM AppticsDeviceInfo ORDER BY rowId DESC LIMIT ?", 1)

    /**
     * Looks a device up by its own key and gives null when no row has that rowId.
     */
    suspend fun getDeviceWithRowId(rowId: Int): AppticsDeviceInfo? =
        queryDevice("SELECT * FROM AppticsDeviceInfo WHERE rowId = ?", rowId)

    /**
     * The id string is bound as text and compared exactly. When several rows share it, the first
     * row SQLite returns is used, since there is no ORDER BY.
     */
    suspend fun getDeviceInfoWithAppticsDeviceId(deviceId: String): AppticsDeviceInfo? =
        queryDevice("SELECT * FROM AppticsDeviceInfo WHERE deviceId = ? LIMIT 1", deviceId)

    /** The uuid of the newest device the server has accepted, or null. */
    suspend fun validDeviceUuid(): String? =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT uuid FROM AppticsDeviceInfo WHERE isValid = ? ORDER BY rowId DESC LIMIT 1").use { statement ->
                statement.bindLong(1, 1L)
                // Only the uuid column is selected, so it is read at index 0 instead of through
                // readDevice. The bound 1 matches what bind writes for isValid true.
                if (statement.step()) statement.getText(0) else null
            }
        }

    /** Inserts the device, or replaces the row with its rowId; gives the row id. */
    suspend fun upsert(deviceInfo: AppticsDeviceInfo): Int =
        performSuspending(__db, false, true) { connection ->
            __upsertAdapterOfAppticsDeviceInfo.insertAndReturnId(connection, deviceInfo).toInt()
        }

    /**
     * Empties the table; after this, getCurrentDeviceInfo and validDeviceUuid give null until a
     * device is stored again.
     */
    suspend fun deleteAllDevices() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM AppticsDeviceInfo").use { it.step() }
        }
    }
}
