/*
 * Buffers log lines in size-capped files under the app cache and uploads them in batches. writeLog
 * appends each line to a per-source "current" file and moves that file to a timestamped name once
 * it reaches 200000 bytes, while trimLogsDir keeps the whole directory under 1000000 bytes.
 * syncLogs throttles itself through two preference keys, then repeatedly takes the first file by
 * name from getLatestLogFile and uploads it, deleting it unless the result status is 3 or 5.
 * logMutex guards the directory's files; syncMutex is only taken in syncLogs, where it is acquired
 * before logMutex.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogUploader(
    val context: Context,
    val prefs: SharedPreferences,
    val config: ApiClient,
    val sessionStore: RemoteSyncSource,
    val uploader: AppConfig,
    val scope: ExceptionDao
) {
    /**
     * Guards creating, renaming, trimming and listing files in logsDir; appendToFile does not
     * lock, so its callers hold this lock.
     */
    val logMutex = SyncMutex()
    val syncMutex = SyncMutex()
    val logsDir = File(context.cacheDir, "apptics-logs")

    init {
        if (!logsDir.exists()) logsDir.mkdirs()
    }

    suspend fun writeLog(line: String) {
        // Lines are dropped, not queued, while the session store reports it is unavailable.
        if (!sessionStore.checkAvailability()) {
            DebugMode.isEnabled()
            return
        }

        var srcId = config.logSourceId
        // -1 means no source id is known yet; it is fetched once here, and the line is dropped if
        // the id is still unknown.
        if (srcId == -1) {
            val response = config.fetchMeta()
            srcId = response?.sourceId ?: -1
        }

        if (srcId == -1) {
            DebugMode.isEnabled()
            return
        }

        // A negative count gives "<src>-current.txt"; otherwise, for example, source 7 with count
        // 2 writes to "7-2-current.txt".
        val heartBeatId = sessionStore.inFlightCount.get()
        val currentLogFile = if (heartBeatId < 0) {
            File(logsDir, "$srcId-current.txt")
        } else {
            File(logsDir, "$srcId-$heartBeatId-current.txt")
        }

        logMutex.lock()
        try {
            if (currentLogFile.exists()) {
                // Each later line is prefixed with a comma, so the file grows as "[a,b,c" with no
                // closing bracket written here.
                if (currentLogFile.length() < MAX_LOG_FILE_SIZE_BYTES) {
                    appendToFile(currentLogFile, ",$line")
                } else {
                    trimLogsDir()
                    DebugMode.isEnabled()

                    // The full file is moved aside under a timestamped name and a new one is started
                    val newFileName = Token.baseName(currentLogFile).replace("current", System.currentTimeMillis().toString())
                    // After the rename, currentLogFile still names the old path, so this append
                    // creates a fresh file there that opens with "[".
                    currentLogFile.renameTo(File(logsDir, newFileName))
                    appendToFile(currentLogFile, "[$line")
                }
            } else {
                if (!logsDir.exists()) logsDir.mkdirs()
                appendToFile(currentLogFile, "[$line")
            }
            DebugMode.isEnabled()
        } finally {
            logMutex.unlock()
        }
    }

    /**
     * Callers hold logMutex. Subdirectories are removed outright, and only regular files count
     * toward the size limit.
     */
    fun trimLogsDir() {
        val dirs = logsDir.listFiles()
        if (dirs.isNullOrEmpty()) return

        for (dir in dirs.filter { it.isDirectory }) {
            dir.deleteRecursively()
        }

        // Delete the first files in sort order until the directory is below the size limit
        while (true) {
            val allFiles = logsDir.listFiles()
            var totalLength = 0L
            if (allFiles != null) {
                for (file in allFiles) {
                    if (file.isFile) totalLength += file.length()
                }
            }
            if (totalLength < MAX_LOGS_DIR_SIZE_BYTES) break

            val sortedFiles = logsDir.listFiles()
            // Within one name prefix, digits sort before "c", so a source's timestamped files come
            // before its current file and are deleted first.
            sortedFiles?.sortBy { it.name }
            if (!sortedFiles.isNullOrEmpty()) {
                sortedFiles.first().name
                DebugMode.isEnabled()
                sortedFiles.first().delete()
            }
        }
    }

    /**
     * Returns the first regular file by name, not the newest one. A current file is first given a
     * timestamped name, so writeLog starts a new file and the returned one stops growing. Returns
     * null when the directory holds no regular file.
     */
    suspend fun getLatestLogFile(): File? {
        logMutex.lock()
        try {
            val sortedLogFiles = logsDir.listFiles().orEmpty().asSequence().sortedBy { it.name }
            for (file in sortedLogFiles) {
                if (file.isFile) {
                    val name = Token.baseName(file)
                    val isCurrent = name.contains("current")
                    if (isCurrent) {
                        val newFileName = name.replace("current", System.currentTimeMillis().toString())
                        val newFile = File(logsDir, newFileName)
                        file.renameTo(newFile)
                        return newFile
                    }
                    return file
                }
            }
            DebugMode.isEnabled()
        } finally {
            logMutex.unlock()
        }
        return null
    }

    fun appendToFile(file: File, logData: String) {
        if (!logsDir.exists()) logsDir.mkdirs()
        try {
            Token.appendText(file, logData)
        } catch (e: FileNotFoundException) {
            if (DebugMode.isEnabled()) Log.e("Apptics Debug", "AppticsRemoteLogger", e)
        } catch (e: IOException) {
            if (DebugMode.isEnabled()) Log.e("Apptics Debug", "AppticsRemoteLogger", e)
        }
    }

    suspend fun syncLogs() {
        // Skips when the last sync was 1 to 15000 ms away in either direction; the default of 0
        // gives a huge difference, so this check passes before any sync has been stored.
        val lastSyncedTime = prefs.getLong(LAST_SYNC_TIME_KEY, 0)
        val timeDiff = abs(lastSyncedTime - System.currentTimeMillis())
        if (timeDiff in 1L..15000L) {
            DebugMode.isEnabled()
            return
        }
        // The block time is measured from the sync that set it, because status 5 also stores the
        // sync time. For example, 30 s later the sync returns, and 90 s later it proceeds.
        if (prefs.getBoolean(IS_LOG_SYNCING_BLOCKED_KEY, false) && timeDiff < 60000L) {
            DebugMode.isEnabled()
            return
        }

        syncMutex.lock()
        try {
            logMutex.lock()
            try {
                trimLogsDir()
            } finally {
                logMutex.unlock()
            }

            var currentLogFile: File?
            var uploadInfo: SyncSettings
            // Uploads at most three files per call and stops early once none remain.
            for (i in 0..2) {
                currentLogFile = getLatestLogFile() ?: break
                try {
                    val logContent = Token.readText(currentLogFile)
                    val logFileName = Token.baseName(currentLogFile)

                    val extractedFile = withContext(Dispatchers.IO) {
                        uploader.uploadLogs(logFileName, logContent)
                    }

                    uploadInfo = extractedFile

                    // Status 3 leaves both the sync time and the file in place, so the same file
                    // stays first by name and is picked again on the next pass; it still clears
                    // the block flag.
                    if (uploadInfo.status != 3) {
                        prefs.edit().putLong(LAST_SYNC_TIME_KEY, System.currentTimeMillis()).apply()
                    }

                    // Status 5 stores the block and ends the sync, keeping the file for a later
                    // attempt.
                    if (uploadInfo.status == 5) {
                        prefs.edit().putBoolean(IS_LOG_SYNCING_BLOCKED_KEY, true).apply()
                        return
                    } else {
                        prefs.edit().putBoolean(IS_LOG_SYNCING_BLOCKED_KEY, false).apply()
                    }

                    if (uploadInfo.status != 3 && uploadInfo.status != 5) {
                        currentLogFile.delete()
                    }
                } catch (e: FileNotFoundException) {
                    if (DebugMode.isEnabled()) Log.e("Apptics Debug", "AppticsRemoteLogger", e)
                }
            }
        } finally {
            syncMutex.unlock()
        }
    }

    companion object {
        private const val LAST_SYNC_TIME_KEY = "lastLogsSyncedTime"
        private const val IS_LOG_SYNCING_BLOCKED_KEY = "isLogsSyncBlocked"
        /**
         * Sizes are in bytes: one file is rotated at 200000, and trimming keeps the directory
         * under 1000000.
         */
        private const val MAX_LOG_FILE_SIZE_BYTES = 200000L
        private const val MAX_LOGS_DIR_SIZE_BYTES = 1000000L
    }
}
