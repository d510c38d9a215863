/*
 * Keeps a continuation and a handler. onFailure resumes the continuation, if one is still set,
 * with vi3.l applied to the cause. clear drops both references, so a failure after clear does
 * nothing.
 */
package unnamed;

public final class ContinuationHolder extends DisposableCallback {
    public xg0 continuation;
    public ve2 handler;

    @Override
    public final void clear() {
        this.handler = null;
        this.continuation = null;
    }

    @Override
    public final void onFailure(Throwable cause) {
        xg0 continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(vi3.l(cause));
        }
    }
}
