/*
 * Runs one of six pieces of work, chosen by classId, on the object held in target. Five branches
 * share one shape. Each takes a SharedSQLiteStatement and a RoomDatabase out of target, acquires
 * the statement and runs it with executeUpdateDelete inside a transaction. In finally it ends the
 * transaction and then releases the statement. Case 1 instead performs an
 * AsyncTaskLoader$LoadTask's background load and posts its outcome. The database branches return
 * Unit.INSTANCE and the loader branch returns null.
 */
package com.zoho.apptics.core.jwt;

import android.os.Binder;
import android.os.Process;

import androidx.compose.ui.node.NodeChain;
import androidx.datastore.core.SimpleActor;
import androidx.loader.content.AsyncTaskLoader$LoadTask;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import com.zoho.apptics.core.exceptions.CrashDao_Impl;
import com.zoho.apptics.core.exceptions.NonFatalDao_Impl;
import com.zoho.apptics.pns.PNStatsDao_Impl$2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.MatcherMatchResult;

public final class JwtDao_Impl$6 implements Callable {
    // Selects how target is interpreted when called.
    public final int classId;
    public final Object target;

    public JwtDao_Impl$6(int i, Object obj) {
        this.classId = i;
        this.target = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                MatcherMatchResult matcherMatchResult = (MatcherMatchResult) this.target;
                // Here the statement comes from the holder's groupValues_ field and the database
                // from its matcher field.
                SharedSQLiteStatement sharedSQLiteStatement = (PNStatsDao_Impl$2) matcherMatchResult.groupValues_;
                // The statement is acquired before the transaction starts and released in finally
                // after endTransaction. It is therefore handed back even when executeUpdateDelete
                // throws.
                FrameworkSQLiteStatement acquire = sharedSQLiteStatement.acquire();
                RoomDatabase roomDatabase = (RoomDatabase) matcherMatchResult.matcher;
                roomDatabase.beginTransaction();
                try {
                    // The affected row count from executeUpdateDelete is discarded, so the caller
                    // cannot tell whether any row matched.
                    acquire.executeUpdateDelete();
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                    sharedSQLiteStatement.release(acquire);
                }
            case 1:
                AsyncTaskLoader$LoadTask loadTask = (AsyncTaskLoader$LoadTask) this.target;
                // mTaskInvoked is set before any work so the task counts as run even if loading
                // fails.
                loadTask.mTaskInvoked.set(true);
                Object result = null;
                try {
                    // Sets this thread's priority to 10, where a larger value means lower
                    // priority, before the load runs.
                    Process.setThreadPriority(10);
                    result = loadTask.this$0.onLoadInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable e) {
                    // On failure the task is marked cancelled, null is posted in finally and the
                    // original throwable is then rethrown. postResult runs once on both paths,
                    // with null when loading failed.
                    try {
                        loadTask.mCancelled.set(true);
                        throw e;
                    } finally {
                        loadTask.postResult(null);
                    }
                }
                loadTask.postResult(result);
                return null;
            case 2:
                SimpleActor simpleActor = (SimpleActor) this.target;
                // The SimpleActor's remainingMessages field holds the statement and its scope
                // field the database.
                SharedSQLiteStatement sharedSQLiteStatement2 = (WorkSpecDao_Impl$2) simpleActor.remainingMessages;
                FrameworkSQLiteStatement acquire2 = sharedSQLiteStatement2.acquire();
                RoomDatabase roomDatabase2 = (RoomDatabase) simpleActor.scope;
                roomDatabase2.beginTransaction();
                try {
                    acquire2.executeUpdateDelete();
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                    sharedSQLiteStatement2.release(acquire2);
                }
            case 3:
                NodeChain nodeChain = (NodeChain) this.target;
                // The NodeChain's buffer field holds the statement and its layoutNode field the
                // database.
                SharedSQLiteStatement sharedSQLiteStatement3 = (WorkSpecDao_Impl$2) nodeChain.buffer;
                FrameworkSQLiteStatement acquire3 = sharedSQLiteStatement3.acquire();
                RoomDatabase roomDatabase3 = (RoomDatabase) nodeChain.layoutNode;
                roomDatabase3.beginTransaction();
                try {
                    acquire3.executeUpdateDelete();
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                    sharedSQLiteStatement3.release(acquire3);
                }
            case 4:
                CrashDao_Impl crashDao_Impl = (CrashDao_Impl) this.target;
                // The statement comes from the dao's __preparedStmtOfDeleteAttemptsExceed field
                // and runs against the same dao's __db.
                SharedSQLiteStatement sharedSQLiteStatement4 = crashDao_Impl.__preparedStmtOfDeleteAttemptsExceed;
                FrameworkSQLiteStatement acquire4 = sharedSQLiteStatement4.acquire();
                RoomDatabase roomDatabase4 = crashDao_Impl.__db;
                roomDatabase4.beginTransaction();
                try {
                    acquire4.executeUpdateDelete();
                    roomDatabase4.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase4.endTransaction();
                    sharedSQLiteStatement4.release(acquire4);
                }
            default:
                // Any classId other than 0 to 4 treats target as a NonFatalDao_Impl and runs the
                // statement held in its __preparedStmtOfDeleteAttemptsExceed field.
                NonFatalDao_Impl nonFatalDao_Impl = (NonFatalDao_Impl) this.target;
                SharedSQLiteStatement sharedSQLiteStatement5 = nonFatalDao_Impl.__preparedStmtOfDeleteAttemptsExceed;
                FrameworkSQLiteStatement acquire5 = sharedSQLiteStatement5.acquire();
                RoomDatabase roomDatabase5 = nonFatalDao_Impl.__db;
                roomDatabase5.beginTransaction();
                try {
                    acquire5.executeUpdateDelete();
                    roomDatabase5.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase5.endTransaction();
                    sharedSQLiteStatement5.release(acquire5);
                }
        }
    }
}
