/*
 * Wraps one write of an AppticsJwtInfo as a Callable that runs inside a Room transaction on the
 * database found in dao.matcher. The write adapter is taken from dao.input or dao.groups according
 * to classId. A call returns Unit.INSTANCE once the write commits.
 */
package com.zoho.apptics.core.jwt;

import androidx.room.RoomDatabase;

import com.zoho.apptics.pns.PNStatsDao_Impl$1;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.MatcherMatchResult;

public final class JwtDao_Impl$4 implements Callable {
    // 0 inserts the info, any other value updates it.
    public final int classId;
    /**
     * The holder's fields are read by cast: matcher as the RoomDatabase, input as the insert
     * adapter and groups as the JwtDao_Impl$2 update adapter.
     */
    public final MatcherMatchResult dao;
    public final AppticsJwtInfo jwtInfo;

    public JwtDao_Impl$4(MatcherMatchResult matcherMatchResult, AppticsJwtInfo appticsJwtInfo, int i) {
        this.classId = i;
        this.dao = matcherMatchResult;
        this.jwtInfo = appticsJwtInfo;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.classId) {
            case 0:
                MatcherMatchResult matcherMatchResult = this.dao;
                RoomDatabase roomDatabase = (RoomDatabase) matcherMatchResult.matcher;
                // setTransactionSuccessful is reached only if the insert returns normally. An
                // exception skips it, so endTransaction in finally rolls the write back and the
                // exception reaches the caller.
                roomDatabase.beginTransaction();
                try {
                    ((PNStatsDao_Impl$1) matcherMatchResult.input).insert(this.jwtInfo);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                MatcherMatchResult matcherMatchResult2 = this.dao;
                RoomDatabase roomDatabase2 = (RoomDatabase) matcherMatchResult2.matcher;
                roomDatabase2.beginTransaction();
                try {
                    ((JwtDao_Impl$2) matcherMatchResult2.groups).handle(this.jwtInfo);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
