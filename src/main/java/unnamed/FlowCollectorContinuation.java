/*
 * Continuation that stores the resumed result and re-enters IndexedEmitter.emit, passing itself.
 */
package unnamed;

public final class FlowCollectorContinuation extends o11 {
    public int label;
    public Object result;
    public final IndexedEmitter emitter;

    public FlowCollectorContinuation(IndexedEmitter indexedEmitter, m11 continuation) {
        super(continuation);
        this.emitter = indexedEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering emit, the usual coroutine marker for a
        // resumed call.
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
