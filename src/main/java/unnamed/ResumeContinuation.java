/*
 * Continuation frame for WorkScheduler.storeWork. On resume it saves the result, sets the sign bit
 * of label, and calls storeWork again with itself.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationImpl {

    public int label;
    public final WorkScheduler target;
    public Object result;

    public ResumeContinuation(WorkScheduler workScheduler, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.target = workScheduler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.target.storeWork(null, this);
    }
}
