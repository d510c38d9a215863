/*
 * Exposes the target u as a two-argument callable: F and S both return u, and invoke passes the
 * receiver and value to u.E and then returns Unit.
 */
package unnamed;

public final class KMutableProperty1ImplSetter extends vf1 implements dd3 {

    public final if1 u;

    public KMutableProperty1ImplSetter(if1 target) {
        this.u = target;
    }

    @Override
    public final ud3 F() {
        return this.u;
    }

    @Override
    public final fg1 S() {
        return this.u;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        this.u.E(receiver, value);
        return Unit.INSTANCE;
    }
}
