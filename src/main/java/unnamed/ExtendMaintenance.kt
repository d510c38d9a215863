/*
 * Extends the ongoing maintenance by value through the activity's notificationHelper and reports
 * the outcome with a long toast (a duration of 1 is Toast.LENGTH_LONG). A MultipleOngoing result
 * also sets the activity's loadingFlag to true. A result of any other type throws
 * NoWhenBranchMatchedException.
 */
package unnamed

import android.widget.Toast
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun extendMaintenance(activity: MainActivity, value: Int) {
    val handler = activity.notificationHelper
    // extendOngoing runs on Dispatchers.IO. withContext then resumes in the caller's context, and
    // the toasts are shown there.
    val result = withContext(Dispatchers.IO) { handler.extendOngoing(value) }
    if (result is MaintenanceExtended) {
        val count = result.count
        Toast.makeText(activity, activity.getString(R.string.assistant_maintenance_extended, count), 1).show()
        return
    }
    if (result is MultipleOngoing) {
        val text = activity.getString(R.string.assistant_multiple_ongoing_maintenance)
        Toast.makeText(activity, text, 1).show()
        val selectionVisible = activity.loadingFlag
        selectionVisible.value = true
        return
    }
    // NoOngoingResult and SignInRequired are single values compared by equality, while the other
    // results are matched by type.
    if (result == NoOngoingResult) {
        val text = activity.getString(R.string.assistant_no_ongoing_maintenance)
        Toast.makeText(activity, text, 1).show()
        return
    }
    if (result == SignInRequired) {
        val text = activity.getString(R.string.assistant_sign_in_to_extend)
        Toast.makeText(activity, text, 1).show()
        return
    }
    if (result is FailureResult) {
        val text = result.message
        val flags = MainActivity.emptyFlag
        Toast.makeText(activity, text, 1).show()
        return
    }
    throw NoWhenBranchMatchedException()
}

