/*
 * Holds observable state for an incident postmortem and launches its work as coroutines in the
 * view model's scope. startPostmortem clears the flags, moves to PostmortemLoading and launches a
 * task, keeping the job so that reset can cancel it. loadPostmortem runs only from a
 * PostmortemSelected state when no load is in progress. reset cancels that job, returns every flag
 * and the state to idle, and relaunches the status action that construction first starts.
 */
package unnamed

import android.content.Context
import com.zoho.mestatusiq.chatbot.ui.postmortem.AssistantPostmortemForm
import com.zoho.mestatusiq.data.Incidents

class PostmortemViewModel(
    val context: Context,
    val repository: AssistantRepository,
    val mapper: ImportedFileRepository,
    val analytics: ModelSelectionState,
    val api: StatusPageSettings,
) : IncidentRequest() {
    var selectedId: String? = null
    var job: LaunchedTask? = null
    val actionState = HtmlUtils.createState(PostmortemIdle)
    val selection = HtmlUtils.createState<PostmortemState?>(null)
    val draft = HtmlUtils.createState(DraftInput(null, 0L))
    val items = HtmlUtils.createState(ItemDefaults.empty)
    val loading = HtmlUtils.createState(false)
    val error = HtmlUtils.createState<String?>(null)
    val inputText = HtmlUtils.createState("")
    val saving = HtmlUtils.createState(false)
    val submitted = HtmlUtils.createState(false)
    val form = AssistantPostmortemForm(null)

    init {
        // Construction launches this coroutine with true, and reset launches the same coroutine
        // with false.
        coroutineHelper.launch(ScopeProvider2.scopeOf(this), null, null, StatusActionCoroutine(this, true, null), 3)
    }

    fun startPostmortem(incidents: Incidents, action: PostmortemAction, previous: PostmortemState) {
        setError(null)
        submitted.value = false
        saving.value = false
        setState(PostmortemLoading(null))
        // The existing postmortem id is carried over only when the previous state was
        // PostmortemSelected. Otherwise null is passed to the task.
        val selected = previous as? PostmortemSelected
        val id = selected?.postmortemId
        job = coroutineHelper.launch(
            ScopeProvider2.scopeOf(this),
            null,
            null,
            PostmortemTask(this, action, incidents, id, previous, null, 10),
            3
        )
    }

    fun isSubmitted(): Boolean = submitted.value as Boolean

    fun isLoading(): Boolean = loading.value as Boolean

    fun currentState(): PostmortemState = actionState.value as PostmortemState

    /**
     * Ordinal 0 is never enabled. Ordinal 1 is enabled only while the draft has non-null content,
     * and any other ordinal throws.
     */
    fun isActionEnabled(action: PostmortemAction): Boolean {
        when (action.ordinal) {
            0 -> {}
            1 -> if ((draft.value as DraftInput).content != null) return true
            else -> throw NoWhenBranchMatchedException()
        }
        return false
    }

    fun reset() {
        // The stored job is cancelled first, so an in-flight startPostmortem task is stopped
        // before the flags are cleared.
        job?.cancel(null)
        job = null
        loading.value = false
        setError(null)
        saving.value = false
        submitted.value = false
        inputText.value = ""
        selectedId = null
        setState(PostmortemIdle)
        coroutineHelper.launch(ScopeProvider2.scopeOf(this), null, null, StatusActionCoroutine(this, false, null), 3)
    }

    fun loadPostmortem(incidents: Incidents, refresh: Boolean) {
        val state = currentState() as? PostmortemSelected
        // A call made outside PostmortemSelected, or while a load is running, is ignored.
        if (state == null || isLoading()) return
        // maintenanceId is used when incidentId is null. A null or blank id sets the pm_ai_no_id
        // error key instead of loading.
        val value = incidents.incidentId ?: incidents.maintenanceId
        if (value != null && !StringUtils.isBlank(value)) {
            loading.value = true
            setError(null)
            coroutineHelper.launch(
                ScopeProvider2.scopeOf(this),
                null,
                null,
                LoadPostmortemCoroutine(this, value, incidents, state, refresh, null),
                3
            )
        } else {
            setError("pm_ai_no_id")
        }
    }

    fun setError(s: String?) {
        error.value = s
    }

    fun setState(state: PostmortemState) {
        actionState.value = state
    }
}
