/*
 * Queries a crash for the group's device and user, using the rowId and firstAttemptTimestamp of
 * the crash in the shared reference. An empty reference returns null with no query.
 */
package com.zoho.apptics.core.exceptions

import com.zoho.apptics.core.AppticsDB

import kotlin.jvm.internal.Ref

internal class SyncCrashLookup(
    private val nextCrash: Ref.ObjectRef<CrashStats?>,
    private val crashGroup: ExceptionGroups
) : suspend (AppticsDB) -> CrashStats? {
    override suspend fun invoke(db: AppticsDB): CrashStats? {
        return nextCrash.element?.let {
            db.getCrashDao().getCrash(
                crashGroup.deviceRowId, crashGroup.userRowId,
                it.rowId, it.firstAttemptTimestamp
            )
        }
    }
}
