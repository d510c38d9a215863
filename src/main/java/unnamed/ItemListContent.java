/*
 * Two-argument callback that draws a stored item list by handing the list, its handler and options
 * to CoroutineLauncher.renderItems, always returning h77.a. The mode fixed at construction picks
 * the path. Modes 0 and 1 first test the Integer flags against R and fall back to U. Any other
 * mode renders at once.
 */
package unnamed;

import java.util.List;

public final class ItemListContent implements gf2 {
    /**
     * Values 0 and 1 take the flag-checked path in invoke. Every other value, including the 2
     * stored by the four-argument constructor, takes the default path.
     */
    public final int mode;
    public final List items;
    public final zx4 handler;
    public final w54 options;

    /**
     * The byte argument is not stored; mode is taken as given.
     */
    public ItemListContent(List items, zx4 handler, w54 options, int mode, byte b) {
        this.mode = mode;
        this.items = items;
        this.handler = handler;
        this.options = options;
    }

    // Always uses the restart mode; the last argument is ignored
    public ItemListContent(List items, zx4 handler, w54 options, int variant) {
        mode = 2;
        this.items = items;
        this.handler = handler;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        h77 unit = h77.a;
        w54 options = this.options;
        zx4 handler = this.handler;
        List items = this.items;
        qg2 composer = (qg2) obj;
        Integer changed = (Integer) obj2;
        switch (mode) {
            case 0:
                {
                    int flags = changed;
                    // With flags = 2, (flags & 3) != 2 is false; with flags = 0 or 3 it is true.
                    // Cases 0 and 1 run identical code.
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        CoroutineLauncher.renderItems(items, handler, options, composer, 512);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    int flags = changed;
                    if (composer.R(flags & 1, (flags & 3) != 2)) {
                        CoroutineLauncher.renderItems(items, handler, options, composer, 512);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    // This path reads nothing from the flags and passes nf3.C(513) instead of the
                    // fixed 512 used above.
                    CoroutineLauncher.renderItems(items, handler, options, composer, nf3.C(513));
                    return unit;
                }
        }
    }
}
