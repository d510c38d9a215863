/*
 * Adjusts window insets for one target view, choosing its path by type: type 0 routes to a
 * ComposeHost, and any other value treats the target as a ScrollContainer. For the scroll
 * container, both methods measure the gap between the container's edges and its first child and
 * shrink the insets by that gap. For the ComposeHost, applyInsets delegates to the host, while
 * applyInsetsToCompat measures gaps from the root layout node and offsets both insets in the pair
 * by them. Insets pass through unchanged when every gap is zero, the root's modifiers are
 * disabled, or the container ignores insets.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class InsetsApplier extends InsetsCallback {

    public final int type;
    public final ViewGroup target; // ComposeHost (type 0) or ScrollContainer (otherwise)

    public InsetsApplier(ViewGroup target, int type) {
        super(1);
        this.type = type;
        this.target = target;
    }

    @Override
    public final WindowInsetsState applyInsets(WindowInsetsState insets, List others) {
        if (type == 0) {
            return ((ComposeHost) target).dispatchInsets(insets);
        }
        ScrollContainer sc = (ScrollContainer) target;
        // With ignoreInsets set, the insets pass through untouched. Otherwise the container must
        // have a child, because getChildAt(0) returns null when it is empty.
        if (!sc.ignoreInsets) {
            View child = sc.getChildAt(0);
            // Gaps are clamped at zero, so a child that overhangs an edge adds nothing. Example:
            // container width 100 with child left 10 and right 90 gives left 10 and right 10.
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, sc.getWidth() - child.getRight());
            int bottom = Math.max(0, sc.getHeight() - child.getBottom());
            // When all gaps are zero, the same insets object is returned.
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                insets = insets.impl.inset(left, top, right, bottom);
            }
        }
        return insets;
    }

    @Override
    public final InsetsPair applyInsetsToCompat(InsetsContext context, InsetsPair insets) {
        if (type == 0) {
            LayoutNode rootLayoutNode = (LayoutNode) ((ComposeHost) target).root.owner.node;
            // A root whose modifiers are disabled leaves the insets unchanged.
            if (!rootLayoutNode.modifiers.enabled) {
                return insets;
            }
            // The packed zero point goes through measure and is rounded to a packed int pair, x in
            // the high 32 bits and y in the low 32 bits. Each half is clamped at zero to give the
            // left and top gaps.
            long translation = rootLayoutNode.measure(0L);
            long pos = UtilityHelpers.roundFloatPair(translation);
            int transLeft = (int) (pos >> 32);
            if (transLeft < 0) transLeft = 0;
            int transTop = (int) (pos & 0xFFFFFFFFL);
            if (transTop < 0) transTop = 0;

            // The outermost node's packed size supplies the full width in the high half and the
            // full height in the low half.
            long packedSize = LayoutUtils.findRoot(rootLayoutNode).getPackedSize();
            int heightBits = (int) (packedSize & 0xFFFFFFFFL);
            long nodeSize = rootLayoutNode.size;
            // The node's own width and height are repacked as float bits, so measure receives the
            // far corner in the same packed layout as the zero point above.
            int w = Float.floatToRawIntBits((int) (nodeSize >> 32));
            int h = Float.floatToRawIntBits((int) (nodeSize & 0xFFFFFFFFL));
            long measured = UtilityHelpers.roundFloatPair(
                    rootLayoutNode.measure(((long) w << 32) | ((long) h & 0xFFFFFFFFL)));

            int width = (int) (packedSize >> 32);
            int height = heightBits;
            // Right and bottom gaps are the full size minus that measured corner, clamped at zero.
            // Example: full size 1080x1920 with the corner at (1080,1800) gives right 0 and bottom
            // 120.
            int translationX = width - (int) (measured >> 32);
            if (translationX < 0) translationX = 0;
            int translationY = height - (int) (measured & 0xFFFFFFFFL);
            if (translationY < 0) translationY = 0;

            if (transLeft != 0 || transTop != 0 || translationX != 0 || translationY != 0) {
                // Both Insets in the pair get the same four offsets.
                return new InsetsPair(22,
                        InsetMath.offset((Insets) insets.left, transLeft, transTop, translationX, translationY),
                        InsetMath.offset((Insets) insets.right, transLeft, transTop, translationX, translationY));
            }
            return insets;
        }

        ScrollContainer sc = (ScrollContainer) target;
        if (!sc.ignoreInsets) {
            View child = sc.getChildAt(0);
            int left = Math.max(0, child.getLeft());
            int top = Math.max(0, child.getTop());
            int right = Math.max(0, sc.getWidth() - child.getRight());
            int bottom = Math.max(0, sc.getHeight() - child.getBottom());
            if (left != 0 || top != 0 || right != 0 || bottom != 0) {
                // Uses the same gap logic as applyInsets, applied to each Insets in the pair.
                Insets c = Insets.of(left, top, right, bottom);
                return new InsetsPair(22,
                        WindowInsetsState.applyInset((Insets) insets.left, c.left, c.top, c.right, c.bottom),
                        WindowInsetsState.applyInset((Insets) insets.right, c.left, c.top, c.right, c.bottom));
            }
        }
        return insets;
    }
}
