/*
 * Declares a callback set: no-argument calls clear, begin, end and reset, a setter taking origin
 * bounds, and methods that receive curve data or shape data together with transforms and layer
 * bounds.
 */
package unnamed;

public interface PathCallback {
    public void clear();

    public void begin();

    public void end();

    public void addCurve(PathState starting, CurveOptions control, CurveHandler now, PathHandler graphicsPath);

    public void replaceCurve(PathState firstStartingPoint, PathState firstEndingPoint);

    public void reset();

    public void setOrigin(Bounds origin);

    public void addShape(PathState shapeData, PointMapping shapeTransform, LayoutResult graphicsPath, PathTransform color, 
            Bounds shapeLayer, 
            Bounds matteMaskLayer);
}
