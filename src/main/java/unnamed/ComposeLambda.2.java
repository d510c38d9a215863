/*
 * Wraps one of two composable calls as a two-argument function that is run later with a composer.
 * The kind set by the constructor picks the branch: 0 runs a fling with a computer and a fling
 * kind, 1 shows an alert dialog with an account name and a message. Both branches set the low bit
 * of the stored flags, pass them through computeChangedBits, forward the stored changed value and
 * return Unit.
 */
package unnamed;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Action action;
    public final Object second;
    public final Callback callback;
    public final int flags;
    public final int changed;

    /**
     * Kind 0 stores the fling offset computer in first and the fling kind in second; invoke casts
     * them back to these types.
     */
    public ComposeLambda(FlingOffsetComputer first, Action action, FlingKind second, Callback callback, int flags, int changed) {
        kind = 0;
        this.first = first;
        this.action = action;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    /**
     * Kind 1 stores the account name in first and the message in second, both as strings.
     */
    public ComposeLambda(Action action, String first, String second, Callback callback, int flags, int changed) {
        kind = 1;
        this.action = action;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int flags = this.flags;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                {
                    FlingOffsetComputer computer = (FlingOffsetComputer) first;
                    FlingKind flingKind = (FlingKind) second;
                    // The composer argument must be a ComposeScope or this cast throws.
                    ComposeScope scope = (ComposeScope) composer;
                    int updated = ApiClientProvider.computeChangedBits(flags | 1);
                    FlingAnimations.runFling(computer, action, flingKind, callback, scope, updated, this.changed);
                    return unit;
                }
            // Any kind other than 0 lands here; only the second constructor sets a nonzero kind,
            // namely 1.
            default:
                {
                    String accountName = (String) first;
                    String message = (String) second;
                    ComposeScope scope = (ComposeScope) composer;
                    int updated = ApiClientProvider.computeChangedBits(flags | 1);
                    ComposeComponents.showAlertDialog(action, accountName, message, callback, scope, updated, this.changed);
                    return unit;
                }
        }
    }
}
