package com.zoho.mestatusiq.di;

import androidx.room.migration.Migration;

public abstract class DatabaseModuleKt {
    /**
     * One static instance shared by all users, from version 1 to 2.
     */
    public static final Migration MIGRATION_1_2 = new DatabaseModuleKt$MIGRATION_1_2$1(1, 2);
}
