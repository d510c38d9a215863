/*
 * Builds an incident view model that, on construction, fetches details for the current portal,
 * runs loadIfPortalSelected and then launches two coroutines, one from CoroutineBlock and one from
 * FetchContinuation flavor 0.
 */
package unnamed

class IncidentViewModel(
    uiState: IncidentUiState,
    portalSession: PortalSession,
    repository: IncidentRepository,
    filters: IncidentFilters,
    val config: AppConfig,
) : BaseIncidentViewModel(uiState, portalSession, repository, filters) {

    init {
        fetchDetails(portalSession.currentPortal(), true, DetailsCallbacks(19))
        loadIfPortalSelected()
        rn7.S(sd7.a(this), null, null, CoroutineBlock(filters, this, portalSession, null, 5), 3)
        rn7.S(sd7.a(this), null, null, FetchContinuation(this, null, 0), 3)
    }

    fun loadIfPortalSelected() {
        if (th6.g0(session.currentPortal())) return
        rn7.S(sd7.a(this), null, null, FetchContinuation(this, null, 1), 3)
    }
}
