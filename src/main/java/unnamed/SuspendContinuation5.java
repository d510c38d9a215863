/*
 * Resumption state for AccountSwitcher.switchToNextAccount. invokeSuspend saves the result, sets
 * label's sign bit, and re-enters that method with null arguments and this continuation.
 */
package unnamed;

public final class SuspendContinuation5 extends o11 {
    public Object result;
    public int label;
    public final AccountSwitcher switcher;

    public SuspendContinuation5(AccountSwitcher accountSwitcher, o11 completion) {
        super(completion);
        this.switcher = accountSwitcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.switcher.switchToNextAccount(null, null, null, false, this);
    }
}
