package com.zoho.apptics.appupdates

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

/**
 * The in-app update module: the update alert comes from the server's update check
 * (AppticsModuleUpdatesImpl). Loaded by class name.
 *
 * The "appupdate" section: updateid, currentversion, featuretitle, features, the button texts
 * updatenow, remindmelater and neveragain, option ("1" update or remind later, "2" also never
 * again, "3" forced: update only, not dismissable), reminderdays, forceindays, alerttype and
 * customstoreurl (the store listing of this package when blank).
 */
object AppUpdateModuleImpl : AppticsModule() {
    override val moduleName: Modules get() = Modules.IN_APP_UPDATE
    override val moduleAppLifeCycle: AppLifeCycleListener? get() = null
    override val moduleActivityLifeCycle: ActivityLifeCycleListener? get() = null
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? get() = null

    private val observing = AtomicBoolean(false)

    /** Once per process: each "appupdate" section the update check publishes is shown as an alert. */
    override fun onInit() {
        Handler(Looper.getMainLooper()).post {
            if (!observing.getAndSet(true)) {
                AppticsCoreGraph.appticsModuleUpdates.appUpdatesResponse.observeForever { it?.let(::showUpdateAlert) }
            }
        }
    }

    private fun showUpdateAlert(json: JSONObject) {
        val data = with(json) {
            AppticsAppUpdateAlertData(
                optString("updateid"), optString("currentversion"), optString("featuretitle"), optString("features"),
                optString("remindmelater", "Remind me later"), optString("updatenow", "Update now"),
                optString("neveragain", "Never again"), optString("option", "1"), optString("reminderdays", "1"),
                optInt("forceindays"), optInt("alerttype"), optString("customstoreurl")
            )
        }
        val preferences = getPreference()
        // Skipped after "never again", and until the reminder days have passed after "remind me later".
        if (data.updateId.isEmpty() || preferences.getString("ignoredUpdateId", "") == data.updateId) return
        val remindedAt = preferences.getLong("remindedAt_${data.updateId}", 0L)
        if (System.currentTimeMillis() < remindedAt + (data.reminderDays.toLongOrNull() ?: 0L) * 86_400_000L) return
        val activity = AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get() ?: return
        val forced = data.option == "3"
        val builder = AlertDialog.Builder(activity, popupThemeRes)
            .setTitle(data.featureTitle)
            .setMessage(data.features)
            .setCancelable(!forced)
            .setPositiveButton(data.updateNowText) { _, _ ->
                val store = data.customStoreUrl.ifBlank { "https://play.google.com/store/apps/details?id=${activity.packageName}" }
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(store)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        if (!forced) {
            builder.setNeutralButton(data.remindMeLaterText) { _, _ ->
                preferences.edit().putLong("remindedAt_${data.updateId}", System.currentTimeMillis()).apply()
            }
            if (data.option == "2") {
                builder.setNegativeButton(data.neverAgainText) { _, _ ->
                    preferences.edit().putString("ignoredUpdateId", data.updateId).apply()
                }
            }
        }
        val dialog = builder.show()
        // A forced alert stays open after the update button opens the store.
        if (forced) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            val store = data.customStoreUrl.ifBlank { "https://play.google.com/store/apps/details?id=${activity.packageName}" }
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(store)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
