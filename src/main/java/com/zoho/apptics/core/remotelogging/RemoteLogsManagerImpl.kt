/*
 * Buffers log entries in per-device, per-user text files under the cache directory and uploads
 * them in batches. addLog appends each entry to a "current" file as a JSON array missing its
 * closing bracket, rolling it to a timestamped name at about 200 KB, and deleteOlderLogs trims the
 * folder to about 1 MB by removing the oldest files. syncLogs throttles itself through two
 * preference keys, then repeatedly takes the newest file via getFileToSync, sends it with
 * uploadLogs, and deletes or keeps it by response status. logMutex guards file changes;
 * syncLogsMutex keeps two syncs from running together.
 */
package com.zoho.apptics.core.remotelogging

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.device.AppticsDeviceManagerImpl
import com.zoho.apptics.core.device.AppticsDeviceTrackingStateImpl
import com.zoho.apptics.core.network.AppticsAuthProtocolImpl
import com.zoho.apptics.core.user.AppticsUserManagerImpl
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getProjectId
import com.zoho.apptics.core.getZsoId
import com.zoho.apptics.core.gzippedString
import com.zoho.apptics.core.network.AppticsRequest
import com.zoho.apptics.core.network.AppticsResponse
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Holds no entries in memory; the files in logsDir are its only log state, so entries stay there
 * until uploaded or trimmed.
 */
