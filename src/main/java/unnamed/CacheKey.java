/*
 * Pairs a key with a scope; equality and hashing use only the key, so instances that differ only
 * in scope count as equal.
 */
package unnamed;

public final class CacheKey {
    public final ep0 key;
    public final wo0 scope;

    public CacheKey(ep0 key, wo0 scope) {
        // Rejects a null key with a NullPointerException.
        key.getClass();
        this.key = key;
        this.scope = scope;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof CacheKey) && o43.u(this.key, ((CacheKey) obj).key)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return this.key.hashCode();
    }
}
