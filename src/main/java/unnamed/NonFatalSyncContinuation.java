/*
 * Saves the suspended state of syncNonFatalExceptions so it can resume where it stopped; the
 * fields keep its locals, and label keeps its resume point across suspensions.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

public final class NonFatalSyncContinuation extends Continuation2 {

    public final ScopeHolder source;
    public Object savedArg1;
    public Object savedArg2;
    public ScopeHolder ownerState;
    public ArrayList resultList;
    public Holder first;
    public Holder second;
    public JSONArray jsonItems;
    public int index;
    public Object result;
    public int label;

    public NonFatalSyncContinuation(ScopeHolder holder, Continuation2 completion) {
        super(completion);
        this.source = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as being resumed before control re-enters
        // syncNonFatalExceptions.
        this.label |= Integer.MIN_VALUE;
        return this.source.syncNonFatalExceptions(this);
    }
}
