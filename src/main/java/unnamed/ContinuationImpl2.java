/*
 * Resume frame for PreferenceHolder.load: each resume stores the incoming value in result, sets
 * the sign bit of label and calls owner.load again, passing this same frame.
 */
package unnamed;

public final class ContinuationImpl2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceHolder owner;

    public ContinuationImpl2(PreferenceHolder preferenceHolder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = preferenceHolder;
    }

    @Override // unnamed.ContinuationImpl
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
