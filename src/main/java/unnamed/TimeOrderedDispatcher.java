/*
 * Forwards a lifecycle event to one observer and tracks that observer's stage: while
 * onStateChanged runs, lastTime holds the lower of the previous and target stages, and afterwards
 * the target stage.
 */
package unnamed;

public final class TimeOrderedDispatcher {
    public final void dispatch(LifecycleHost event, LifecycleEvent entity) {
        LifecycleStage timestamp = entity.getTargetState();
        LifecycleStage maxTimestamp = this.lastTime;
        if (timestamp.compareTo(maxTimestamp) < 0) {
            maxTimestamp = timestamp;
        }
        // while the observer is notified, the lower of both states applies
        lastTime = maxTimestamp;
        dispatcher.onStateChanged(event, entity);
        lastTime = timestamp;
    }

    public LifecycleStage lastTime;
    public StateObserver dispatcher;
}
