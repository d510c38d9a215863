/*
 * Layout modifier node that insets its child by four padding values, measuring it in shrunken
 * constraints and reporting a size with the padding added back.
 */
package unnamed;

public final class PaddedLayoutNode extends ModifierNode implements MeasuringNode {
    public float end;
    public float bottom;
    public boolean rtlAware;
    public float start;
    public float top;

    @Override
    public final LayoutResult measureLayout(MeasureContext measureContext, Measurable measurable, long j) {
        int startPx = measureContext.toPx(this.start);
        int horizontal = measureContext.toPx(this.end) + startPx;
        int topPx = measureContext.toPx(this.top);
        int vertical = measureContext.toPx(this.bottom) + topPx;
        // Constraints shrink by the summed padding, e.g. start 4 px and end 6 px leave 10 px less
        // width.
        Placeable x = measurable.measure(ConstraintsFactory.offset(-horizontal, -vertical, j));
        // Adding padding back can exceed the incoming bounds, so width and height are clamped to
        // them.
        int width = ConstraintsFactory.constrainWidth(x.width + horizontal, j);
        int height = ConstraintsFactory.constrainHeight(x.height + vertical, j);
        PlacementBlock placementBlock = new PlacementBlock(16, this, x);
        return measureContext.layout(width, height, EmptyAlignmentLines.INSTANCE, placementBlock);
    }
}
