/*
 * Records one ANR end to end under the manager's mutex: it stores the event on the IO dispatcher,
 * sends just that event through the authenticated request, then updates the stored row from the
 * response. Holding the lock for the whole sequence ties previousSyncANRStatsTimestamp to this
 * event. That value is set during SendANRAction's preparation and read in the network-error
 * branch.
 */
package com.zoho.apptics.core.exceptions

import androidx.room.CoroutinesRoom
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.appticsLogger
import com.zoho.apptics.core.network.AppticsResponse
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

            // A null result means nothing was stored, so no request is made.
            if (anrEvent != null) {

                    // The payload carries only this event, rebuilt from the JSON text it was
                    // stored with.
                    val anrJSONArray = JSONArray().put(JSONObject(anrEvent.anrJson))
                    val processedRows = arrayListOf(anrEvent.rowId)

                    val syncResponse = withContext(Dispatchers.IO){
                        // The stored device and user row ids choose the identity the authenticated
                        // request is made for.
                        impl.appticsAuthProtocol.makeNetworkRequestWithAuth(anrEvent.deviceRowId, anrEvent.userRowId) { network, bearerToken, deviceInfo, userInfo ->
                            SendANRAction(impl, processedRows, anrJSONArray)(network, bearerToken, deviceInfo, userInfo)
                        }
                    }
                    if (!syncResponse.isSuccess) {
                        // The row is kept on failure, and background work is scheduled alongside
                        // it.
                        AppticsModule.scheduleWork()
                        appticsLogger.emitWarningLog(logString = "Failed to send ANR request. delaying sync")
                    }
                    // Runs after success and failure alike, with the response passed in.
                    // A sent row is deleted, a failed one counts one more failure; on status 3 the attempt
                    // is not counted and the last attempt time goes back to the previous one.
                    impl.appticsDB.safeDbCall {
                        val anrDao = getANRDao()
                        CoroutinesRoom.execute(anrDao.__db, true, `ANRDao_Impl$15`(anrDao, arrayListOf(anrEvent.rowId), if (syncResponse.isSuccess) 1 else 0))
                        if (!syncResponse.isSuccess && syncResponse.statusCode == AppticsResponse.STATUS_ERROR_NETWORK) {
                            CoroutinesRoom.execute(anrDao.__db, true, `ANRDao_Impl$17`(anrDao, arrayListOf(anrEvent.rowId), impl.previousSyncANRStatsTimestamp.get(), 0))
                        }
                    }
            }
        }
    }
}
