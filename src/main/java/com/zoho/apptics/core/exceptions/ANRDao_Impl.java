package com.zoho.apptics.core.exceptions;

import androidx.room.RoomDatabase;
import androidx.work.impl.model.WorkSpecDao_Impl$2;

import com.zoho.apptics.core.AppticsDB;
import com.zoho.apptics.core.jwt.JwtDao_Impl$2;
import com.zoho.apptics.pns.PNStatsDao_Impl$1;
import com.zoho.apptics.pns.PNStatsDao_Impl$2;

public final class ANRDao_Impl{
    public final RoomDatabase __db;
    public final PNStatsDao_Impl$1 __insertionAdapterOfANRStats;
    public final JwtDao_Impl$2 __updateAdapterOfANRStats;

    /**
     * Every adapter is bound to the AppticsDB passed in, which is also kept as __db for direct
     * statements.
     */
    public ANRDao_Impl(AppticsDB appticsDB) {
        this.__db = appticsDB;
        this.__insertionAdapterOfANRStats = new PNStatsDao_Impl$1(appticsDB,13);
        this.__updateAdapterOfANRStats = new JwtDao_Impl$2(appticsDB, false, 5);
        new WorkSpecDao_Impl$2(appticsDB, 28);
        new WorkSpecDao_Impl$2(appticsDB, 29);
        new PNStatsDao_Impl$2(appticsDB,1);
    }
}
