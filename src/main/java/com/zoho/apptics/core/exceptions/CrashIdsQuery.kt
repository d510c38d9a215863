/*
 * Fetches the CrashStats rows whose rowId is in the given list. It builds an IN clause with one
 * placeholder per id, binds the ids in list order and runs the query through
 * CoroutinesRoom.execute outside a transaction.
 */
package com.zoho.apptics.core.exceptions

import android.os.CancellationSignal

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders

import com.zoho.apptics.core.AppticsDB

internal class CrashIdsQuery(private val rowIds: List<Int?>):
    suspend (AppticsDB) -> List<CrashStats> {
    override suspend fun invoke(db: AppticsDB): List<CrashStats> {
        val crashDao = db.getCrashDao()
        val builder = StringBuilder()
        builder.append("SELECT * FROM CrashStats WHERE rowId IN (")
        val size = rowIds.size
        appendPlaceholders(builder, size)
        // The argument count passed to acquire equals the placeholder count, so ids [3, null, 7]
        // give IN (?,?,?) with three slots bound below.
        val query = RoomSQLiteQuery.acquire(builder.append(")").toString(), size)
        // Placeholders are bound starting at index 1
        var index = 1
        for (rowId in rowIds) {
            // A null id is bound as SQL NULL, which an IN test never matches.
            if (rowId == null) {
                query.bindNull(index)
            } else {
                query.bindLong(index, rowId.toLong())
            }
            index++
        }
        val signal = CancellationSignal()
        val database: RoomDatabase = crashDao.__db
        // execute returns whatever the callable yields, so the cast relies on
        // CrashStatsQueryCallable producing CrashStats rows.
        @Suppress("UNCHECKED_CAST")
        return CoroutinesRoom.execute(database, false, signal, CrashStatsQueryCallable(crashDao, query, 2)) as List<CrashStats>
    }
}
