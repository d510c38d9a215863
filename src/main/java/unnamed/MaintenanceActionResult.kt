package unnamed

/** What extending the ongoing maintenance came to (FailureResult carries the failure text). */
interface MaintenanceActionResult

/** The maintenance was extended by [count] minutes. */
data class MaintenanceExtended(val count: Int, val title: String?) : MaintenanceActionResult

/** Several maintenances are ongoing, so none was extended. */
data class MultipleOngoing(val count: Int) : MaintenanceActionResult

data object NoOngoingResult : MaintenanceActionResult

data object SignInRequired : MaintenanceActionResult
