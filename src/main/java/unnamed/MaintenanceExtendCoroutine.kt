/*
 * Four thin suspend helpers that push an integer into a store, a schedule controller, a pager or a
 * timed task.
 */
package unnamed


internal suspend fun applyAgentValue(config: AgentDispatcherConfig, value: Int) {
    val store = config.store
    val block = IntValueLambda(value, null, 11, false)
    CoroutineUtils2.runOn(store, block)
}

internal suspend fun updateSchedule(config: ScheduleConfig, value: Int) {
    config.controller.update(value)
}

internal suspend fun scrollToPage(controller: ProgressController, page: Int) {
    controller.awaitLayout()
    controller.snapTo(controller.indexFor(page), 0.0f, true)
}

internal suspend fun advanceTo(task: TimedTask, target: Int) {
    val state = task.state
    val spec = task.spec
    // Advances by the difference from the current position, so a task at position 3 with target 7
    // advances by 4.
    TimedExecutor.advanceBy(state, target - state.position.current(), spec)
}
