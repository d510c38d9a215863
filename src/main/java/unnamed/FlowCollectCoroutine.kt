/*
 * Holds two untyped values, source and target, and each suspend method casts them to the types its
 * own work needs, so a pair built for one method fails with a ClassCastException in any other. The
 * methods collect a stream into a sink, run an animation from 0, load item entries into a list
 * with duplicates removed, await one step before running another, emit the source into a
 * collector, or wait and then clear a view tag.
 */
package unnamed

import android.view.View
import com.zoho.mestatusiq.R
import java.util.ArrayList
import java.util.HashSet

class FlowCollectCoroutine(
    private val source: Any?,
    private val target: Any
) {
    suspend fun collectDataStore() {
        (source as ValueStream).collect(SinkCollector(target as ValueSink, 1))
    }

    suspend fun launchSync() {
        val runner = (source as AnimationHolder).runner as AnimationRunner
        runner.run(0f, target as AnimationSpec)
    }

    suspend fun collectToList(): List<ItemKey> {
        return try {
            val dao = (target as CustomerListLoader).database.itemDao()
            val entries = runQuery(dao.db, true, false, QueryBlock(17)) as Iterable<ItemEntry>
            val results = entries.map { entry: ItemEntry ->
                ItemKey(entry.component3, entry.component4)
            }
            // Keeps the first item for each id and preserves query order, so ids a, b, a give a,
            // b.
            val seen = HashSet<Any?>()
            val result = ArrayList<ItemKey>()
            for (item in results) {
                val idValue = item.id
                if (seen.add(idValue)) {
                    result.add(item)
                }
            }
            result
        } catch (exception: Throwable) {
            throw exception
        }
    }

    suspend fun awaitAndFinish() {
        (source as BackgroundJob).awaitCompletion()
        (target as FollowUpStep).execute()
    }

    suspend fun submitDurationEdit() {
        val onDone = target as Action
        try {
            (source as DelayedStateSetter).awaitRelease() as Set<*>
        } finally {
            onDone.invoke()
        }
    }

    suspend fun sendChannelMessage() {
        (target as ValueCollector).emit(source)
    }

    suspend fun runBroadcastWork() {
        val oldJson = source as ChunkKeys
        val view = target as View
        try {
            firstMatching(oldJson.currentState, ShutdownCheck(2, null, 3))
        } finally {
            // The tag is cleared only if the view's composition context is still this source, so a
            // context set by something else in the meantime is left in place.
            if (getCompositionContext(view) == oldJson) {
                view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
            }
        }
    }
}
