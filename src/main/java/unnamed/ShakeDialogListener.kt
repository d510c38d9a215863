package unnamed

import android.app.Activity
import android.content.DialogInterface
import com.zoho.apptics.feedback.AppticsFeedback

/**
 * The app's shake dialog buttons (ActionDispatcher3 kind 12): kind 0 (Feedback) opens the feedback
 * screen, kind 1 (Report bug) takes a screenshot and opens it for marking up, as the SDK's own
 * shake dialog does.
 */
class ShakeDialogListener(private val kind: Int, private val activity: Activity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            AppticsFeedback.openFeedback(activity, null)
        } else {
            AppticsFeedback.takeScreenshot(activity)?.let { AppticsFeedback.shakeDetectionCallBack(it, activity) }
        }
    }
}
