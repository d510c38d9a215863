/*
 * Registers a shake detector to receive accelerometer readings at normal sensor delay. A boolean
 * in the feedback preferences decides whether to register it.
 */
package com.zoho.apptics.feedback

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

@Suppress("SpellCheckingInspection")
class IZAShakeFeedbackManager(
    private val context: Context,
    val shakeDetector: IZAShakeDetector
) {

    internal var sensorManager: SensorManager? = null

    fun registerListener() {

        AppticsFeedback.feedbackModule.feedbackPreference.apply {
            // The default is true, so the listener is registered unless the preference was saved
            // as false.
            if (getBoolean("dontShowShakePopUp", true)) {
                // The system sensor service is looked up once and cached, so later calls reuse the
                // same manager.
                if (sensorManager == null) sensorManager =
                    context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
                sensorManager!!.registerListener(
                    shakeDetector,
                    sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
    }

}
