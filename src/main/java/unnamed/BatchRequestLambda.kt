/*
 * Loads a page of items from the manager's exception store and hands it an
 * EngagementSubmitCoroutine built from endIndex and the error items. The isStructured flag picks
 * between running on the IO dispatcher and a direct call.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray

suspend fun BatchRequestLambda(
    isStructured: Boolean,
    manager: ExceptionSyncManager,
    itemsParsed: Int,
    startIndex: Int,
    endIndex: Int,
    errorItems: ArrayList<Any?>,
    errorItemsJson: JSONArray
): TrendSummary? {
    return if (isStructured) {
        DebugLog.trace()
        val errorStore = manager.exceptionStore
        val coroutineBody = EngagementSubmitCoroutine(
            manager,
            endIndex,
            errorItems,
            errorItemsJson,
            null,
            0
        )
        // On the structured path the load runs on Dispatchers.IO, and this call suspends until it
        // returns.
        withContext(Dispatchers.IO, LoadPageCoroutine(errorStore, itemsParsed, startIndex, coroutineBody, null))
    } else {
        DebugLog.trace()
        // On the other path loadPage is called on the caller's dispatcher, and the coroutine's
        // last argument is 1 instead of 0.
        manager.exceptionStore.loadPage(
            itemsParsed,
            startIndex,
            EngagementSubmitCoroutine(manager, endIndex, errorItems, errorItemsJson, null, 1)
        )
    }
}
