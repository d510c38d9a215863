/*
 * Deletes rows by comparing a failure counter against a bound threshold. id picks where the shared
 * statement and database come from: id 0 reads them from properties of the passed object, 1 uses
 * the crash DAO, and any other id uses the non-fatal DAO. Each branch acquires the statement,
 * binds threshold at index 1 and runs it in a transaction. It ends the transaction before
 * releasing the statement in finally, so the statement is returned even when execution throws.
 */
package com.zoho.apptics.pns

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import coil.request.RequestService
import com.zoho.apptics.core.exceptions.CrashDao_Impl
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl
import java.util.concurrent.Callable

/**
 * Deletes rows whose sync failure count reaches [threshold]; the table is picked by [id].
 */
class PNStatsThresholdDeleter(val threshold: Int, val id: Int, val obj: Any) : Callable<Unit> {
    override fun call(){
        val thresholdDeleteQuery = when(id){
            0->{
                (obj as RequestService).run {
                    // For id 0, systemCallbacks must hold a PNStatsSqlStatement and imageLoader a
                    // RoomDatabase. Otherwise the casts throw ClassCastException.
                    val pnStatsSqlStatement = systemCallbacks as PNStatsSqlStatement
                    val pnStatsThresholdStatement: SupportSQLiteStatement = pnStatsSqlStatement.acquire()
                    // The Int threshold is widened to Long because bindLong is the statement's
                    // integer binding.
                    pnStatsThresholdStatement.bindLong(1, threshold.toLong())
                    val db = imageLoader as RoomDatabase
                    db.beginTransaction()
                    try {
                        // The deleted-row count returned by executeUpdateDelete is dropped, so
                        // call always yields Unit.
                        pnStatsThresholdStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsThresholdStatement)
                    }
                }
            }
            1->{
                (obj as CrashDao_Impl).run {
                    val pnStatsSqlStatement = __preparedStmtOfDeleteCrashesWithSyncFailedThresold
                    val pnStatsThresholdStatement: SupportSQLiteStatement = pnStatsSqlStatement.acquire()
                    pnStatsThresholdStatement.bindLong(1, threshold.toLong())
                    val db = __db as RoomDatabase
                    db.beginTransaction()
                    try {
                        pnStatsThresholdStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsThresholdStatement)
                    }
                }
            }
           else->{
                (obj as NonFatalDao_Impl).run {
                    // The non-fatal branch is the default, so any id other than 0 or 1 needs a
                    // NonFatalDao_Impl.
                    val pnStatsSqlStatement = __preparedStmtOfDeleteNonFatalsWithSyncFailedThresold
                    val pnStatsThresholdStatement: SupportSQLiteStatement = pnStatsSqlStatement.acquire()
                    pnStatsThresholdStatement.bindLong(1, threshold.toLong())
                    val db = __db as RoomDatabase
                    db.beginTransaction()
                    try {
                        pnStatsThresholdStatement.executeUpdateDelete()
                        db.setTransactionSuccessful()
                    } finally {
                        db.endTransaction()
                        pnStatsSqlStatement.release(pnStatsThresholdStatement)
                    }
                }
            }
        }
        // thresholdDeleteQuery is the Unit from whichever branch ran.
        return  thresholdDeleteQuery
    }
}
