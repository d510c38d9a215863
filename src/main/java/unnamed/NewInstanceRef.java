/*
 * Singleton function reference to the InstanceTarget no-argument constructor; each invoke creates
 * a fresh InstanceTarget.
 */
package unnamed;

public final class NewInstanceRef extends ag2 implements se2 {
    public static final NewInstanceRef INSTANCE = new NewInstanceRef(0, InstanceTarget.class, "<init>", "<init>()V", 0);

    public NewInstanceRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return new InstanceTarget();
    }
}
