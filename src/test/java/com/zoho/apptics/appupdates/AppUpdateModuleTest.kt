package com.zoho.apptics.appupdates

import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.zoho.apptics.common.Apptics
import com.zoho.apptics.common.AppticsInit
import com.zoho.apptics.core.AppticsModule
import com.zoho.apptics.core.di.AppticsCoreGraph
import com.zoho.mestatusiq.R
import kotlinx.coroutines.runBlocking
import com.zoho.apptics.AppticsHost
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.apptics.AppticsServer
import java.lang.ref.WeakReference

/** The update alert shows what the server's update check says is out; a forced one can't be put off. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateModuleTest {
    companion object {
        @JvmStatic @BeforeClass fun startServer() = AppticsHost.startServer()
        @JvmStatic @AfterClass fun stopServer() = AppticsHost.stopServer()
    }

    @Before
    fun startSdk() {
        // LiveData posts through a main-thread handler made once per sandbox; post through this
        // test's main looper instead.
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) { Handler(Looper.getMainLooper()).post(runnable) }
            override fun isMainThread() = Looper.myLooper() == Looper.getMainLooper()
        })
        // An earlier test's update check can leave the update LiveData's post pending in a looper
        // that was reset, and then it posts no more: that post is delivered here.
        val live = AppticsCoreGraph.appticsModuleUpdates.appUpdatesResponse
        fun field(name: String) = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }
        if (field("mPendingData").get(live) !== field("NOT_SET").get(null)) (field("mPostValueRunnable").get(live) as Runnable).run()
        // Tracking as the consent screen leaves it on; the app's start registered the device.
        AppticsCoreGraph.appticsDeviceTrackingState.currentTrackingState = 1
        assertTrue(AppticsHost.waitFor("device"))
    }

    @After
    fun tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null)
        AppticsServer.reset()
    }

    private fun waitUntil(seconds: Int, done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        return done()
    }

    /** The server offers this update; the alert the next update check brings up is returned. */
    private fun offer(update: String): AlertDialog {
        AppticsServer.settings["appupdate"] = JsonParser.parseString(update)
        val id = JsonParser.parseString(update).asJsonObject["updateid"].asString
        // The update check runs when the app comes to the foreground (at most every 15 seconds).
        assertTrue(waitUntil(20) {
            runBlocking { AppticsCoreGraph.appticsModuleUpdates.fetchAndDispatchUpdates(true) }
            AppticsServer.received("updates").any { it.toString().contains(id) }
        })
        val features = JsonParser.parseString(update).asJsonObject["features"].asString
        val alert = { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
        assertTrue(waitUntil(5) { alert()?.findViewById<TextView>(android.R.id.message)?.text.toString() == features })
        return alert()!!
    }

    @Test
    fun alertShowsTheOfferedUpdateAndAForcedOneCannotBePutOff() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        AppticsModule.popupThemeRes = R.style.AppticsPopupTheme // set by the app's theme as it composes
        // What the SDK's activity callbacks record on resume (they are registered on the
        // process's first Application, which a later test no longer runs under).
        AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity = WeakReference(activity)

        val optional = offer("""{"updateid":"2.1","currentversion":"2.1","featuretitle":"Version 2.1","features":"Faster incident updates","option":"1"}""")
        assertTrue(shadowOf(optional).isCancelable)
        optional.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(optional.isShowing)

        val forced = offer("""{"updateid":"3.0","currentversion":"3.0","featuretitle":"Version 3.0","features":"Required update","option":"3"}""")
        assertFalse(shadowOf(forced).isCancelable)
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEUTRAL).visibility)
        assertEquals(View.VISIBLE, forced.getButton(DialogInterface.BUTTON_POSITIVE).visibility)
    }

    @Test
    fun forcedAlertStaysOpenAfterTheUpdateButtonOpensTheStore() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        AppticsModule.popupThemeRes = R.style.AppticsPopupTheme
        AppticsCoreGraph.appticsLifeCycleDispatcher.currentActivity = WeakReference(activity)

        val forced = offer("""{"updateid":"4.0","currentversion":"4.0","featuretitle":"Version 4.0","features":"Update required","option":"3"}""")
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity?.action)
        // The user comes back from the store without updating: the alert is still there.
        assertTrue(forced.isShowing)
    }
}
