/*
 * Stores items under int ids taken from the shared KEY_HASHER registry, keyed by each item's class
 * name. The backing IndexedCollection is upgraded as items arrive: the shared empty collection,
 * then a single-entry collection, then an array-backed RuntimePlatform. When the backing size and
 * type disagree, buildConsistencyError produces a diagnostic that lists the contents. Iteration
 * and isEmpty go straight to the backing collection.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ImmutableArrayMap implements Iterable, ClosableIterator {
    public static final TypeIdRegistry KEY_HASHER = new TypeIdRegistry(18);
    public static final ImmutableArrayMap EMPTY = new ImmutableArrayMap(EmptyListValue.INSTANCE);
    /**
     * Replaced rather than changed while it is empty or holds a single entry; once it becomes a
     * RuntimePlatform, later items are stored into it with set.
     */
    public IndexedCollection backingMap = EmptyIndexedCollection.INSTANCE;

    public ImmutableArrayMap(List items) {
        for (Object element : items) {
            Item item = (Item) element;
            item.getClass();
            // The key depends only on the item's class; in the single-entry case a later item with
            // the same id replaces the earlier one.
            String key = TypeRegistryHolder.factory.classFor(item.getClass()).qualifiedName();
            key.getClass();
            int id = KEY_HASHER.getId(key);
            int size = backingMap.size();
            switch (size) {
                case 0:
                    // Size 0 must mean the empty singleton; any other zero-size collection is
                    // reported as a race through ValidationLevel.fail.
                    if (!(backingMap instanceof EmptyIndexedCollection)) {
                        ValidationLevel.fail(buildConsistencyError(backingMap, 0, "EmptyArrayMap"));
                        throw new NullPointerException();
                    }
                    backingMap = new SingleEntryCollection(id, item);
                    break;
                case 1:
                    IndexedCollection current = backingMap;
                    SingleEntryCollection single;
                    try {
                        current.getClass();
                        single = (SingleEntryCollection) current;
                        current = single;
                    } catch (ClassCastException e) {
                        String message = ImmutableArrayMap.buildConsistencyError(current, 1, "OneElementArrayMap");
                        throw new IllegalStateException(message, e);
                    }
                    int existingId = single.index;
                    // A second item with the same id replaces the first instead of growing the
                    // map.
                    if (existingId == id) {
                        backingMap = new SingleEntryCollection(id, item);
                        break;
                    }
                    // Grows to an array of 20 slots, copies the existing entry under its id, then
                    // falls through so that default stores the new item.
                    RuntimePlatform expanded = new RuntimePlatform();
                    expanded.data = new Object[20];
                    expanded.count = 0;
                    expanded.set(existingId, single.value);
                    backingMap = expanded;
                    // the new item is added below
                default:
                    backingMap.set(id, item);
                    break;
            }
        }
    }

    /**
     * Builds a multi-line message with the size and the expected type, the actual class, and then
     * one line per element. Each line gives the registry entry whose id equals the element's
     * position, that position and the value. For example, size 1 with a RuntimePlatform backing
     * names both OneElementArrayMap and RuntimePlatform in the header.
     */
    public static String buildConsistencyError(IndexedCollection collection, int size, String expectedType) {
        StringBuilder builder = new StringBuilder("Race condition happened, the size of ArrayMap is " + size
                + " but it isn't an `" + expectedType + "`").append('\n').append("Type: " + String.valueOf(collection.getClass()))
                .append('\n');
        StringBuilder content = new StringBuilder();
        ConcurrentHashMap idPerType = (ConcurrentHashMap) ImmutableArrayMap.KEY_HASHER.idPerType;
        content.append("[\n");
        ArrayList lines = new ArrayList<>(CollectionHelpers.sizeOrDefault(collection, 10));
        Iterator iterator = collection.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object value = iterator.next();
            int nextIndex = index + 1;
            Object match = null;
            // The position counter turns negative only after more than Integer.MAX_VALUE elements,
            // and that case goes to ListUtils.throwIndexOverflow.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            for (Object entry : idPerType.entrySet()) {
                if (((Number) ((Map.Entry) entry).getValue()).intValue() == index) {
                    match = entry;
                    break;
                }
            }
            content.append("  " + (Map.Entry) match + "[" + index + "]: " + value);
            content.append('\n');
            lines.add(content);
            index = nextIndex;
        }
        return builder.append("Content: ".concat(content.append("]").append('\n').toString())).append('\n').toString();
    }

    public final boolean isEmpty() {
        return backingMap.size() == 0;
    }

    @Override
    public final Iterator iterator() {
        return backingMap.iterator();
    }

}
