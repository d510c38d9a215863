package com.zoho.apptics.analytics

import android.app.Activity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.ui.AppticsAnalyticsSettingsActivity
import com.zoho.mestatusiq.R
import android.content.Intent

/**
 * AppticsAnalytics singleton object provides access to configuration and preferences for Apptics Analytics.
 * It is intended to be used for managing aspects such as activity and session tracking.
 *
 * Usage:
 * Call appropriate method on this object to utilize its functionality in your app.
 *
 **/
object AppticsAnalytics {
    val analyticsModule: AnalyticsModuleImpl = AnalyticsModuleImpl

    /**
     * Whether sessions are tracked automatically.
     */
    val automaticSessionsTrackingStatus: Boolean = true

    /**
     * Whether activities are tracked automatically.
     */
    val automaticActivityTrackingStatus: Boolean = true

    /**
     * Displays a one-time privacy consent popup that leads to the tracking settings.
     *
     * @param callbackToReviewtrackingSettingspage Invoked when the customize button is tapped;
     * if null, the Apptics settings screen is opened instead.
     */
    fun showReviewTrackingSettingsPopup(activity: Activity, callbackToReviewtrackingSettingspage: (() -> Unit)?) {
        val preferences = analyticsModule.engagementPreference
        val dontShowAgain = preferences.getBoolean("dontShowConsentAgain", false)
        if (dontShowAgain) {
            return
        }
        val context = LocaleContextWrapper(activity)
        // A popupTheme of 0 means none was set, so the bundled consent theme is used. The same id
        // styles both the inflated view and the dialog.
        val themeId = if (analyticsModule.popupTheme == 0) R.style.AppticsConsentPopupTheme else analyticsModule.popupTheme
        val view = LayoutInflater.from(ContextThemeWrapper(activity, themeId)).inflate(R.layout.apptics_review_consent_layout, null)
        view.findViewById<TextView>(R.id.title)!!.text = context.resources.getString(R.string.apptics_privacy_onboarding_label)
        view.findViewById<TextView>(R.id.desc)!!.text = context.resources.getString(R.string.apptics_privacy_onboarding_description)
        view.findViewById<TextView>(R.id.customizeButton)!!.text = context.resources.getString(R.string.apptics_privacy_onboarding_button_title_reviewprivacy)
        view.findViewById<ImageView>(R.id.logo_image)!!.setImageResource(R.drawable.ic_statusiq)
        // Falls back to the plain AppCompat builder when the Material classes are not present at
        // run time.
        val builder = try {
            MaterialAlertDialogBuilder(activity, themeId)
        } catch (e: NoClassDefFoundError) {
            AlertDialog.Builder(activity, themeId)
        }
        builder.setView(view)
        // The dialog cannot be cancelled, so the customize button is the only way out. It
        // dismisses the dialog after running the callback or opening the settings screen.
        val dialog = builder.setCancelable(false).create()
        view.findViewById<TextView>(R.id.customizeButton)!!.setOnClickListener {
            if (callbackToReviewtrackingSettingspage != null) callbackToReviewtrackingSettingspage.invoke() else activity.startActivity(Intent(activity, AppticsAnalyticsSettingsActivity::class.java))
            dialog.dismiss()
        }
        dialog.show()
        // The flag is written as soon as the dialog is shown, not when the button is tapped. So
        // the popup appears at most once, and every later call returns early at the check above.
        preferences.edit().putBoolean("dontShowConsentAgain", true).apply()
    }
}
