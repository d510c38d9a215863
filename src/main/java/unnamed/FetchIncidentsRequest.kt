/*
 * Fetches the incident list for a sort order and maps the outcome to a DeleteResult: no network,
 * success with items that may be re-sorted, or failure with error text and HTTP code. A 401 also
 * posts true to sessionExpired. Other exceptions are printed, shown through showError and
 * converted by exceptionToResult, while cancellation is rethrown.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

internal suspend fun fetchIncidentsRequest(
    client: IncidentApiClient,
    sortOrder: Int,
    incidentId: String?,
    selectedIncidentId: String,
    descendingOrder: Boolean
): DeleteResult {

    // Returns before any request is built, so an offline call never reaches showError.
    if (!AppUtils.isInternetAvailable(client.context)) {
        return DeleteResult.DeleteNoNetwork
    }

    return try {
        val apiResult = client.httpClient.withTimeout(40L)
            .get(
                AppUtils.store.getBaseUrl() + String.format(
                    client.paths.formatFor(sortOrder),
                    incidentId
                )
            )

        val incidentList = apiResult.body()
        val response = apiResult.raw()

        if (response.isSuccessful && incidentList != null) {
            // A null items field becomes an empty list, so success never carries null.
            val list = incidentList.items ?: emptyList()

            val sortedList = if (descendingOrder) {
                list.sortedWith(
                    FileInfoComparator(17)
                )
            } else {
                list
            }

            DeleteResult.DeleteSuccess(sortedList)

        } else {
            if (response.code == 401) {
                client.sessionExpired.post(true)
            }

            val errorString =
                apiResult.errorBody()?.string()

            IncidentApiClient.showError(selectedIncidentId, errorString.toString())

            // Falls back to the raw error body when parseErrorMessage returns null; both may be
            // null when the body is missing.
            DeleteResult.DeleteFailure(
                parseErrorMessage(errorString) ?: errorString,
                response.code
            )
        }

    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into a failure result by the
        // general catch below.
        throw e
    } catch (e: Exception) {
        e.printStackTrace()

        IncidentApiClient.showError(selectedIncidentId, e.message.toString())

        exceptionToResult(e)
    }
}
