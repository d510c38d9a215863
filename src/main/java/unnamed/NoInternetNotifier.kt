/*
 * Pushes one shared state to a view model's page overlay, pagination and list error flows. Variant
 * 0 shows the no-internet message, and any other variant clears all three errors.
 */
package unnamed

import com.zoho.mestatusiq.R
import kotlinx.coroutines.CoroutineScope

class NoInternetNotifier(
    private val base: BaseViewModel,
    private val variant: Int,
) {
    suspend fun notify(scope: CoroutineScope) {
        base.run {
            when (variant) {
                0 -> {
                    // All three ErrorMessage values carry this same resolved string and the value
                    // 2.
                    val message = app.getString(R.string.no_internet)
                    uiState.pageOverlayFlow.emit(ErrorMessage(message, 2))
                    uiState.paginationErrorFlow.emit(ErrorMessage(message, 2))
                    uiState.listErrorFlow.emit(ErrorMessage(message, 2))
                }

                else -> {
                    uiState.pageOverlayFlow.emit(ErrorCleared)
                    uiState.paginationErrorFlow.emit(ErrorCleared)
                    uiState.listErrorFlow.emit(ErrorCleared)
                }
            }
        }
    }
}
