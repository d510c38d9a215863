/*
 * Matches an element when the matcher check succeeds for any sibling that comes before it under
 * the same parent; width is three times the inner matcher's.
 */
package unnamed;

public final class SubtreeMatcher extends WrappingMatcher {
    public SubtreeMatcher(NodeMatcher matcher) {
        super(matcher);
    }

    @Override
    public final int getWidth() {
        return inner.getWidth() * 3;
    }

    @Override
    public final boolean isReachable(BaseNode root, ElementNode element) {
        // The root itself never counts as reachable, even if it would match.
        if (root == element) {
            return false;
        }
        ElementNode parent = element.parent;
        // Without a parent the walk starts at the element itself, so the loop exits at once and
        // the result is false.
        ElementNode sibling = parent != null ? parent.firstChild() : element;
        // Checks the siblings that come before the element.
        while (sibling != null && sibling != element) {
            if (matches(root, sibling)) {
                return true;
            }
            sibling = sibling.nextSibling();
        }
        return false;
    }

    @Override
    public final String toString() {
        return String.format("", inner);
    }
}
