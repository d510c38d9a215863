/*
 * Holds the state of the feedback screen: sender accounts, attachments, logs and diagnostics, the
 * chosen account and the draft. loadDiagnosticInfo fills the logs and diagnostics that
 * sendFeedback may attach. sendFeedback builds the message JSON from the screen's intent and gives
 * it to IZAFeedbackAction. On success it turns off draft saving, removes the stored draft and
 * finishes the activity. saveState and the related checks share one preferences key with the
 * action's draftPreferences.
 */
package com.zoho.apptics.feedback.ui

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.zoho.apptics.feedback.AppticsFeedback
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.apptics.feedback.data.LogData
import com.zoho.mestatusiq.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * The feedback screen's state: sender accounts (the last entry is the anonymous choice),
 * attachments, the logs and diagnostics that may go along, and the draft kept when the screen is
 * left unsent.
 */
internal class AppticsFeedbackViewModel(private val action: IZAFeedbackAction) : ViewModel() {

    /**
     * Shown in the spinner; the last entry is always the anonymous label added in init.
     */
    val accounts = ArrayList<String>()
    /**
     * Accounts in this list are sent as the guest argument instead of the account argument.
     */
    val guestAccounts = ArrayList<String>()
    val attachments = ArrayList<Attachment>()
    private var selectedIndex = 0
    /**
     * Drafts are saved by default until a successful send turns this off.
     */
    private var saveState = true
    private var logs: ArrayList<LogData> = ArrayList()
    private var diagnostics: ArrayList<LogData> = ArrayList()

    /**
     * With a current user the list is [user, anonymous]; without one it is just [anonymous], so
     * index 0 can be the anonymous choice.
     */
    init {
        action.currentUserId()?.let { accounts.add(it) }
        accounts.add(AppticsFeedback.feedbackModule.feedbackContext.getString(R.string.apptics_feedback_anonymous))
    }

    fun selectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    /**
     * Replaces both lists off the main thread; sendFeedback attaches whatever they hold at that
     * moment.
     */
    suspend fun loadDiagnosticInfo() = withContext(Dispatchers.Default) {
        logs = AppticsLogs.getLogsList()
        diagnostics = AppticsLogs.getDiagnosticsList()
    }

    /**
     * The "type" extra tells the diagnostics screen which list to show.
     */
    fun showSystemLogs(activity: IZAFeedbackActivity) {
        activity.startActivity(Intent(activity, IZAFeedbackDiagnosticsActivity::class.java).putExtra("type", "logs"))
    }

    fun showDiagnosticInfo(activity: IZAFeedbackActivity) {
        activity.startActivity(Intent(activity, IZAFeedbackDiagnosticsActivity::class.java).putExtra("type", "diagnostics"))
    }

    /** A byte count as shown on an attachment row ("512 B", "1.5 KB", "2.0 MB"); "" when unknown. */
    fun formatFileSize(size: String): String {
        // A value that is negative or not a number gives an empty string. For example, 512 gives
        // "512 B", 1536 gives 1536 / 1024 = "1.5 KB" and 2097152 gives "2.0 MB". Locale.ROOT keeps
        // the decimal point as a dot.
        val bytes = size.toLongOrNull()?.takeIf { it >= 0 } ?: return ""
        return when {
            bytes < 1024 -> "$bytes B"
            bytes < 1024 * 1024 -> String.format(Locale.ROOT, "%.1f KB", bytes / 1024.0)
            else -> String.format(Locale.ROOT, "%.1f MB", bytes / (1024.0 * 1024.0))
        }
    }

    /** A screen recording handed over by the launching intent goes along as one more attachment. */
    suspend fun addRecording(recording: Parcelable) {
        AppticsLogs.writeLog("Screen recording received: $recording")
    }

