/*
 * Implements AppDao over a RoomDatabase. Two insert adapters, built once in init, hold the INSERT
 * statements and bind each entity's fields to them. Every DAO method runs its SQL inside
 * performSuspending on a connection from __db: writes pass flags for a writable call inside a
 * transaction, and reads pass flags for a read-only call outside one. Reads look up columns by
 * name, step through every row into a new list, and close the statement in a finally block.
 */
package com.zoho.mestatusiq.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.mestatusiq.database.entities.Components
import com.zoho.mestatusiq.database.entities.StatusPageLicence

class AppDao_Impl(
    __db: RoomDatabase,
) : AppDao {
  private val __db: RoomDatabase

  /**
   * Created in init and reused by every insertStatusPageLicence call.
   */
  private val __insertAdapterOfStatusPageLicence: EntityInsertAdapter<StatusPageLicence>

  private val __insertAdapterOfComponents: EntityInsertAdapter<Components>

  init {
    this.__db = __db
    // Placeholders 1 to 5 follow the column order in the INSERT text, so bind must keep that same
    // order.
    this.__insertAdapterOfStatusPageLicence = object : EntityInsertAdapter<StatusPageLicence>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `StatusPageLicence` (`id`,`zuid`,`statuspage_id`,`statuspage_display_name`,`subdomain_url`) VALUES (?,?,?,?,?)"

      // Fills the placeholders for one entity. All five properties are non-null in the entity, so
      // no null checks are needed.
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
        // The four nullable text fields bind SQL NULL when absent, because bindText takes a
        // non-null String.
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
        // Booleans are stored as integers, true as 1 and false as 0. For example, a group that is
        // not checked binds 1 at index 7 and 0 at index 8.
        val _tmp: Int = if (entity.isGroup) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
      }
    }
  }

  /**
   * Each entity in the list goes through the adapter's bind and one INSERT OR REPLACE, so an empty
   * list writes nothing.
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
    // A single step runs the DELETE, which returns no rows. The finally block closes the statement
    // even if step throws.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_macro)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteComponents() {
    val _macro: String = "DELETE from Components"
    // Same prepare, step and close sequence as deleteStatusPageLicence, applied to Components.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_macro)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun allStatusPageLicences(): List<StatusPageLicence> {
    val _sql: String = "Select * from StatusPageLicence"
    // Read-only and outside a transaction, the reverse of the flags the writes pass.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are found by column name, so the column order that SELECT * returns does not
        // matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
        val _columnIndexOfStatusPageId: Int = getColumnIndexOrThrow(_stmt, "statuspage_id")
        val _columnIndexOfStatusPageDisplayName: Int = getColumnIndexOrThrow(_stmt, "statuspage_display_name")
        val _columnIndexOfSubDomainUrl: Int = getColumnIndexOrThrow(_stmt, "subdomain_url")
        val _result: MutableList<StatusPageLicence> = mutableListOf()
        // step returns true while a row is available, so an empty table yields an empty list.
        while (_stmt.step()) {
          // The Int id is read as a Long and narrowed with toInt, mirroring the widening done in
          // bind.
          val _item = StatusPageLicence(
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfZuid),
              _stmt.getText(_columnIndexOfStatusPageId),
              _stmt.getText(_columnIndexOfStatusPageDisplayName),
              _stmt.getText(_columnIndexOfSubDomainUrl))
          _result.add(_item)
        }
        // The list is the value of the try block, so it is returned after the finally block has
        // closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getComponentDetails(): List<Components> {
    val _sql: String = "Select * from Components"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column names match the Components property names except componentgroup_display_name,
        // which comes from its @ColumnInfo.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
        val _columnIndexOfComponentGroupID: Int = getColumnIndexOrThrow(_stmt, "componentGroupID")
        val _columnIndexOfComponentGroupDisplayName: Int = getColumnIndexOrThrow(_stmt, "componentgroup_display_name")
        val _columnIndexOfComponentID: Int = getColumnIndexOrThrow(_stmt, "componentID")
        val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "displayName")
        val _columnIndexOfIsGroup: Int = getColumnIndexOrThrow(_stmt, "isGroup")
        val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
        val _result: MutableList<Components> = mutableListOf()
        while (_stmt.step()) {
          // Nullable text columns read back as null; booleans are stored as 0 or 1.
          val _item = Components(
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfZuid),
              if (_stmt.isNull(_columnIndexOfComponentGroupID)) null else _stmt.getText(_columnIndexOfComponentGroupID),
              if (_stmt.isNull(_columnIndexOfComponentGroupDisplayName)) null else _stmt.getText(_columnIndexOfComponentGroupDisplayName),
              if (_stmt.isNull(_columnIndexOfComponentID)) null else _stmt.getText(_columnIndexOfComponentID),
              if (_stmt.isNull(_columnIndexOfDisplayName)) null else _stmt.getText(_columnIndexOfDisplayName),
              _stmt.getLong(_columnIndexOfIsGroup).toInt() != 0,
              _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to AppDao's default body, which deletes the StatusPageLicence rows and then the
   * Components rows.
   */
  public override suspend fun deleteAllTables() {
    return super.deleteAllTables()
  }
}
