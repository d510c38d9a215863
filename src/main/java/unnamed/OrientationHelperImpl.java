/*
 * Maps axis-neutral layout queries onto horizontal or vertical view and layout-manager geometry.
 * The axis is chosen once, from the orientation value given at construction. The decorated methods
 * read each child's ItemLayoutParams and combine its position or measured size with decoration
 * insets and margins. The space and padding methods read the LayoutManagerBase's width or height
 * and its paddings. The NoMargin variants instead have the layout manager compute item decorations
 * into the shared tmpRect, then return one edge of that rect.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public final class OrientationHelperImpl extends OrientationHelper {
    // 0 measures along the horizontal axis, any other value along the vertical one
    public final int orientation;

    /**
     * The manager is handed to the base class. Every method here casts the inherited layoutManager
     * field back to LayoutManagerBase.
     */
    public OrientationHelperImpl(LayoutManagerBase layoutManagerBase, int i) {
        super(layoutManagerBase);
        this.orientation = i;
    }

    @Override
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                // The decorated end adds the end decoration inset and end margin beyond the view's
                // edge. For example, right 100, margin 8 and inset 4 give 112.
                return ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets.right + layoutParams.rightMargin + view.getRight();
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets.bottom + layoutParams2.bottomMargin + view.getBottom();
        }
    }

    @Override
    public final int getDecoratedMeasurement(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets;
                // Gives the full decorated extent along the axis. For example, measured width 50
                // with insets 2 and 3 and margins 4 and 6 gives 65.
                return view.getMeasuredWidth() + rect.left + rect.right + layoutParams.leftMargin + layoutParams.rightMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets;
                return view.getMeasuredHeight() + rect2.top + rect2.bottom + layoutParams2.topMargin + layoutParams2.bottomMargin;
        }
    }

    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        // Uses the same sum as getDecoratedMeasurement but on the cross axis, so a horizontal
        // helper reports height and a vertical one reports width.
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                Rect rect = ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets;
                return view.getMeasuredHeight() + rect.top + rect.bottom + layoutParams.topMargin + layoutParams.bottomMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                Rect rect2 = ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets;
                return view.getMeasuredWidth() + rect2.left + rect2.right + layoutParams2.leftMargin + layoutParams2.rightMargin;
        }
    }

    @Override
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                // The decorated start subtracts the start inset and start margin from the view's
                // edge. For example, left 20, inset 4 and margin 8 give 8.
                return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets.left) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            default:
                ItemLayoutParams layoutParams2 = (ItemLayoutParams) view.getLayoutParams();
                return (view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).mDecorInsets.top) - ((ViewGroup.MarginLayoutParams) layoutParams2).topMargin;
        }
    }

    @Override
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                // Returns the full width or height with no padding removed, unlike getTotalSpace.
                return ((LayoutManagerBase) this.layoutManager).width;
            default:
                return ((LayoutManagerBase) this.layoutManager).height;
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (this.orientation) {
            case 0:
                LayoutManagerBase layoutManagerBase = (LayoutManagerBase) this.layoutManager;
                // Width 400 with paddings 16 and 24 gives 360.
                return (layoutManagerBase.width - layoutManagerBase.getPaddingLeft()) - layoutManagerBase.getPaddingRight();
            default:
                LayoutManagerBase layoutManagerBase2 = (LayoutManagerBase) this.layoutManager;
                return (layoutManagerBase2.height - layoutManagerBase2.getPaddingTop()) - layoutManagerBase2.getPaddingBottom();
        }
    }

    @Override
    public final int getPaddingStart() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerBase) this.layoutManager).getPaddingLeft();
            default:
                return ((LayoutManagerBase) this.layoutManager).getPaddingTop();
        }
    }

    @Override
    public final int getStartValue() {
        // In the vertical case the two edge fields swap roles: getStartValue returns endEdge and
        // getEndValue returns startEdge, mirroring the horizontal case.
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerBase) this.layoutManager).startEdge;
            default:
                return ((LayoutManagerBase) this.layoutManager).endEdge;
        }
    }

    @Override
    public final int getEndValue() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerBase) this.layoutManager).endEdge;
            default:
                return ((LayoutManagerBase) this.layoutManager).startEdge;
        }
    }

    @Override
    public final int getPaddingEnd() {
        switch (this.orientation) {
            case 0:
                return ((LayoutManagerBase) this.layoutManager).getPaddingRight();
            default:
                return ((LayoutManagerBase) this.layoutManager).getPaddingBottom();
        }
    }

    @Override
    public final int getTotalSpaceWithoutPadding() {
        switch (this.orientation) {
            case 0:
                // Yields the same number as getTotalSpace; the two paddings are only subtracted in
                // the opposite order.
                return (((LayoutManagerBase) this.layoutManager).width - ((LayoutManagerBase) this.layoutManager).getPaddingRight()) - ((LayoutManagerBase) this.layoutManager).getPaddingLeft();
            default:
                return (((LayoutManagerBase) this.layoutManager).height - ((LayoutManagerBase) this.layoutManager).getPaddingBottom()) - ((LayoutManagerBase) this.layoutManager).getPaddingTop();
        }
    }

    @Override
    public final int getDecoratedEndNoMargin(View view) {
        // tmpRect is shared by both NoMargin methods, so each call overwrites the rect the
        // previous one filled. Read the returned edge before calling again.
        switch (this.orientation) {
            case 0:
                ((LayoutManagerBase) this.layoutManager).calculateItemDecorationsForChild(view, (Rect) this.tmpRect);
                return ((Rect) this.tmpRect).right;
            default:
                ((LayoutManagerBase) this.layoutManager).calculateItemDecorationsForChild(view, (Rect) this.tmpRect);
                return ((Rect) this.tmpRect).bottom;
        }
    }

    @Override
    public final int getDecoratedStartNoMargin(View view) {
        switch (this.orientation) {
            case 0:
                ((LayoutManagerBase) this.layoutManager).calculateItemDecorationsForChild(view, (Rect) this.tmpRect);
                return ((Rect) this.tmpRect).left;
            default:
                ((LayoutManagerBase) this.layoutManager).calculateItemDecorationsForChild(view, (Rect) this.tmpRect);
                return ((Rect) this.tmpRect).top;
        }
    }

    @Override
    public final void offsetChildren(int i) {
        // Shifts children by i along this helper's axis, using the layout manager's horizontal or
        // vertical offset method.
        switch (this.orientation) {
            case 0:
                ((LayoutManagerBase) this.layoutManager).offsetChildrenHorizontal(i);
                return;
            default:
                ((LayoutManagerBase) this.layoutManager).offsetChildrenVertical(i);
                return;
        }
    }
}
