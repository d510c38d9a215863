/*
 * Continuation for a suspending handleUploadResult call; its public fields keep that call's locals
 * across suspension, and resuming re-enters the call with this object.
 */
package unnamed;

import org.json.JSONObject;

public final class SuspendContinuation2 extends ContinuationImpl {
    public ExceptionSyncManager session;
    public JSONObject json;
    public boolean flag;
    public Object result;
    public int state;
    public final ExceptionSyncManager source;

    public SuspendContinuation2(ExceptionSyncManager exceptionSyncManager, ContinuationImpl continuation) {
        super(continuation);
        this.source = exceptionSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state flags a resume, following the Kotlin coroutine label
        // convention; the null and false arguments are only placeholders.
        this.state |= Integer.MIN_VALUE;
        return this.source.handleUploadResult(null, false, this);
    }
}
