/*
 * Layout step for a vertically scrolling text field. The child is measured with Integer.MAX_VALUE
 * passed as a bound, the reported height is clipped to the incoming limit, and placement goes to
 * qj2 with the clipped height. equals, hashCode and toString cover all four constructor values.
 */
package unnamed;

public final class VerticalScrollLayoutModifier implements am3 {
    public final qq6 scrollerPosition;
    public final int cursorOffset;
    public final yz6 transformedText;
    public final se2 textLayoutResultProvider;

    public VerticalScrollLayoutModifier(final qq6 scrollerPosition, final int cursorOffset, final yz6 transformedText, final se2 textLayoutResultProvider) {
        this.scrollerPosition = scrollerPosition;
        this.cursorOffset = cursorOffset;
        this.transformedText = transformedText;
        this.textLayoutResultProvider = textLayoutResultProvider;
    }

    @Override
    public final m84 c(final n84 scope, final h84 measurable, final long constraints) {
        // The constraints are rebuilt through oz0.a with Integer.MAX_VALUE in one bound slot
        // before measuring.
        final o25 placeable = measurable.x(oz0.a(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
        // The height is the smaller of the child's l and oz0.g(constraints): 900 and 400 give 400,
        // while the width is taken from the child's k.
        final int min = Math.min(placeable.l, oz0.g(constraints));
        final int width = placeable.k;
        return scope.d0(width, min, vt1.k, new qj2(this, placeable, min, 5));
    }

    @Override
    public final boolean equals(final Object o) {
        // scrollerPosition is compared by identity, while the other reference fields are compared
        // with equals.
        return this == o || (o instanceof VerticalScrollLayoutModifier && this.scrollerPosition == ((VerticalScrollLayoutModifier)o).scrollerPosition && this.cursorOffset == ((VerticalScrollLayoutModifier)o).cursorOffset && this.transformedText.equals(((VerticalScrollLayoutModifier)o).transformedText) && o43.u(this.textLayoutResultProvider, ((VerticalScrollLayoutModifier)o).textLayoutResultProvider));
    }

    @Override
    public final int hashCode() {
        // Fields are folded with multiplier 31 through tc2.b, so equal modifiers hash alike.
        return this.textLayoutResultProvider.hashCode() + (this.transformedText.hashCode() + tc2.b(this.cursorOffset, this.scrollerPosition.hashCode() * 31, 31)) * 31;
    }

    @Override
    public final String toString() {
        return "VerticalScrollLayoutModifier(scrollerPosition=" + this.scrollerPosition + ", cursorOffset=" + this.cursorOffset + ", transformedText=" + this.transformedText + ", textLayoutResultProvider=" + this.textLayoutResultProvider + ')';
    }
}
