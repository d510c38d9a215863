package com.zoho.apptics.core.exceptions;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one bulk statement over ANRStats row ids. $r8$classId 0 increments syncFailedCounter, and
 * any other value deletes the rows.
 */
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
        switch ($r8$classId) {
            default:
                final StringBuilder sb = new StringBuilder();
                sb.append("DELETE FROM ANRStats WHERE rowId in (");
                final ArrayList ids = this.ids;
                // Adds one placeholder per id. For example, 3 ids give "rowId in (?,?,?)", bound
                // at indexes 1..3 in list order.
                StringUtil.appendPlaceholders(sb, ids.size());
                sb.append(")");
                final String string = sb.toString();
                final ANRDao_Impl dao = this.this$0;
                final SupportSQLiteStatement compileStatement = dao.__db.compileStatement(string);
                int index = 1;

                for (final Integer id : (ArrayList<Integer>) ids) {
                    // A null id binds as SQL NULL, which never matches inside an IN list.
                    if (id == null) {
                        compileStatement.bindNull(index);
                    }
                    else {
                        compileStatement.bindLong(index, (long)id);
                    }
                    ++index;
                }
                // If the statement throws, endTransaction runs without setTransactionSuccessful,
                // so the change is rolled back.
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
                final StringBuilder sb2 = new StringBuilder();
                // The counter is raised in SQL, so the rows need not be read first.
                sb2.append("UPDATE ANRStats SET syncFailedCounter = syncFailedCounter + 1 WHERE rowId in (");
                final ArrayList ids2 = this.ids;
                StringUtil.appendPlaceholders(sb2, ids2.size());
                sb2.append(")");
                final String string2 = sb2.toString();
                final ANRDao_Impl dao2 = this.this$0;
                final SupportSQLiteStatement compileStatement2 = dao2.__db.compileStatement(string2);
                int index2 = 1;

                for (final Integer id : (ArrayList<Integer>) ids2) {
                    if (id == null) {
                        compileStatement2.bindNull(index2);
                    }
                    else {
                        compileStatement2.bindLong(index2, (long)id);
                    }
                    ++index2;
                }
                dao2.__db.beginTransaction();
                try {
                    compileStatement2.executeUpdateDelete();
                    dao2.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    dao2.__db.endTransaction();
                }
        }
    }
}
