/*
 * Implements AppDatabase for Room. It supplies the SQL that creates and drops the three tables, a
 * schema check run against the opened file, an invalidation tracker over the same tables, and the
 * DAO instances. When the database opens, Room calls createOpenDelegate. The delegate creates the
 * tables on a new file, stamps the identity hash into room_master_table and validates the schema.
 * The table names, column shapes and hash are repeated in several places below and must agree. In
 * particular, createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables all name the same three tables.
 */
package com.zoho.mestatusiq.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Room finds this class by name (AppDatabase + "_Impl") when the builder runs. The identity hash
 * written to room_master_table must stay the same for the same schema.
 */
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO is built on first request and then reused for the life of this database instance.
   */
  private val _appDao: Lazy<AppDao> = lazy {
    AppDao_Impl(this)
  }

  private val _statusPageDao: Lazy<StatusPageDao> = lazy {
    StatusPageDao_Impl(this)
  }

  private val _demoEventDao: Lazy<DemoEventDao> = lazy {
    DemoEventDao_Impl(this)
  }

  /**
   * Room checks the version 3 and the identity hash given here against the opened file. A file
   * whose stored hash differs does not open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // Both hash arguments are the same string. It must equal the value that createAllTables writes
    // into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(3,
        "8dcfc02cdfbe423e5246749cb1af0e9f", "8dcfc02cdfbe423e5246749cb1af0e9f") {
      // Runs on a new file. IF NOT EXISTS keeps a repeat run from failing on tables that are
      // already present.
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `StatusPageLicence` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zuid` TEXT NOT NULL, `statuspage_id` TEXT NOT NULL, `statuspage_display_name` TEXT NOT NULL, `subdomain_url` TEXT NOT NULL)")
        // Four TEXT columns are nullable here, matching the false not-null entries in
        // onValidateSchema. Changing only one side makes validation fail.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Components` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `zuid` TEXT NOT NULL, `componentGroupID` TEXT, `componentgroup_display_name` TEXT, `componentID` TEXT, `displayName` TEXT, `isGroup` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL)")
        // DemoEvents uses the text id as its primary key with no autoincrement, so ids come from
        // the stored data rather than from SQLite.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `DemoEvents` (`id` TEXT NOT NULL, `eventType` TEXT NOT NULL, `monitor` TEXT, `statusPageEvent` TEXT, `affectedServices` TEXT, `subject` TEXT NOT NULL, `severity` TEXT NOT NULL, `entity` TEXT NOT NULL, `displayId` TEXT NOT NULL, `monitorStatus` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `clearedTime` INTEGER NOT NULL, `smartLabel` TEXT NOT NULL, `rootCauseId` TEXT NOT NULL, `isLive` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the identity hash that Room reads back on later opens. It must match the hash
        // passed to RoomOpenDelegate above.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8dcfc02cdfbe423e5246749cb1af0e9f')")
      }

      // Drops the three entity tables but leaves room_master_table. A table added later must be
      // listed here too, or a rebuild would leave it behind.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `StatusPageLicence`")
        connection.execSQL("DROP TABLE IF EXISTS `Components`")
        connection.execSQL("DROP TABLE IF EXISTS `DemoEvents`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Starts change tracking on this connection, so the tracker built in
      // createInvalidationTracker can report writes to the three tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // This is Room's step before migrations run. None of the tables declared here are FTS
      // tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      /**
       * Compares each table as the entities declare it with the open file, so a migration that
       * leaves a different shape fails here.
       */
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // TableInfo.Column takes the name, type, not-null flag, primary-key position, default
        // value and origin. Here id is not null and is the first key column; zuid is not null and,
        // at position 0, not part of the key.
        val _columnsStatusPageLicence: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsStatusPageLicence.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusPageLicence.put("zuid", TableInfo.Column("zuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusPageLicence.put("statuspage_id", TableInfo.Column("statuspage_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusPageLicence.put("statuspage_display_name", TableInfo.Column("statuspage_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsStatusPageLicence.put("subdomain_url", TableInfo.Column("subdomain_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The two empty sets mean no foreign keys and no indices are expected. An index added to
        // the entity would need adding here as well.
        val _infoStatusPageLicence = TableInfo("StatusPageLicence", _columnsStatusPageLicence, mutableSetOf(), mutableSetOf())
        // Reads the table's actual shape from the opened file through SQLite's table metadata.
        val _existingStatusPageLicence: TableInfo = read(connection, "StatusPageLicence")
        // On a mismatch, the result carries both the expected and the found shape in its message,
        // and the open fails before the remaining tables are checked.
        if (!_infoStatusPageLicence.equals(_existingStatusPageLicence)) {
          return RoomOpenDelegate.ValidationResult(false, "StatusPageLicence(com.zoho.mestatusiq.database.entities.StatusPageLicence).\n Expected:\n" +
              _infoStatusPageLicence + "\n Found:\n" + _existingStatusPageLicence)
        }
        val _columnsComponents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsComponents.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("zuid", TableInfo.Column("zuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Nullable columns carry false, matching the columns that lack NOT NULL in
        // createAllTables.
        _columnsComponents.put("componentGroupID", TableInfo.Column("componentGroupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("componentgroup_display_name", TableInfo.Column("componentgroup_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("componentID", TableInfo.Column("componentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("isGroup", TableInfo.Column("isGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsComponents.put("isChecked", TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoComponents = TableInfo("Components", _columnsComponents, mutableSetOf(), mutableSetOf())
        val _existingComponents: TableInfo = read(connection, "Components")
        if (!_infoComponents.equals(_existingComponents)) {
          return RoomOpenDelegate.ValidationResult(false, "Components(com.zoho.mestatusiq.database.entities.Components).\n Expected:\n" +
              _infoComponents + "\n Found:\n" + _existingComponents)
        }
        // Here the primary key is the TEXT id at position 1, matching PRIMARY KEY(`id`) in the
        // DemoEvents CREATE statement.
        val _columnsDemoEvents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDemoEvents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("eventType", TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("monitor", TableInfo.Column("monitor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("statusPageEvent", TableInfo.Column("statusPageEvent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("affectedServices", TableInfo.Column("affectedServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("severity", TableInfo.Column("severity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("entity", TableInfo.Column("entity", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("displayId", TableInfo.Column("displayId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("monitorStatus", TableInfo.Column("monitorStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("createdTime", TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("clearedTime", TableInfo.Column("clearedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("smartLabel", TableInfo.Column("smartLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("rootCauseId", TableInfo.Column("rootCauseId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDemoEvents.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _infoDemoEvents = TableInfo("DemoEvents", _columnsDemoEvents, mutableSetOf(), mutableSetOf())
        val _existingDemoEvents: TableInfo = read(connection, "DemoEvents")
        if (!_infoDemoEvents.equals(_existingDemoEvents)) {
          return RoomOpenDelegate.ValidationResult(false, "DemoEvents(com.zoho.mestatusiq.database.entities.DemoEvent).\n Expected:\n" +
              _infoDemoEvents + "\n Found:\n" + _existingDemoEvents)
        }
        // Reached only when all three tables match their expected shapes.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * No shadow tables and no views are declared, so only the three named tables are tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "StatusPageLicence", "Components", "DemoEvents")
  }

  /**
   * The false tells Room that no table has foreign keys, so clearing skips the foreign-key steps.
   */
  public override fun clearAllTables() {
    super.performClear(false, "StatusPageLicence", "Components", "DemoEvents")
  }

  /**
   * None of the DAOs needs a type converter, so each one maps to an empty list.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(AppDao::class, emptyList())
    _typeConvertersMap.put(StatusPageDao::class, emptyList())
    _typeConvertersMap.put(DemoEventDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared. Both the spec set here and the migration list below are
   * empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the same lazily built DAO on every call.
   */
  public override fun appDao(): AppDao = _appDao.value

  public override fun statusPageDao(): StatusPageDao = _statusPageDao.value

  public override fun statusPagesDto(): DemoEventDao = _demoEventDao.value
}
