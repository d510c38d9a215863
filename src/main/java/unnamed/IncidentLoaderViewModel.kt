/*
 * Loads incident data in the background as soon as the model is built, and again on demand.
 * Construction stores the sync task and launches three LoadDataCoroutine jobs with codes 2, 3 and
 * 0, in that order; refreshIncidents launches one with code 1.
 */
package unnamed

class IncidentLoaderViewModel internal constructor(


    viewingOptions: IncidentFilter,
    pageSettings: StatusPageSettings,
    requestHandler: IncidentApiClient,
    incidentsIntent: ComponentsSyncTask) : IncidentsViewModel(viewingOptions, pageSettings, requestHandler ) {
    private val repository3: ComponentsSyncTask


    fun refreshIncidents() {
        // nothing to load while no id is set
        if (StringUtils.isBlank(pageSettings.currentId())) {
            return
        }

        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            LoadDataCoroutine(
                this,
                null,
                1
            ),
            3
        )
    }

    /**
     * Unlike refreshIncidents, these launches run whether or not a current id is set.
     */
    init {
        repository3 = incidentsIntent

        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            LoadDataCoroutine(
                this,
                null,
                2
            ),
            3
        )
        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            LoadDataCoroutine(
                this,
                null,
                3
            ),
            3
        )
        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            LoadDataCoroutine(
                this,
                null,
                0
            ),
            3
        )
    }
}
