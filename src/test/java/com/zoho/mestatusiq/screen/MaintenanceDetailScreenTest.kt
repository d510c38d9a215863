package com.zoho.mestatusiq.screen

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.SemanticsTree
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 12: a tap on a completed maintenance opens its detail screen, which loads the details from
 * the replacement server (by the start time the route carries) and shows its status updates.
 * While the details load, the screen's loader (a Lottie animation repeated forever) asks for
 * frames without end. The screen is hosted in an activity of its own, with no compose rule (whose
 * setContent waits, within a fixed time, for the looper and Compose to go idle), and the main
 * looper runs one task at a time until the update shows, as AppDriver.runUntil does.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceDetailScreenTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        db.close()
        StubSession.stop()
    }

    @Test
    fun aCompletedMaintenanceOpensWithItsUpdates() {
        StubSession.start()
        setDefaultStatusPageId("50001")
        StubSession.signIn("admin@acme.example")
        val vm = MaintenanceViewModel(SavedStateHandle(), StubSession.remoteDataSource(), db, ResourcesProvider(context))
        val end = System.currentTimeMillis() + 10_000
        while (vm.completedMaintenance.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val item = vm.completedMaintenance.single()
        // What MaintenanceRow does on the completed tab before it navigates.
        updateData(item, vm, "resolved")
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MaintenanceDetailScreen(false, rememberNavController(), item.incidentId, "resolved", item.incidentBeganAt, vm)
        }
        val update = item.incidentStatusUpdates.first().incidentStatusDesc!!
        // As long as SemanticsTree.await gives a screen: a loaded machine takes most of ten seconds here.
        val shown = System.currentTimeMillis() + 20_000
        while (update !in SemanticsTree.texts(activity) && System.currentTimeMillis() < shown) {
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }
        assertTrue("'$update' not shown in ${SemanticsTree.texts(activity)}", update in SemanticsTree.texts(activity))
    }
}
