/*
 * Runs one of two batch writes on ANRStats rows selected by a list of row ids, chosen by the
 * $r8$classId passed in. A value of 0 adds one to each row's syncFailedCounter, and any other
 * value deletes the rows. Each branch builds an IN clause with one placeholder per id and binds
 * the ids in list order. It then executes inside a database transaction and returns Unit.
 */
package com.zoho.apptics.core.exceptions;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ANRDao_Impl$15 implements Callable {
    public final  int $r8$classId;
    public final  ArrayList ids;
    public final  ANRDao_Impl this$0;

    public ANRDao_Impl$15( final ANRDao_Impl dao, final ArrayList list, final int $r8$classId) {
        this.$r8$classId = $r8$classId;
        this.this$0 = dao;
        this.ids = list;
    }

    @Override
    public final Object call() {
        // Although default comes first in the text, the switch still sends 0 to case 0; both
        // branches return from their try blocks, so neither falls through.
        switch ($r8$classId) {
            default:
                final StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM ANRStats WHERE rowId in (");
                final ArrayList ids = this.ids;
                // Example: ids [4, 9] produce "DELETE FROM ANRStats WHERE rowId in (?,?)", with 4
                // bound at index 1 and 9 at index 2.
                StringUtil.appendPlaceholders(sb, ids.size());
                sb.append(")");
                final String string = sb.toString();
                final ANRDao_Impl dao = this.this$0;
                final SupportSQLiteStatement compileStatement = dao.__db.compileStatement(string);
                int index = 1;

                for (final Integer id : (ArrayList<Integer>) ids) {
                    // A null entry is bound as SQL NULL, which matches no row in an IN list.
                    if (id == null) {
                        compileStatement.bindNull(index);
                    }
                    else {
                        compileStatement.bindLong(index, (long)id);
                    }
                    ++index;
                }
                // The statement is compiled before the transaction starts; if executeUpdateDelete
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the change
                // back.
                dao.__db.beginTransaction();
                try {
                    compileStatement.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    dao.__db.endTransaction();
                }
            case 0:
                final StringBuilder incrementSql = new StringBuilder();
                // The counter is raised in SQL, so the new value comes from the stored row, not
                // from any ANRStats object held in memory.
                incrementSql.append("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                final ArrayList incrementIds = this.ids;
                StringUtil.appendPlaceholders(incrementSql, incrementIds.size());
                incrementSql.append(")");
                final String incrementQuery = incrementSql.toString();
                final ANRDao_Impl incrementDao = this.this$0;
                final SupportSQLiteStatement incrementStatement = incrementDao.__db.compileStatement(incrementQuery);
                int incrementIndex = 1;

                for (final Integer id : (ArrayList<Integer>) incrementIds) {
                    if (id == null) {
                        incrementStatement.bindNull(incrementIndex);
                    }
                    else {
                        incrementStatement.bindLong(incrementIndex, (long)id);
                    }
                    ++incrementIndex;
                }
                incrementDao.__db.beginTransaction();
                try {
                    incrementStatement.executeUpdateDelete();
                    incrementDao.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    incrementDao.__db.endTransaction();
                }
        }
    }
}
