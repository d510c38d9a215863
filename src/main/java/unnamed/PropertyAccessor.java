/*
 * Property reference that reads and writes through the delegate returned by P(). get wraps the
 * receiver in a one-element array for the J call on b(), and E passes the receiver and value
 * together to the J call on c(). invoke simply forwards to get.
 */
package unnamed;

public class PropertyAccessor extends hh4 implements ed3 {
    public PropertyAccessor(Class owner, String name, String signature, int i) {
        super(nf0.l, owner, name, signature, i);
    }

    @Override
    public void E(Object receiver, Object value) {
        ((ek5) c()).J(new Object[]{receiver, value});
    }

    @Override
    public final ac3 J() {
        return qk5.a.f(this);
    }

    @Override
    public final rd3 b() {
        return ((ed3) P()).b();
    }

    @Override
    public final dd3 c() {
        return ((ed3) P()).c();
    }

    @Override
    public Object get(Object receiver) {
        return ((ek5) b()).J(new Object[]{receiver});
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
