/*
 * Computes a popup position beside an anchor rectangle and packs x into the high 32 bits and y
 * into the low 32 bits; window and popup sizes are read with the same packing. The popup is
 * centred horizontally on the anchor and moved to stay inside the window. It is placed offset
 * pixels above the anchor, or offset pixels below it when it would start above the top.
 */
package unnamed;

public final class PopupAlignment implements FlingOffsetComputer {
    public final int offset;

    public PopupAlignment(int i) {
        this.offset = i;
    }

    @Override
    public final long computeFlingOffset(IntBounds anchor, long windowSize, LayoutDirection layoutDirection, long popupSize) {
        int left = anchor.left;
        int width = anchor.width();
        int popupWidth = (int) (popupSize >> 32);
        // Example: an anchor from 100 to 300 and a popup width of 80 give x = (200 - 80) / 2 + 100
        // = 160. A negative x aligns the left edges; overflow past the window width aligns the
        // right edges.
        int x = (width - popupWidth) / 2 + left;
        if (x < 0) {
            x = anchor.left;
        } else if (x + popupWidth > (int) (windowSize >> 32)) {
            x = anchor.right - popupWidth;
        }
        // The popup height comes from the low 32 bits. Example: anchor top 50, height 40 and
        // offset 20 give y = -10, so the popup goes to the anchor bottom plus 20.
        int above = anchor.top - (int) (popupSize & 4294967295L);
        int offset = this.offset;
        int y = above - offset;
        // place the popup below the anchor when it does not fit above
        return (long) x << 32 | (y < 0 ? anchor.bottom + offset : y) & 4294967295L;
    }
}
