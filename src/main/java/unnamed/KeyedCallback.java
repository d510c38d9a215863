/*
 * Pairs a key with a callback; equality and hashing use only the key, so two instances with equal
 * keys match in sets or maps even when their callbacks differ.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class KeyedCallback {
    public final Function0 callback;
    public final Object key;

    public KeyedCallback(Object key, Function0 callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, then compares keys only; the callback is ignored.
        if (obj != null && KeyedCallback.class == obj.getClass()) {
            return this.key.equals(((KeyedCallback) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
