package com.zoho.mestatusiq.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.database.entities.StatusPageLicence

/**
 * Every method runs through performSuspending with a writable connection (read-only false) inside
 * a transaction (third flag true).
 */
class AppDao_Impl(
    __db: RoomDatabase,
) : AppDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStatusPageLicence: EntityInsertAdapter<StatusPageLicence>

  private val __insertAdapterOfComponents: EntityInsertAdapter<Components>

  init {
    this.__db = __db
    this.__insertAdapterOfStatusPageLicence = object : EntityInsertAdapter<StatusPageLicence>() {
      // OR REPLACE means a row whose id already exists is overwritten rather than failing. Column
      // order must match bind indices 1 to 5.
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `StatusPageLicence` (`id`,`zuid`,`statuspage_id`,`statuspage_display_name`,`subdomain_url`) VALUES (?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: StatusPageLicence) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.zuid)
        statement.bindText(3, entity.statusPageId)
        statement.bindText(4, entity.statusPageDisplayName)
        statement.bindText(5, entity.subDomainUrl)
      }
    }
    this.__insertAdapterOfComponents = object : EntityInsertAdapter<Components>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Components` (`id`,`zuid`,`componentGroupID`,`componentgroup_display_name`,`componentID`,`displayName`,`isGroup`,`isChecked`) VALUES (?,?,?,?,?,?,?,?)"

      override fun bind(statement: SQLiteStatement, entity: Components) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.zuid)
        // bindText takes a non-null String, so each nullable field binds SQL NULL explicitly.
        if (entity.componentGroupID == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, entity.componentGroupID)
        }
        if (entity.componentGroupDisplayName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.componentGroupDisplayName)
        }
        if (entity.componentID == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, entity.componentID)
        }
        if (entity.displayName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, entity.displayName)
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.isGroup) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
  }

  /**
   * An empty list inserts no rows.
   */
  public override suspend fun insertStatusPageLicence(statuspageLicenceList: List<StatusPageLicence>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfStatusPageLicence.insert(_connection, statuspageLicenceList)
    }
  }

  public override suspend fun insertComponents(componentList: List<Components>) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfComponents.insert(_connection, componentList)
    }
  }

  public override suspend fun deleteStatusPageLicence() {
    val _macro: String = "DELETE from StatusPageLicence"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_macro)
      // finally closes the statement even if step throws.
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteComponents() {
    val _macro: String = "DELETE from Components"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_macro)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs the AppDao default body, which deletes StatusPageLicence and then Components, each
   * through its own performSuspending call.
   */
  public override suspend fun deleteAllTables() {
    return super.deleteAllTables()
  }
}
