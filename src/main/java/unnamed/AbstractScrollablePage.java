/*
 * Base for pages built on a ScrollHost where allowsScroll always returns false, and it is final,
 * so no subclass can turn scrolling back on.
 */
package unnamed;

public abstract class AbstractScrollablePage extends ScrollablePageBase {
    public AbstractScrollablePage(ScrollHost scrollable) {
        super(scrollable);
    }

    @Override
    public final boolean allowsScroll() {
        return false;
    }
}
