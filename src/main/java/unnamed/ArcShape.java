/*
 * Appends an elliptical arc to a Path whose coordinates are in a transformed space. The arc's
 * bounds are fixed at construction, while its start and sweep angles can be changed between calls.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcShape extends ArcBase {
    public static final RectF scratchRect = new RectF();
    public final float bottom;
    public final float left;
    public final float right;
    public float sweepAngle;
    public final float top;
    public float startAngle;

    public ArcShape(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final void addToPath(Matrix matrix, Path path) {
        // The path is mapped back through the inverse matrix so arcTo works in the arc's own
        // coordinates, then the matrix is applied again. The static rectangle is shared by every
        // instance. With forceMoveTo false, the arc is joined to the current point by a line.
        Matrix matrix2 = this.tempMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        RectF rectF = scratchRect;
        rectF.set(this.left, this.top, this.right, this.bottom);
        path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
        path.transform(matrix);
    }
}
