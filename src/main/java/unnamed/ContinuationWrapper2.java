/*
 * Continuation that keeps the suspended state of ExceptionSyncManager.uploadCrashes. L$0 and L$1
 * carry values across a suspension. On resume, invokeSuspend records the result, sets the sign bit
 * of label and calls uploadCrashes again with only this continuation, so the call continues from
 * its saved point.
 */
package unnamed;

import java.util.ArrayList;

public final class ContinuationWrapper2 extends ContinuationImpl {
    public Object L$0;
    public ArrayList L$1;
    public Object result;
    public int label;
    public final ExceptionSyncManager this$0;

    public ContinuationWrapper2(ExceptionSyncManager manager, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = manager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.uploadCrashes(null, this);
    }
}
