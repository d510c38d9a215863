/*
 * Exposes the shared ProviderHolder singleton as a constant to every implementer.
 */
package unnamed;

public interface DefaultsHolder {
    ProviderHolder provider = ProviderHolder.INSTANCE;
}
