/*
 * Shared default SpecImpl and an ObjectPool built with 10, created once at class load.
 */
package unnamed;

public abstract class SpecDefaults {
    public static final SpecImpl defaultSpec = new SpecImpl();
    public static final ObjectPool defaultPool = new ObjectPool(10);
}
