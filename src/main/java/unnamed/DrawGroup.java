/*
 * A ViewGroup that takes no part in layout: it reports no children, measures to 0 by 0, ignores
 * requestLayout and forceLayout, lays nothing out, and returns null from invalidateChildInParent.
 * Its one job is drawChildWithCanvas, which draws a given child view through ViewGroup.drawChild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DrawGroup extends ViewGroup {
    public DrawGroup(Context context) {
        super(context);
    }

    @Override
    public final void forceLayout() {
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        return null;
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }

    /**
     * The context must be a CanvasWrapper, since its canvas field is what drawChild paints on; any
     * other DrawContext throws ClassCastException.
     */
    public final void drawChildWithCanvas(DrawContext context, View view, long drawingTime) {
        Canvas canvas = Canvases.instance;
        super.drawChild(((CanvasWrapper) context).canvas, view, drawingTime);
    }
}
