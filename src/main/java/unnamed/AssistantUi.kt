/*
 * Runs the assistant's chat sheet on one ZiaEngineViewModel scoped to MainActivity, switching
 * between the chat and a postmortem review screen with a local flag. Typed messages and chip taps
 * go to session.launchRequest, and taps on message buttons emit their target into
 * session.eventChannel. The sheet's collector of session.events turns each event into a navigation
 * route, the review flag or an account switch, and then resets the UI state to idle. Navigating
 * closes the sheet by clearing the activity's assistant launch state. The review screen writes its
 * edited text into the held draft before it sends the save or post reply.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R

/**
 * The assistant's chat screen: the conversation, a typing indicator while an answer is worked on,
 * and the message field with its send button. Written from its callers (the chat sheet's
 * recomposition lambda, ComposeLambdaWrapper kind 5, and the send button, ChatSendActions kind 0).
 */
object AssistantUi {

    /**
     * The chat sheet over the signed-in screens, open while the assistant launch state is set (the
     * OPEN_VOICE_ASSISTANT launch). What the assistant opens is opened on the app's own screens,
     * and the sheet closes for it.
     */
    @Composable
    fun AssistantSheet(activity: MainActivity, navController: NavHostController) {
        // The view model is scoped to the activity rather than to the sheet, so the conversation
        // outlives the sheet closing and reopening for as long as the activity lives.
        val session: ZiaEngineViewModel = viewModel(viewModelStoreOwner = activity)
        // Local to this composition: true shows the postmortem review in place of the chat, and
        // both screens use the same session.
        val reviewing = remember { mutableStateOf(false) }
        // Keyed on session, so the collector starts once, restarts only if another view model is
        // returned, and stops when the sheet leaves composition.
        LaunchedEffect(session) {
            session.events.collect { event ->
                val route = when (event) {
                    OpenDraftReview -> {
                        reviewing.value = true
                        null
                    }
                    is IncidentDetailEvent -> shortcutRoute(ShortcutOpenRecord(event.id, event.status, event.beganAt, null, null, false))
                    is MaintenanceDetailEvent -> shortcutRoute(ShortcutOpenRecord(event.id, event.status, event.beganAt, null, null, true))
                    is ShortcutOpenList -> shortcutRoute(event)
                    is ActionOptions -> if (event.maintenance) "maintenance_screen" else "incidents_screen"
                    is SwitchAccountEvent -> {
                        // The notice waits for the restarted screens, which read the new user.
                        val accounts = Util.getInstance(activity)
                        // An id that is not among the signed-in users does nothing: no notice, no
                        // switch and no recreate.
                        val user = accounts.getAllSignedInUsers().firstOrNull { it.zuid == event.zuid }
                        if (user != null) {
                            // The notice is written before recreate so that the restarted screens
                            // can read it under "zia_pending_notice".
                            session.preferences.config.writeValueToPreferences("zia_pending_notice", activity.getString(R.string.zia_account_switched, event.displayName))
                            accounts.currentUser = user
                            activity.recreate()
                        }
                        null
                    }
                    else -> null
                }
                // Runs for every event, routed or not, so an indicator left from working on the
                // answer is cleared.
                session.uiState.value = IdleState
                if (route != null) {
                    // The sheet closes before navigating, so the opened screen is not covered by
                    // it.
                    activity.assistantLaunchState.state.value = false
                    try {
                        // navigate throws IllegalArgumentException for a route the graph lacks;
                        // that case is only logged, and the sheet stays closed.
                        navController.navigate(route)
                    } catch (e: IllegalArgumentException) {
                        AppLogger.debug("No screen for $route")
                    }
                }
            }
        }
        // The empty chat's suggestion chips are asked for when the sheet opens.
        LaunchedEffect(session) { session.viewModelScope.launch(block = CoroutineTask2(session, 3)) }
        if (reviewing.value) {
            PostmortemReview(session) { reviewing.value = false }
        } else {
            AssistantScreen(session, onBack = { activity.assistantLaunchState.state.value = false }, onMessage = { session.launchRequest(it) })
        }
    }

