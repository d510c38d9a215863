/*
 * Runs one of two tasks on a RippleNode, chosen by kind. kind 0 keeps the node's ripple delegate
 * in step with LocalRippleConfiguration. Any other kind computes a ripple alpha from the theme
 * palette and the content color. A kind 1 task is handed to each delegate that kind 0 creates.
 */
package unnamed;

public final class CompositionToggleTask implements Function0 {
    public final int kind;
    public final RippleNode node;

    public CompositionToggleTask(RippleNode rippleNode, int i) {
        this.kind = i;
        this.node = rippleNode;
    }

    @Override
    public final Object invoke() {
        RippleNode rippleNode;
        int i = this.kind;
        rippleNode = this.node;
        switch (i) {
            case 0:
                RippleConfiguration configuration = (RippleConfiguration) IncidentUiKt.readCompositionLocal(rippleNode, RippleDefaults.LocalRippleConfiguration);
                RippleDelegateNode activeRipple = rippleNode.activeRipple;
                // A null configuration removes any active delegate and clears activeRipple.
                if (configuration == null) {
                    if (activeRipple != null) {
                        rippleNode.removeDelegate(activeRipple);
                    }
                    rippleNode.activeRipple = null;
                } else if (activeRipple == null) {
                    RippleColorLambda colorLambda = new RippleColorLambda(1, rippleNode);
                    // The new delegate receives a color lambda and a kind 1 task for this same
                    // node.
                    CompositionToggleTask compositionToggleTask = new CompositionToggleTask(rippleNode, 1);
                    OutlineProvider outlineProvider = rippleNode.source;
                    boolean z = rippleNode.bounded;
                    float f = rippleNode.radius;
                    DurationSpec durationSpec = RippleSpecs.defaultSpec;
                    RippleDelegateNode newRipple = new RippleDelegateNode(outlineProvider, z, f, colorLambda, compositionToggleTask);
                    rippleNode.addDelegate(newRipple);
                    rippleNode.activeRipple = newRipple;
                }
                return Unit.INSTANCE;
            default:
                RippleConfiguration configuration2 = (RippleConfiguration) IncidentUiKt.readCompositionLocal(rippleNode, RippleDefaults.LocalRippleConfiguration);
                // The content color is read as a packed long. In a light palette, a luminance
                // above 0.5 (for example 0.8) gives lightAlpha, and 0.5 or below (for example 0.3)
                // gives darkAlpha. A dark palette always gives defaultAlpha.
                long j = ((TextUnit) IncidentUiKt.readCompositionLocal(rippleNode, ContentColorKt.LocalContentColor)).value;
                // Pick the alpha set by theme brightness and the luminance of the content color
                return ((ThemePalette) IncidentUiKt.readCompositionLocal(rippleNode, ThemePaletteKt.LocalThemePalette)).isLight() ? ScopeProvider.luminance(j) > 0.5d ? RippleDefaults.lightAlpha : RippleDefaults.darkAlpha : RippleDefaults.defaultAlpha;
        }
    }
}
