/*
 * Fetches an auth response for variant on the IO dispatcher, then hands it to publish on the main
 * dispatcher, suspending until both steps finish.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetRefreshCoroutine2(
    private val widgetRepository: AccountsClient,
    private val variant: Int,
) {
    suspend fun refresh(scope: CoroutineScope) {
        val response = withContext(Dispatchers.IO) { widgetRepository.fetchAuthResponse(variant) }
        withContext(Dispatchers.Main) { widgetRepository.publish(response, variant) }
    }
}
