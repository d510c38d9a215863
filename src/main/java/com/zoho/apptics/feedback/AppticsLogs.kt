/*
 * Keeps two bounded in-memory stores for the feedback screens, each guarded by its own lock. One
 * is a list of app log lines capped at 500. The other is a map from a module tag to its diagnostic
 * entries, capped at 100 entries per tag. Writers trim the oldest entry before adding a new one.
 * The getters copy the contents into fresh LogData lists while holding the same lock.
 */
package com.zoho.apptics.feedback

import android.util.Log
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.feedback.data.LogData

internal object AppticsLogs {

    internal val logsWriteLock = Any()

    internal val diagnosticsWriteLock = Any()

    /**
     * Exposed as a field; any access from elsewhere must hold logsWriteLock to stay consistent
     * with writeLog.
     */
    @JvmField
    internal val logsList = ArrayList<String>()

    internal val diagnosticInfoMap =  HashMap<String, ArrayList<String>>()


    /**
     * Each entry is stored as "key\nvalue" under its module tag.
     */
    fun addDiagnosticsInfo(diagnosticsModuleTag: String, key: String, value: String) {

        synchronized(diagnosticsWriteLock, block = {

            if (diagnosticInfoMap[diagnosticsModuleTag] == null) {
                val valueList = ArrayList<String>()
                valueList.add("$key\n$value")
                // The check runs before the new tag is added, so the map levels off at 21 tags. At
                // 20 tags nothing is removed and the map grows to 21. At 21, one tag is removed
                // and the new one added, leaving 21. The removed tag is the first key in the
                // HashMap's iteration order.
                if (diagnosticInfoMap.size > 20) {
                    val keys = diagnosticInfoMap.keys
                    diagnosticInfoMap.remove(keys.elementAt(0))
                }
                diagnosticInfoMap[diagnosticsModuleTag] = valueList
            } else {
                val prevList = diagnosticInfoMap[diagnosticsModuleTag]!!
                // Drops the oldest entry so a tag never holds more than 100.
                if (prevList.size == 100) {
                    prevList.removeAt(0)
                }
                prevList.add("$key\n$value")
            }

        })

    }

    internal fun getDiagnosticsList(): ArrayList<LogData> {

        val diagnosticsList = ArrayList<LogData>()

        synchronized(diagnosticsWriteLock, block = {
            for ((key, value) in diagnosticInfoMap) {

                // The list is flattened: a header row marked isModuleTag comes first, followed by
                // that tag's entries.
                val dData = LogData(key, isModuleTag = true)
                diagnosticsList.add(dData)

                for(data in value) {
                    val logData = LogData(data)
                    diagnosticsList.add(logData)
                }


            }
        })

        return diagnosticsList
    }

    internal fun getLogsList(): ArrayList<LogData> {

        val logsDataList = ArrayList<LogData>()

        synchronized(logsWriteLock, block = {

            for(data in logsList) {
                val logData = LogData(data)
                logsDataList.add(logData)
            }

        })


        return logsDataList
    }

    /**
     * Echoes the line to Logcat when showLogState is on, then stores it with an "I/" prefix. Any
     * exception is caught and only logged.
     */
    fun writeLog(log: String) {
        try {
            if (AppticsModule.showLogState) {
                Log.i("I/", log)
            }
            val logStringFormat = "I/".plus(log)

            synchronized(logsWriteLock, block = {

                if (logsList.size == 500) {
                    logsList.removeAt(0)
                }
                logsList.add(logStringFormat)

            })

        } catch (e: Exception) {
            val errorMessage = "AppticsFeedback:\n ".plus(e.stackTraceToString())
            if (AppticsModule.showLogState) {
                Log.e("Apptics Debug", errorMessage, null)
            }
        }
    }

}
