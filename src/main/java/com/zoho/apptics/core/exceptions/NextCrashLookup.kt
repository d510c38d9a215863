/*
 * Queries a crash for the group's device and user, passing 0 and the group's firstAttemptTimestamp
 * where SyncCrashLookup passes a held row's values.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal class NextCrashLookup(private val crashGroup: ExceptionGroups) :
    suspend (AppticsDB) -> CrashStats? {
    override suspend fun invoke(db: AppticsDB): CrashStats? {
        return db.getCrashDao().getCrash(
            crashGroup.deviceRowId,
            crashGroup.userRowId,
            0,
            crashGroup.firstAttemptTimestamp,
        )
    }
}
