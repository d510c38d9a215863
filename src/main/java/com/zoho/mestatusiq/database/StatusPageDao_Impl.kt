/*
 * Implements StatusPageDao by reading every StatusPageLicence row with one SELECT and building one
 * object per row. Column positions are looked up by name once, before the row loop, so the mapping
 * does not depend on the table's column order.
 */
package com.zoho.mestatusiq.database

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.zoho.mestatusiq.database.entities.StatusPageLicence

/**
 * Reads run through performSuspending with a read-only connection (read-only true) outside a
 * transaction (third flag false).
 */
class StatusPageDao_Impl(
    __db: RoomDatabase,
) : StatusPageDao {
  private val __db: RoomDatabase = __db

  public override suspend fun getAll(): List<StatusPageLicence> {
    val _sql: String = "Select * from StatusPageLicence"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // getColumnIndexOrThrow throws when a named column is absent from the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfZuid: Int = getColumnIndexOrThrow(_stmt, "zuid")
        val _columnIndexOfStatusPageId: Int = getColumnIndexOrThrow(_stmt, "statuspage_id")
        val _columnIndexOfStatusPageDisplayName: Int = getColumnIndexOrThrow(_stmt, "statuspage_display_name")
        val _columnIndexOfSubDomainUrl: Int = getColumnIndexOrThrow(_stmt, "subdomain_url")
        val _result: MutableList<StatusPageLicence> = mutableListOf()
        while (_stmt.step()) {
          // id is read as a 64-bit integer and narrowed to Int with toInt(). The other fields are
          // read as text.
          _result.add(StatusPageLicence(
              _stmt.getLong(_columnIndexOfId).toInt(),
              _stmt.getText(_columnIndexOfZuid),
              _stmt.getText(_columnIndexOfStatusPageId),
              _stmt.getText(_columnIndexOfStatusPageDisplayName),
              _stmt.getText(_columnIndexOfSubDomainUrl)))
        }
        // An empty table gives an empty list, not null.
        _result
      } finally {
        // Runs whether mapping succeeds or throws.
        _stmt.close()
      }
    }
  }
}
