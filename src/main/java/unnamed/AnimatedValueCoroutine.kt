/*
 * Animates from the host's current progress, or 0 when that is NaN, toward the meter's target for
 * the state, and does nothing when the target is NaN.
 */
package unnamed

internal suspend fun animateToTarget(dataSource: AnimationState, meter: TransitionInfo, state: TransformStateHolder, host: ValidationState, speed: Float, interpolator: ProgressFlow) {
    val target = meter.target(state)
    if (target.isNaN()) return
    val start = if (host.model.progress.current().isNaN()) 0.0f else host.model.progress.current()
    val holder = FloatHolder()
    holder.value = start
    val updater = ValueUpdater(dataSource, holder, 1)
    SignalFactory.animate(start, target, speed, interpolator, updater)
}