internal class RemoteLogsManagerImpl(
    private val context: Context,
    private val preferences: SharedPreferences,
    private val deviceManager: AppticsDeviceManagerImpl,
    private val userManager: AppticsUserManagerImpl,
    private val deviceTrackingState: AppticsDeviceTrackingStateImpl,
    private val network: AppticsAuthProtocolImpl,
) {
    /**
     * Guards reads, appends, renames and deletes in logsDir so addLog, deleteOlderLogs and
     * getFileToSync never interleave; deleteOlderLogs takes no lock itself and relies on callers
     * holding this one.
     */
    private val logMutex = Mutex()
    /**
     * Held for a whole sync so only one batch upload runs at a time; it is taken before logMutex,
     * which is released during network calls so addLog can keep writing.
     */
    private val syncLogsMutex = Mutex()

    private val logsDir = File(context.cacheDir, "apptics-logs")

    /**
     * Creates the folder eagerly; later writes check again because Android may clear the cache
     * directory while the app runs.
     */
    init {
        if (!logsDir.exists()) {
            logsDir.mkdirs()
        }
    }

    suspend fun addLog(log: String) {
        // Entries are dropped, not queued, while org tracking is off.
        if (!userManager.getOrgTrackingStatus()) {
            AppticsModule.modulesRegistry
            AppticsModule.showLogState
            return
        }

        var deviceRowID = deviceManager.currentDeviceRowId
        // -1 marks an unknown device row; the cached id is tried first and the stored device info
        // second, and with neither the entry is dropped since the file name needs a device id.
        if (deviceRowID == -1) {
            deviceRowID = deviceManager.getCurrentDeviceInfo()?.rowId ?: -1
        }
        if (deviceRowID == -1) {
            AppticsModule.modulesRegistry
            AppticsModule.showLogState
            return
        }
        val userRowID = userManager.currentUserRowId.get()
        // Example: device 4 with user 7 writes to "4-7-current.txt", with a negative user id to
        // "4-current.txt"; uploadLogs later reads these ids back from the name.
        val logFile = File(
            logsDir, if (userRowID < 0) {
                "$deviceRowID-current.txt"
            } else {
                "$deviceRowID-$userRowID-current.txt"
            }
        )
        logMutex.withLock {
            if (logFile.exists()) {
                // Below 200,000 bytes the entry is appended with a leading comma, continuing the
                // open JSON array.
                if (logFile.length() < 200 * 1000) {
                    tryAppendLog(logFile, ",$log")
                } else {
                    // At the limit the folder is trimmed first, then the full file is renamed with
                    // the current millis and no extension, freeing the logFile path so a new array
                    // starts with "[". Example: "4-7-current.txt" becomes "4-7-<millis>".
                    deleteOlderLogs()
                    AppticsModule.modulesRegistry
                    AppticsModule.showLogState
                    logFile.renameTo(
                        File(
                            logsDir,
                            logFile.nameWithoutExtension.replace(
                                "current",
                                System.currentTimeMillis().toString()
                            )
                        )
                    )
                    tryAppendLog(logFile, "[$log")
                }
            } else {
                if (!logsDir.exists()) {
                    logsDir.mkdirs()
                }
                tryAppendLog(logFile, "[$log")
            }
            AppticsModule.modulesRegistry
            AppticsModule.showLogState
        }
    }

    /**
     * Removes any subdirectories with their contents, then, while the files add up to 1,000,000
     * bytes or more, deletes the one with the oldest modification time and sums again. Example:
     * files of 600 KB and 500 KB total 1.1 MB, so the older goes and the loop ends at 500 KB.
     */
    private fun deleteOlderLogs() {

        var size = 0L
        val subFiles = logsDir.listFiles()
        if (subFiles != null && subFiles.isNotEmpty()) {
            val directories = ArrayList<File>()
            for (fileItem in subFiles) {
                if (fileItem.isDirectory) {
                    directories.add(fileItem)
                }
            }
            for (directory in directories) {
                directory.walkBottomUp().forEach {
                    it.delete()
                }
            }
            while (true) {
                val files = logsDir.listFiles()
                files?.forEach {
                    if (it.isFile) {
                        size += it.length()
                    }
                }
                // Limiting the maximum local log file storage to 1 MB.
                if(size>=1000 * 1000) {
                    val files = logsDir.listFiles()
                    if (files != null && files.size > 1) {
                        files.sortBy { it.lastModified() }
                    }
                    if (files != null) {
                        if (files.isNotEmpty()) {
                            files.first().name
                            AppticsModule.modulesRegistry
                            AppticsModule.showLogState
                            files.first().delete()
                        }
                    }
                    // Resetting lets the next pass sum only what is left.
                    size = 0
                } else {
                    break
                }
            }
        }
    }

    /**
     * Failures are swallowed and printed only when showLogState is on, so a lost entry never
     * reaches the caller.
     */
    private fun tryAppendLog(logFile: File, log: String) {
        try {
            if (!logsDir.exists()) {
                logsDir.mkdirs()
            }
            logFile.appendText(log)
        } catch (e: FileNotFoundException) {
            AppticsModule.modulesRegistry
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsRemoteLogger", e)
            }
        } catch (e: IOException) {
            AppticsModule.modulesRegistry
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", "AppticsRemoteLogger", e)
            }
        }
    }

    /**
     * Picks the most recently modified file. An open "current" file is renamed to a timestamped
     * one first, so it is uploaded as closed and the next addLog starts a fresh array. Returns
     * null when the folder holds no files.
     */
    private suspend fun getFileToSync(): File? {
        logMutex.withLock {
            val subFiles = logsDir.listFiles()
            subFiles?.sortedArrayWith { lhs, rhs -> rhs.lastModified().compareTo(lhs.lastModified()) }
                ?.firstOrNull { it.isFile }?.let {
                    return if (it.nameWithoutExtension.endsWith("current")) {
                        val newPath = it.nameWithoutExtension.replace(
                            "current",
                            System.currentTimeMillis().toString()
                        )
                        val newFile = File(logsDir, newPath)
                        it.renameTo(newFile)
                        newFile
                    } else {
                        it
                    }
                }
            AppticsModule.modulesRegistry
            AppticsModule.showLogState
        }
        return null
    }

    suspend fun syncLogs() {
        // lastLogsSyncedTime defaults to 0, so the first sync sees a very large diff and proceeds.
        val lastSyncTime = preferences.getLong("lastLogsSyncedTime", 0)
        val diff = abs(lastSyncTime - System.currentTimeMillis())

        // Skips if the last recorded sync was 1 to 15,000 ms ago; abs also covers a clock moved
        // backwards. Example: a sync 10 s ago gives diff 10000 and returns.
        if (diff in 1L..15000L) {
            AppticsModule.modulesRegistry
            AppticsModule.showLogState
            return
        }
        // After a status 5 answer, further syncs wait until 60 s have passed since that attempt.
        if (preferences.getBoolean("isLogsSyncBlocked", false)) {
            if (diff < 60000) {
                AppticsModule.modulesRegistry
                AppticsModule.showLogState
                return
            }
        }
        syncLogsMutex.withLock {
            logMutex.withLock {
                // Trims under logMutex because deleteOlderLogs does not lock on its own.
                deleteOlderLogs()
            }
            // At most three files per call; the return on null ends syncLogs, not just this pass.
            repeat(3) {
                val fileToSync = getFileToSync() ?: return
                try {
                    val logs = fileToSync.readText()
                    // The upload runs on the IO dispatcher with logMutex released, so new entries
                    // keep being written meanwhile.
                    val logSynced = withContext(Dispatchers.IO) {
                        network.uploadLogs(fileToSync.nameWithoutExtension, logs)
                    }
                    // Any answer other than a network error counts as an attempt for the 15 s and
                    // 60 s windows.
                    if (logSynced.statusCode != AppticsResponse.STATUS_ERROR_NETWORK) {
                        preferences.edit {
                            putLong("lastLogsSyncedTime", System.currentTimeMillis())
                        }
                    }
                    when (logSynced.statusCode) {
                        // Status 5 sets the block flag and stops the batch, keeping the file.
                        5 -> {
                            preferences.edit {
                                putBoolean("isLogsSyncBlocked", true)
                            }
                            return
                        }

                        else -> {
                            preferences.edit {
                                putBoolean("isLogsSyncBlocked", false)
                            }
                            // The file is kept for a later try on network error or throttling;
                            // every other status, failures included, deletes it.
                            if (logSynced.statusCode != AppticsResponse.STATUS_ERROR_NETWORK && logSynced.statusCode != AppticsResponse.STATUS_ERROR_THROTTLING_LIMIT_EXCEEDED) {
                                fileToSync.delete()
                            }
                        }
                    }
                } catch (e: FileNotFoundException) {
                    AppticsModule.modulesRegistry
                    if (AppticsModule.showLogState) {
                        Log.e("Apptics Debug", "AppticsRemoteLogger", e)
                    }
                }
            }
        }
    }
}

