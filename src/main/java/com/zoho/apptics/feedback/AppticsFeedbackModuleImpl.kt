/*
 * Serves as the feedback module object that the core loads, and as the IZAFeedbackModule that the
 * feedback screens read. It asks the core only for activity events, and its other answers come
 * from the core graph and the app context. None of these answers is stored, so each getter reads
 * its value again every time it is called.
 */
package com.zoho.apptics.feedback

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.core.getBatteryLevel
import com.zoho.apptics.core.getTotalRAM
import com.zoho.apptics.core.isConnected
import com.zoho.apptics.feedback.di.AppticsFeedbackGraph
import com.zoho.apptics.core.lifecycle.ActivityLifeCycleListener
import com.zoho.apptics.core.lifecycle.AppLifeCycleListener
import com.zoho.apptics.core.lifecycle.FragmentLifeCycleListener

/**
 * The feedback module (IZAFeedbackActivity, screenshot annotation, shake to send). Its activity
 * listener keeps the activity on screen. Loaded by class name.
 */
internal object AppticsFeedbackModuleImpl : AppticsModule(), IZAFeedbackModule {
    /**
     * Only an activity listener is supplied; app and fragment events return null, so the module
     * does not take them.
     */
    override val moduleName: Modules get() = Modules.IN_APP_FEEDBACK
    override val moduleAppLifeCycle: AppLifeCycleListener? get() = null
    override val moduleActivityLifeCycle: ActivityLifeCycleListener get() = AppticsFeedbackGraph.feedbackLifeCycle
    override val moduleFragmentLifeCycle: FragmentLifeCycleListener? get() = null

    /**
     * The dispatcher holds the activity behind a reference whose get() can give null, so this
     * value can be null even while the app is running.
     */
    override val currentActivityInstance: Activity? get() = AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity?.get()
    /**
     * A new value is built on each read: the orientation from the app context's configuration, 1
     * or 0 for connectivity, the battery level, an empty string, the total RAM and the session
     * start time.
     */
    override val deviceMetaInfo: IZADeviceMetaInfo
        get() = IZADeviceMetaInfo(
            if (feedbackContext.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) Orientation.LANDSCAPE else Orientation.PORTRAIT,
            if (isConnected(feedbackContext)) 1 else 0,
            getBatteryLevel(feedbackContext),
            "",
            getTotalRAM(feedbackContext),
            AppticsModule.sessionStartTime
        )
    override val feedbackContext: Context get() = AppticsCoreGraph.appContext
    override val feedbackPreference: SharedPreferences get() = getPreference()
    override fun openFeedback(activity: Activity, source: String?) = AppticsFeedback.openFeedback(activity, source)

    /**
     * Nothing is set up at init.
     */
    override fun onInit() {
    }
}
