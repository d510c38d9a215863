package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

// `ShapeData` holds a starting point, a closed flag and a list of curves.
public final class ShapeData {
    public final ArrayList curves;
    /**
     * Stays null after the no-argument constructor until assigned.
     */
    public PointF startPoint;
    public boolean closed;

    /**
     * Creates shape data with no curves.
     */
    public ShapeData() {
        curves = new ArrayList<>();
    }

    /**
     * Creates shape data from a start point, a closed flag and a copy of the given curves.
     * 
     * @param initialPoint The starting point of the shape.
     * @param shapeClosed Whether the shape is closed.
     * @param inCurves The curves that make up the shape.
     */
    public ShapeData(PointF initialPoint, boolean shapeClosed, List inCurves) {
        this.startPoint = initialPoint;
        this.closed = shapeClosed;
        // Copies the list, so later changes to inCurves do not reach this shape; the curve objects
        // themselves are shared.
        curves = new ArrayList<>(inCurves);
    }

    /**
     * Returns the number of curves and whether the shape is closed.
     */
    @Override public final String toString() {
      // Three curves on a closed shape print as ShapeData{numCurves=3closed=true}.
      return "ShapeData{" + "numCurves=" + curves.size() + "closed=" + closed + '}';
    }

}
