/*
 * Holds two flags, an event holder, a text style and a font spec, and when the composer asks for
 * it, feeds them to PolicyUtils.content.render. The composer's shouldRun check decides whether
 * anything is drawn.
 */
package unnamed;

public final class ComposeLambda2 implements Action2 {
    public final boolean enabled;
    public final boolean selected;
    public final EventFlowHolder eventHolder;
    public final TextStyleSpec textStyle;
    public final FontSpec fontSpec;

    public ComposeLambda2(boolean z10, boolean z11, EventFlowHolder eventFlowHolder, TextStyleSpec textStyle, FontSpec fontSpec) {
        this.enabled = z10;
        this.selected = z11;
        this.eventHolder = eventFlowHolder;
        this.textStyle = textStyle;
        this.fontSpec = fontSpec;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        int iIntValue = (Integer) obj2;
        // The int argument carries flag bits: bit 0 is passed straight through, and the second
        // argument is false only when the low two bits equal 2 (for example 6 & 3 == 2).
        if (composer.shouldRun(iIntValue & 1, (iIntValue & 3) != 2)) {
            PolicyUtils.content.render(this.enabled, this.selected, this.eventHolder, null, this.textStyle, this.fontSpec, 1.0f, 1.0f, composer, 114819072, 8);
        } else {
            // When shouldRun declines, skipRest is called instead of rendering.
            composer.skipRest();
        }
        return UnitValue.INSTANCE;
    }
}
