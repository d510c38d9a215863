/*
 * Continuation for a suspending call on a Glance SessionWorker; it holds saved state and, when
 * resumed, calls the worker's c with itself.
 */
package unnamed;

import androidx.glance.session.SessionWorker;

public final class SessionWorkerContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public Object result;
    public int label;
    public final SessionWorker this$0;

    public SessionWorkerContinuation(SessionWorker sessionWorker, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sessionWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes label negative and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.c(this);
    }
}
