package com.zoho.mestatusiq.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.getAppWidgetState
import androidx.glance.state.PreferencesGlanceStateDefinition
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.zoho.mestatusiq.network.StubSession
import com.zoho.mestatusiq.util.setZuid
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import unnamed.StatusWidgetSnapshot
import unnamed.WidgetContent
import unnamed.WidgetEntryPoint

/** The home-screen widget's snapshot of a status page, loaded from the replacement server. */
@RunWith(RobolectricTestRunner::class)
class WidgetSnapshotTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val widgetId = 7

    @Before
    fun setUp() {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        setZuid("60010001")
        // The device is online. WorkManager's manifest initializer doesn't run under Robolectric, and
        // an instance a previous test made holds that test's application.
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(context, Configuration.Builder().build())
        // Glance keeps its widget-provider store process-wide, bound to the first test's files.
        GlanceAppWidgetManager::class.java.getDeclaredField("dataStoreSingleton").apply { isAccessible = true }.set(null, null)
        val store = GlanceAppWidgetManager::class.java.getDeclaredField("appManagerDataStore\$delegate").apply { isAccessible = true }.get(null)
        store.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(store, null)
        val manager = AppWidgetManager.getInstance(context)
        val info = AppWidgetProviderInfo().apply { provider = ComponentName(context, StatusIqWidgetReceiver::class.java) }
        shadowOf(manager).addInstalledProvider(info)
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        manager.bindAppWidgetIdIfAllowed(widgetId, info.provider)
        // What the configuration screen stores for the page picked.
        EntryPointAccessors.fromApplication(context, WidgetEntryPoint::class.java).pageStore()
            .assign(widgetId, "50001", "60010001", null, "Acme Status")
    }

    @After
    fun tearDown() = StubSession.stop()

    private fun refresh(): StatusWidgetSnapshot = runBlocking {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        WidgetContent().refreshAndUpdate(context, glanceId, true, false)
    }

    private fun shown(): StatusWidgetSnapshot? = runBlocking {
        val glanceId = GlanceAppWidgetManager(context).getGlanceIdBy(widgetId)
        val prefs = getAppWidgetState(context, PreferencesGlanceStateDefinition, glanceId)
        StatusWidgetSnapshot.fromJson(prefs[WidgetContent.snapshotKey])
    }

    @Test
    fun widgetShowsThePagesIncidentsAndMaintenance() {
        val snapshot = refresh()

        assertEquals(null, snapshot.status)
        assertEquals("50001", snapshot.statusPageId)
        assertEquals(listOf("Elevated API error rates"), snapshot.incidents.map { it.title })
        assertEquals(listOf("Web app upgrade"), snapshot.maintenances.map { it.title })
        assertEquals(listOf("CDN certificate rotation"), snapshot.scheduled.map { it.title })
        // The widget draws the stored state.
        assertEquals(snapshot, shown())
    }

    @Test
    fun unreachableServerKeepsTheLastDataWithAStatus() {
        refresh()
        StubSession.stop()

        val snapshot = refresh()

        assertNotNull(snapshot.status)
        assertEquals(listOf("Elevated API error rates"), snapshot.incidents.map { it.title })
    }

    @Test
    fun reconnectWorkerRetriesWhileTheServerIsUnreachable() {
        refresh()
        StubSession.stop()
        val request = OneTimeWorkRequest.Builder(WidgetReconnectRefresh.Worker::class.java).build()
        val workManager = WorkManager.getInstance(context)

        workManager.enqueue(request).result.get()
        var info: WorkInfo? = null
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            info = workManager.getWorkInfoById(request.id).get()
            if (info != null && info.runAttemptCount >= 1 && info.state == WorkInfo.State.ENQUEUED) break
            Thread.sleep(100)
        }

        // The refresh reported "unreachable", so the worker asked to run again.
        assertEquals(WorkInfo.State.ENQUEUED, info!!.state)
        assertTrue(info.runAttemptCount >= 1)
    }
}
