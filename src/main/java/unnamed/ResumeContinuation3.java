/*
 * Holds the resume state for ExceptionSyncManager.syncByType: invokeSuspend stores the resumed
 * value in result, sets the sign bit of label and calls syncByType again with this continuation.
 */
package unnamed;

public final class ResumeContinuation3 extends o11 {
    public Object result;
    public int label;
    public final ExceptionSyncManager this$0;

    public ResumeContinuation3(ExceptionSyncManager exceptionSyncManager, o11 continuation) {
        super(continuation);
        this.this$0 = exceptionSyncManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.syncByType(0, this, null);
    }
}
