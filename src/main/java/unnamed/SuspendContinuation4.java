/*
 * Holds the suspended state of PrefsHelper.execute: L$0 to L$2 keep the scope, handle and input
 * across a suspension. On resume, invokeSuspend stores the result, sets the sign bit of label and
 * calls execute again with only this continuation.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationImpl {
    public SuspendScope L$0;
    public SuspendHandle L$1;
    public SuspendInput L$2;
    public Object result;
    public int label;

    public SuspendContinuation4(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PrefsHelper.execute(null, null, null, null, this);
    }
}
