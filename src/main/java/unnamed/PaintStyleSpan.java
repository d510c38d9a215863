/*
 * Sets the paint's fill or stroke state from a draw style each time the spanned text is drawn. The
 * fill constant selects FILL. A ci6 selects STROKE and copies four of its fields into width,
 * miter, join and cap. Any other style is reported and leaves the paint unchanged.
 */
package unnamed;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class PaintStyleSpan extends CharacterStyle implements UpdateAppearance {
    public final bo1 drawStyle;

    public PaintStyleSpan(bo1 drawStyle) {
        this.drawStyle = drawStyle;
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint != null) {
            t42 fill = t42.a;
            bo1 style = this.drawStyle;
            // Fill changes only the style, so stroke settings from an earlier draw remain on the
            // paint.
            if (o43.u(style, fill)) {
                textPaint.setStyle(Paint.Style.FILL);
                return;
            }
            if (!(style instanceof ci6)) {
                ErrorReporter.unexpected();
                return;
            }
            textPaint.setStyle(Paint.Style.STROKE);
            ci6 stroke = (ci6) style;
            textPaint.setStrokeWidth(stroke.a);
            textPaint.setStrokeMiter(stroke.b);
            int joinType = stroke.d;
            Paint.Join join = Paint.Join.MITER;
            // Codes 0, 1 and 2 select MITER, ROUND and BEVEL; any other code keeps MITER.
            if (joinType == 0) {
                join = Paint.Join.MITER;
            } else if (joinType == 1) {
                join = Paint.Join.ROUND;
            } else if (joinType == 2) {
                join = Paint.Join.BEVEL;
            }
            textPaint.setStrokeJoin(join);
            int capType = stroke.c;
            Paint.Cap cap = Paint.Cap.BUTT;
            // Codes 0, 1 and 2 select BUTT, ROUND and SQUARE; any other code keeps BUTT.
            if (capType == 0) {
                cap = Paint.Cap.BUTT;
            } else if (capType == 1) {
                cap = Paint.Cap.ROUND;
            } else if (capType == 2) {
                cap = Paint.Cap.SQUARE;
            }
            textPaint.setStrokeCap(cap);
            textPaint.setPathEffect(null);
        }
    }
}
