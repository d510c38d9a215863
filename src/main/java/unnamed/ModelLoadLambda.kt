/*
 * Runs a FeedSyncCoroutine on Dispatchers.IO for the given model name and version, and always
 * returns Unit.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ModelLoadLambda(id: Int, modelName: String, modelVersion: String): Any? {
    val dataStore = AppGraph.dataStore()
    if (id == 0) {
        withContext(Dispatchers.IO, FeedSyncCoroutine(dataStore, modelName, modelVersion, null, 1))
        return Unit
    }
    // Only the non-zero id path checks its input: a blank name or version is traced and skipped.
    if (modelName.isBlank() || modelVersion.isBlank()) {
        DebugLog.trace()
        return Unit
    }
    withContext(Dispatchers.IO, FeedSyncCoroutine(dataStore, modelName, modelVersion, null, 0))
    return Unit
}
