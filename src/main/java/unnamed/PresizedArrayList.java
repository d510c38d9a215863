/*
 * An ArrayList created with an initial capacity, which sizes the backing array but leaves the list
 * empty.
 */
package unnamed;

import java.util.ArrayList;

public final class PresizedArrayList extends ArrayList {
    public final boolean isCountNegative() {
        return this.size() < 0;
    }

    public PresizedArrayList(int i) {
        super(i);
    }
}
