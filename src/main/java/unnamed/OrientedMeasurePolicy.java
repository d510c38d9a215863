/*
 * Measures a single child so that it fills the incoming minimum only along the cross axis of the
 * orientation, then sizes itself within the original constraints. Vertical keeps the incoming
 * minimum width and drops the minimum height to 0. Horizontal does the reverse.
 */
package unnamed;

public final class OrientedMeasurePolicy extends ModifierNode implements LayoutMeasureNode {
    public Orientation orientation;
    public Function2 content;

    @Override // unnamed.LayoutMeasureNode
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        int minWidth = this.orientation == Orientation.Vertical ? Constraints.minWidth(constraints) : 0;
        int minHeight = this.orientation == Orientation.Horizontal ? Constraints.minHeight(constraints) : 0;
        Placeable placeable = measurable.measure(ConstraintsFactory.create(minWidth, Constraints.maxWidth(constraints), minHeight, Constraints.maxHeight(constraints)));
        // The child's size is clamped back into the original range. Example: minimum 100 by 50,
        // maximum 300 by 200, vertical: the child is measured with minimums 100 and 0, and a child
        // height of 20 becomes 50.
        int width = UrlBuilder.coerceIn(placeable.width, Constraints.minWidth(constraints), Constraints.maxWidth(constraints));
        int height = UrlBuilder.coerceIn(placeable.height, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        PlacementBlock placementBlock = new PlacementBlock(this, width, placeable, height, measureScope);
        return measureScope.layout(width, height, Alignments.EMPTY, placementBlock);
    }
}
