package unnamed

import android.widget.Toast
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyAgentValue(config: AgentDispatcherConfig, value: Int) {
    val store = config.store
    val block = IntValueLambda(value, null, 11, false)
    CoroutineUtils2.runOn(store, block)
}

internal suspend fun updateSchedule(config: ScheduleConfig, value: Int) {
    config.controller.update(value)
}

internal suspend fun extendMaintenance(activity: MainActivity, value: Int) {
    val handler = activity.extendActionHandler
    // The handler call runs on Dispatchers.IO; the toasts below run after withContext returns,
    // back on the caller's context.
    val result = withContext(Dispatchers.IO, HandlerActionLambda(handler, value, null, 24))
    if (result is MaintenanceExtended) {
        val count = result.count
        Toast.makeText(activity, activity.getString(R.string.assistant_maintenance_extended, count), 1).show()
        return
    }
    // With more than one ongoing maintenance none is extended; after the toast the selection is
    // made visible so the user can pick one.
    if (result is MultipleOngoing) {
        val text = activity.getString(R.string.assistant_multiple_ongoing_maintenance)
        Toast.makeText(activity, text, 1).show()
        val selectionVisible = activity.maintenanceSelectionVisible
        selectionVisible.updateState(null, true)
        return
    }
    if (result == NoOngoingResult) {
        val text = activity.getString(R.string.assistant_no_ongoing_maintenance)
        Toast.makeText(activity, text, 1).show()
        return
    }
    if (result == SignInRequired) {
        val text = activity.getString(R.string.assistant_sign_in_to_extend)
        Toast.makeText(activity, text, 1).show()
        return
    }
    if (result is FailureResult) {
        val text = result.message
        val flags = MainActivity.flags
        Toast.makeText(activity, text, 1).show()
        return
    }
    // Any result type not matched above ends here.
    ErrorReporter.noWhenBranchMatched()
}

internal suspend fun scrollToPage(controller: ProgressController, page: Int) {
    // Waits for layout before working out the index for the page.
    controller.awaitLayout()
    controller.snapTo(controller.indexFor(page), 0.0f, true)
}

internal suspend fun advanceTo(task: TimedTask, target: Int) {
    val state = task.state
    val spec = task.spec
    // Advances by the difference from the current position. For example, current 3 and target 7
    // advance by 4. A target behind the current position gives a negative step.
    TimedExecutor.advanceBy(state, target - state.position.current(), spec)
}
