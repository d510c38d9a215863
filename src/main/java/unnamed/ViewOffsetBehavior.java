/*
 * Lays the child out through t, records its top and left in an ar0 helper created on first layout,
 * and applies a pending offset b once. s reports the helper's d, or 0 before the first layout.
 */
package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends z11 {
    public ar0 a;
    public int b;

    public ViewOffsetBehavior() {
        this.b = 0;
    }

    public final int s() {
        ar0 helper = this.a;
        if (helper != null) {
            return helper.d;
        }
        return 0;
    }

    @Override
    public boolean h(CoordinatorLayout parent, View view, int layoutDirection) {
        t(parent, view, layoutDirection);
        ar0 helper = this.a;
        if (helper == null) {
            helper = new ar0(7, view);
            this.a = helper;
        }
        // Remember where the view was laid out before applying the offset
        View target = (View) helper.e;
        helper.b = target.getTop();
        helper.c = target.getLeft();
        this.a.c();
        int i = this.b;
        // A nonzero b that was set before the helper existed is applied here once and then
        // cleared, so later layouts leave the helper's own d alone.
        if (i != 0) {
            ar0 helper2 = this.a;
            if (helper2.d != i) {
                helper2.d = i;
                helper2.c();
            }
            this.b = 0;
        }
        return true;
    }

    public void t(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }

    public ViewOffsetBehavior(int i) {
        this.b = 0;
    }
}
