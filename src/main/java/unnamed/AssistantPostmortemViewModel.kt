/*
 * Seeds a postmortem form from the draft in the shared holder and, on creation, writes that draft
 * back with the form's current status update text, exposing submitting and error flags as Compose
 * state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.zoho.mestatusiq.chatbot.ui.postmortem.AssistantPostmortemForm

class AssistantPostmortemViewModel(
    val context: Context,
    val stateHolder: DraftHolder,
    val owner: IncidentAssistant
) : ViewModel() {
    val initialState: DraftData? = stateHolder.draft

    val isSubmitting = mutableStateOf(false)
    val errorMessage = mutableStateOf<String?>(null)

    val form: AssistantPostmortemForm = AssistantPostmortemForm(
        initialState?.content.orEmpty()
    )

    init {
        val current = stateHolder.draft
        var updated: DraftData? = null
        if (current != null) {
            // A null status update is stored as an empty string; when the holder has no draft, it
            // stays null.
            val value = form.statusUpdate.state.value as String?
            updated = DraftData.withStatusUpdate(current, value ?: "")
        }
        stateHolder.draft = updated
    }
}
