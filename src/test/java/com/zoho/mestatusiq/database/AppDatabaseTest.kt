/*
 * open builds the same "StatusIq" database file on each call and keeps the latest instance in db
 * so that tearDown closes it. The licence test fetches user_info and the licence list from the
 * signed-in StubSession, maps them to rows and writes them through appDao. The components test
 * stores two rows and reads their columns back. The migration test first writes an old-format file
 * with raw SQLite, so Room must upgrade it through the registered migrations when it is first
 * queried.
 */
package com.zoho.mestatusiq.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.database.entities.StatusPageLicence
import com.zoho.mestatusiq.di.DatabaseModuleKt.MIGRATION_1_2
import com.zoho.mestatusiq.di.DatabaseModuleKt.MIGRATION_2_3
import com.zoho.mestatusiq.network.StubSession
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Room cache built as the DI component builds it ("StatusIq" with MIGRATION_1_2 and MIGRATION_2_3). */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private var db: AppDatabase? = null

    private fun open(): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "StatusIq").addMigrations(MIGRATION_1_2, MIGRATION_2_3).build().also { db = it }

    @After
    fun tearDown() {
        db?.close()
        StubSession.stop()
    }

    @Test
    fun licencesFromTheServerAreCachedAndReadBack() = runBlocking {
        StubSession.start()
        StubSession.signIn("admin@acme.example")
        val remote = StubSession.remoteDataSource()
        // The zuid sits at data.personal_info.zuid in the user_info reply and is stamped on every
        // licence row.
        val zuid = JSONObject(remote.getResponseString(context.getString(R.string.user_info)).execute().body()!!)
            .getJSONObject("data").getJSONObject("personal_info").getString("zuid")
        val items = JSONArray(remote.getResponseString(context.getString(R.string.statuspages_license)).execute().body()!!)
        val licences = (0 until items.length()).map {
            val o = items.getJSONObject(it)
            // The list index becomes the row id, so the two licences get ids 0 and 1 in server
            // order.
            StatusPageLicence(it, zuid, o.getString("statuspage_id"), o.getString("statuspage_display_name"), o.getString("subdomain_url"))
        }
        val dao = open().appDao()
        // Clearing first means the read-back holds only these rows, whatever the file already
        // held.
        dao.deleteStatusPageLicence()
        dao.insertStatusPageLicence(licences)

        assertEquals(listOf("Acme Status", "Acme Internal"), dao.allStatusPageLicences().map { it.statusPageDisplayName })
        // A second instance on the same file also sees the page ids, read through statusPageDao.
        assertEquals(setOf("50001", "50002"), open().statusPageDao().getAll().map { it.statusPageId }.toSet())
        dao.deleteAllTables()
        assertTrue(dao.allStatusPageLicences().isEmpty())
    }

    @Test
    fun componentsKeepGroupsAndNullColumns() = runBlocking {
        val dao = open().appDao()
        // The first row leaves componentID null and is a group; the second carries a component
        // named Web App and is checked.
        dao.insertComponents(listOf(
            Components(0, "60010001", "70001", "Website", null, null, true, false),
            Components(1, "60010001", "70001", "Website", "70002", "Web App", false, true),
        ))
        val stored = dao.getComponentDetails()
        assertEquals(2, stored.size)
        assertNull(stored[0].componentID)
        assertTrue(stored[0].isGroup && stored[1].isChecked)
        assertEquals("Web App", stored[1].displayName)
    }

    @Test
    fun aVersionOneFileMigratesKeepingItsLicences() = runBlocking {
        // getDatabasePath gives the file that Room opens for the name "StatusIq"; its directory
        // may not exist yet, hence mkdirs.
        val file = context.getDatabasePath("StatusIq")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE IF NOT EXISTS `StatusPageLicence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zuid` TEXT NOT NULL, `statuspage_id` TEXT NOT NULL, `statuspage_display_name` TEXT NOT NULL, `subdomain_url` TEXT NOT NULL)")
            it.execSQL("INSERT INTO StatusPageLicence (id, zuid, statuspage_id, statuspage_display_name, subdomain_url) VALUES (?, ?, ?, ?, ?)",
                arrayOf<Any>(1, "60010001", "50001", "Acme Status", "acme.status.example"))
            // Setting version writes SQLite's user_version, which Room reads to choose the
            // migrations to run.
            it.version = 1
        }
        val dao = open().appDao()
        assertEquals("Acme Status", dao.allStatusPageLicences().single().statusPageDisplayName)
        // The components query can only succeed if migrating created that table, since the
        // version-1 file holds only StatusPageLicence.
        assertTrue(dao.getComponentDetails().isEmpty())
    }
}
