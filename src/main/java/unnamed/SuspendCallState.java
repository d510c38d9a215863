/*
 * Holds the locals and result for a suspending call to dv1.c; invokeSuspend re-enters c with this
 * object as the state argument and nulls for the rest.
 */
package unnamed;

public final class SuspendCallState extends o11 {
    public dv1 first;
    public su0 second;
    public kv2 third;
    public Object temp;
    public dv4 fourth;
    public cy1 fifth;
    public int index;
    public Object result;
    public int label;
    public final dv1 owner;

    public SuspendCallState(dv1 dv1Var, o11 continuationImpl) {
        super(continuationImpl);
        this.owner = dv1Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of `label` written
        // by c stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.c(null, null, null, null, null, this);
    }
}
