/*
 * Holds the resume state for the suspending `DataLoader.load` call. `invokeSuspend` saves the
 * resumed result, marks `flags`, and re-enters `load` with this object as the continuation.
 * `value`, `extra` and `helper` are not touched here.
 */
package unnamed;

// Continuation state for the suspending DataLoader.load call.
public final class ResumeContinuation2 extends ContinuationImpl {

    public Object result;
    public int flags;
    public final DataLoader delegate;

    public ResumeContinuation2(DataLoader delegate, ContinuationImpl continuation) {
        super(continuation);
        this.delegate = delegate;
    }

    public Object value;
    public Object extra;
    public FileBackedSource helper;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit of `flags`, leaving the lower bits unchanged.
        this.flags |= Integer.MIN_VALUE;
        return delegate.load(null, this);
    }
}
