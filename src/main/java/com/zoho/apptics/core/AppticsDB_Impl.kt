/*
 * Backs the abstract database with Room's open delegate. On a file with no schema it creates ten
 * tables, one unique index and the master table that stores the identity hash. After a migration
 * it rebuilds the expected shape of each table and compares it with what the file really holds.
 * The same ten table names recur in the drop, invalidation and clear lists, so a table added to
 * one list has to be added to all of them and to the validation. Each DAO is built lazily, once
 * per database instance, and every DAO runs its queries through that instance.
 */
package com.zoho.apptics.core

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.zoho.apptics.core.device.DeviceDao_Impl
import com.zoho.apptics.core.engage.EngagementDao_Impl
import com.zoho.apptics.core.exceptions.ANRDao_Impl
import com.zoho.apptics.core.exceptions.CrashDao_Impl
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl
import com.zoho.apptics.core.feedback.AttachmentDao_Impl
import com.zoho.apptics.core.feedback.FeedbackDao_Impl
import com.zoho.apptics.core.jwt.JwtDao_Impl
import com.zoho.apptics.core.user.UserDao_Impl
import com.zoho.apptics.pns.PNStatsDao_Impl
import kotlin.reflect.KClass

/**
 * Room finds this class by name (AppticsDB + "_Impl") when the builder runs. The tables, the
 * index and the identity hash are the ones the SDK's schema delegate writes for this database
 * (version 10); validation compares each table with the open file after a migration.
 */
