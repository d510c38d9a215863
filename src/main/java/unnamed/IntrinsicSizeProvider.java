/*
 * Declares maximum and minimum intrinsic width queries, each in a density-only form and a form
 * that also takes a tl3.
 */
package unnamed;

public interface IntrinsicSizeProvider {
    int maxIntrinsicWidth(de1 density);

    int maxIntrinsicWidthWithConstraints(de1 density, tl3 layoutDirection);

    int minIntrinsicWidth(de1 density);

    int minIntrinsicWidthWithConstraints(de1 density, tl3 layoutDirection);
}
