package unnamed

/**
 * What the extend-maintenance app action gave (MaintenanceActionRepository.extendOngoing); the
 * failure is FailureResult.
 */
interface MaintenanceActionResult

/** The one ongoing maintenance now ends [count] minutes later. */
data class MaintenanceExtended(@JvmField val count: Int, @JvmField val title: String?) : MaintenanceActionResult

/** More than one maintenance is ongoing, so none was extended. */
data class MultipleOngoing(@JvmField val count: Int) : MaintenanceActionResult

object NoOngoingResult : MaintenanceActionResult

/** No status page is chosen: the user has to sign in first. */
object SignInRequired : MaintenanceActionResult
