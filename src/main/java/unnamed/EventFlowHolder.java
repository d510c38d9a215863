/*
 * Holds one shared event flow and exposes it as a DataFlow. Events go in either through a
 * suspending emit or through a non-suspending tryEmit.
 */
package unnamed;

public final class EventFlowHolder
implements EventSource {
    public final EventFlow events = SharedFlows.create(16, 1, OverflowPolicy.DROP_OLDEST);

    @Override
    public final DataFlow flow() {
        return this.events;
    }

    public final Object emitValue(UiEvent event, ResumeHandle continuation) {
        Object result = this.events.emit(event, continuation);
        // The suspended marker is passed up so the caller suspends too; otherwise unit is
        // returned.
        if (result == CoroutineState.COROUTINE_SUSPENDED) return result;
        return UnitResult.INSTANCE;
    }

    public final void tryEmitEvent(UiEvent event) {
        // The result of tryEmit is dropped.
        this.events.tryEmit(event);
    }
}
