/*
 * Queries a non-fatal for the group's device and user, using the rowId and firstAttemptTimestamp
 * of the non-fatal in the shared reference. An empty reference returns null with no query.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

import kotlin.jvm.internal.Ref

internal class SyncNonFatalLookup(
    private val nextCrash: Ref.ObjectRef<NonFatalStats?>,
    private val crashGroup: ExceptionGroups
) : suspend (AppticsDB) -> NonFatalStats? {
    override suspend fun invoke(db: AppticsDB): NonFatalStats? {
        return nextCrash.element?.let {
            db.getNonFatalDao().getNonFatal(
                crashGroup.deviceRowId, crashGroup.userRowId,
                it.rowId, it.firstAttemptTimestamp
            )
        }
    }
}
