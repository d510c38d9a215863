/*
 * Stamps a last-attempt time onto a batch of stored rows, choosing the table and the update by
 * $r8$classId. Case 0 sets the time on ANRStats rows and lowers their retryCount by one, and case
 * 1 only sets the time on ANRStats rows. Any other value sets the time on NonFatalStats rows.
 * Every branch binds the time at index 1 and the row ids from index 2 onward, then executes in a
 * transaction and returns Unit.
 */
package com.zoho.apptics.core.exceptions;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ANRDao_Impl$17 implements Callable {
    public final  long lastAttemptTime;
    public final  int $r8$classId;
    /**
     * Typed as Object because it holds either an ANRDao_Impl or a NonFatalDao_Impl; the branch
     * chosen must match it, or that branch's cast throws ClassCastException.
     */
    public final  Object this$0;
    /**
     * Cases 0 and 1 cast this to ArrayList, so only the default branch accepts other List types.
     */
    public final  List rowIds;

    public ANRDao_Impl$17( final Object dao, final List rowIds, final long lastAttemptTime, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.this$0 = dao;
        this.rowIds = rowIds;
        this.lastAttemptTime = lastAttemptTime;
    }

    @Override
    public final Object call() {
        switch ($r8$classId) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                // The CASE keeps retryCount from going below zero: 2 becomes 1, 1 becomes 0, and 0
                // stays 0.
                sb.append("UPDATE ANRStats SET retryCount = CASE WHEN retryCount > 0 THEN retryCount - 1 ELSE 0 END, lastAttemptTimestamp =? ");
                sb.append(" WHERE rowId IN (");
                List list = (ArrayList) rowIds;
                StringUtil.appendPlaceholders(sb, list.size());
                sb.append(")");
                final String value = sb.toString();
                ANRDao_Impl anrDao_impl = (ANRDao_Impl)this$0;
                final SupportSQLiteStatement compileStatement = anrDao_impl.__db.compileStatement(value);
                // The timestamp takes index 1, so ids start at 2: for rowIds [3, 7] and time T, T
                // goes to 1, 3 goes to 2 and 7 goes to 3.
                compileStatement.bindLong(1, lastAttemptTime);
                int index = 2;

                for (final Integer id : (ArrayList<Integer>)list) {
                    // Null ids are bound as SQL NULL and so match no row.
                    if (id == null) {
                        compileStatement.bindNull(index);
                    }
                    else {
                        compileStatement.bindLong(index, (long)id);
                    }
                    ++index;
                }
                // If the update throws, the transaction ends without being marked successful, so
                // no row is changed.
                anrDao_impl.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    anrDao_impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    anrDao_impl.__db.endTransaction();
                }
            }
            // Any $r8$classId other than 0 and 1 lands here, even though this label sits between
            // the two cases.
            default: {
                StringBuilder sb = new StringBuilder();
                sb.append("UPDATE NonFatalStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                List list = rowIds;
                StringUtil.appendPlaceholders(sb, list.size());
                sb.append(")");
                String value = sb.toString();
                // This branch alone writes to NonFatalStats, and it needs this$0 to be a
                // NonFatalDao_Impl.
                NonFatalDao_Impl nonFatalDao_impl = (NonFatalDao_Impl)this$0;
                SupportSQLiteStatement compileStatement = nonFatalDao_impl.__db.compileStatement(value);
                compileStatement.bindLong(1, lastAttemptTime);
                int index = 2;
                for (Integer id : (List<Integer>)list) {
                    if (id == null) {
                        compileStatement.bindNull(index);
                    }
                    else {
                        compileStatement.bindLong(index, (long)id);
                    }
                    ++index;
                }
                nonFatalDao_impl.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    nonFatalDao_impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    nonFatalDao_impl.__db.endTransaction();
                }
            }
            case 1: {
                StringBuilder sb = new StringBuilder();
                // Unlike case 0, this case leaves retryCount unchanged.
                sb.append("UPDATE ANRStats SET lastAttemptTimestamp = ? WHERE rowId IN (");
                List list = (ArrayList) rowIds;
                StringUtil.appendPlaceholders(sb, list.size());
                sb.append(")");
                String value = sb.toString();
                ANRDao_Impl anrDao_impl = (ANRDao_Impl)this$0;
                SupportSQLiteStatement compileStatement = anrDao_impl.__db.compileStatement(value);
                compileStatement.bindLong(1, lastAttemptTime);
                int index = 2;
                for (Integer id : (ArrayList<Integer>)list) {
                    if (id == null) {
                        compileStatement.bindNull(index);
                    }
                    else {
                        compileStatement.bindLong(index, (long)id);
                    }
                    ++index;
                }
                anrDao_impl.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    anrDao_impl.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    anrDao_impl.__db.endTransaction();
                }
            }
        }
    }
}
