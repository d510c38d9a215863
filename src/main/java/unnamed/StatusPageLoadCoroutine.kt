/*
 * Runs one view model loading step, chosen by caseIndex: setting the page index, fetching the zuid
 * on the IO dispatcher, syncing when the stored timezone timestamp is stale, turning a status
 * fetch result into user messages, loading and ordering status pages, or running a sync. Each call
 * runs exactly one branch, using the constructor values and the view model's shared stores. The
 * page-loading branch picks a default page, saves its id and subdomain in settings, replaces
 * pageList, and then sets the page state to LOADED or clears the stores and sets EMPTY.
 */
package unnamed

import com.zoho.mestatusiq.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

/**
 * resumeState is only read by cases 0 to 2.
 */
class StatusPageLoadCoroutine(
    private val caseIndex: Int,
    private val viewModel: StatusPageViewModel,
    private val resumeState: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any index above 6, or any negative index, falls through to runSyncCase.
        when (caseIndex) {
            0,
            1,
            2 -> setPageIndex()
            3 -> fetchZuidCase()
            4 -> fetchTimezoneCase()
            5 -> handleResultCase()
            6 -> loadPagesCase()
            else -> runSyncCase()
        }
    }

    private fun setPageIndex() {
        if (viewModel.pageIndex != resumeState) viewModel.pageIndex = resumeState
    }

    private suspend fun fetchZuidCase() {
        val zuidRepository = viewModel.zuidRepository
        withContext(Dispatchers.IO) {
            zuidRepository.fetchZuid()
        }
    }

    private suspend fun fetchTimezoneCase() {
        val repository = viewModel.repository
        val prefs = AppUtils.prefs
        val lastFetched = prefs.getString("tz_last_fetched_time", "")
        if (lastFetched.isNotEmpty()) {
            try {
                val d = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(lastFetched)
                if (d != null) {
                    // Whole hours since the last fetch
                    val hours = (Date().time - d.time) / 3600000L
                    // Hours are truncated, so a fetch 6 hours 59 minutes ago gives 6 and skips the
                    // sync, while 7 hours gives 7 and syncs.
                    if (hours <= 6L) {
                        return
                    }
                }
            } catch (_: ParseException) {
            }
        }
        repository.runSync()
    }

    private suspend fun handleResultCase() {
        val result = viewModel.statusApi.fetchResult(viewModel.settings.getDefaultStatusPageId())
        val eventChannel = viewModel.eventChannel
        // A loading result emits nothing.
        if (result is WidgetLoading) {
            return
        }
        if (result is ErrorResult) {
            val message = result.message ?: viewModel.resources.getString(R.string.some_error)
            eventChannel.emit(message)
            return
        }
        if (result is NoInternet) {
            val noInternet = viewModel.resources.getString(R.string.no_internet)
            eventChannel.emit(noInternet)
            return
        }
        // Any result type other than the three handled above throws.
        throw NoWhenBranchMatchedException()
    }

    private suspend fun loadPagesCase() {
        val analytics = viewModel.analytics
        val pageLoader = viewModel.pageLoader
        val api = viewModel.api
        val pageList = viewModel.pageList
        val sessionStore = viewModel.sessionStore
        val settings = viewModel.settings

        var list = withContext(Dispatchers.IO) {
            api.fetchPages()
        }
        if (AuthState.isDemoModeEnabled() && list.isNotEmpty()) {
            list = api.sortDemoIncidents(list)
        }
        if (list.isNotEmpty()) {
            var savedPageId: String?
            val account = viewModel.accountStore.currentAccount.value
            if (account == null) {
                savedPageId = sessionStore.getDefaultStatusPageId()
            } else {
                savedPageId = account.baseDomain
                // The saved page only applies to the same account on the same base domain
                if (account.zuid != settings.getZuid() || (savedPageId.isNotBlank() && savedPageId.equals(settings.getBaseDomain()) != true)) {
                    savedPageId = null
                } else {
                    savedPageId = sessionStore.getDefaultStatusPageId()
                }
            }
            // The home screen is tracked only when both session and loader states are still null.
            if (savedPageId != null && sessionStore.state.value == null && pageLoader.state.value == null) {
                analytics.track("home_screen")
            }
            if (savedPageId != null) {
                val firstMatch = list.firstOrNull { it.id == savedPageId }
                if (firstMatch != null) {
                    // Move the saved page to the front
                    val first = listOf(firstMatch)
                    // The identity comparison removes only this instance, so other pages with the
                    // same id stay in the list.
                    val remaining = list.filter { it -> it !== firstMatch }
                    list = first + remaining
                }
            }
            // A saved id is not checked against the list; if it is absent, for example "b" in a
            // list without "b", find returns null and the first page is chosen.
            var defaultId = savedPageId
            if (defaultId == null) {
                defaultId = settings.getDefaultStatusPageId()
                if (defaultId.isBlank() || list.none { p -> p.id == defaultId }) {
                    defaultId = null
                }
            }
            var page = list.find { it.id == defaultId }
            if (page == null) {
                page = list.firstOrNull()
            }
            if (page != null) {
                settings.setDefaultStatusPageId(page.id)
                val subdomain = page.subdomain
                settings.prefs.putString("default_status_page_subdomain", subdomain)
            }
            // pageList is replaced only for a non-empty fetch; otherwise the previous contents
            // decide the result below.
            pageList.clear()
            pageList.addAll(list)
        }
        val toCheck = pageList
        if (toCheck.isNotEmpty()) {
            val applicationContext = viewModel.context.applicationContext
            // The widget refresh is launched in its own scope and is not awaited.
            WidgetRefresher.scope.launch {
                WidgetRefresher.refreshAll(applicationContext)
            }

            viewModel.pageState.value = PageState.LOADED
            return
        }

        // The returned id is discarded before the stores are cleared.
        sessionStore.getDefaultStatusPageId()
        sessionStore.clear()
        pageLoader.clear()
        analytics.clear()
        viewModel.pageState.value = PageState.EMPTY
    }

    private suspend fun runSyncCase() {
        viewModel.repository.runSync()
    }
}
