/*
 * Stores one exception payload as a local record and returns it with its new row id, or null when
 * nothing is stored. Work starts only when tracking is enabled and the SDK is initialized and not
 * disabled. The device and user row ids come from cached values, with a lookup whenever the cached
 * id is -1, and the record is written through StoreRecordBlock on the manager's dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

internal class SessionRecordCoroutine(
    private val manager: ExceptionSyncManager,
    private val startTimeMillis: Long,
    private val payloadObject: JSONObject
) : suspend (CoroutineScope) -> ExceptionRecord? {

    override suspend fun invoke(scope: CoroutineScope): ExceptionRecord? {
        val userManager = manager.userManager
        val trackingState = manager.trackingState
        if (!trackingState.isEnabled() || SdkStatus.isDisabled() || !SdkStatus.isInitialized()) {
            Utils.getLogTag()
            trackingState.isEnabled()
            SdkStatus.isDisabled()
            SdkStatus.isInitialized()
            Utils.getLogTag()
            return null
        }

        val deviceManager = manager.deviceManager
        var deviceRowId = deviceManager.deviceRowId
        if (deviceRowId == -1) {
            // A missing device makes the whole call return null, while a missing user only leaves
            // userRowId at -1.
            val deviceInfo = deviceManager.getDeviceInfo() ?: return null
            deviceRowId = deviceInfo.deviceRowId
        }

        var userRowId = userManager.userRowId.get()
        if (userRowId == -1) {
            val user = userManager.getCurrentUser()
            userRowId = user?.rowId ?: -1
        }

        // For tracking statuses 4 and 6 the record is not linked to the user.
        val status = trackingState.getStatus()
        val record = ExceptionRecord(
            deviceRowId,
            if (status != 4 && status != 6) userRowId else -1,
            startTimeMillis
        )
        record.data = payloadObject.toString()
        record.sessionId = SdkState.sessionId

        // A null row id from the store makes the call return null, so callers only get a record
        // that has its id set.
        val rowId = withContext(manager.dispatcher, StoreRecordBlock(record, 1)) as Int? ?: return null
        Utils.getLogTag()
        record.id = rowId
        return record
    }
}
