/*
 * Runs a single-parameter delete bound to a cutoff time, as a Callable, and id chooses which
 * object supplies the shared statement and the database. Every branch keeps the same order:
 * acquire the shared statement, bind timeInMillisBefore at index 1, and execute inside a
 * transaction. The transaction is then ended and the statement released in finally. Release must
 * follow acquire even on failure, because acquire hands out a cached statement that its holder
 * reuses for later calls.
 */
package com.zoho.apptics.pns

import androidx.compose.ui.node.NodeChain
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import coil.request.RequestService
import com.zoho.apptics.core.exceptions.CrashDao_Impl
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl
import java.util.concurrent.Callable

/**
 * Deletes rows older than [timeInMillisBefore]; the table is picked by [id].
 */
class PNStatsOlderThanDeleter(
    val id: Int,
    val timeInMillisBefore: Long,
    val obj: Any
) : Callable<Unit> {
    override fun call() {
        when(id){
            0->{
                (obj as RequestService).run {
                    // For id 0, hardwareBitmapService must hold a PNStatsSqlStatement and
                    // imageLoader a RoomDatabase. If either holds another type, the cast throws
                    // ClassCastException.
                    val pnStatsSqlStatement = hardwareBitmapService as PNStatsSqlStatement
                    val pnStatsOldThanStatement: SupportSQLiteStatement  = pnStatsSqlStatement.acquire()
                    // The cutoff is bound on every call, so a reused statement never runs with the
                    // value from an earlier call.
                    pnStatsOldThanStatement.bindLong(1, timeInMillisBefore)
                    val db = imageLoader as RoomDatabase
                    db.beginTransaction()
                    try {
                        // executeUpdateDelete returns the number of affected rows, but that count
                        // is dropped, so call yields Unit whatever was deleted.
                        pnStatsOldThanStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        // endTransaction runs before release, so the statement goes back to its
                        // holder only after the transaction is closed.
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsOldThanStatement)
                    }
                }
            }
            1->{
                (obj as NodeChain).run {
                    // For id 1, the statement comes from current and the database from layoutNode.
                    // Any SharedSQLiteStatement passes this cast, not only a PNStatsSqlStatement.
                    val pnStatsSqlStatement = current as SharedSQLiteStatement
                    val pnStatsOldThanStatement: SupportSQLiteStatement  = pnStatsSqlStatement.acquire()
                    pnStatsOldThanStatement.bindLong(1, timeInMillisBefore)
                    val db = layoutNode as RoomDatabase
                    db.beginTransaction()
                    try {
                        pnStatsOldThanStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsOldThanStatement)
                    }
                }
            }
            2->{
                (obj as CrashDao_Impl).run {
                    // The crash and non-fatal branches take the DAO's own prepared statement and
                    // database, so only the DAO type has to match id.
                    val pnStatsSqlStatement = __preparedStmtOfDeleteOlderCrash
                    val pnStatsOldThanStatement: SupportSQLiteStatement  = pnStatsSqlStatement.acquire()
                    pnStatsOldThanStatement.bindLong(1, timeInMillisBefore)
                    val db = __db as RoomDatabase
                    db.beginTransaction()
                    try {
                        pnStatsOldThanStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsOldThanStatement)
                    }
                }
            }
            else->{
                (obj as NonFatalDao_Impl).run {
                    val pnStatsSqlStatement = __preparedStmtOfDeleteOlderNonFatals
                    val pnStatsOldThanStatement: SupportSQLiteStatement  = pnStatsSqlStatement.acquire()
                    pnStatsOldThanStatement.bindLong(1, timeInMillisBefore)
                    val db = __db as RoomDatabase
                    db.beginTransaction()
                    try {
                        pnStatsOldThanStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsOldThanStatement)
                    }
                }
            }
        }
    }
}
