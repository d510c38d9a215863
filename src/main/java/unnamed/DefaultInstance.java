/*
 * Exposes one shared, eagerly created instance through INSTANCE.
 */
package unnamed;

public final class DefaultInstance extends BaseInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
