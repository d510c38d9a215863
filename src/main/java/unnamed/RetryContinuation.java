/*
 * Re-enters WidgetContent.readStoredState. invokeSuspend stores the result, sets the sign bit of
 * label, and then calls readStoredState with null for the first two arguments and this object as
 * the continuation.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final WidgetContent owner;

    public RetryContinuation(WidgetContent widgetContent, ContinuationImpl completion) {
        super(completion);
        this.owner = widgetContent;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.readStoredState(null, null, this);
    }
}
