package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Carries the "maintenance ended" event that MaintenanceReminderWorker emits.
 */
class AuthFlowManager {
    val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