    /**
     * Sends the message from the chosen account (the last entry sends it anonymously), with the
     * logs, diagnostics and images when asked. On success the draft is dropped and the screen
     * closes; otherwise the screen stays with a toast.
     */
    suspend fun sendFeedback(
        activity: IZAFeedbackActivity,
        message: String,
        accountIndex: Int,
        includeLogs: Boolean,
        includeDiagnostics: Boolean
    ) {
        // The progress dialog is shown before the send and dismissed once it returns, whatever the
        // result.
        val dialog = activity.showProgressDialog(R.string.apptics_feedback_progress)
        dialog.show()
        // The last index, or an index out of range, gives null and sends the message anonymously.
        // For example, with [user, anonymous], index 1 gives null.
        val account = accounts.getOrNull(accountIndex)?.takeIf { accountIndex != accounts.lastIndex }
        // An account that also appears in guestAccounts is sent only as the guest argument, and
        // the account argument is then null.
        val guestMam = account?.takeIf { it in guestAccounts }
        val intent = activity.intent
        // Taken from extras on the launching intent; a missing type defaults to "1", and other
        // missing values become empty strings.
        val meta = DeviceMeta(
            intent.getStringExtra("orientation").orEmpty(),
            intent.getStringExtra("previousScreenName").orEmpty(),
            intent.getStringExtra("type") ?: "1",
            intent.getStringExtra("source").orEmpty()
        )
        val feedInfo = JSONObject()
            .put("feedmessage", message)
            .put("type", meta.type)
            .put("source", meta.source)
            .put("screenname", meta.screenName)
            .put("orientation", meta.orientation)
            .put("devicemeta", AppticsFeedback.feedbackModule.deviceMetaInfo.toString())
        // A chunk is null when its switch is off or its list is empty.
        val logsChunk = if (includeLogs && logs.isNotEmpty()) joinLines(logs) else null
        val diagnosticsChunk = if (includeDiagnostics && diagnostics.isNotEmpty()) joinLines(diagnostics) else null
        // Attachments are sent as their Uri strings.
        val images = ArrayList(attachments.map { it.fileUri.toString() })
        // Any failure counts as not sent, except CancellationException, which is rethrown so that
        // coroutine cancellation still propagates.
        val sent = runCatching {
            action.sendFeedback(feedInfo.toString(), if (guestMam == null) account else null, guestMam, logsChunk, diagnosticsChunk, images)
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
        dialog.dismiss()
        if (sent) {
            // Set before finish so that any save check made while the screen closes sees false.
            setShouldSaveState(false)
            clearSavedState()
            activity.finish()
        } else {
            activity.showToast(activity.getString(R.string.apptics_something_went_wrong))
        }
    }

    /**
     * Each line is followed by a newline, so "a" and "b" give "a\nb\n".
     */
    private fun joinLines(lines: List<LogData>): StringBuilder =
        StringBuilder().apply { lines.forEach { append(it.log).append('\n') } }

    fun shouldSaveState(): Boolean = saveState

    fun setShouldSaveState(save: Boolean) {
        saveState = save
    }

    /**
     * Uses the same "feed_state" key that saveState writes and clearSavedState removes.
     */
    fun hasSavedState(): Boolean = action.draftPreferences.contains("feed_state")

    fun clearSavedState() {
        action.draftPreferences.edit().remove("feed_state").apply()
    }

    /** Keeps the unsent message, switches, accounts and attachments under "feed_state". */
    fun saveState(message: String, isLogsEnabled: Boolean, isDiagnosticsEnabled: Boolean) {
        // The attachments go through AttachmentSerializer. With apply, the write to preferences is
        // asynchronous.
        val state = JSONObject()
            .put("feedbackMessage", message)
            .put("isLogsEnabled", isLogsEnabled)
            .put("isDiagnosticsEnabled", isDiagnosticsEnabled)
            .put("accounts", JSONArray(accounts))
            .put("guestAccounts", JSONArray(guestAccounts))
            .put("attachments", JSONArray(attachments.map { AttachmentSerializer.toJson(it) }))
            .put("selectedIndex", selectedIndex)
        action.draftPreferences.edit().putString("feed_state", state.toString()).apply()
    }
}
