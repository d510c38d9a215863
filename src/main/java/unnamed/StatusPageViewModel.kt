/*
 * Runs the status page screen. Construction starts connectivity monitoring and, in a second
 * coroutine, fetches the page list and then, when the settings allow it, loads content for the
 * default page. Loading content resolves the default page id against pageList, requests filters
 * and ordering at the same time, and sets screenState to CONTENT, EMPTY or ERROR. A connectivity
 * change flips disconnected, sends DisconnectionHandled or Reconnected through the _events channel
 * exposed as events, and reloads content on reconnect. UI-facing values are Compose state, so
 * composables can observe the writes these coroutines make.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * Drives the StatusPage-only screen.
 */
class StatusPageViewModel(
        private val settings: StatusPageSettings,
        private val authManager: ZuidFetcher,
        private val api: DemoStatusRepository,
        private val networkMonitor: ComponentsSyncTask,
        private val auth0ClientProvider: SyncCoordinator,
        private val persistentCache: SettingsStore?,
        private val diskCacheManager: SelectedPageStore,
        private val statusPageRepository: StatusRepository,
        private val timeProvider: StatusPageSelector,
        private val resourceProvider: MessageStore,
        private val authStateManager: Navigator,
        private val context: Context?
) : IncidentRequest() {

    var currentPage: Int = 0
    var isRefreshing: Boolean = false
    /**
     * Replaced as a whole by getStatusPages and read by selectSubdomain and getPageIdsFrompageList
     * to match page ids.
     */
    val pageList = mutableStateListOf<StatusPageItem>()

    //State fields
    val screenState = mutableStateOf(LoadState.LOADING)
    val message = mutableStateOf<String?>(null)
    val loading = mutableStateOf(false)
    val searching = mutableStateOf(false)
    val empty = mutableStateOf(false)
    val disconnected = mutableStateOf(false)

    //Channel for broadcasting events to the UI layer
    private val _events = Channel<Any>()
    val events = FlowWrapper(_events)

    init {
        viewModelScope.launch {
            startConnectivityMonitoring()
        }

        viewModelScope.launch {
            getStatusPages()

            // loadContent starts only after getStatusPages has finished, so pageList is filled
            // when the default page is looked up.
            if (DemoModeManager.isDemoModeEnabled() ||
                    settings.mcZaaid != ""|| (!settings.isMspEnabled && !settings.isBusinessUnit)) {
                // Content loads in demo mode, with a non-empty mcZaaid, or when the settings flag
                // neither MSP nor business unit; otherwise screenState keeps its initial LOADING.
                screenState.value = LoadState.LOADING
                loadContent()
            }
        }
    }

    /**
     * A blank id or the current default returns true and changes nothing; an id missing from
     * pageList returns false. A match stores its id as the default and writes its subdomain URL to
     * preferences, so the next loadContent uses the new page.
     */
    fun selectSubdomain(uiPageId: String): Boolean{
        if(uiPageId.isBlank()) return true
        if(uiPageId == settings.defaultStatusPageId){
            return true
        }
        val page = pageList.firstOrNull { it.statusPageId == uiPageId } ?: return false
        settings.defaultStatusPageId = page.statusPageId
        settings.prefs.writeValueToPreferences("default_status_page_subdomain", page.subDomainUrl)
        return true
    }


    /**
     * Fetches the status pages that back [selectSubdomain] and stores them sorted by subdomain.
     */
    private suspend fun getStatusPages() {
        // companyId is passed as null when no user info is loaded. An Error sets the message and
        // ERROR; a Success without responseData leaves pageList as it was.
        when (
                val result = resourceProvider.getStatusPageByAzId(
                        azId = authStateManager.userInfo.value?.companyId,
                        userDefaultStatusPageId = settings.defaultStatusPageId
                )
        ) {
            is StateManager.Error -> {
                message.value = result.message
                screenState.value = LoadState.ERROR
            }
            is StateManager.Success -> {
                val response = result.data
                if (response?.responseData != null) {
                    pageList.clear()
                    // The list is cleared before the sorted items are added, so a refetch never
                    // holds duplicates.
                    pageList.addAll(response.responseData.map { TransformUtils(it) }.sortedBy { it.subDomainUrl })
                }
            }
        }
    }

    /**
     * Loads the content for the default status page.
     */
    private fun loadContent() {
        viewModelScope.launch {
            screenState.value = LoadState.LOADING
            // The default id is read when the coroutine runs, so a selectSubdomain call made
            // before that point is honoured.
            val defaultSubdomain = settings.defaultStatusPageId
            CoroutineTask(
                    context = context,
                    questDataProvider = api,
                    networkState = networkMonitor,
                    useMainCall = false,
                    authHeaderProvider = auth0ClientProvider,
                    persistentCache = persistentCache,
                    widgetRepository = diskCacheManager,
                    resourceProvider = resourceProvider,
                    analyticsManager = settings,
                    showError = false,
                    methodCall = {
                        try {
                            // With default "42" present in pageList this yields {"42"}, an unknown
                            // id yields {"-1"} and null yields an empty set. Any exception here
                            // sets ERROR and leaves message unchanged.
                            val pageIds = getPageIdsFrompageList(uiPageId = defaultSubdomain)
                            onLoadContentByPageIds(learnsetIds = pageIds, sync = false)
                        } catch (_: Exception) {
                            screenState.value = LoadState.ERROR
                        }
                    }
            )
        }
    }

    /**
     * Maps a UI page id to the page ids for the API: an empty set when [uiPageId] is null, the matching
     * [StatusPageItem.statusPageId] when found, or `-1` otherwise.
     */
    private fun getPageIdsFrompageList(uiPageId: String?): Set<String> {
        return when {
            uiPageId == null -> emptySet()
            else -> {
                val pageId = pageList.find {
                    it.statusPageId == uiPageId
                }?.statusPageId
                if (pageId != null) setOf(pageId) else setOf("-1")
            }
        }
    }

    /**
     * Loads filters and ordering for the given page ids in parallel. On success the screen transitions to CONTENT
     * (or EMPTY when both are empty); on error it transitions to ERROR with the API message.
     */
    private suspend fun onLoadContentByPageIds(
            learnsetIds: Set<String>,
            sync: Boolean
    ) {
        try {
            // Both requests start before either await, so they overlap; an exception thrown by
            // either one reaches the catch below as a generic error.
            val filtersDeferred = viewModelScope.async { api.fetchTicketsFilters(learnsetIds = learnsetIds) }
            val orderingDeferred = viewModelScope.async { api.fetchTicketsOrdering(learnsetIds = learnsetIds) }

            val filtersResult = filtersDeferred.await()
            val orderingResult = orderingDeferred.await()


            // Filters are checked first, so their message wins when both requests fail.
            if (filtersResult is StateManager.Error) {
                message.value = filtersResult.message
                screenState.value = LoadState.ERROR
                return
            }

            if (orderingResult is StateManager.Error) {
                message.value = orderingResult.message
                screenState.value = LoadState.ERROR
                return
            }


            // EMPTY needs both requests to succeed with empty filters and no sort options; every
            // other outcome that reaches this point is CONTENT.
            screenState.value = if (
                    (filtersResult is StateManager.Success && filtersResult.data.isEmpty()) &&
                    (orderingResult is StateManager.Success && orderingResult.data.sortOptions.isEmpty())
            ) {
                LoadState.EMPTY
            } else {
                LoadState.CONTENT
            }

        } catch (e: Exception) {
            message.value = resourceProvider.somethingWentWrong()
            screenState.value = LoadState.ERROR
        }
    }

    /**
     * Observes connectivity changes and updates the disconnected flag.
     */
    private fun startConnectivityMonitoring() {
        // The handler saves the old disconnected value before overwriting it, so
        // onConnectivityChanged sees the transition.
        launchEventConsumer(
                eventFlow = authStateManager.isConnected,
                eventQueue = _events,
                handler = { isConnected ->
                    val oldState = disconnected.value
                    disconnected.value = !isConnected
                    onConnectivityChanged(oldState, disconnected.value)
                }
        )
    }

    /**
     * Reacts to connectivity transitions: on disconnect it sends the current loading and search flags in
     * `DisconnectionHandled`, on reconnect it sends `Reconnected` and reloads the content.
     */
    private fun onConnectivityChanged(state: Boolean, isDisconnected: Boolean){
        // A repeated emission of the same state does nothing; old false and new true take the
        // disconnect path.
        if (state != isDisconnected) {
            viewModelScope.launch {
                if (isDisconnected) {
                    // The flags are read before they are overwritten, so the event carries their
                    // values from before the disconnect.
                    val isLoading = loading.value
                    val isSearching = searching.value
                    _events.send(
                            AutomatedEvent.DisconnectionHandled(
                                    wasLoading = isLoading,
                                    wasSearching = isSearching
                            )
                    )
                    // While disconnected, loading is held true and searching is cleared.
                    // Reconnecting clears loading and reloads through loadContent.
                    loading.value = true
                    searching.value = false
                } else {
                    _events.send(AutomatedEvent.Reconnected)
                    // loadContent starts its own coroutine, so this coroutine finishes without
                    // waiting for the reload.
                    loading.value = false
                    loadContent()
                }

            }
        }
    }

    companion object {
        /** Fires a [CoroutineTask] using the supplied action. */
        private fun StatusPageViewModel.launchSync(action: Action) {
            viewModelScope.launch {
                CoroutineTask(
                        context = context,
                        questDataProvider = api,
                        networkState = networkMonitor,
                        useMainCall = false,
                        authHeaderProvider = auth0ClientProvider,
                        persistentCache = persistentCache,
                        widgetRepository = diskCacheManager,
                        resourceProvider = resourceProvider,
                        analyticsManager = settings,
                        showError = false,
                        methodCall =
                                action
                )
            }
        }
    }
}
