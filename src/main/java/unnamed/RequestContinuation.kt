/*
 * Groups suspend helpers that each hand work to one collaborator: two check runners fed a getter
 * over the controller's value, JSON posts for incidents and maintenance, a session run, and a
 * bounded wait that releases a lock afterwards.
 */
package unnamed

import androidx.glance.session.SessionWorker

import com.zoho.mestatusiq.R

import kotlinx.coroutines.withTimeout

import org.json.JSONObject

class RequestContinuation {
    suspend fun runErrorCheck(controller: Controller, callback: Callback, payload: Any?) {
        // The payload is applied first, so the getter handed to the runner reads the value derived
        // from this payload.
        controller.update(payload)
        ErrorCheckRunner.run({ controller.value }, { value ->
            callback(controller, value)
        })
    }

    suspend fun runRetryCheck(controller: Controller, callback: Callback, payload: Any?) {
        controller.update(payload)
        RetryCheckRunner.run({ controller.value }, { value ->
            callback(controller, value)
        })
    }

    suspend fun postIncident(client: IncidentApiClient, payload: JSONObject, extra: String): Any? {
        return client.session.postJson(payload.toString(), extra)
    }

    suspend fun fetchMaintenance(repository: MaintenanceRepository, jsonData: String, extra: String): Any? {
        // The target URL comes from a string resource with extra substituted into it through
        // format.
        return repository.store.postToUrl(
            jsonData,
            repository.tracker.getString(R.string.create_maintenance_url)
                .format(extra)
        )
    }

    suspend fun sendMessage(sender: MessageSender, request: Request2, block: Function2<*, *, *>): Any? {
        return sender.send(request, block)
    }

    suspend fun runSession(channel: ChannelFactory, worker: SessionWorker, listener: Listener): Any? {
        val context = worker.a
        val status = worker.i
        SessionCoordinator.run(
            channel,
            context,
            listener,
            status,
            SyncCallbacks(worker)
        )
        // Success is returned whatever the coordinator did, unless run throws.
        return WorkResults.success()
    }

    suspend fun showWithTimeout(mode: UserInputMode, scope: UiDispatcher, lock: Lock2) {
        try {
            // Waits at most 1500 ms; on expiry withTimeout throws a cancellation exception, which
            // leaves after the finally block runs.
            withTimeout(1500L) {
                scope.await()
            }
        } finally {
            // The finally block runs on completion, timeout or cancellation alike; in
            // PreventUserInput mode the lock is left held.
            if (mode != UserInputMode.PreventUserInput) {
                lock.release()
            }
        }
    }
}
