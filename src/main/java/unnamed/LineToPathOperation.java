/*
 * Appends a straight line to the stored point, with x and y taken in the path's untransformed
 * space.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class LineToPathOperation extends ArcBase {
   public float x;
   public float y;

   @Override
   public final void addToPath(Matrix matrix, Path path) {
      Matrix inverse = this.scratchMatrix;
      matrix.invert(inverse);
      // Moves the path into untransformed space so the line is added there, then restores the path
      // with the original matrix.
      path.transform(inverse);
      path.lineTo(this.x, this.y);
      path.transform(matrix);
   }
}
