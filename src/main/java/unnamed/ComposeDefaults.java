/*
 * Holds shared static defaults: one SharedKey and a SizedPool built with 3.
 */
package unnamed;

public abstract class ComposeDefaults {
    public static final SharedKey defaultKey = new SharedKey();
    public static final SizedPool defaultPool = new SizedPool(3);
}
