package com.zoho.mestatusiq.di;

import com.zoho.apptics.core.AppticsDBKt$MIGRATION_8_9$1;

public abstract class DatabaseModuleKt {
    /**
     * One static instance shared by all users, built with the arguments 1, 2 and 2.
     */
    public static final AppticsDBKt$MIGRATION_8_9$1 MIGRATION_1_2 = new AppticsDBKt$MIGRATION_8_9$1(1, 2, 2);
}
