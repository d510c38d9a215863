/*
 * Lazily creates one CacheEntry per integer position in a SparseArray and reuses it on later
 * calls.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseEntryCache {

    public SparseArray cache;
    public int count;

    public final CacheEntry entryAt(int position) {
        // cache must be assigned before this runs; count is not read or changed here.
        CacheEntry entry = (CacheEntry) this.cache.get(position);
        if (entry == null) {
            entry = new CacheEntry();
            this.cache.put(position, entry);
        }
        return entry;
    }
}
