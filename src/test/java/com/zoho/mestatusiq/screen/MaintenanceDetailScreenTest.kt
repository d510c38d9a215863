package com.zoho.mestatusiq.screen

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.rememberNavController
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.database.AppDatabase
import com.zoho.mestatusiq.di.ResourcesProvider
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.setDefaultStatusPageId
import com.zoho.mestatusiq.viewmodel.MaintenanceViewModel
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 12: a tap on a completed maintenance opens its detail screen, which loads the details from
 * the replacement server (by the start time the route carries) and shows its status updates.
 */
@RunWith(RobolectricTestRunner::class)
class MaintenanceDetailScreenTest {
    @get:Rule(order = 0)
    val host = ComposeHost()
    @get:Rule(order = 1)
    val compose = createComposeRule()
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
        compose.setContent {
            MaintenanceDetailScreen(false, rememberNavController(), item.incidentId, "resolved", item.incidentBeganAt, vm)
        }
        val update = item.incidentStatusUpdates.first().incidentStatusDesc!!
        compose.waitUntil(10_000) { compose.onAllNodesWithText(update).fetchSemanticsNodes().isNotEmpty() }
    }
}
