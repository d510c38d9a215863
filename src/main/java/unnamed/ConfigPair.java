/*
 * Holds two final references, primary and secondary, set once in the constructor.
 */
package unnamed;

public final class ConfigPair {
    public final wh4 primary;
    public final d83 secondary;

    public ConfigPair(wh4 primary, d83 secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
