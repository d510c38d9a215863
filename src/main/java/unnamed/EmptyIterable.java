/*
 * Iterable that always hands out the shared EmptyIterators.EMPTY_ITERATOR instance.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
}
