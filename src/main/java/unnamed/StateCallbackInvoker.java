/*
 * Captures every argument of a text field call and, when invoked with a Composer, calls
 * AccountHelper.textField again with the same values, that composer and adjusted change flags,
 * then returns Unit.
 */
package unnamed;

public final class StateCallbackInvoker implements Function2 {
    /**
     * Captured values, passed to textField in the order declared here.
     */
    public final String $tag;
    public final Function1 $onClick;
    public final Modifier2 $modifier;
    public final boolean $enabled;
    public final FieldShape $shape;
    public final Function2 $onDown;
    public final Function2 $onUp;
    public final FieldColors $colors;
    public final KeyboardOptions $typography;
    public final KeyboardActionsSpec $icon;
    public final boolean $selected;
    public final int $width;
    public final int $height;
    public final InteractionSpec $label;
    public final TextStyle $style;
    public final int $$changed;

    public StateCallbackInvoker(String $tag, Function1 $onClick, Modifier2 $modifier, boolean $enabled, FieldShape $shape, Function2 $onDown, Function2 $onUp, FieldColors $colors, KeyboardOptions $typography, KeyboardActionsSpec $icon, boolean $selected, int $width, int $height, InteractionSpec $label, TextStyle $style, int $$changed) {
        this.$tag = $tag;
        this.$onClick = $onClick;
        this.$modifier = $modifier;
        this.$enabled = $enabled;
        this.$shape = $shape;
        this.$onDown = $onDown;
        this.$onUp = $onUp;
        this.$colors = $colors;
        this.$typography = $typography;
        this.$icon = $icon;
        this.$selected = $selected;
        this.$width = $width;
        this.$height = $height;
        this.$label = $label;
        this.$style = $style;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 is set on the saved flags before updateChangedFlags adjusts them for the repeated
        // call.
        int $composer = ApiClientProvider.updateChangedFlags(this.$$changed | 1);
        AccountHelper.textField(this.$tag, this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$onDown, this.$onUp, this.$colors, this.$typography, this.$icon, this.$selected, this.$width, this.$height, this.$label, this.$style, composer, $composer);
        return Unit.INSTANCE;
    }
}
