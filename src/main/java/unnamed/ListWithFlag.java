/*
 * Pairs an untyped list with a boolean flag in two final fields.
 */
package unnamed;

import java.util.List;

public final class ListWithFlag {
    public final boolean enabled;
    public final List items;

    public ListWithFlag(List items, boolean enabled) {
        this.items = items;
        this.enabled = enabled;
    }
}
