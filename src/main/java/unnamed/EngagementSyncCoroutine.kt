/*
 * Runs one of two coroutine bodies, chosen by the kind value that each secondary constructor
 * fixes. Kind 0 uploads stored engagement records one at a time while holding the scope's sync
 * mutex, and records each outcome in preferences. Kind 1 wraps the range parameters into step,
 * move and reset actions and passes them to the callback as one RangeControls.
 */
package unnamed

import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Coroutine body shared by two launch sites: one uploads pending engagement records in
 * batches, the other hands a freshly built [RangeControls] to a callback.
 */
class EngagementSyncCoroutine private constructor(
    private val kind: Int,
    private val scope: FlowScope?,
    private val forceSync: Boolean,
    private val onControls: Callback?,
    private val startEnabled: Boolean,
    private val endEnabled: Boolean,
    private val onValueChange: Callback?,
    private val model: RangeModel?,
    private val start: Int,
    private val onCommit: Action?,
    private val end: Int,
    private val holder: ValueHolder?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 0: runSync reads only scope and forceSync, so the controls fields are left null or
     * zero.
     */
    constructor(scope: FlowScope, forceSync: Boolean) : this(
        0, scope, forceSync, null, false, false, null, null, 0, null, 0, null
    )

    /**
     * Kind 1: publishControls unwraps these fields with !!, which cannot fail because this
     * constructor only accepts non-null values.
     */
    constructor(
        onControls: Callback,
        startEnabled: Boolean,
        endEnabled: Boolean,
        onValueChange: Callback,
        model: RangeModel,
        start: Int,
        onCommit: Action,
        end: Int,
        holder: ValueHolder
    ) : this(
        1, null, false, onControls, startEnabled, endEnabled, onValueChange, model, start, onCommit, end, holder
    )

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> runSync()
            else -> publishControls()
        }
    }

    private suspend fun runSync() {
        val flowScope = scope!!
        val mutex = flowScope.syncMutex
        // A missing key counts as enabled, so only a stored false skips the sync.
        if (!AppPrefs.get().getBoolean("engagement_tracking_status", true)) {
            CoroutineUtils2.trace()
            return
        }
        // A sync is already running
        if (mutex.isLocked) {
            CoroutineUtils2.trace()
            return
        }
        // The lock is held across the whole upload loop, so a second call made during it sees
        // isLocked and returns instead of waiting.
        mutex.withLock {
            val cal = Calendar.getInstance()
            // This gives the same time of day seven days earlier, e.g. the 10th becomes the 3rd,
            // and the task below receives it.
            cal.add(Calendar.DAY_OF_MONTH, -7)
            withContext(flowScope.ioContext, CutoffTask(cal, flowScope, null, 10))

            // The holder carries the current record, HolderTask receives it to fetch the next one,
            // and a null value ends the loop.
            val event = Holder()
            event.value = withContext(flowScope.ioContext, QueryTask(2, null, 5))
            var uploadedEvents = 0
            while (true) {
                if (event.value == null || uploadedEvents >= flowScope.maxBatches) break
                val currentEvent = event.value as EngagementRecord
                CoroutineUtils2.trace()
                val response = flowScope.uploadEngagement(
                    currentEvent.type, currentEvent.id, currentEvent.count, currentEvent.payload
                )
                // Status 3 leaves the last-synced time unchanged, while status 5 still updates it
                // before the break below.
                if (response.status != 3) {
                    flowScope.prefs.edit().putLong("lastEngagementSyncedTime", System.currentTimeMillis()).apply()
                }
                if (response.status == 5) {
                    flowScope.prefs.edit().putBoolean("isEngagementSyncBlocked", true).apply()
                    break
                }
                // Any status other than 5, including 3, clears the blocked flag and counts toward
                // maxBatches, so maxBatches 3 allows at most three uploads.
                flowScope.prefs.edit().putBoolean("isEngagementSyncBlocked", false).apply()
                uploadedEvents++
                // Only one batch is sent when set
                if (forceSync) break
                event.value = withContext(flowScope.ioContext, HolderTask(event, null, 11))
            }
        }
    }

    private fun publishControls() {
        val onValueChange = onValueChange!!
        val model = model!!
        val onCommit = onCommit!!
        val holder = holder!!
        // The start-side steps use startEnabled and start, and the end-side steps use endEnabled
        // and end. The two MoveActions get start and end in swapped order.
        onControls!!.invoke(
            RangeControls(
                startEnabled,
                endEnabled,
                StepAction(startEnabled, onValueChange, model, start, 0),
                StepAction(startEnabled, onValueChange, model, start, 1),
                MoveAction(model, onCommit, start, end, onValueChange, holder, 0),
                StepAction(endEnabled, onValueChange, model, end, 2),
                StepAction(endEnabled, onValueChange, model, end, 3),
                MoveAction(model, onCommit, end, start, onValueChange, holder, 1),
                ResetAction(onCommit, holder, 2)
            )
        )
    }
}
