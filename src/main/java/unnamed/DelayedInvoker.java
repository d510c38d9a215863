/*
 * Adapts a stored timeout, callback and flag into a two-argument function. Each call casts its
 * inputs, adds default flags and forwards everything to Invoker.run, then returns Unit.
 */
package unnamed;

public final class DelayedInvoker implements Function2 {
    public final long timeoutMillis;
    public final ActionCallback scope;
    public final boolean enabled;

    public DelayedInvoker(long j, ActionCallback actionCallback, boolean z, int i) {
        this.timeoutMillis = j;
        this.scope = actionCallback;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composeScope = (ComposeScope) obj;
        ((Integer) obj2).getClass();
        int flags = ApiClientProvider.defaultFlags(1);
        Invoker.run(this.timeoutMillis, this.scope, this.enabled, composeScope, flags);
        return Unit.INSTANCE;
    }
}
