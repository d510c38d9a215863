/*
 * Wraps a Store behind the Registry interface, sending each call to the same method on the store
 * and returning its result unchanged.
 */
package unnamed;

import java.util.Map;

// Passes every registry call on to the wrapped store.
public final class ForwardingRegistry implements Registry {
    public final Store delegate;
    public final Options options;

    /**
     * Neither argument is checked, so a null store only fails with NullPointerException when a
     * method is first called.
     */
    public ForwardingRegistry(Store store, Options options) {
        this.delegate = store;
        this.options = options;
    }

    @Override
    public final Object consume(String key) {
        return this.delegate.consume(key);
    }

    @Override
    public final Handle register(String key, Function0 provider) {
        return this.delegate.register(key, provider);
    }

    @Override
    public final boolean canSave(Object value) {
        return this.delegate.canSave(value);
    }

    @Override
    public final Map saveAll() {
        return this.delegate.saveAll();
    }
}
