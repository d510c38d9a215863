/*
 * Collects the four corner treatments, the four corner sizes and the four edges of a shape. build
 * copies them into a new ShapeAppearanceModel.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    public CornerTreatmentBase bottomLeftCorner;
    public RectMeasurer bottomLeftCornerSize;
    public PolicyUtils bottomEdge;
    public CornerTreatmentBase bottomRightCorner;
    public RectMeasurer bottomRightCornerSize;
    public PolicyUtils leftEdge;
    public PolicyUtils rightEdge;
    public CornerTreatmentBase topLeftCorner;
    public RectMeasurer topLeftCornerSize;
    public PolicyUtils topEdge;
    public CornerTreatmentBase topRightCorner;
    public RectMeasurer topRightCornerSize;

    /**
     * Defaults are a fresh treatment on each corner, corner sizes of 0 and a PolicyUtils(0) on
     * each edge.
     */
    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new CornerTreatmentImpl();
        this.topRightCorner = new CornerTreatmentImpl();
        this.bottomRightCorner = new CornerTreatmentImpl();
        this.bottomLeftCorner = new CornerTreatmentImpl();
        this.topLeftCornerSize = new CornerSizeImpl(0.0f);
        this.topRightCornerSize = new CornerSizeImpl(0.0f);
        this.bottomRightCornerSize = new CornerSizeImpl(0.0f);
        this.bottomLeftCornerSize = new CornerSizeImpl(0.0f);
        this.topEdge = new PolicyUtils(0);
        this.rightEdge = new PolicyUtils(0);
        this.bottomEdge = new PolicyUtils(0);
        this.leftEdge = new PolicyUtils(0);
    }

    /**
     * Assigns references rather than copying, so the model shares the builder's corner, size and
     * edge objects.
     */
    public final ShapeAppearanceModel build() {
        ShapeAppearanceModel model = new ShapeAppearanceModel();
        model.topLeftCorner = this.topLeftCorner;
        model.topRightCorner = this.topRightCorner;
        model.bottomRightCorner = this.bottomRightCorner;
        model.bottomLeftCorner = this.bottomLeftCorner;
        model.topLeftCornerSize = this.topLeftCornerSize;
        model.topRightCornerSize = this.topRightCornerSize;
        model.bottomRightCornerSize = this.bottomRightCornerSize;
        model.bottomLeftCornerSize = this.bottomLeftCornerSize;
        model.topEdge = this.topEdge;
        model.rightEdge = this.rightEdge;
        model.bottomEdge = this.bottomEdge;
        model.leftEdge = this.leftEdge;
        return model;
    }

    /**
     * Sets none of the fields, so all twelve stay null until the caller assigns them.
     */
    public ShapeAppearanceBuilder(int i) {
    }
}
