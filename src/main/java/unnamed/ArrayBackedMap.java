/*
 * Exposes SimpleMap's array storage through the java.util.Map interface and adds bulk key
 * operations. The entry, key and value views are each built on first request and kept in a field,
 * so repeated calls return the same view object backed by this map. The bulk helpers work through
 * SimpleMap's containsKey, remove, keyAt and removeAt, and they report a change by comparing count
 * before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayBackedMap extends SimpleMap implements Map {
    public ValueCollection cachedValues;
    public MapEntrySet cachedEntries;
    public KeySet cachedKeys;

    @Override
    public final Set entrySet() {
        MapEntrySet set = this.cachedEntries;
        if (set == null) {
            set = new MapEntrySet(0, this);
            this.cachedEntries = set;
        }
        return set;
    }

    public ArrayBackedMap(int i) {
        super(i);
    }

    public final boolean containsAllKeys(Collection collection) {
        // An empty collection returns true without any lookup.
        for (Object key : collection) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        int previousSize = this.count;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // The result only reflects whether count dropped, so keys that remove nothing do not
            // count as a change.
            super.remove(it.next());
        }
        return previousSize != this.count;
    }

    @Override
    public final Set keySet() {
        KeySet set = this.cachedKeys;
        if (set == null) {
            set = new KeySet(this);
            this.cachedKeys = set;
        }
        return set;
    }

    public final boolean retainAllKeys(Collection collection) {
        int previousSize = this.count;
        // Walk backwards so removals do not shift the indices still to visit
        for (int i = previousSize - 1; i >= 0; i--) {
            if (!collection.contains(keyAt(i))) {
                removeAt(i);
            }
        }
        return previousSize != this.count;
    }

    @Override
    public final void putAll(Map map) {
        int previousSize = this.count;
        // Reserves room for the worst case, where every incoming key is new, so the loop need not
        // grow storage step by step.
        ensureCapacity(map.size() + previousSize);
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        ValueCollection collection = this.cachedValues;
        if (collection == null) {
            collection = new ValueCollection(this);
            this.cachedValues = collection;
        }
        return collection;
    }

    public ArrayBackedMap(SimpleMap simpleMap) {
        super(simpleMap);
    }
}
