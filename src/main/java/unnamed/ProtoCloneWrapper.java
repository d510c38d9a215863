/*
 * Wraps a message: clone delegates to e_2, and a returns the inherited k.
 */
package unnamed;

public final class ProtoCloneWrapper extends ci2 implements xa4 {

    @Override
    public final Object clone() {
        return e_2();
    }

    public ProtoCloneWrapper(ni2 message) {
        super(message);
    }

    @Override
    public final ni2 a() {
        return k;
    }
}