    /**
     * The drafted postmortem under review (the "Review draft" action): its text can be edited, then
     * saved as a draft or posted, which answers the assistant's publish question.
     */
    @Composable
    fun PostmortemReview(session: ZiaEngineViewModel, onDone: () -> Unit) {
        val assistant = session.incidentAssistant
        // Remembered only for this composition, so each time the review opens it builds a new view
        // model.
        val review = remember { AssistantPostmortemViewModel(session.context, assistant.resultHandler, assistant) }
        val text = review.form.statusUpdate.state
        fun answer(reply: String) {
            // The edited text replaces the held draft before the reply publishes or saves it.
            assistant.resultHandler.draft?.let { assistant.resultHandler.draft = DraftData.withStatusUpdate(it, text.value) }
            // onDone hides the review before the reply is sent, so the chat is showing when the
            // assistant answers.
            onDone()
            session.launchRequest(reply)
        }
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                Text(stringResource(R.string.pm_ai_ready_title), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.zia_pm_screen_subtitle))
                // With no draft held, a notice is shown above the field; the buttons stay enabled.
                if (review.initialState == null) {
                    Text(stringResource(R.string.zia_pm_screen_draft_gone))
                }
                OutlinedTextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.weight(1f).fillMaxWidth().padding(vertical = 8.dp),
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Cancel only closes the review: no reply is sent and the held draft keeps its
                    // text.
                    TextButton(onClick = onDone) { Text(stringResource(R.string.cancel)) }
                    // The reply is the button's own localized label, the same text a typed message
                    // would carry to launchRequest.
                    TextButton(onClick = { answer(session.context.getString(R.string.pm_ai_save_draft)) }) { Text(stringResource(R.string.pm_ai_save_draft)) }
                    TextButton(onClick = { answer(session.context.getString(R.string.zia_postmortem_post)) }) { Text(stringResource(R.string.zia_postmortem_post)) }
                }
            }
        }
    }

    /**
     * Lists the conversation, with suggestion chips when it is empty and typing dots while uiState
     * is LoadingShown, above the input row. Typed text and chip taps go to onMessage, and message
     * button taps emit their target into session.eventChannel.
     */
    @Composable
    fun AssistantScreen(session: ZiaEngineViewModel, onBack: () -> Unit, onMessage: (String) -> Unit) {
        val messages by session.engineProviderFlow.collectAsState()
        val uiState by session.uiStateFlow.collectAsState()
        val chips by session.primaryItemsFlow.collectAsState()
        val input = remember { mutableStateOf(TextFieldValue("")) }
        val listState = rememberLazyListState()
        // Keyed on the message count, so each new message scrolls to the newest one; for example,
        // 3 messages scroll to index 2. The empty check keeps the index from being -1, and since
        // chips are listed only when there are no messages, the index counts messages alone.
        LaunchedEffect(messages.size) {
            if (messages.isNotEmpty()) listState.scrollToItem(messages.size - 1)
        }
        Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
            Column(Modifier.fillMaxSize()) {
                Row(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Text(stringResource(R.string.zia_name), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    TextButton(onClick = onBack) { Text(stringResource(R.string.zia_close)) }
                }
                LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(horizontal = 12.dp), state = listState) {
                    // The empty chat offers the saved suggestion chips; a tap sends the chip's request.
                    if (messages.isEmpty()) {
                        items(chips) { chip -> TextButton(onClick = { onMessage(chip) }) { Text(chip) } }
                    }
                    items(messages) { item -> ChatBubble(item) { target -> session.eventChannel.tryEmit(target) } }
                    // The dots are an extra row after the last message, so the scroll above does
                    // not target them.
                    if (uiState == LoadingShown) {
                        item { TypingDots() }
                    }
                }
                Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = input.value,
                        onValueChange = { input.value = it },
                        modifier = Modifier.weight(1f),
                        placeholder = { Text(stringResource(R.string.zia_input_placeholder)) },
                    )
                    TextButton(onClick = {
                        if (input.value.text.isNotBlank()) {
                            ChatSendActions({ text: String -> onMessage(text.trim()) }, input, 0).invoke()
                            // The field is cleared only after the send, so the text handed on is
                            // the one that was typed.
                            input.value = TextFieldValue("")
                        }
                    }) { Text(stringResource(R.string.zia_send)) }
                }
            }
        }
    }

    /** Three dots while the assistant is answering. */
    @Composable
    fun TypingDots() {
        Text("…", Modifier.padding(8.dp), fontSize = 20.sp)
    }

    /**
     * User messages sit at the end on primaryContainer, and assistant messages sit at the start on
     * surfaceVariant.
     */
    @Composable
    private fun ChatBubble(item: ChatItem, onAction: (Any) -> Unit) {
        Box(Modifier.fillMaxWidth().padding(vertical = 4.dp), contentAlignment = if (item.fromUser) Alignment.CenterEnd else Alignment.CenterStart) {
            Column(
                Modifier
                    .background(
                        if (item.fromUser) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant,
                        RoundedCornerShape(12.dp),
                    )
                    .padding(10.dp)
            ) {
                Text(item.text)
                val action = item.action
                // A button appears only when the action has a target, and its footer is shown only
                // together with that button.
                if (action != null && action.target != null) {
                    TextButton(onClick = { onAction(action.target) }) { Text(action.label) }
                    action.footer?.let { Text(it, fontSize = 12.sp) }
                }
            }
        }
    }
}
