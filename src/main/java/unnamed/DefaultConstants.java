/*
 * Exposes one shared ConstantsEntry, built with argument 5, as the default.
 */
package unnamed;

public abstract class DefaultConstants {
    public static final ConstantsEntry DEFAULT_CONSTANTS = new ConstantsEntry(5);
}
