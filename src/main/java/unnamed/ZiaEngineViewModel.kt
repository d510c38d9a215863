package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.di.ResourcesProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ZiaEngineViewModel(
    settings: StatusPageSettings,
    val context: Context,
    val inferenceManager: LlmInferenceManager,
    val fileRepository: ImportedFileRepository,
    resources: ResourcesProvider,
    val engineDefaults: ZiaAssistantRepository,
    val assistantRepository: ZiaAssistantRepository,
    val suggestionGenerator: SuggestionChipGenerator,
    val incidentAssistant: IncidentAssistant,
    val sessionStore: AssistantPrefs,
    val feedbackSender: ZiaFeedbackSender,
    val preferences: ChatResponseParser,
) : ViewModel() {

    var requestJob: Job? = null

    var pendingJob: Job? = null

    var followUpJob: Job? = null

    var submittedText: String? = null

    /** IdleState, or LoadingShown while a request runs. */
    val uiState: MutableStateFlow<Any> = MutableStateFlow(IdleState)

    val uiStateFlow: StateFlow<Any> = uiState.asStateFlow()

    var inputText: String = ""

    /** The conversation shown in the assistant's chat, oldest first. */
    val engineProvider: MutableStateFlow<List<ChatItem>> = MutableStateFlow(emptyList())

    val engineProviderFlow: StateFlow<List<ChatItem>> = engineProvider.asStateFlow()

    /** What the on-device request job reports: PendingReply, ErrorReply or AnswerReply. */
    val messageEvents: MutableSharedFlow<Any> = MutableSharedFlow()

    val messageEventFlow: SharedFlow<Any> = messageEvents.asSharedFlow()

    val selectedEngineState: MutableStateFlow<ModelSelectionState> = MutableStateFlow(engineDefaults.currentEngine())

    val settingsStore: StateFlow<ModelSelectionState> = selectedEngineState.asStateFlow()

    /** The selected on-device model file, once it is read. */
    val noticeState: MutableStateFlow<FileInfo?> = MutableStateFlow(null)

    val engineState: StateFlow<FileInfo?> = noticeState.asStateFlow()

    /** The selected model file's size. */
    val timestampState: MutableStateFlow<Long> = MutableStateFlow(0L)

    val timestampFlow: StateFlow<Long> = timestampState.asStateFlow()

    /** The conversation id the chat search continues, once it gave one. */
    var chatId: String = ""

    init {
        val store = preferences.config
        // A pending notice is shown once. It is blanked in prefs before being added, so a restart
        // does not show it again.
        val stored = store.readValueFromPreferences("zia_pending_notice", "")
        val pendingNotice = if (stored.isBlank()) null else stored
        if (pendingNotice != null) {
            store.writeValueToPreferences("zia_pending_notice", "")
        }
        if (pendingNotice != null) {
            // Defaults 6 has bits 2 and 4 set, so the notice has its dismiss flag cleared and no
            // action.
            addNotice(this, pendingNotice, null, 6)
        }
        viewModelScope.launch(block = CoroutineTask2(this, 0))
        // The request job's reports become the chat's typing state and its answers.
        viewModelScope.launch {
            messageEvents.collect { event ->
                when (event) {
                    PendingReply -> uiState.value = LoadingShown
                    is ErrorReply -> {
                        uiState.value = IdleState
                        addNotice(this@ZiaEngineViewModel, event.message, null, 0)
                    }
                    is AnswerReply -> {
                        uiState.value = IdleState
                        addNotice(this@ZiaEngineViewModel, event.text, null, 0)
                    }
                }
            }
        }
    }

    /** Opens a record, switches the account or opens the draft review; the assistant's screen acts on it. */
    val eventChannel: MutableSharedFlow<Any> = MutableSharedFlow(extraBufferCapacity = 4)

    val events: SharedFlow<Any> = eventChannel.asSharedFlow()

    init {
        incidentAssistant.host = this
    }

    /** The suggestion chips the empty chat offers. */
    val primaryItemsState: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())

    val primaryItemsFlow: StateFlow<List<String>> = primaryItemsState.asStateFlow()

    init {
        viewModelScope.launch(block = CoroutineTask2(this, 1))
    }

    /** The imported on-device model files. */
    val secondaryItemsState: MutableStateFlow<List<FileInfo>> = MutableStateFlow(emptyList())

    val secondaryItemsFlow: StateFlow<List<FileInfo>> = secondaryItemsState.asStateFlow()

    init {
        viewModelScope.launch(block = CoroutineTask2(this, 2))
    }

    /** A model file is selected and read, which the drafting features need. */
    fun isModelReady(): Boolean = noticeState.value != null

    /**
     * The in-flight request and follow-up are cancelled before a new request starts. pendingJob is
     * not touched here. The message goes into the chat, then to the assistant's commands; what no
     * command takes goes to the selected engine: the Zia chat search, or the on-device model.
     */
    fun launchRequest(text: String) {
        val job: Job? = requestJob
        if (job != null) {
            job.cancel(null)
            uiState.value = IdleState
        }
        val followUp: Job? = followUpJob
        if (followUp != null) {
            followUp.cancel(null)
        }
        submittedText = text
        engineProvider.value = engineProvider.value + ChatItem(text, true, false, null)
        requestJob = viewModelScope.launch {
            if (incidentAssistant.handleUserMessage(text)) return@launch
            if (selectedEngineState.value == ModelSelectionState.LOCAL) {
                ZiaRequestJob(this@ZiaEngineViewModel, text).invoke(this)
            } else {
                askChat(text)
            }
        }
    }

    /** The Zia engine: the chat search answers, continuing the conversation it started. */
    private suspend fun askChat(text: String) {
        uiState.value = LoadingShown
        val result = withContext(Dispatchers.IO) {
            try {
                preferences.ask(text, chatId)
            } catch (e: Exception) {
                NoInternet
            }
        }
        uiState.value = IdleState
        val reply = when (result) {
            is Loading -> {
                result.data.chatId?.let { chatId = it }
                result.data.text
            }
            is ErrorResult -> result.message ?: context.getString(R.string.zia_something_went_wrong)
            NoInternet -> context.getString(R.string.no_internet)
        }
        addNotice(this, reply, null, 0)
    }

    fun selectEngine(state: ModelSelectionState) {
        val selected = this.selectedEngineState
        if (selected.value != state) {
            // Analytics fire only when the selection changes.
            val name = when (state.ordinal) {
                0 -> "Selected_Zia_Engine-ZIA_ON_DEVICE"
                else -> "Selected_On_Device_Engine-ZIA_ON_DEVICE"
            }
            AppticsEvents.addEvent(name, null)
            AppLogger.debug("Event : $name")
        }
        // State and prefs are written even when unchanged. The engine is stored under its enum
        // name.
        selected.value = state
        val engineName = state.name
        preferences.config.writeValueToPreferences("zia_selected_engine", engineName)
    }

    companion object {
        // Mask bit 2 clears the dismiss flag, mask bit 4 drops the action
        @JvmStatic
        fun addNotice(viewModel: ZiaEngineViewModel, message: String, action: MessageAction?, defaults: Int) {
            // Example: defaults 6 gives dismissVisible false and noticeAction null.
            val dismissVisible = (defaults and 2) == 0
            val noticeAction = if ((defaults and 4) != 0) null else action
            val notices = viewModel.engineProvider
            val chatItem = ChatItem(message, false, dismissVisible, noticeAction)
            notices.value = notices.value + chatItem
        }
    }
}

/** One message of the assistant's chat; an assistant message may carry a button. */
class ChatItem(
    val text: String,
    val fromUser: Boolean,
    val dismissVisible: Boolean,
    val action: MessageAction?,
    /** A placeholder while an answer is on its way; not sent to the model as history. */
    val pending: Boolean = false,
)

/** The chat's state: idle, or an answer is being worked on. */
object IdleState

object LoadingShown
