package unnamed

import android.content.DialogInterface
import com.zoho.apptics.feedback.AppticsFeedback

/** The app's shake dialog's "Don't show again" button (kind 0): turns shake-to-feedback off. */
class DismissListener(private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        AppticsFeedback.setShakeForFeedbackEnabled(false)
    }
}
