/*
 * Holds the home screen's observable state as private mutable flows that are exposed read-only,
 * and starts background work when created. The init block launches a layout task and a startup
 * task in the view model scope, then sends a BottomSheetShow event through dispatchEvent.
 * dispatchEvent clears two repository settings before it launches the task that handles the
 * action.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class HomeViewModel(
    private val repository: StatusPageSettings,
    private val analytics: ZuidFetcher,
    private val session: DemoStatusRepository,
    private val preferences: PreferencesRepository,
    private val networkMonitor: SettingsStore?,
    private val eventBus: EventChannel,
    private val navigator: SelectedPageStore,
    private val featureFlags: MessageStore,
    private val clock: StatusPageSelector,
    private val appContext: Context?,
) : IncidentRequest() {

    private val _uiState = MutableStateFlow(HomeUiState)
    val uiState: StateFlow<HomeUiState> = _uiState.asStateFlow()

    private val _loadingQuestionChips = MutableStateFlow(false)
    val loadingQuestionChips: StateFlow<Boolean> = _loadingQuestionChips.asStateFlow()
    private val _assistantEnabled = MutableStateFlow(false)
    val assistantEnabled: StateFlow<Boolean> = _assistantEnabled.asStateFlow()
    private val _commands = MutableSharedFlow<String>()
    val commands: SharedFlow<String> = _commands.asSharedFlow()

    /**
     * The same flow object that LayoutStateTask receives in init, so the task and this field share
     * one state.
     */
    val answerLayout: MutableStateFlow<Boolean>

    init {
        val layoutState = MutableStateFlow(false)
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(this), null, null,
            LayoutStateTask(this, layoutState, null, 28), 3)
        // Assigned after the launch, but the task already holds the same flow, so it updates this
        // field through it.
        answerLayout = layoutState
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(this), null, null,
            StartupTask(this, null, 21), 3)
        // Because this runs in init, the two settings dispatchEvent clears are reset every time
        // the view model is created.
        dispatchEvent(BottomSheetShow(8))
    }

    fun dispatchEvent(action: Action) {
        // Both settings are cleared on every dispatch, before the action task is launched.
        repository.updateLandingPage("")
        repository.updateLanguage("")
        CoroutineBuilders.launch(ViewModelScopes.viewModelScope(this), null, null,
            ActionTask(this, action, null, 0), 3)
    }
}
