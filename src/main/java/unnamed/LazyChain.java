/*
 * A pk3 whose real value is computed lazily from a provider and a mapping, with its query methods
 * delegating to that value. getCurrent forces the zy3 holder, so the first delegating call may
 * trigger the computation, and later calls reuse the result.
 */
package unnamed;

import java.util.List;

public final class LazyChain extends pk3 {
    public final se2 mapSelfToT;
    public final bz3 selfProvider;
    public final zy3 upstream;

    public LazyChain(bz3 provider, se2 computation) {
        this.selfProvider = provider;
        this.mapSelfToT = computation;
        this.upstream = new zy3(provider, computation);
    }

    @Override
    public final c94 L() {
        return getCurrent().L();
    }

    @Override
    public final List m0() {
        return getCurrent().m0();
    }

    @Override
    public final r37 n0() {
        return getCurrent().n0();
    }

    @Override
    public final w37 o0() {
        return getCurrent().o0();
    }

    @Override
    public final boolean p0() {
        return getCurrent().p0();
    }

    @Override
    public final pk3 q0(uk3 refiner) {
        // Refinement computes nothing now: it wraps this chain in a LiftMapper and builds a new
        // lazy chain over the same provider.
        LiftMapper liftMapper = new LiftMapper(10, refiner, this);
        return new LazyChain(this.selfProvider, liftMapper);
    }

    @Override
    public final q87 r0() {
        pk3 current = getCurrent();
        // Unwraps nested lazy chains until a non-lazy value is reached, which is then cast to q87.
        while (current instanceof LazyChain) {
            current = ((LazyChain) current).getCurrent();
        }
        current.getClass();
        return (q87) current;
    }

    public final pk3 getCurrent() {
        return (pk3) this.upstream.invoke();
    }

    @Override
    public final String toString() {
        yy3 value = this.upstream;
        // Prints the value only once the holder has finished; while it is not computed or still
        // computing, a placeholder is returned so that printing never forces evaluation.
        if (value.m != az3.NOT_COMPUTED && value.m != az3.COMPUTING) {
            return getCurrent().toString();
        }
        return "<Not computed yet>";
    }
}
