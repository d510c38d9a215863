package unnamed

import android.content.Context
import android.util.Log
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.util.getDisplayName
import java.util.Date

// The values IncidentAssistant's conversation flows keep between two messages, and the records,
// drafts and actions they show. Written from their callers (IncidentAssistant, ZiaCommandHandler
// and the coroutine bodies the assistant launches).

/** An incident or maintenance as the assistant lists it; status is the list it came from. */
data class RecordData(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val status: String,
    @JvmField val beganAt: String?,
)

/** A record the status and shortcut lookups found, with a note shown under the answer. */
data class ShortcutResult(val record: RecordData, val note: String?)

/** Which list of a kind a message asks for. */
enum class RecordState { LIVE, UPCOMING, FINISHED }

/** What a postmortem is asked for. */
enum class IncidentKind { INCIDENT, MAINTENANCE }

/** The incident field a reply edits. */
enum class IncidentField { TITLE, SEVERITY, STATUS }

/** A severity the assistant offers: its id on the server and its label. */
class ItemHolder(@JvmField val id: Int, @JvmField val label: String)

/** A maintenance the assistant is about to create. */
data class MaintenanceRequest(
    val title: String,
    val start: Date,
    val end: Date,
    val components: List<ComponentOption>,
)

/** A component a maintenance can cover (groups are offered by their members). */
data class ComponentOption(val id: String, val name: String)

/** An incident the assistant is about to create. */
data class IncidentDraft(
    val title: String,
    val severity: ItemHolder,
    val status: StatusOption,
    val message: String,
)

/** The extend flow: which maintenance (with the minutes already given), or how many minutes. */
sealed class ExtensionState

class ExtensionPickState(val incidents: List<Incidents>, val minutes: Int?, val exhausted: Boolean) : ExtensionState()

class ExtensionMinutesState(val maintenanceId: String, val title: String, val beganAt: String?) : ExtensionState()

/** The create-maintenance flow. */
sealed class CreateState {
    /** The assistant waits for a title. */
    object Prompt : CreateState()
}

class PickComponentsState(val request: MaintenanceRequest, val components: List<ComponentOption>) : CreateState()

class ConfirmMaintenanceState(val request: MaintenanceRequest) : CreateState()

class MtStartState(val request: MaintenanceRequest, val field: SectionType) : CreateState()

/** The create-incident flow. */
sealed class IncidentDraftState {
    /** The assistant waits for a title. */
    object Prompt : IncidentDraftState()
}

class IncidentConfirmState(val draft: IncidentDraft) : IncidentDraftState()

class IncidentFieldEditState(val draft: IncidentDraft, val field: IncidentField) : IncidentDraftState()

/** The mark-as-maintenance flow. */
sealed class MarkState

class MarkPickState(val incidents: List<Incidents>, val exhausted: Boolean) : MarkState()

class MarkConfirmState(val incident: Incidents) : MarkState()

/** The resolve flow. */
sealed class ResolveState

class ResolvePickState(val incidents: List<Incidents>, val exhausted: Boolean) : ResolveState()

class ResolveConfirmState(val incident: Incidents) : ResolveState()

/** The postmortem flow: which kind, which record, then publish or keep as a draft. */
sealed class PostmortemState {
    object AskKind : PostmortemState()
}

class PostmortemPickState(val kind: IncidentKind, val incidents: List<Incidents>, val exhausted: Boolean) : PostmortemState()

class PostmortemPublishState(
    val itemId: String,
    val beganAt: String?,
    val title: String,
    val isMaintenance: Boolean,
    val body: String,
) : PostmortemState()

/** One intent the assistant understands: a name (null for the help answers), when it applies, what it does. */
class ModelResult(
    val name: String?,
    val predicate: (String) -> Boolean,
    val action: (String, String) -> Unit,
)

/** A button under an assistant message; target is what a tap opens. */
class MessageAction(val label: String, val target: Any?, val footer: String?)

/** A "view all" button: the list of that kind (alternateView: the finished one). */
class ActionOptions(val maintenance: Boolean, val alternateView: Boolean, val viewAllType: Boolean)

/** Opens an incident's details. */
class IncidentDetailEvent(val id: String, val status: String, val beganAt: String?, val fromWidget: Boolean)

/** Opens a maintenance's details. */
class MaintenanceDetailEvent(val id: String, val status: String, val beganAt: String?, val fromWidget: Boolean)

/** Asks the app to switch to another signed-in account. */
class SwitchAccountEvent(val zuid: String, val displayName: String)

/** A signed-in account the assistant can switch to. */
class AccountOption(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val uniqueName: String,
    @JvmField val current: Boolean,
) {
    fun displayName(): String = if (name.isBlank()) uniqueName else name

    companion object {
        /**
         * The accounts signed in on the device, the current one marked (SignedInAccounts). Demo
         * mode has one fixed account. Any failure while reading users is logged and gives an
         * empty list.
         */
        @JvmStatic
        fun signedInAccounts(context: Context): List<AccountOption> {
            if (DemoModeManager.isDemoModeEnabled()) {
                // Only an empty display name is replaced; one that is just whitespace is kept.
                val displayName = getDisplayName().orEmpty().ifEmpty { "Demo User" }
                return listOf(AccountOption("100000001", displayName, "demo.user@mail.example", true))
            }
            return try {
                val accounts = Util.getInstance(context)
                val currentZuid = accounts.currentUser?.zuid
                // Users with null or blank ids are skipped. Null names and emails become empty
                // strings.
                accounts.getAllSignedInUsers().filter { it.zuid != null && !it.zuid.isBlank() }
                    .map { AccountOption(it.zuid, it.displayName.orEmpty(), it.email.orEmpty(), it.zuid == currentZuid) }
            } catch (t: Throwable) {
                Log.w("SignedInAccounts", "Signed-in accounts could not be read", t)
                emptyList()
            }
        }
    }
}

/** A drafted postmortem: the record it is for and the text under review. */
class DraftData(val id: String, val title: String, val beganAt: String?, val content: String) {
    companion object {
        /** The same draft with the text as edited on the review screen. */
        @JvmStatic
        fun withStatusUpdate(draft: DraftData, content: String): DraftData = DraftData(draft.id, draft.title, draft.beganAt, content)
    }
}

/** Where the assistant leaves the postmortem draft that its review screen opens. */
class DraftHolder {
    var draft: DraftData? = null
}

/** A message action that opens the review of the drafted postmortem. */
object OpenDraftReview

/** Typographic apostrophes, which IncidentAssistant reads as plain ones (how's, don't). */
object TextNormalizer {
    @JvmField
    val PATTERN = Regex("[\u2018\u2019\u201B\u02BC]")
}
