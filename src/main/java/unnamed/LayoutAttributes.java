/*
 * Reads layout settings from XML attributes into four public fields, keeping each field's current
 * value when its attribute is absent.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class LayoutAttributes {
    public int flow;
    public int columns;
    public float weight;
    public float ratio;

    public final void parseAttributes(Context context, AttributeSet attributeSet) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, StyleableAttrs.LAYOUT);
        int n = ta.getIndexCount();

        // getIndexCount covers only attributes present in the XML, so unset attributes leave their
        // fields at whatever value they already hold.
        for (int i = 0; i < n; ++i) {
            int index = ta.getIndex(i);
            if (index == 1) {
                this.weight = ta.getFloat(index, this.weight);
            } else if (index == 0) {
                this.flow = ta.getInt(index, this.flow);
                // The raw XML integer is used as an index into flowValues and replaced by the
                // entry there, so it must lie within that table's bounds.
                this.flow = AttributeTables.flowValues[this.flow];
            } else if (index == 4) {
                this.columns = ta.getInt(index, this.columns);
            } else if (index == 3) {
                this.ratio = ta.getFloat(index, this.ratio);
            }
        }

        // recycle hands the TypedArray back for reuse, so it must come after the last read from
        // it.
        ta.recycle();
    }
}