/**
 * Sends one log file. Its name holds the device row id and, when a user was current, the user
 * row id ("4-7-<time>" or "4-<time>"); its text is the entries without the closing bracket.
 * With a user the logs go under the device id and user, otherwise under the anonymous id.
 */
internal suspend fun AppticsAuthProtocolImpl.uploadLogs(fileName: String, logs: String): AppticsResponse {
    // Example: "4-7-<millis>" splits into three parts, giving device 4 and user 7; "4-<millis>"
    // has two parts, so the user is -1.
    val rowIds = fileName.split("-")
    // A device part that is not a number fails with STATUS_ERROR_UNKNOWN before any request is
    // made.
    val deviceRowId = rowIds[0].toIntOrNull() ?: return AppticsResponse(null).apply { isSuccess = false; statusCode = AppticsResponse.STATUS_ERROR_UNKNOWN }
    val userRowId = if (rowIds.size > 2) rowIds[1].toIntOrNull() ?: -1 else -1
    // Appending "]" closes the array the file left open, turning "[a,b" into [a,b].
    val payload = JSONObject().put("logs", JSONArray("$logs]"))
    return makeNetworkRequestWithAuth(deviceRowId, userRowId) { network, token, deviceInfo, userInfo ->
        payload.put("meta", deviceInfo.asMetaJson())
        // Debug view sends to a separate debug path built from the same getZsoId and getProjectId
        // values.
        val endpoint = if (AppticsModule.isDebugViewEnabled) {
            "/sdk/v1/${getZsoId()}/${getProjectId()}/debug/log/add"
        } else {
            "/sdk/v1/${getZsoId()}/${getProjectId()}/log/add"
        }
        val builder = AppticsRequest.Builder(endpoint)
        builder.headers = hashMapOf(
            "Authorization" to "Bearer $token", "mapid" to deviceInfo.appticsMapId,
            "apid" to deviceInfo.appticsApid, "Content-Encoding" to "application/gzip"
        )
        builder.queryParams = hashMapOf<String, String?>(
            "appversionid" to deviceInfo.appticsAppVersionId, "frameworkid" to deviceInfo.appticsFrameworkId
        ).apply {
            if (userInfo != null) {
                put("deviceid", deviceInfo.deviceId)
                if (userInfo.appticsOrgId.isNotBlank()) put("customergroupid", userInfo.appticsOrgId)
                put("userid", userInfo.appticsUserId)
            } else {
                put("anondeviceid", deviceInfo.anonymousId)
            }
        }
        // The body is gzip-compressed, matching the Content-Encoding header set above.
        builder.body = gzippedString(AppticsCoreGraph.appContext, payload.toString())
        network.callWith(builder.build())
    }
}
