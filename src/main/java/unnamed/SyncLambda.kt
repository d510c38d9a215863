/*
 * Fetches active incidents for key when id is 0, and resolved ones otherwise.
 */
package unnamed

suspend fun SyncLambda(id: Int, repository: IncidentsViewModel, key: String) {
    if (id == 0) {
        repository.fetchActiveIncidents(key)
    } else {
        repository.fetchResolvedIncidents(key)
    }
}
