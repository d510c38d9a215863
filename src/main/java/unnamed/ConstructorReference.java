/*
 * Keeps one shared instance whose invoke builds and returns a new fs1 on every call, passing fixed
 * name and signature strings to ag2.
 */
package unnamed;

public final class ConstructorReference extends ag2 implements se2 {
    public static final ConstructorReference CONSTRUCTOR_REF = new ConstructorReference(0, fs1.class, "<init>", "<init>()V", 0);

    public ConstructorReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke() {
        return new fs1();
    }
}
