package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.appticsLogger
import com.zoho.apptics.core.safeDbCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

internal class RecordANRAction(private val impl: ANRManagerImpl, private val timestamp: Long, private val anrStatsJSONObject: JSONObject) {

    suspend operator fun invoke(){
        impl.anrMutex.withLock {
            val anrEvent = withContext(Dispatchers.IO){
                AddANRAction(impl, timestamp, anrStatsJSONObject)()
            }

            if (anrEvent != null) {

                    // The batch holds only this one ANR.
                    val anrJSONArray = JSONArray().put(JSONObject(anrEvent.anrJson))
                    val processedRows = arrayListOf(anrEvent.rowId)

                    val syncResponse = withContext(Dispatchers.IO){
                        sendAnrBatch(impl, anrEvent.deviceRowId, anrEvent.userRowId, processedRows, anrJSONArray)
                    }
                    if (!syncResponse.isSuccess) {
                        // On failure, background work is scheduled so the row is sent later.
                        AppticsModule.scheduleWork()
                        appticsLogger.emitWarningLog(logString = "Failed to send ANR request. delaying sync")
                    }
                    // Runs after success and failure alike, with the response passed in.
                    impl.appticsDB.safeDbCall(markSentQuery(syncResponse, arrayListOf(anrEvent.rowId), impl))
            }
        }
    }
}
