package unnamed

import com.zoho.apptics.core.AppticsDB
import kotlinx.coroutines.withContext

/**
 * Applies a batch of [items] to one of the two sync tables of this database.
 * [variant] `0` works on the table behind [AppticsDB.A], any other value on the
 * table behind [AppticsDB.F]. When [TrendSummary.flag] is not set and
 * [TrendSummary.status] is `3`, the batch is also handed back to [scopeHolder]
 * on its dispatcher.
 */
internal suspend fun AppticsDB.syncRecords(
    variant: Int,
    settings: TrendSummary,
    items: ArrayList<String>,
    scopeHolder: ExceptionSyncManager,
) {
    when (variant) {
        0 -> {
            val dao = A()
            // When the flag is set the batch is deleted and lists refresh, and the status is never
            // checked, so no resend happens.
            if (settings.flag) {
                dao.deleteByIds(items)
                CoroutineUtils2.refreshLists()
                return
            }
            dao.updateByIds(items)
            if (settings.status == 3) {
                withContext(scopeHolder.ioDispatcher) {
                    scopeHolder.resend(items)
                }
            }
            CoroutineUtils2.refreshLists()
        }
        else -> {
            val dao = F()
            if (settings.flag) {
                dao.deleteByIds(items)
                CoroutineUtils2.refreshLists()
                return
            }
            dao.updateByIds(items)
            CoroutineUtils2.refreshLists()
            // This branch refreshes lists before resending details, while variant 0 resends before
            // refreshing.
            if (settings.status == 3) {
                withContext(scopeHolder.ioDispatcher) {
                    scopeHolder.resendDetails(items)
                }
            }
        }
    }
}
