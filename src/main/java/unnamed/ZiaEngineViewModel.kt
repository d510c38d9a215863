package unnamed

import android.content.Context

class ZiaEngineViewModel(
    settings: StatusPageSettings,
    val context: Context,
    val inferenceManager: LlmInferenceManager,
    val fileRepository: ImportedFileRepository,
    resources: ResourceProvider,
    val engineDefaults: EngineDefaults,
    val assistantRepository: ZiaAssistantRepository,
    val suggestionGenerator: SuggestionChipGenerator,
    val incidentAssistant: IncidentAssistant,
    val sessionStore: ZiaSessionStore,
    val feedbackSender: ZiaFeedbackSender,
    val prefs: AssistantPrefs,
) : ModelSelectionListener() {

    var requestJob: JobHandle? = null

    var pendingJob: JobHandle? = null

    var followUpJob: JobHandle? = null

    var submittedText: String? = null

    val uiState: MutableSharedFlowLike = StateSentinels.create(IdleState.INSTANCE)

    val uiStateFlow: ReadOnlyStateHolder = ThrowableUtils.readOnly(uiState)

    var inputText: String = ""

    val engineProvider: MutableSharedFlowLike = StateSentinels.create(EmptyList.INSTANCE)

    val engineProviderFlow: ReadOnlyStateHolder = ThrowableUtils.readOnly(engineProvider)

    val messageEvents: EventFlow = EventFlows.create(0, 7, null)

    val messageEventFlow: ReadOnlyEventFlow = ReadOnlyEventFlow(messageEvents)

    val selectedEngineState: MutableSharedFlowLike = StateSentinels.create(engineDefaults.defaultEngine())

    val settingsStore: ReadOnlyStateHolder = ThrowableUtils.readOnly(selectedEngineState)

    val noticeState: MutableSharedFlowLike = StateSentinels.create(null)

    val engineState: ReadOnlyStateHolder = ThrowableUtils.readOnly(noticeState)

    val timestampState: MutableSharedFlowLike = StateSentinels.create(0L)

    val timestampFlow: ReadOnlyStateHolder = ThrowableUtils.readOnly(timestampState)

    init {
        val store = prefs.store
        // A pending notice is shown once. It is blanked in prefs before being added, so a restart
        // does not show it again.
        val stored = store.getString("zia_pending_notice", "")
        val pendingNotice = if (StringChecks.isBlank(stored)) null else stored
        if (pendingNotice != null) {
            store.putString("zia_pending_notice", "")
        }
        if (pendingNotice != null) {
            // Defaults 6 has bits 2 and 4 set, so the notice has its dismiss flag cleared and no
            // action.
            addNotice(this, pendingNotice, null, 6)
        }
        CoroutineLauncher.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            ImportCoroutine(this, null, 0),
            3,
        )
    }

    val eventChannel: EventFlow = EventFlows.create(4, 5, null)

    val engineCallbackHolder: ReadOnlyEventFlow = ReadOnlyEventFlow(eventChannel)

    val assistantCallback: EngineCallback = EngineCallback(9, this)

    init {
        assistantRepository.callback = assistantCallback
    }

    val primaryItemsState: MutableSharedFlowLike = StateSentinels.create(EmptyList.INSTANCE)

    val primaryItemsFlow: ReadOnlyStateHolder = ThrowableUtils.readOnly(primaryItemsState)

    init {
        CoroutineLauncher.launch(ScopeProvider2.scopeOf(this), null, null, ImportCoroutine(this, null, 1), 3)
    }

    val secondaryItemsState: MutableSharedFlowLike = StateSentinels.create(EmptyList.INSTANCE)

    val secondaryItemsFlow: ReadOnlyStateHolder = ThrowableUtils.readOnly(secondaryItemsState)

    init {
        CoroutineLauncher.launch(ScopeProvider2.scopeOf(this), null, null, ImportCoroutine(this, null, 2), 3)
    }

    /**
     * The in-flight request and follow-up are cancelled before a new request starts. pendingJob is
     * not touched here.
     */
    fun launchRequest(text: String) {
        val job: CancellableJob? = requestJob
        if (job != null) {
            job.cancel(null)
        }
        val followUp: CancellableJob? = followUpJob
        if (followUp != null) {
            followUp.cancel(null)
        }
        CoroutineLauncher.launch(ScopeProvider2.scopeOf(this), null, null, KnownCoroutine(this, text, null), 3)
    }

    fun selectEngine(state: ModelSelectionState) {
        val selected = this.selectedEngineState
        if (selected.getValue() != state) {
            // Analytics fire only when the selection changes. An ordinal outside 0–1 returns
            // early, leaving both state and prefs unchanged.
            val name = when (state.ordinal) {
                0 -> "Selected_Zia_Engine-ZIA_ON_DEVICE"
                1 -> "Selected_On_Device_Engine-ZIA_ON_DEVICE"
                else -> {
                    ErrorReporter.onUnexpectedValue()
                    return
                }
            }
            AnalyticsTracker.track(name, null)
            Logger3.log("Event : $name")
        }
        // State and prefs are written even when unchanged. The engine is stored under its enum
        // name.
        selected.setState(null, state)
        val engineName = state.name
        prefs.store.putString("zia_selected_engine", engineName)
    }

    companion object {
        // Mask bit 2 clears the dismiss flag, mask bit 4 drops the action
        @JvmStatic
        fun addNotice(viewModel: ZiaEngineViewModel, message: String, action: NoticeAction?, defaults: Int) {
            // Example: defaults 6 gives dismissVisible false and noticeAction null.
            val dismissVisible = (defaults and 2) == 0
            val noticeAction = if ((defaults and 4) != 0) null else action
            val notices = viewModel.engineProvider
            val chatItem = ChatItem(message, false, dismissVisible, noticeAction)
            notices.setState(null, CollectionUtils.plus(notices.getValue() as Collection<*>, chatItem))
        }
    }
}
