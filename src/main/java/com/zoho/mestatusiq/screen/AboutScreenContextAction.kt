/*
 * Runs one of three context-bound actions, chosen by an integer variant, when invoked as a
 * no-argument function. The help action records an analytics event and a log line, then starts a
 * view intent only if an activity can handle it. The file action builds a path without touching
 * the disk. Any other variant returns whatever the SQLite helper call yields for the context.
 */
package com.zoho.mestatusiq.screen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.datastore.preferences.PreferenceDataStoreSingletonDelegate
import androidx.sqlite.SQLite
import com.google.gson.stream.`JsonToken$EnumUnboxingLocalUtility`
import com.zoho.apptics.analytics.AppticsEvents
import com.zoho.apptics.feedback.AppticsLogs
import com.zoho.mestatusiq.R
import java.io.File

/**
 * Actions that need a [Context]: variant 0 opens the help page in a browser,
 * variant 1 returns the preferences data store file, others create a nav controller.
 */
class AboutScreenContextAction : Function0<Any?> {
    val variant: Int
    val context: Context

    constructor(context: Context, variant: Int) {
        this.variant = variant
        this.context = context
    }

    /**
     * Always selects variant 1, so instances built with a data store delegate only ever return the
     * preferences file path.
     */
    constructor(context: Context, delegate: PreferenceDataStoreSingletonDelegate) {
        this.variant = 1
        this.context = context
    }

    override fun invoke(): Any? {
        val context = this.context
        when (variant) {
            0 -> {
                AppticsEvents.addEvent("Tapped_Learn_More_At-ABOUT_US", null)
                AppticsLogs.logsWriteLock
                AppticsLogs.writeLog("Event : " + "Tapped_Learn_More_At-ABOUT_US")
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("https://docs.example/help/statuspage/"))
                // Variant 0 requires an Activity here; an application context would throw
                // ClassCastException on this cast.
                val activity = context as Activity
                // Checking resolveActivity first keeps startActivity from throwing
                // ActivityNotFoundException when no app can open the link.
                if (intent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(intent)
                } else {
                    `JsonToken$EnumUnboxingLocalUtility`.m(context, R.string.no_browser, "getString(...)", context)
                }
                return Unit
            }
            1 -> {
                // Yields filesDir/datastore/status_iq_pref.preferences_pb, and the File is
                // returned whether or not it exists.
                val fileName = "status_iq_pref" + ".preferences_pb"
                return File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            else -> return SQLite.`createNavController$NavHostControllerKt__NavHostController_androidKt`(context)
        }
    }
}
