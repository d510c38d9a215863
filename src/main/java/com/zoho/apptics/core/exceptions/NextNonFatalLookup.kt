/*
 * Queries a non-fatal for the group's device and user, passing 0 and the group's
 * firstAttemptTimestamp where SyncNonFatalLookup passes a held row's values.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

internal class NextNonFatalLookup(private val crashGroup: ExceptionGroups) :
    suspend (AppticsDB) -> NonFatalStats? {
    override suspend fun invoke(db: AppticsDB): NonFatalStats? {
        return db.getNonFatalDao().getNonFatal(
            crashGroup.deviceRowId, crashGroup.userRowId,
            0, crashGroup.firstAttemptTimestamp
        )
    }
}
