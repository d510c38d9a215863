package com.zoho.mestatusiq.screen

import android.app.AlertDialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.mestatusiq.AppUnderTest
import com.zoho.mestatusiq.network.StubSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSensor

/** Shake to feedback: the app's own handler (registered at start) shows its dialog, whose Feedback opens the SDK's feedback screen. */
@RunWith(RobolectricTestRunner::class)
class ShakeFeedbackTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = StubSession.stop()

    @Test
    fun shakeShowsAppDialogAndFeedbackOpensFeedbackScreen() {
        // The device has an accelerometer and a validated internet connection.
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val sensors = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        shadowOf(sensors).addSensor(accelerometer)
        AppUnderTest.online(context)
        val app = AppDriver.start("admin@acme.example")
        val activity = app.activity

        // Two strong movements (about 3 g) 700 ms apart: the app registers two shakes above 2 g.
        repeat(2) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 20f, 22f)).build(), accelerometer)
            app.idle(700)
        }

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog != null && dialog.isShowing)
        dialog!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.idle(200)
        assertEquals(IZAFeedbackActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }
}
