package com.zoho.apptics.feedback.ui

import android.content.SharedPreferences
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.feedback.AppticsFeedback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** What the feedback screen's view model asks of the SDK: the user, the draft store and the send. */
interface IZAFeedbackAction {
    /** The Apptics user id of the signed-in user, or null when none is registered. */
    fun currentUserId(): String?

    /** Where the unsent draft is kept ("feed_state"). */
    val draftPreferences: SharedPreferences

    /**
     * Stores the feedback with its attachments (log, diagnostics and image files) and sends it;
     * true once the server has taken it. What fails to go stays stored with its retry counter.
     */
    suspend fun sendFeedback(
        feedInfo: String, userId: String?, guestMam: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, images: ArrayList<String>
    ): Boolean
}

/** The SDK side of the feedback screen (the core's feedback manager and user manager). */
class IZAFeedbackActionImpl : IZAFeedbackAction {

    override fun currentUserId(): String? =
        runBlocking(Dispatchers.IO) { AppticsCoreGraph.appticsUserManager.getCurrentUser()?.userId }

    override val draftPreferences: SharedPreferences
        get() = AppticsFeedback.feedbackModule.feedbackPreference

    override suspend fun sendFeedback(
        feedInfo: String, userId: String?, guestMam: String?,
        logs: StringBuilder?, diagnostics: StringBuilder?, images: ArrayList<String>
    ): Boolean {
        val manager = AppticsCoreGraph.appticsFeedbackManager
        val feedbackId = manager.addFeedback(feedInfo, userId, null, guestMam, logs, diagnostics, images)
        return manager.sendFeedbackViaWorkManager(feedbackId) is androidx.work.ListenableWorker.Result.Success
    }
}
