package com.zoho.mestatusiq

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import com.zoho.mestatusiq.navigation.NavGraphLambda
import com.zoho.mestatusiq.util.AppContentType
import com.zoho.mestatusiq.util.NavType
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setMspZaaid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.contentEffect
import unnamed.launchRoute

/**
 * Each launch intent (shortcut, tile, push, widget) is read by MainActivity into its stores; once a
 * signed-in screen shows, the launch handling opens that intent's screen in the app's graph and
 * clears the pending launch.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchIntentTest {

    private fun start(intent: Intent): MainActivity {
        // A plain account: the preferences outlive earlier tests, and an MSP or business-unit flag
        // with no customer picked drops create and post launches.
        setMspZaaid("")
        preferenceUtils.writeValueToPreferences("MSP_flag", false)
        preferenceUtils.writeValueToPreferences("BU_flag", false)
        // Frames only as the clock moves: the start screen's endless animation would keep idle() busy.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        repeat(10) { ShadowLooper.idleMainLooper() }
        return controller.get()
    }

    /** A controller holding the app's top-level graph, showing the signed-in home screen. */
    private fun appGraph(activity: MainActivity): NavHostController {
        val nav = NavHostController(activity)
        // navigation-compose keeps its graph navigator internal; the app's NavHost adds it the same way.
        nav.navigatorProvider.addNavigator(Class.forName("androidx.navigation.compose.ComposeNavGraphNavigator")
            .getConstructor(NavigatorProvider::class.java).newInstance(nav.navigatorProvider) as Navigator<*>)
        nav.navigatorProvider.addNavigator(ComposeNavigator())
        nav.navigatorProvider.addNavigator(DialogNavigator())
        val builder = NavGraphBuilder(nav.navigatorProvider, "home_screen", null)
        NavGraphLambda(nav, AppContentType.LIST_ONLY, NavType.BOTTOM_NAVIGATION, activity.userSettings, activity.zPreferenceUtil, 0)
            .invoke(builder)
        nav.graph = builder.build()
        return nav
    }

    private fun opens(intent: Intent): String? {
        val activity = start(intent)
        // Signed out, the launch waits over onboarding.
        assertTrue(activity.launchRedirect.launchState.value != null)
        val nav = appGraph(activity)
        runBlocking {
            launchRoute(
                nav, "home_screen", activity,
                mutableStateOf(activity.launchRedirect.launchState.value),
                mutableStateOf(activity.viewModel.listState.items.value),
            )
        }
        assertNull(activity.launchRedirect.launchState.value)
        assertNull(activity.shortcutLaunchRequest.shortcutState.value)
        return nav.currentDestination?.route
    }

    private fun action(name: String) = Intent("com.zoho.mestatusiq.action.$name")

    @Test
    fun shortcutAndTileIntentsOpenTheirScreens() {
        assertEquals("create_incident", opens(action("CREATE_INCIDENT")))
        assertEquals("create_maintenance", opens(action("CREATE_MAINTENANCE")))
        assertEquals("new_update", opens(action("POST_UPDATE")))
        assertEquals("incidents_home_screen",
            opens(action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", "ACTIVE_INCIDENTS")))
        assertEquals("maintenance_home_screen",
            opens(action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", "ONGOING_MAINTENANCE")))
        assertEquals("incident_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}",
            opens(action("OPEN_RECORD")
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", "42")
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", "active")))
        assertEquals("maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}/{json}",
            opens(action("OPEN_RECORD")
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", "7")
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", "ongoing")
                .putExtra("com.zoho.mestatusiq.shortcut.EXTRA_MAINTENANCE", true)))
    }

    @Test
    fun widgetRecordOpensItsMaintenance() {
        val intent = Intent(Intent.ACTION_VIEW)
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_ID", "9")
            .putExtra("com.zoho.mestatusiq.widget.EXTRA_RECORD_KIND", "SCHEDULED")
        assertEquals("maintenance_detail_screen/{incidentId}/{incidentType}/{incidentBeganAt}/{toUpdate}/{json}", opens(intent))
    }

    @Test
    fun voiceAssistantIntentOpensTheHomeScreenOnce() {
        val activity = start(action("OPEN_VOICE_ASSISTANT"))
        assertTrue(activity.assistantLaunchState.state.value)
        val nav = appGraph(activity)
        nav.navigate("maintenance_screen")
        contentEffect(activity.voiceAssistantOpen, nav, 1)
        assertEquals("home_screen", nav.currentDestination?.route)
        assertEquals(false, activity.voiceAssistantOpen.value)
    }

    @Test
    fun unknownListingOpensNothing() {
        val activity = start(action("OPEN_LIST").putExtra("com.zoho.mestatusiq.shortcut.EXTRA_LISTING", "NO_SUCH_LIST"))
        assertNull(activity.shortcutLaunchRequest.shortcutState.value)
    }
}
