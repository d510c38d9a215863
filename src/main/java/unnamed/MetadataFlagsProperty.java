/*
 * A singleton property reference that exposes uh3's int field a under the name flags: get returns
 * the field boxed, and E stores the int value of the given Number into it.
 */
package unnamed;

public final class MetadataFlagsProperty extends gh4 {
    /**
     * The signature string names the getter this reference stands for, and the trailing 0 is
     * passed to gh4 as flags.
     */
    public static final MetadataFlagsProperty INSTANCE = new MetadataFlagsProperty(uh3.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

    @Override
    public final void E(Object object, Object object2) {
        ((uh3)object).a = ((Number)object2).intValue();
    }

    @Override
    public final Object get(Object object) {
        return ((uh3)object).a;
    }

    public MetadataFlagsProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
