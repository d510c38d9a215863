/*
 * Defines a sharing-start strategy whose text form is "SharingStarted.WhileSubscribed(...)". Its
 * one overridden command method wraps the given source in a flow together with a block that holds
 * this instance. It then chains that flow with a transform and returns the wrapped result. All
 * instances compare equal.
 */
package unnamed;

/**
 * Every instance equals every other. The hash is fixed: 0 * 31 + Long.hashCode(Long.MAX_VALUE) =
 * -2147483648, the same for all, which keeps it consistent with equals.
 */
public final class StartedWhileSubscribed implements p56 {
    @Override
    public final a82 a(ij6 source) {
        fd6 block = new fd6(this, null);
        int capacity = s82.a;
        hc0 overflow = hc0.SUSPEND;
        st1 context = st1.k;
        // The source goes into this flow alongside the block built above. The transform created
        // next is applied to it in the returned wrapper.
        lj0 flow = new lj0(block, source, context, -2, overflow);
        av transform = new av(2, null, 5);
        return h91.w(new h82(4, flow, transform));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof StartedWhileSubscribed) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = Long.hashCode(0L) * 31;
        return Long.hashCode(Long.MAX_VALUE) + hash;
    }

    @Override
    public final String toString() {
        // The text between the parentheses is built from this list. It is then closed with ')'.
        yv3 args = q71.o(new yv3(2));
        return lf0.l(new StringBuilder("SharingStarted.WhileSubscribed("), mr0.z0(args, null, null, null, null, 63), ')');
    }
}
