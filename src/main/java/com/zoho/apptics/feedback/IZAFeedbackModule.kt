package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

/** What the feedback screens and the shake detector read from the feedback module. */
internal interface IZAFeedbackModule {
    val currentActivityInstance: Activity?
    val deviceMetaInfo: IZADeviceMetaInfo
    val feedbackContext: Context
    val feedbackPreference: SharedPreferences
    /** Opens the feedback screen over [activity]; [source] tells where it was opened from. */
    fun openFeedback(activity: Activity, source: String?)
}
