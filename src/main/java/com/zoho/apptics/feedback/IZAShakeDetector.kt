/*
 * Counts shakes from sensor events and, once enough arrive in quick succession, offers feedback on
 * the current screen. Each event's x, y and z readings become a g-force magnitude. Readings over
 * AppticsFeedback.shakeThreshold are counted, with short-gap and long-gap rules. When the count
 * reaches AppticsFeedback.shakeCount, the detector calls the app's shakeHandler if one is set.
 * Otherwise it takes a screenshot and shows a dialog whose buttons open feedback, turn the pop-up
 * off, or start bug reporting.
 */
package com.zoho.apptics.feedback

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.LocaleContextWrapper
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAFeedbackDiagnosticsActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.mestatusiq.R
import kotlin.math.sqrt

class IZAShakeDetector : SensorEventListener {

    /**
     * Counted shakes in the current run; reset when a run completes or goes stale.
     */
    private var shakeCount = 0
    /**
     * Time of the last counted shake, in milliseconds; zero until the first one.
     */
    private var lastShakeDetectedTime: Long = 0

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // Received event values in m/s^2
        event?.run {
            val x = values[0]
            val y = values[1]
            val z = values[2]

            // Calculate acceleration in G's
            val gX = x / SensorManager.GRAVITY_EARTH
            val gY = y / SensorManager.GRAVITY_EARTH
            val gZ = z / SensorManager.GRAVITY_EARTH

            // Get the total impact
            val gForce: Float = sqrt(
                (gX * gX + gY * gY + gZ * gZ).toDouble()
            ).toFloat()

            if(AppticsFeedback.shakeThreshold<gForce){
                val currentTime = System.currentTimeMillis()
                // If poll period is too short, skip event
                if (lastShakeDetectedTime + MIN_POLL_MS > currentTime) {
                    return
                }
                // A gap over 2000 ms starts a new run. With a count of 3, shakes at 0, 600 and
                // 1300 ms trigger the dialog. If the second shake comes at 2500 ms, the count
                // restarts at 1.
                if ((lastShakeDetectedTime + SHAKE_INTERVAL_MS) < currentTime) {
                    shakeCount = 0
                }
                lastShakeDetectedTime = currentTime

                shakeCount++
                if (shakeCount >= AppticsFeedback.shakeCount) {
                    // Reset before acting, so the next trigger needs a full new run.
                    shakeCount = 0
                    val feedbackModule = AppticsFeedback.feedbackModule
                    // Defaults to true; setShakeForFeedbackEnabled(false) turns the dialog off.
                    val showShakePopUp =  feedbackModule.feedbackPreference.getBoolean("dontShowShakePopUp",true)
                    val currentActivityInstance = feedbackModule.currentActivityInstance
                    // No dialog appears over the feedback, diagnostics or annotation screens, or
                    // while a shake dialog is already showing.
                    if(showShakePopUp && currentActivityInstance != null && currentActivityInstance !is IZAFeedbackActivity && currentActivityInstance !is IZAFeedbackDiagnosticsActivity && currentActivityInstance !is IZAImageAnnotationActivity && AppticsFeedback.isShakeDialogVisible.not()) {
                        // A handler set by the app replaces the built-in dialog; no screenshot is taken.
                        AppticsFeedback.shakeHandler?.let { it(currentActivityInstance); return }
                        runCatching {
                            val callBack = AppticsFeedback.shakeDetectionCallBack
                            callBack.let {
                                // The screenshot is taken before the dialog is built, so the
                                // dialog is not in the image. If capture fails, no dialog is
                                // shown.
                                val file = AppticsFeedback.takeScreenshot(currentActivityInstance) ?: return
                                val localeContext= LocaleContextWrapper(currentActivityInstance)
                                val builder =
                                    AlertDialog.Builder(currentActivityInstance,AppticsModule.popupThemeRes)

                                val alertTitle = localeContext.resources.getString(R.string.apptics_shake_alert_title)

                                builder.setTitle(alertTitle)
                                    .setPositiveButton(
                                        localeContext.resources.getString(R.string.apptics_feedback_navbar_title_feedback)
                                    ) { _, _ ->
                                        AppticsFeedback.openFeedback(currentActivityInstance, null)
                                    }.setNeutralButton(
                                        localeContext.resources.getString(R.string.apptics_shake_alert_dont_show_again)
                                    ) { _, _ ->
                                        AppticsFeedback.setShakeForFeedbackEnabled(false)
                                    }

                                val dialogWindow = currentActivityInstance.window
                                // The Report bug button is left out when the activity window has
                                // FLAG_SECURE set, so no screenshot of that screen is offered. The
                                // feedback and "don't show again" buttons remain.
                                val isSecureWindow = dialogWindow.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE == WindowManager.LayoutParams.FLAG_SECURE
                                if(!isSecureWindow){
                                    builder.setNegativeButton(
                                        localeContext.resources.getString(R.string.apptics_feedback_navbar_title_reportbug)
                                    ) { _, _ ->
                                        callBack(file, currentActivityInstance)
                                    }
                                }
                                val dialog = builder.create()
                                // Both dismiss and cancel clear the flag, so later shakes can show
                                // a dialog again.
                                dialog.setOnDismissListener {
                                    AppticsFeedback.isShakeDialogVisible = false
                                }
                                dialog.setOnCancelListener {
                                    AppticsFeedback.isShakeDialogVisible = false
                                }
                                dialog.show()
                                // Set only after show succeeds; if building or showing throws, the
                                // flag stays false and the error is handled below.
                                AppticsFeedback.isShakeDialogVisible = true
                            }
                        }.onFailure {
                            // Errors are swallowed and logged only when showLogState is on.
                            val errorMessage = "AppticsFeedback: \n". plus(it.stackTraceToString())
                            if (AppticsModule.showLogState) {
                                Log.e("Apptics Debug", errorMessage, null)
                            }
                        }
                    }
                }

            }


        }
    }

    companion object {

        /* Minimum time between two counted shakes */
        private const val MIN_POLL_MS = 500

        /* 2 seconds */
        private const val SHAKE_INTERVAL_MS = MIN_POLL_MS * 4
    }
}
