/*
 * Singleton property reference that reads and writes the int flags field of a FlagsHolder.
 */
package unnamed;

public final class FlagsPropertyReference extends gh4 {
  public static final FlagsPropertyReference INSTANCE = new FlagsPropertyReference(FlagsHolder.class, "flags", "getFlags$org_jetbrains_kotlin_kotlin_metadata()I", 0);

  public FlagsPropertyReference(Class ownerClass, String name, String signature, int flags) {
    super(ownerClass, name, signature, flags);
  }

  @Override
  public final void E(Object o, Object i) {
    ((FlagsHolder) o).flags = ((Number) i).intValue();
  }

  @Override
  public final Object get(Object o) {
    return ((FlagsHolder) o).flags;
  }
}
