/*
 * Draws a straight shadow strip along one edge, from (edgeX, edgeY) to the corner operation's
 * point. The strip is laid out as a horizontal rectangle as long as the edge. A copy of the given
 * matrix then moves it to the edge start and rotates it into place. It is filled with a vertical
 * gradient built from the shared shadow paints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class EdgeShadow extends EdgeBase {

    public final LineToPathOperation corner;
    public final float edgeX;
    public final float edgeY;

    public EdgeShadow(LineToPathOperation lineToPathOperation, float edgeX, float edgeY) {
        this.corner = lineToPathOperation;
        this.edgeX = edgeX;
        this.edgeY = edgeY;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPaints shadowPaints, int shadowOffset, Canvas canvas) {
        LineToPathOperation lineToPathOperation = this.corner;
        // Edge length; example: from (0,0) to (3,4) it is 5.
        float length = (float) Math.hypot(lineToPathOperation.y - this.edgeY, lineToPathOperation.x - this.edgeX);
        RectF rectF = new RectF(0.0f, 0.0f, length, 0.0f);
        Matrix matrix2 = new Matrix(matrix);
        float f = this.edgeX;
        float f2 = this.edgeY;
        matrix2.preTranslate(f, f2);
        // With pre-operations the rotation applies to the rectangle first, then the translation
        // moves it to the edge start.
        matrix2.preRotate(getRotation());
        shadowPaints.getClass();
        // The rectangle grows down by shadowOffset and is then shifted up by the same amount, so
        // it spans y from -shadowOffset to 0.
        rectF.bottom += shadowOffset;
        rectF.offset(0.0f, -shadowOffset);
        // The colour array is static and shared, and it is overwritten on each draw before the
        // gradient copies it.
        int[] iArr = ShadowPaints.shadowColors;
        iArr[0] = shadowPaints.clearColor;
        iArr[1] = shadowPaints.spotColor;
        iArr[2] = shadowPaints.ambientColor;
        Paint paint = shadowPaints.spotPaint;
        float f3 = rectF.left;
        float f4 = rectF.top;
        paint.setShader(new LinearGradient(f3, f4, f3, rectF.bottom, iArr, ShadowPaints.shadowStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getRotation() {
        LineToPathOperation lineToPathOperation = this.corner;
        // Math.atan gives angles only between -90 and 90 degrees; example: from (0,0) to (1,1) the
        // slope is 1 and the angle 45.
        return (float) Math.toDegrees(Math.atan((lineToPathOperation.y - this.edgeY) / (lineToPathOperation.x - this.edgeX)));
    }
}
