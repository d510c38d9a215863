package com.zoho.mestatusiq.widget

import android.content.Context
import android.widget.Toast
import androidx.glance.GlanceId
import com.zoho.apptics.analytics.AppticsEvents
import unnamed.AppLogger
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.WidgetContent
import unnamed.WidgetStrings

/**
 * Updates app widget.
 */
class RefreshWidgetAction : ActionCallback {

    /**
     * Executes widget refresh and reports diagnostics Toasts.
     *
     * Refresh path:
     * - reruns [WidgetContent.refreshNow]
     * - emits refresh tracking events for failure states
     *
     * User feedback:
     * - maps fetch error/signed-out/data-saver states to short messages
     * - shows message via Toast when there is something actionable to communicate
     *
     * @param context widget/app runtime context.
     * @param glanceId Glance widget instance id.
     */
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        val strings = WidgetStrings(context)

        // Track refresh attempt.
        AppticsEvents.addEvent("Tapped_Refresh-WIDGET", null)
        AppLogger.debug("Event : " + "Tapped_Refresh-WIDGET")

        // This suspends until the refresh completes. Its error and fetchedAt values drive both the
        // tracking and the Toast.
        val fetchResult = WidgetContent().refreshNow(context, glanceId)

        // Track specific fetch failure causes.
        if (fetchResult.status == "offline" || fetchResult.status == "unreachable") {
            AppticsEvents.addEvent("Refresh_Failed-WIDGET", null)
            AppLogger.debug("Event : " + "Refresh_Failed-WIDGET")
        }

        // With offline, a fetchedAt of 0 means no earlier fetch exists, so a plain no-internet
        // message is shown. Otherwise the message includes the last fetch time. A null or unlisted
        // error shows no Toast.
        val message = when (fetchResult.status) {
            "offline" -> if (fetchResult.fetchedAt == 0L) strings.noInternetLabel
            else String.format(strings.toastOfflineLabel, strings.timeFormat.format(Date(fetchResult.fetchedAt)))
            "unreachable" -> strings.formatLastUpdated(fetchResult.fetchedAt)
            "signed_out" -> strings.errorSignedOutLabel
            "background_restricted" -> strings.backgroundRestrictedLabel
            "other_account" -> strings.errorOtherAccountLabel
            "unknown_account" -> strings.errorUnknownAccountLabel
            "data_saver" -> strings.dataSaverLabel
            else -> null
        }

        message?.let { showMessage(context, it) }

    }

    /** Shows a short diagnostic Toast on the main thread after the refresh is processed. */
    private suspend fun showMessage(context: Context, message: String) =
        withContext(Dispatchers.Main) {
            // Toast has to be created on a thread with a Looper, which is why this switches to
            // Dispatchers.Main.
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
}
