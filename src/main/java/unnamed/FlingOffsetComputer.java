/*
 * Returns a long offset for the given bounds, size, layout direction and content size.
 */
package unnamed;

public interface FlingOffsetComputer
{
    long computeFlingOffset(final IntBounds bounds, final long size, final LayoutDirection layoutDirection, final long contentSize);
}
