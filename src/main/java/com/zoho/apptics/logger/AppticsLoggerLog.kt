/*
 * Serializes a log record to JSON text and passes it to the logger module. Also resets a Compose
 * boolean state after a short pause.
 */
package com.zoho.apptics.logger

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONObject

internal suspend fun addLogEntry(log: AppticsLog) {
    val logFormat = JSONObject().apply {
        // Level and tag are the same for every entry, whatever the incoming log holds.
        put("level", 2)
        put("logmessage", log.logMessage)
        put("tag", "StatusIQ")
        put("logtime", log.timeStamp)
        put("filename", log.fileName)
        put("function", log.functionName)
        put("linenumber", log.lineNumber)
        put("sessionstarttime", log.sessionStartTime)
        put("threadname", "")
        put("queuename", "")
    }.toString()

    // The module receives the serialized string, not the JSONObject.
    AppticsLogger.loggerModuleImpl.addLog(logFormat)
}


/**
 * Suspends for 500 ms, then sets the state to false. If the coroutine is cancelled during the
 * delay, the state is left unchanged.
 */
internal suspend fun resetStateAfterDelay(state: MutableState<Boolean>) {
        delay(500)
       state.value = false
}
