/*
 * Gives every implementing NodeHost PrefsDefaults.DEFAULT as its default value unless it overrides
 * the method.
 */
package unnamed;

public interface DefaultProvider extends NodeHost {
    default PrefsHelper getDefaultValue() {
        return PrefsDefaults.DEFAULT;
    }
}
