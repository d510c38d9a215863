/*
 * Implements DemoEventDao on Room's connection API. insert binds one DemoEvent into a prepared
 * INSERT OR REPLACE through the insert adapter. deleteAll steps a single DELETE over the whole
 * table. Both hand their work to performSuspending on the RoomDatabase held in __db.
 */
package com.zoho.mestatusiq.database

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.mestatusiq.database.entities.DemoEvent

/** Writes run through performSuspending with a writable connection inside a transaction. */
class DemoEventDao_Impl(
    __db: RoomDatabase,
) : DemoEventDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfDemoEvent: EntityInsertAdapter<DemoEvent> = object : EntityInsertAdapter<DemoEvent>() {
    // With INSERT OR REPLACE, a row whose id already exists is replaced by the new one, so
    // inserting the same event twice overwrites it instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DemoEvents` (`id`,`eventType`,`monitor`,`statusPageEvent`,`affectedServices`,`subject`,`severity`,`entity`,`displayId`,`monitorStatus`,`createdTime`,`clearedTime`,`smartLabel`,`rootCauseId`,`isLive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indices start at 1 and follow the column order in createQuery. Changing one
    // without the other puts values into the wrong columns.
    override fun bind(statement: SQLiteStatement, entity: DemoEvent) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.eventType)
      // The JSON columns may be NULL, so each binds SQL NULL explicitly.
      if (entity.monitor == null) statement.bindNull(3) else statement.bindText(3, entity.monitor)
      if (entity.statusPageEvent == null) statement.bindNull(4) else statement.bindText(4, entity.statusPageEvent)
      if (entity.affectedServices == null) statement.bindNull(5) else statement.bindText(5, entity.affectedServices)
      statement.bindText(6, entity.subject)
      statement.bindText(7, entity.severity)
      statement.bindText(8, entity.entity)
      statement.bindText(9, entity.displayId)
      statement.bindText(10, entity.monitorStatus)
      statement.bindLong(11, entity.createdTime)
      statement.bindLong(12, entity.clearedTime)
      statement.bindText(13, entity.smartLabel)
      statement.bindText(14, entity.rootCauseId)
      // SQLite has no boolean type, so isLive is stored as 1 or 0.
      statement.bindLong(15, if (entity.isLive) 1L else 0L)
    }
  }

  public override suspend fun insert(event: DemoEvent) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfDemoEvent.insert(_connection, event)
    }
  }

  public override suspend fun deleteAll() {
    val _sql: String = "DELETE FROM DemoEvents"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it. The finally block closes the
        // statement even if step throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }
}
