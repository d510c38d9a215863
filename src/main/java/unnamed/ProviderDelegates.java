/*
 * Holds a one-element provider array registering a data-store accessor, and builds provider keys
 * by prefixing names.
 */
package unnamed;

public final class ProviderDelegates {
    public static final InsetsProvider[] delegates = {TypeRegistryHolder.INSTANCE.register(new PropertyAccessor(ProviderDelegates.class, "appManagerDataStore", "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;"))};

    public static StringKey providerKey(String providerName) {
        // Example: providerName "local" yields the key text "provider:local".
        String key = StringHelpers.concat("provider:", providerName);
        return new StringKey(key);
    }
}
