/*
 * Groups observable state: the pressed, expanded, hovered and focused flags start false, both
 * scales start at 1.0, and tint and background begin at their types' default values.
 */
package unnamed;

public final class ToolbarState {
    public final MutableValue pressed = HtmlUtils.createState(Boolean.FALSE);
    public final MutableFloat scaleX = new MutableFloat(1.0f);
    public final MutableValue expanded = HtmlUtils.createState(Boolean.FALSE);
    public final MutableFloat scaleY = new MutableFloat(1.0f);
    public final MutableValue hovered = HtmlUtils.createState(Boolean.FALSE);
    public final MutableValue tint = HtmlUtils.createState(new PackedPair(PackedPair.DEFAULT));
    public final MutableValue focused = HtmlUtils.createState(Boolean.FALSE);
    public final MutableValue background = HtmlUtils.createState(new TextUnit(TextUnit.UNSPECIFIED));
}