internal class AppticsDB_Impl : AppticsDB() {
  /**
   * Each holder uses Kotlin's default synchronized lazy. If two threads call the same getter for
   * the first time at once, only one DAO is built, and both callers receive that DAO.
   */
  private val _deviceDao: Lazy<DeviceDao_Impl> = lazy {
    DeviceDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao_Impl> = lazy {
    UserDao_Impl(this)
  }

  private val _engagementDao: Lazy<EngagementDao_Impl> = lazy {
    EngagementDao_Impl(this)
  }

  private val _crashDao: Lazy<CrashDao_Impl> = lazy {
    CrashDao_Impl(this)
  }

  private val _nonFatalDao: Lazy<NonFatalDao_Impl> = lazy {
    NonFatalDao_Impl(this)
  }

  private val _aNRDao: Lazy<ANRDao_Impl> = lazy {
    ANRDao_Impl(this)
  }

  private val _feedbackDao: Lazy<FeedbackDao_Impl> = lazy {
    FeedbackDao_Impl(this)
  }

  private val _attachmentDao: Lazy<AttachmentDao_Impl> = lazy {
    AttachmentDao_Impl(this)
  }

  private val _jwtDao: Lazy<JwtDao_Impl> = lazy {
    JwtDao_Impl(this)
  }

  /**
   * The push-stats DAO comes from another package, but it is built on this same database instance,
   * just like the core DAOs above.
   */
  private val _pNStatsDao: Lazy<PNStatsDao_Impl> = lazy {
    PNStatsDao_Impl(this)
  }

  /**
   * Room calls this while it initialises the database. It then uses the returned delegate for
   * every open of the file: it creates tables on first open, migrates when the stored version
   * differs from 10, and validates afterwards.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The arguments are the schema version, the identity hash and the legacy hash. Both hashes are
    // the same string, so one stored value satisfies both checks. On open, Room compares the hash
    // in room_master_table with these and refuses a file whose hash differs while its version is
    // the same.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(10,
        "609b990f5542037a9d43936b4c466029", "609b990f5542037a9d43936b4c466029") {
      // Room runs this only when the file holds no schema yet. IF NOT EXISTS means a repeat of
      // this step leaves any existing table untouched instead of failing.
      public override fun createAllTables(connection: SQLiteConnection) {
          // rowId uses AUTOINCREMENT, so SQLite never reuses a rowId, even after a delete. For
          // example, with rows 1 to 3 and row 3 deleted, the next insert still gets 4. Flags such
          // as isDirty and isValid are stored as INTEGER.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `AppticsDeviceInfo` (`uuid` TEXT NOT NULL, `model` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `appVersionName` TEXT NOT NULL, `appVersionCode` TEXT NOT NULL, `serviceProvider` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `ram` TEXT NOT NULL, `rom` TEXT NOT NULL, `osVersion` TEXT NOT NULL, `screenWidth` TEXT NOT NULL, `screenHeight` TEXT NOT NULL, `appticsAppVersionId` TEXT NOT NULL, `appticsAppReleaseVersionId` TEXT NOT NULL, `appticsPlatformId` TEXT NOT NULL, `appticsFrameworkId` TEXT NOT NULL, `appticsAaid` TEXT NOT NULL, `appticsApid` TEXT NOT NULL, `appticsMapId` TEXT NOT NULL, `appticsRsaKey` TEXT NOT NULL, `isDirty` INTEGER NOT NULL, `isAnonDirty` INTEGER NOT NULL, `isValid` INTEGER NOT NULL, `deviceTypeId` INTEGER NOT NULL, `timeZoneId` INTEGER NOT NULL, `modelId` INTEGER NOT NULL, `deviceId` TEXT NOT NULL, `anonymousId` TEXT NOT NULL, `osVersionId` INTEGER NOT NULL, `flagTime` INTEGER NOT NULL, `os` TEXT NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
          // This table is keyed by the TEXT column mappedDeviceId instead of a rowId. It therefore
          // holds at most one token row per mapped device id. A second insert with the same id is
          // a primary-key conflict, and the DAO's insert strategy decides the outcome.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `AppticsJwtInfo` (`mappedDeviceId` TEXT NOT NULL, `authToken` TEXT NOT NULL, `fetchedTimeInMillis` INTEGER NOT NULL, `isAnonymous` INTEGER NOT NULL, `anonymousIdTime` INTEGER NOT NULL, `mappedIdForRefresh` TEXT NOT NULL, `mappedUserIds` TEXT NOT NULL, PRIMARY KEY(`mappedDeviceId`))")
          // userProperties is the only column in all ten tables created without NOT NULL. Every
          // other insert must supply a value for each column.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `AppticsUserInfo` (`userId` TEXT NOT NULL, `appVersionId` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appticsUserId` TEXT NOT NULL, `orgId` TEXT NOT NULL, `appticsOrgId` TEXT NOT NULL, `fromOldSDK` INTEGER NOT NULL, `isCustomerTracked` INTEGER NOT NULL, `userProperties` TEXT)")
          // The unique index allows one row per (userId, orgId) pair. For example, (u1, o1) and
          // (u1, o2) can both exist, but a second (u1, o1) conflicts. The index must be created
          // after its table, and validation checks it by name.
          connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_AppticsUserInfo_userId_orgId` ON `AppticsUserInfo` (`userId`, `orgId`)")
          // Stats rows point at device and user rows only through plain INTEGER columns such as
          // deviceRowId and userRowId. No FOREIGN KEY clause exists, so SQLite neither checks that
          // those rows exist nor removes dependent rows when they are deleted.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `EngagementStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `statsJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `NonFatalStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `sessionId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nonFatalJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `CrashStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `crashJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackEntity` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `feedbackId` INTEGER NOT NULL, `feedInfoJson` TEXT NOT NULL, `guestMam` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
          // feedbackRowId links an attachment to a feedback row by value only. Deleting a feedback
          // row leaves its attachment rows in place unless a DAO deletes them as well.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `AttachmentEntity` (`feedbackRowId` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileUri` TEXT NOT NULL, `isLogFile` INTEGER NOT NULL, `isDiagnosticsFile` INTEGER NOT NULL, `isImageFile` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
          connection.execSQL("CREATE TABLE IF NOT EXISTS `ANRStats` (`deviceRowId` INTEGER NOT NULL, `userRowId` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `anrJson` TEXT NOT NULL, `syncFailedCounter` INTEGER NOT NULL, `sessionStartTime` INTEGER NOT NULL, `retryCount` INTEGER NOT NULL, `firstAttemptTimestamp` INTEGER NOT NULL, `lastAttemptTimestamp` INTEGER NOT NULL)")
          // Here rowId is declared first, unlike the other tables. This is harmless, because
          // validation compares columns by name and not by position.
          connection.execSQL("CREATE TABLE IF NOT EXISTS `PNStats` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceRowId` INTEGER NOT NULL, `isAnon` INTEGER NOT NULL, `status` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `syncFailedCounter` INTEGER NOT NULL)")
          // The master table is created last and holds a single row with id 42. INSERT OR REPLACE
          // overwrites that row rather than adding a second one, so the stored hash equals the
          // delegate's hash once creation finishes.
          connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
          connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '609b990f5542037a9d43936b4c466029')")
      }

      // Room calls this during destructive migration, and afterwards createAllTables builds
      // everything again. No foreign keys link these tables, so the drop order does not matter.
      // room_master_table is not dropped here, because createAllTables rewrites its row.
      public override fun dropAllTables(connection: SQLiteConnection) {
          connection.execSQL("DROP TABLE IF EXISTS `AppticsDeviceInfo`")
          connection.execSQL("DROP TABLE IF EXISTS `AppticsJwtInfo`")
          connection.execSQL("DROP TABLE IF EXISTS `AppticsUserInfo`")
          connection.execSQL("DROP TABLE IF EXISTS `EngagementStats`")
          connection.execSQL("DROP TABLE IF EXISTS `NonFatalStats`")
          connection.execSQL("DROP TABLE IF EXISTS `CrashStats`")
          connection.execSQL("DROP TABLE IF EXISTS `FeedbackEntity`")
          connection.execSQL("DROP TABLE IF EXISTS `AttachmentEntity`")
          connection.execSQL("DROP TABLE IF EXISTS `ANRStats`")
          connection.execSQL("DROP TABLE IF EXISTS `PNStats`")
      }

      // Nothing is seeded when the file is created, so every table starts empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Room calls this on every open, after any create or migrate step.
      public override fun onOpen(connection: SQLiteConnection) {
        // Setting up the invalidation tracker on this connection is what lets observers of the ten
        // tables be told about writes. Skipping it would leave observed queries stale.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Before migrations run, this removes any triggers Room keeps for syncing FTS tables, so
        // that altering a table does not collide with them. No table here is FTS, which agrees
        // with the empty shadow-table map further down.
        dropFtsSyncTriggers(connection)
      }

      // Nothing runs after migrations. Schema checking happens in onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Room calls this after migrating. The tables are checked in a fixed order and the method
      // returns at the first mismatch, so one open reports only one broken table. A false result
      // makes Room throw, carrying the Expected/Found text.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
          // Each Column is built from name, declared type, notNull, primary-key position, default
          // value and origin. Position 1 marks the single key column and 0 marks every other
          // column. Columns are compared by name, so the put order need not follow the CREATE
          // statement.
          val _columnsAppticsDeviceInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsAppticsDeviceInfo.put("uuid", TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("model", TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("deviceType", TableInfo.Column("deviceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appVersionName", TableInfo.Column("appVersionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appVersionCode", TableInfo.Column("appVersionCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("serviceProvider", TableInfo.Column("serviceProvider", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("timeZone", TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("ram", TableInfo.Column("ram", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("rom", TableInfo.Column("rom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("osVersion", TableInfo.Column("osVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("screenWidth", TableInfo.Column("screenWidth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("screenHeight", TableInfo.Column("screenHeight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsAppVersionId", TableInfo.Column("appticsAppVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsAppReleaseVersionId", TableInfo.Column("appticsAppReleaseVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsPlatformId", TableInfo.Column("appticsPlatformId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsFrameworkId", TableInfo.Column("appticsFrameworkId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsAaid", TableInfo.Column("appticsAaid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsApid", TableInfo.Column("appticsApid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsMapId", TableInfo.Column("appticsMapId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("appticsRsaKey", TableInfo.Column("appticsRsaKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("isDirty", TableInfo.Column("isDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("isAnonDirty", TableInfo.Column("isAnonDirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("isValid", TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("deviceTypeId", TableInfo.Column("deviceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("timeZoneId", TableInfo.Column("timeZoneId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("modelId", TableInfo.Column("modelId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("anonymousId", TableInfo.Column("anonymousId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("osVersionId", TableInfo.Column("osVersionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("flagTime", TableInfo.Column("flagTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsDeviceInfo.put("os", TableInfo.Column("os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          // rowId alone carries position 1, which matches the INTEGER PRIMARY KEY declared in the
          // CREATE statement above.
          _columnsAppticsDeviceInfo.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          // The two empty sets are the foreign keys and the indices. If the file's table had any
          // foreign key or index, the comparison would fail.
          val _infoAppticsDeviceInfo = TableInfo("AppticsDeviceInfo", _columnsAppticsDeviceInfo, mutableSetOf(), mutableSetOf())
          val _existingAppticsDeviceInfo: TableInfo = read(connection, "AppticsDeviceInfo")
          // For example, suppose a migration left model nullable. The expected column then has
          // notNull true while the found one has false, so the infos differ and validation stops
          // here.
          if (_infoAppticsDeviceInfo != _existingAppticsDeviceInfo) {
            // The message names the table and its entity class and prints both TableInfo values,
            // so the differing column or index can be spotted by comparing them.
            return RoomOpenDelegate.ValidationResult(false, "AppticsDeviceInfo(com.zoho.apptics.core.device.AppticsDeviceInfo).\n Expected:\n" + _infoAppticsDeviceInfo + "\n Found:\n" + _existingAppticsDeviceInfo)
          }
          val _columnsAppticsJwtInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
          // Only in this table is the key a TEXT column, which is why position 1 sits on
          // mappedDeviceId rather than on a rowId.
          _columnsAppticsJwtInfo.put("mappedDeviceId", TableInfo.Column("mappedDeviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("authToken", TableInfo.Column("authToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("fetchedTimeInMillis", TableInfo.Column("fetchedTimeInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("isAnonymous", TableInfo.Column("isAnonymous", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("anonymousIdTime", TableInfo.Column("anonymousIdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("mappedIdForRefresh", TableInfo.Column("mappedIdForRefresh", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsJwtInfo.put("mappedUserIds", TableInfo.Column("mappedUserIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoAppticsJwtInfo = TableInfo("AppticsJwtInfo", _columnsAppticsJwtInfo, mutableSetOf(), mutableSetOf())
          val _existingAppticsJwtInfo: TableInfo = read(connection, "AppticsJwtInfo")
          if (_infoAppticsJwtInfo != _existingAppticsJwtInfo) {
            return RoomOpenDelegate.ValidationResult(false, "AppticsJwtInfo(com.zoho.apptics.core.jwt.AppticsJwtInfo).\n Expected:\n" + _infoAppticsJwtInfo + "\n Found:\n" + _existingAppticsJwtInfo)
          }
          val _columnsAppticsUserInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsAppticsUserInfo.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("appVersionId", TableInfo.Column("appVersionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("isCurrent", TableInfo.Column("isCurrent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("appticsUserId", TableInfo.Column("appticsUserId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("orgId", TableInfo.Column("orgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("appticsOrgId", TableInfo.Column("appticsOrgId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("fromOldSDK", TableInfo.Column("fromOldSDK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAppticsUserInfo.put("isCustomerTracked", TableInfo.Column("isCustomerTracked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          // false here matches the one column created without NOT NULL. Changing the CREATE
          // statement or this flag on its own makes validation fail on every migrated file.
          _columnsAppticsUserInfo.put("userProperties", TableInfo.Column("userProperties", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val appticsUserIndices: MutableSet<TableInfo.Index> = mutableSetOf()
          // The index must match on name, uniqueness, column list and sort orders. An index that
          // covers the same columns under a different name still counts as a mismatch.
          appticsUserIndices.add(TableInfo.Index("index_AppticsUserInfo_userId_orgId", true, listOf("userId", "orgId"), listOf("ASC", "ASC")))
          val _infoAppticsUserInfo = TableInfo("AppticsUserInfo", _columnsAppticsUserInfo, mutableSetOf(), appticsUserIndices)
          val _existingAppticsUserInfo: TableInfo = read(connection, "AppticsUserInfo")
          if (_infoAppticsUserInfo != _existingAppticsUserInfo) {
            return RoomOpenDelegate.ValidationResult(false, "AppticsUserInfo(com.zoho.apptics.core.user.AppticsUserInfo).\n Expected:\n" + _infoAppticsUserInfo + "\n Found:\n" + _existingAppticsUserInfo)
          }
          // The four sync-tracking columns syncFailedCounter, retryCount, firstAttemptTimestamp
          // and lastAttemptTimestamp appear in the engagement, non-fatal, crash and ANR tables.
          // Feedback, attachment and push-stats rows carry only syncFailedCounter.
          val _columnsEngagementStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsEngagementStats.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("userRowId", TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("sessionStartTime", TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("statsJson", TableInfo.Column("statsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("firstAttemptTimestamp", TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsEngagementStats.put("lastAttemptTimestamp", TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoEngagementStats = TableInfo("EngagementStats", _columnsEngagementStats, mutableSetOf(), mutableSetOf())
          val _existingEngagementStats: TableInfo = read(connection, "EngagementStats")
          if (_infoEngagementStats != _existingEngagementStats) {
            return RoomOpenDelegate.ValidationResult(false, "EngagementStats(com.zoho.apptics.core.engage.EngagementStats).\n Expected:\n" + _infoEngagementStats + "\n Found:\n" + _existingEngagementStats)
          }
          val _columnsNonFatalStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsNonFatalStats.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("userRowId", TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          // Among the stats tables, only the non-fatal table has a sessionId column.
          _columnsNonFatalStats.put("sessionId", TableInfo.Column("sessionId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("nonFatalJson", TableInfo.Column("nonFatalJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("sessionStartTime", TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("firstAttemptTimestamp", TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsNonFatalStats.put("lastAttemptTimestamp", TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoNonFatalStats = TableInfo("NonFatalStats", _columnsNonFatalStats, mutableSetOf(), mutableSetOf())
          val _existingNonFatalStats: TableInfo = read(connection, "NonFatalStats")
          if (_infoNonFatalStats != _existingNonFatalStats) {
            return RoomOpenDelegate.ValidationResult(false, "NonFatalStats(com.zoho.apptics.core.exceptions.NonFatalStats).\n Expected:\n" + _infoNonFatalStats + "\n Found:\n" + _existingNonFatalStats)
          }
          val _columnsCrashStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsCrashStats.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("userRowId", TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("crashJson", TableInfo.Column("crashJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("sessionStartTime", TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("firstAttemptTimestamp", TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsCrashStats.put("lastAttemptTimestamp", TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoCrashStats = TableInfo("CrashStats", _columnsCrashStats, mutableSetOf(), mutableSetOf())
          val _existingCrashStats: TableInfo = read(connection, "CrashStats")
          if (_infoCrashStats != _existingCrashStats) {
            return RoomOpenDelegate.ValidationResult(false, "CrashStats(com.zoho.apptics.core.exceptions.CrashStats).\n Expected:\n" + _infoCrashStats + "\n Found:\n" + _existingCrashStats)
          }
          val _columnsFeedbackEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsFeedbackEntity.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("userRowId", TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("feedbackId", TableInfo.Column("feedbackId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("feedInfoJson", TableInfo.Column("feedInfoJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("guestMam", TableInfo.Column("guestMam", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsFeedbackEntity.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoFeedbackEntity = TableInfo("FeedbackEntity", _columnsFeedbackEntity, mutableSetOf(), mutableSetOf())
          val _existingFeedbackEntity: TableInfo = read(connection, "FeedbackEntity")
          if (_infoFeedbackEntity != _existingFeedbackEntity) {
            return RoomOpenDelegate.ValidationResult(false, "FeedbackEntity(com.zoho.apptics.core.feedback.FeedbackEntity).\n Expected:\n" + _infoFeedbackEntity + "\n Found:\n" + _existingFeedbackEntity)
          }
          val _columnsAttachmentEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
          // Attachment rows have no device or user columns. They relate to those only through the
          // feedback row named by feedbackRowId.
          _columnsAttachmentEntity.put("feedbackRowId", TableInfo.Column("feedbackRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("fileUri", TableInfo.Column("fileUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("isLogFile", TableInfo.Column("isLogFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("isDiagnosticsFile", TableInfo.Column("isDiagnosticsFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("isImageFile", TableInfo.Column("isImageFile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsAttachmentEntity.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoAttachmentEntity = TableInfo("AttachmentEntity", _columnsAttachmentEntity, mutableSetOf(), mutableSetOf())
          val _existingAttachmentEntity: TableInfo = read(connection, "AttachmentEntity")
          if (_infoAttachmentEntity != _existingAttachmentEntity) {
            return RoomOpenDelegate.ValidationResult(false, "AttachmentEntity(com.zoho.apptics.core.feedback.AttachmentEntity).\n Expected:\n" + _infoAttachmentEntity + "\n Found:\n" + _existingAttachmentEntity)
          }
          val _columnsANRStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsANRStats.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("userRowId", TableInfo.Column("userRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("anrJson", TableInfo.Column("anrJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("sessionStartTime", TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("retryCount", TableInfo.Column("retryCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("firstAttemptTimestamp", TableInfo.Column("firstAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsANRStats.put("lastAttemptTimestamp", TableInfo.Column("lastAttemptTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoANRStats = TableInfo("ANRStats", _columnsANRStats, mutableSetOf(), mutableSetOf())
          val _existingANRStats: TableInfo = read(connection, "ANRStats")
          if (_infoANRStats != _existingANRStats) {
            return RoomOpenDelegate.ValidationResult(false, "ANRStats(com.zoho.apptics.core.exceptions.ANRStats).\n Expected:\n" + _infoANRStats + "\n Found:\n" + _existingANRStats)
          }
          // Push-stats rows link to a device row only; this table has no userRowId column.
          val _columnsPNStats: MutableMap<String, TableInfo.Column> = mutableMapOf()
          _columnsPNStats.put("rowId", TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("deviceRowId", TableInfo.Column("deviceRowId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("isAnon", TableInfo.Column("isAnon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("notificationId", TableInfo.Column("notificationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          _columnsPNStats.put("syncFailedCounter", TableInfo.Column("syncFailedCounter", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
          val _infoPNStats = TableInfo("PNStats", _columnsPNStats, mutableSetOf(), mutableSetOf())
          val _existingPNStats: TableInfo = read(connection, "PNStats")
          if (_infoPNStats != _existingPNStats) {
            return RoomOpenDelegate.ValidationResult(false, "PNStats(com.zoho.apptics.pns.PNStats).\n Expected:\n" + _infoPNStats + "\n Found:\n" + _existingPNStats)
          }
          // This point is reached only when all ten tables matched. Room then records the identity
          // hash and finishes opening the file.
          return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Room needs no shadow tables because nothing here is FTS, and the view map stays empty because
   * the schema defines no views.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only the tables listed here notify observers when they change. A table left out would still
    // work, but queries observing it, such as Flow or LiveData results, would not refresh.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppticsDeviceInfo", "AppticsJwtInfo", "AppticsUserInfo", "EngagementStats", "NonFatalStats", "CrashStats", "FeedbackEntity", "AttachmentEntity", "ANRStats", "PNStats")
  }

  public override fun clearAllTables() {
    super.performClear(false, "AppticsDeviceInfo", "AppticsJwtInfo", "AppticsUserInfo", "EngagementStats", "NonFatalStats", "CrashStats", "FeedbackEntity", "AttachmentEntity", "ANRStats", "PNStats")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Every DAO maps to an empty list, meaning none depends on a converter passed through the
    // builder. Room checks converters given with addTypeConverter against this map and rejects one
    // that nothing requires.
    _typeConvertersMap.put(DeviceDao_Impl::class, emptyList())
    _typeConvertersMap.put(UserDao_Impl::class, emptyList())
    _typeConvertersMap.put(EngagementDao_Impl::class, emptyList())
    _typeConvertersMap.put(CrashDao_Impl::class, emptyList())
    _typeConvertersMap.put(NonFatalDao_Impl::class, emptyList())
    _typeConvertersMap.put(ANRDao_Impl::class, emptyList())
    _typeConvertersMap.put(FeedbackDao_Impl::class, emptyList())
    _typeConvertersMap.put(AttachmentDao_Impl::class, emptyList())
    _typeConvertersMap.put(JwtDao_Impl::class, emptyList())
    _typeConvertersMap.put(PNStatsDao_Impl::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs are required. Room compares the specs passed to the builder against
   * this set, so the builder must be given none.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations exist. Bringing an older file up to version 10 therefore depends on
   * migrations registered on the builder or on destructive fallback; with neither, Room throws
   * when the file is opened.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter reads its lazy holder, so the first call builds the DAO and every later call on
   * this database returns that same instance.
   */
  public override fun getDeviceDao(): DeviceDao_Impl = _deviceDao.value

  public override fun getUserDao(): UserDao_Impl = _userDao.value

  public override fun getEngagementDao(): EngagementDao_Impl = _engagementDao.value

  public override fun getCrashDao(): CrashDao_Impl = _crashDao.value

  public override fun getNonFatalDao(): NonFatalDao_Impl = _nonFatalDao.value

  public override fun getANRDao(): ANRDao_Impl = _aNRDao.value

  public override fun getFeedbackDao(): FeedbackDao_Impl = _feedbackDao.value

  public override fun getAttachmentDao(): AttachmentDao_Impl = _attachmentDao.value

  public override fun getJwtDao(): JwtDao_Impl = _jwtDao.value

  /**
   * Because this DAO uses the same instance, its writes pass through the invalidation tracker set
   * up in onOpen, just like writes from the core DAOs.
   */
  public override fun getPNStatsDao(): PNStatsDao_Impl = _pNStatsDao.value
}
