/*
 * Sends the app's own requests through RemoteDataSource to the local server that StubSession
 * starts, and checks the answers. The calls cover reading user info, components, incidents and
 * maintenances; creating, editing and deleting an incident; adding a status update; and the MSP
 * customer and business-unit picks carried as cookies. Paths come from string resources formatted
 * with page and record ids, and get asserts success before returning the body. setUp starts the
 * server and builds the data source before every test, and tearDown stops it. Every test except
 * the first signs a user in, since a request without a token is answered with 401.
 */
package com.zoho.mestatusiq.network

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.isBU
import com.zoho.mestatusiq.util.isMSP
import com.zoho.mestatusiq.util.preferenceUtils
import com.zoho.mestatusiq.util.setMspZaaid
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's transport (RemoteDataSource, CookieInterceptor, baseDomainPtr, the path resources)
 * against the replacement status-page server.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var remote: RemoteDataSource

    @Before
    fun setUp() {
        StubSession.start()
        // The data source is built on the session's OAuthUtilImpl, so requests carry the token of
        // whichever user signIn added.
        remote = StubSession.remoteDataSource()
    }

    @After
    fun tearDown() = StubSession.stop()

    /**
     * Fills the resource's format arguments in order; for example, active_incidents with "50001"
     * gives that page's path.
     */
    private fun path(id: Int, vararg args: Any) = context.getString(id, *args)

    private fun get(id: Int, vararg args: Any): String {
        // execute() runs the call synchronously on the test thread.
        val response = remote.getResponseString(path(id, *args)).execute()
        // The failure message names the path and the status code, so a failed assertion shows
        // which call failed.
        assertTrue("GET ${path(id, *args)}: ${response.code()}", response.isSuccessful)
        return response.body()!!
    }

    private fun activeTitles(page: String): List<String> {
        // The incidents are listed under data, and each carries its title as incident_title.
        val data = JSONObject(get(R.string.active_incidents, page)).getJSONArray("data")
        return (0 until data.length()).map { data.getJSONObject(it).getString("incident_title") }
    }

    @Test
    fun withoutTokenTheServerRefusesAndTheErrorMessageIsReadable() {
        // No signIn has run, so the request goes out without a token.
        val response = remote.getResponseString(path(R.string.active_incidents, "50001")).execute()
        assertEquals(401, response.code())
        // Even the 401 reply carries a JSON error body whose message is not empty.
        assertTrue(JSONObject(response.errorBody()!!.string()).getString("message").isNotEmpty())
    }

    @Test
    fun userInfoIsAnsweredForTheSignedInUser() {
        StubSession.signIn("admin@acme.example")
        val personal = JSONObject(get(R.string.user_info)).getJSONObject("data").getJSONObject("personal_info")
        assertEquals("60010001", personal.getString("zuid"))
        assertEquals("Asia/Kolkata", personal.getString("timezone"))
    }

    @Test
    fun componentsOfAPageComeWithTheirGroups() {
        StubSession.signIn("admin@acme.example")
        val list = JSONObject(get(R.string.components_url, "50001")).getJSONObject("data").getJSONArray("resource_list")
        // first throws when no item on the page has is_group set to true.
        val group = (0 until list.length()).map { list.getJSONObject(it) }.first { it.getBoolean("is_group") }
        assertEquals("Website", group.getString("componentgroup_display_name"))
        assertEquals(2, group.getJSONArray("componentgroup_components").length())
    }

    @Test
    fun createEditAndDeleteAnIncidentChangeTheActiveList() {
        StubSession.signIn("admin@acme.example")
        // The new incident names one affected component, 70004.
        val body = JSONObject()
            .put("incident_title", "Checkout errors")
            .put("incident_severity_id", 5)
            .put("incident_status_id", 10)
            .put("incident_desc", "Investigating")
            .put("notify_email_subscribers", false)
            .put("notify_sms_subscribers", false)
            .put("timezone", "UTC")
            .put("incident_affected_components", JSONArray().put("70004"))
        // POST with the JSON body sent as text.
        val created = remote.getPostResponseString(body.toString(), path(R.string.create_active_incidents_url, "50001")).execute()
        assertTrue(created.isSuccessful && created.body() != null)
        // The id in the reply is what the edit, details and delete paths below are built from.
        val id = JSONObject(created.body()!!).getJSONObject("data").getString("incident_id")
        assertTrue("Checkout errors" in activeTitles("50001"))

        val edit = JSONObject().put("incident_title", "Checkout errors (EU)").put("incident_severity_id", 5).put("timezone", "UTC")
        // update_incidents_url takes the page, then the id, then "active".
        assertTrue(remote.getPutResponseString(edit.toString(), path(R.string.update_incidents_url, "50001", id, "active")).execute().isSuccessful)
        // The details path takes "active" before the id, the reverse of the update path's order.
        val details = JSONObject(get(R.string.incident_active_details_url, "50001", "active", id)).getJSONObject("data")
        assertEquals("Checkout errors (EU)", details.getString("incident_title"))

        assertTrue(remote.getDeleteResponseString(path(R.string.delete_active_incidents_url, "50001", id, "active")).execute().isSuccessful)
        // startsWith matches both the original and the edited title, so neither may remain after
        // the delete.
        assertFalse(activeTitles("50001").any { it.startsWith("Checkout errors") })
    }

    @Test
    fun aStatusUpdateIsAddedToTheIncident() {
        StubSession.signIn("admin@acme.example")
        // Takes the first active incident, so the page must already hold at least one.
        val incident = JSONObject(get(R.string.active_incidents, "50001")).getJSONArray("data").getJSONObject(0)
        val id = incident.getString("incident_id")
        // A local function, so each call fetches the incident again and the before and after
        // counts come from the server.
        fun updates() = JSONObject(get(R.string.incident_active_details_url, "50001", "active", id))
            .getJSONObject("data").getJSONArray("incident_status_updates").length()
        val before = updates()
        val update = JSONObject().put("incident_status_id", 12).put("incident_status_desc", "Fix deployed")
            .put("timezone", "UTC").put("is_private", false)
            .put("notify_email_subscribers", false).put("notify_sms_subscribers", false)
        assertTrue(remote.getPostResponseString(update.toString(), path(R.string.new_update_url, "50001", id)).execute().isSuccessful)
        // The update must add exactly one entry to the list.
        assertEquals(before + 1, updates())
    }

    @Test
    fun maintenanceListsSplitOngoingAndScheduled() {
        StubSession.signIn("admin@acme.example")
        fun titles(id: Int): List<String> {
            val data = JSONObject(get(id, "50001")).getJSONArray("data")
            // Falls back to incident_title when an item has no maintenance_title, and to an empty
            // string when it has neither.
            return (0 until data.length()).map { data.getJSONObject(it).optString("maintenance_title", data.getJSONObject(it).optString("incident_title")) }
        }
        assertEquals(listOf("Web app upgrade"), titles(R.string.ongoing_maintenance))
        assertEquals(listOf("CDN certificate rotation"), titles(R.string.scheduled_maintenance_url))
    }

    @Test
    fun anMspCustomerPickedInPreferencesIsSentAsCookie() {
        StubSession.signIn("msp@partners.example")
        // isMSP and isBU read these preference flags.
        preferenceUtils.writeValueToPreferences("MSP_flag", true)
        assertTrue(isMSP() && !isBU())
        val customers = JSONArray(get(R.string.msp_customers_url))
        // Compared as sets, so the order in which customers are listed does not matter.
        assertEquals(setOf("Globex", "Initech"), (0 until customers.length()).map { customers.getJSONObject(it).getString("name") }.toSet())

        // The picked customer's id is carried as a cookie, and the first page in the license list
        // then belongs to Globex.
        setMspZaaid("20001")
        val pages = JSONArray(get(R.string.statuspages_license))
        assertEquals("Globex Status", pages.getJSONObject(0).getString("statuspage_display_name"))
    }

    @Test
    fun aBusinessUnitIsSentAsZaaidCookie() {
        StubSession.signIn("bu@umbrella.example")
        preferenceUtils.writeValueToPreferences("BU_flag", true)
        // A business unit is picked with the same setter that is used for an MSP customer.
        setMspZaaid("30001")
        val pages = JSONArray(get(R.string.statuspages_license))
        assertEquals("Umbrella Retail Status", pages.getJSONObject(0).getString("statuspage_display_name"))
    }
}
