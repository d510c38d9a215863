package unnamed

import android.content.Context
import com.zoho.mestatusiq.chatbot.ui.postmortem.AssistantPostmortemForm

class AssistantPostmortemViewModel(
    val context: Context,
    val stateHolder: StateHolder,
    val owner: Owner
) : ViewModel2() {
    val initialState: DraftData? = stateHolder.draft

    val isSubmitting = StoreOwnerAccessors.createState(false)
    val errorMessage = StoreOwnerAccessors.createState(null)

    val form: AssistantPostmortemForm = AssistantPostmortemForm(
        ErrorReporter.toFormText(initialState?.content)
    )

    /**
     * The held draft is rewritten with the form's current status update, with null stored as an
     * empty string. When there is no draft, it stays null.
     */
    init {
        val current = stateHolder.draft
        var updated: DraftData? = null
        if (current != null) {
            val value = form.statusUpdate.state.value as String?
            updated = DraftData.withStatusUpdate(current, value ?: "")
        }
        stateHolder.draft = updated
    }
}
