/*
 * T and b both return the gg1 held in A, which ri3.r builds from a c3 over this with
 * rs3.PUBLICATION. copyWith and x create a new hg1 for another container and descriptor, reusing
 * Q() as the signature.
 */
package unnamed;

public class hg1 extends fg1 {
    public final io3 A;

    public hg1(uc3 container, fa5 signature, bc3 descriptor) {
        super(container, signature, descriptor);
        c3 getterFactory = new c3(14, this);
        this.A = ri3.r(rs3.PUBLICATION, getterFactory);
    }

    @Override
    public final tf1 T() {
        return (gg1) this.A.getValue();
    }

    public hg1 copyWith(uc3 container, bc3 descriptor) {
        container.getClass();
        descriptor.getClass();
        return new hg1(container, Q(), descriptor);
    }

    @Override
    public final od3 b() {
        return (gg1) this.A.getValue();
    }

    @Override
    public dk5 x(uc3 container, bc3 descriptor) {
        return copyWith(container, descriptor);
    }
}
