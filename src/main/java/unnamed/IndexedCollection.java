/*
 * Abstract container for access by position; subclasses supply size, get, set and iteration.
 */
package unnamed;

import java.util.Iterator;

public abstract class IndexedCollection implements Iterable<Object>, ClosableIterator {
    public abstract int size();

    public abstract void set(int i, Item item);

    public abstract Object get(int i);

    @Override
    public abstract Iterator<Object> iterator();
}
