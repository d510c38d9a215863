/*
 * Subclass of LinearLayout.LayoutParams whose four constructors each pass straight to the matching
 * superclass constructor, adding no fields or behaviour.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class LinearLayoutParams extends LinearLayout.LayoutParams {
    public LinearLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This overload keeps the source's margins; the plain LayoutParams overload below copies width
     * and height.
     */
    public LinearLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public LinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public LinearLayoutParams(int width, int height) {
        super(width, height);
    }
}
