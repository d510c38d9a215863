/*
 * Runs a WorkManager job that refreshes widget rows and asks to be run again while each refresh
 * succeeds, up to attempt 5. A shared count of running workers goes up for the duration of each
 * run.
 */
package com.zoho.mestatusiq.widget

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import unnamed.WidgetRefresher
import unnamed.WorkerCounter

class WidgetReconnectRefresh {
    class Worker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
        override suspend fun doWork(): Result {
            val attempt = runAttemptCount
            // runAttemptCount starts at 0, so runs 0 to 4 are not last, and run 5 passes false as
            // the final refresh argument.
            val isLastAttempt = attempt >= 5
            WorkerCounter.activeCount.incrementAndGet()
            return try {
                val ok = runCatching {
                    WidgetRefresher.refreshWidgetRows(
                        applicationContext,
                        true,
                        false,
                        !isLastAttempt,
                    )
                }.onFailure { throwable ->
                    Log.w("WidgetFlow", "reconnect refresh failed", throwable)
                }.getOrDefault(false)

                // Retries only on success below attempt 5. A successful run 0 leads to a retry;
                // run 5, or any failed or throwing refresh, ends with success, so there are at
                // most six runs.
                if (ok && attempt < 5) Result.retry() else Result.success()
            } finally {
                // In finally, so the count drops even when the worker is cancelled mid-refresh.
                WorkerCounter.activeCount.decrementAndGet()
            }
        }
    }
}
