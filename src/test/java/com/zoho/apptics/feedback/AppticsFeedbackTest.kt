/*
 * Drives the report-bug flow through real activities built by Robolectric: a white 200×200 PNG is
 * written where the shake callback expects a screenshot, the annotation screen draws a rectangle
 * on it and saves it, and the feedback screen opened from there sends the message and the file.
 * The test then reopens the one attachment for editing and checks that returning the result
 * replaces it rather than adding a second. Every wait polls while idling the main looper, because
 * the SDK posts its work there and nothing runs under Robolectric until the looper is idled. Each
 * test relies on the device being registered first, and on the server's record being cleared
 * afterwards.
 */
package com.zoho.apptics.feedback

import android.app.Application
import com.zoho.apptics.AppticsHost
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.test.core.app.ApplicationProvider
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity
import com.zoho.apptics.feedback.ui.IZAImageAnnotationActivity
import com.zoho.apptics.logger.AppticsLog
import com.zoho.apptics.logger.addLogEntry
import com.zoho.mestatusiq.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import stubs.apptics.AppticsServer
import java.io.File

/**
 * Report bug: the screenshot is marked up in IZAImageAnnotationActivity, which opens
 * IZAFeedbackActivity with it attached; sending reaches the analytics server with the marked-up
 * image. Log lines written through the logger module reach it on the next log sync.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppticsFeedbackTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    /**
     * Runs before every test, so each one starts with tracking on and the device already known to
     * the server.
     */
    @Before
    fun trackingOn() {
        // Tracking as the consent screen leaves it on; the app's start registered the device.
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        assertTrue(AppticsHost.waitFor("device"))
    }

    /**
     * Clearing the server's record makes every count below start from zero, whatever an earlier
     * test sent.
     */
    @After
    fun tearDown() = AppticsServer.reset()

    /**
     * Same polling as AppticsHost.waitFor with a fixed ten-second limit; it returns whether at
     * least count requests of that kind arrived, so callers assert on the result.
     */
    private fun waitFor(kind: String, count: Int = 1): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (AppticsServer.received(kind).size < count && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return AppticsServer.received(kind).size >= count
    }

    /**
     * Returns nothing, so a timeout is not reported here; the drawing and saving steps that follow
     * fail instead if the screenshot never loaded into the view model.
     */
    private fun awaitImage(annotation: IZAImageAnnotationActivity) {
        val deadline = System.currentTimeMillis() + 5_000
        while (annotation.scribblingView.viewModel.observableBitmap().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun touch(view: android.view.View, action: Int, x: Float, y: Float) {
        // Down time and event time are the same instant, and the meta state is 0, so each event
        // stands alone as a single pointer touch.
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    @Test
    fun annotatedScreenshotFeedbackReachesServer() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val screenshot = File(context.cacheDir, "ZohoAppticsReportBug.png")
        screenshot.outputStream().use {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // The shake dialog's report-bug button hands the screenshot to the annotation screen.
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        AppticsFeedback.shakeDetectionCallBack(screenshot, host)
        val annotationIntent = shadowOf(host).nextStartedActivity
        assertEquals(IZAImageAnnotationActivity::class.java.name, annotationIntent.component?.className)
        val annotation = Robolectric.buildActivity(IZAImageAnnotationActivity::class.java, annotationIntent).setup().get()
        awaitImage(annotation)
        val view = annotation.scribblingView
        // Gives the view the screenshot's 200×200 size, so that the drag from (20,20) to (180,180)
        // falls inside it.
        view.layout(0, 0, 200, 200)
        // The rectangle tool has to be chosen before the drag; the three events then draw a
        // rectangle with corners (20,20) and (180,180).
        annotation.onRectangleClicked(annotation.findViewById<android.view.View>(R.id.rectangle)!!)
        touch(view, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(view, MotionEvent.ACTION_MOVE, 180f, 180f)
        touch(view, MotionEvent.ACTION_UP, 180f, 180f)
        // Saving finishes off the main thread, so the loop below polls for the feedback screen's
        // intent for up to five seconds.
        annotation.onOptionsItemSelected(RoboMenuItem(R.id.ok))

        var feedbackIntent: Intent? = null
        val opened = System.currentTimeMillis() + 5_000
        while (feedbackIntent == null && System.currentTimeMillis() < opened) {
            shadowOf(Looper.getMainLooper()).idle()
            feedbackIntent = shadowOf(annotation).nextStartedActivity
            Thread.sleep(20)
        }
        assertNotNull(feedbackIntent)
        val marked = screenshot.inputStream().use { BitmapFactory.decodeStream(it) }
        // (20,100) lies on the rectangle's left edge. ORing in 0xFF000000 makes the alpha opaque,
        // so only the colour channels are compared.
        assertEquals(Color.RED, marked.getPixel(20, 100) or 0xFF000000.toInt())

        val feedback = Robolectric.buildActivity(IZAFeedbackActivity::class.java, feedbackIntent).setup().get()
        assertEquals(1, feedback.viewModel.attachments.size)

        // Marking up the attachment again from its row edits it in place instead of adding one.
        val list = feedback.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.attachments_list)!!
        // A spec of 0 is UNSPECIFIED; measuring and then laying the list out makes it bind its
        // rows, so that the view holder for position 0 exists to be clicked.
        list.measure(0, 0)
        list.layout(0, 0, 400, 400)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's click starts the annotation screen for a result, and that same intent builds
        // the edit screen and later carries the result back.
        val editIntent = shadowOf(feedback).nextStartedActivityForResult.intent
        val edit = Robolectric.buildActivity(IZAImageAnnotationActivity::class.java, editIntent).setup().get()
        awaitImage(edit)
        edit.onOptionsItemSelected(RoboMenuItem(R.id.ok))
        val edited = System.currentTimeMillis() + 5_000
        // Saving the edit also completes asynchronously, so the loop waits until the edit screen
        // has set its result intent.
        while (shadowOf(edit).resultIntent == null && System.currentTimeMillis() < edited) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Hands the edit screen's result to the feedback screen, as returning from it would; the
        // count staying at 1 shows the attachment was replaced in place.
        shadowOf(feedback).receiveResult(editIntent, android.app.Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertEquals(1, feedback.viewModel.attachments.size)

        feedback.findViewById<AppCompatEditText>(R.id.feedbackMessage)!!.setText("the status chart is cut off")
        feedback.onOptionsItemSelected(RoboMenuItem(R.id.sendItem))

        // The message goes out in its own request, and the file follows in a separate attachments
        // request named after the screenshot.
        assertTrue(waitFor("feedback"))
        assertTrue(AppticsServer.received("feedback")[0].toString().contains("the status chart is cut off"))
        assertTrue(waitFor("attachments"))
        assertTrue(AppticsServer.received("attachments")[0].toString().contains(screenshot.name))
    }

    @Test
    fun aDraftSavedWithoutAttachmentsStillOpensTheFeedbackScreen() {
        // A draft kept by an earlier version, which saved no attachments or selection with it.
        val preferences = AppticsFeedback.feedbackModule.feedbackPreference
        // The stored draft has no attachments key and no selection key; opening must treat both as
        // empty and not fail.
        preferences.edit().putString("feed_state",
            """{"feedbackMessage":"the status chart is cut off","isLogsEnabled":false,"isDiagnosticsEnabled":false,"accounts":[],"guestAccounts":[]}""").commit()
        try {
            val feedback = Robolectric.buildActivity(IZAFeedbackActivity::class.java).setup().get()
            assertEquals(0, feedback.viewModel.attachments.size)
        } finally {
            // Removed even when the assertion fails, so the draft is not loaded by a later test
            // that opens the feedback screen.
            preferences.edit().remove("feed_state").commit()
        }
    }

    @Test
    fun loggedLineReachesServer() {
        // The entry is stored before the log sync runs, so that sync has the line to send.
        runBlocking {
            addLogEntry(AppticsLog("incident list refreshed", System.currentTimeMillis()))
            AppticsInit().remoteLogsSync()
        }
        assertTrue(waitFor("logs"))
        assertTrue(AppticsServer.received("logs")[0].toString().contains("incident list refreshed"))
    }
}
