package com.zoho.apptics.core

import com.zoho.apptics.common.AppticsFlush
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DebugViewImpl {
    internal var timerJob: Job? = null
    /**
     * Emits a Unit every 15 seconds until the collecting job is cancelled, so each tick triggers
     * a sync.
     */
    internal val timerFlow: Flow<Unit> = flow {
        AppticsFlush().periodicEmit(this)
    }

    // Stops the sync timer.
    internal fun close() {
        timerJob?.cancel()
        timerJob = null
    }

    // Runs the timer in the caller's job (the lifecycle callbacks keep it as timerJob).
    internal suspend fun runTimer() {
        timerFlow.collectLatest {
            CoroutineScope(Dispatchers.IO).launch { AppticsModule.scheduleWearDataSync() }
        }
    }

    // Every tick of the timer triggers a sync on the IO dispatcher.
    internal fun launchSyncTimer() {
        timerJob = CoroutineScope(Dispatchers.Default).launch {
            timerFlow.collectLatest {
                // Separate scope, not a child of timerJob, so close() leaves an already started
                // sync running.
                CoroutineScope(Dispatchers.IO).launch {
                    AppticsModule.scheduleWearDataSync()
                }
            }
        }
    }
}
