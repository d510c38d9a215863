package unnamed

import android.content.Context
import com.zoho.apptics.feedback.ui.IZAFeedbackAction
import com.zoho.apptics.feedback.ui.IZAFeedbackActionImpl
import com.zoho.mestatusiq.R
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends the feedback typed to the assistant through the analytics SDK's feedback, as the feedback
 * screen sends its own.
 */
class ZiaFeedbackSender(private val context: Context, private val action: IZAFeedbackAction = IZAFeedbackActionImpl()) {

    /** Null once the feedback is sent; otherwise why it was not. */
    suspend fun submitFeedback(message: String): String? = try {
        val feedInfo = JSONObject()
            .put("feedmessage", message)
            .put("type", "1")
            .put("source", "zia")
        if (action.sendFeedback(feedInfo.toString(), action.currentUserId(), null, null, null, arrayListOf())) {
            null
        } else {
            context.getString(R.string.zia_something_went_wrong)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        e.message ?: context.getString(R.string.zia_something_went_wrong)
    }
}
