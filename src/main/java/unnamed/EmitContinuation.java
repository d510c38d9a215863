/*
 * Holds the state of a suspended emit call on flow; on resumption it records the result, sets the
 * top bit of label and calls emit again with itself.
 */
package unnamed;

public final class EmitContinuation extends o11 {
    public final wm0 flow;
    public int label;
    public Object result;

    public EmitContinuation(wm0 flow, m11 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
