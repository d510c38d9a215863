/*
 * Tracks one active Listener per name and schedules WorkManager work for it. Whenever an entry is
 * replaced or removed, the old listener's flow is closed, its running flag cleared and its job
 * cancelled. enqueueWork registers a listener, enqueues its unique work and then a long-delayed
 * keep request. storeWork drains buffered entries to decide whether a listener is kept, replaced
 * by its processed form, or dropped.
 */
package unnamed

import android.content.Context
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

class WorkScheduler(private val config: SessionLauncher) {
    private val activeWork = mutableMapOf<String, Listener>()

    suspend fun isWorkEnabled(context: Context, key: String): Boolean {
        val isEnabled = config.factory.isEnabled(context, key)
        val item = activeWork[key]
        // The result is true only when the factory reports the key enabled and a listener stored
        // under that key is running; an unknown key yields false.
        return (item?.running?.get() == true) && isEnabled
    }

    suspend fun storeWork(listener: Listener): Listener? {
        val channel = listener.flow
        val isRunning = listener.running
        val isAborted = listener.stopped
        val entries = mutableListOf<KeyRange>()
        // Drain everything currently buffered without suspending
        while (true) {
            val result = channel.tryReceive()
            val entry = result.getOrNull()
            if (entry != null) entries.add(entry)
            // The drain stops at the first failed result, whether the channel is empty or closed.
            if (result.isFailure) break
        }
        // The listener is dropped when it is not running, has been stopped, or yielded no entries;
        // any listener stored under its name is shut down and null is returned.
        if (!(isRunning.get() && !isAborted.get() && entries.isNotEmpty())) {
            isRunning.get()
            isAborted.get()
            entries.toString()
            activeWork.remove(listener.name)?.let { prev ->
                prev.flow.close()
                prev.running.set(false)
                prev.job.cancel()
            }
            return null
        }
        // The processed listener is stored under its own name, shutting down whatever it replaces.
        val newListener = listener.process(entries)
        activeWork.put(newListener.name, newListener)?.let { prev ->
            prev.flow.close()
            prev.running.set(false)
            prev.job.cancel()
        }
        return newListener
    }

    suspend fun enqueueWork(context: Context, listener: Listener) {
        val workerClass = config.workerClass
        val put = activeWork.put(listener.name, listener)
        put?.let { prev ->
            prev.flow.close()
            prev.running.set(false)
            prev.job.cancel()
        }
        val builder = WorkBuilder(workerClass)
        val data = config.dataFactory(config, listener)
        builder.setInputData(data)
        val sessionWorkRequest = builder.addInfrastructure()
        // REPLACE swaps out any pending work under this name; the call waits for the enqueue
        // result before continuing.
        val future = WorkManagerProvider.get(context).enqueueUnique(listener.name, ExistingPolicy.REPLACE, sessionWorkRequest)
        HtmlUtils.awaitFuture(future.result)
        val keepBuilder = WorkBuilder(workerClass)
        // The keep request is delayed 3650 days and enqueued with KEEP under a fixed name, so an
        // existing request with that name is left in place.
        keepBuilder.delay(3650, TimeUnit.DAYS)
        val networkType = ContentTriggers(null)
        val triggers = CollectionUtils.toSet(LinkedHashSet<Any>())
        val constraints = Constraints(networkType, NetworkRequirement.NOT_REQUIRED, true, false, false, false, -1, -1, triggers)
        keepBuilder.setConstraints(constraints)
        val keepRequest = keepBuilder.addInfrastructure()
        val awaitFuture2 = WorkManagerProvider.get(context).enqueueUnique("sessionWorkerKeepEnabled", ExistingPolicy.KEEP, keepRequest)
        HtmlUtils.awaitFuture(awaitFuture2.result)
    }
}
