/*
 * Composable lambda that draws one of two icon buttons, selected by kind, and caches its click
 * callback across recompositions. On each run it either skips or checks whether the view model, UI
 * state or content changed. When any of them changed, or nothing is cached yet, it builds a fresh
 * FormEffect and stores it in the composer; otherwise it reuses the remembered one. The callback
 * is then passed to ButtonComponents.iconButton.
 */
package unnamed;

public final class ComposableLambdaInvoker implements TwoArgFunction {
    /**
     * Kind 0 uses FormEffect kind 0 with PrimaryActionContent. Every other value uses FormEffect
     * kind 1 with SecondaryActionContent.
     */
    public final int kind;
    public final FormState viewModel;
    public final IncidentActionState uiState;
    public final NoArgFunction content;
    public final MutableValue stateHolder;

    public ComposableLambdaInvoker(FormState formState, IncidentActionState incidentActionState, NoArgFunction function0, MutableValue mutableState, int i) {
        this.kind = i;
        this.viewModel = formState;
        this.uiState = incidentActionState;
        this.content = function0;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        UnitResult unit = UnitResult.INSTANCE;
        switch (this.kind) {
            case 0:
                // The call receives the lowest flag bit and whether the two lowest bits differ
                // from 2. When it returns false, the group is skipped and nothing is drawn or
                // remembered.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The non-short-circuit | makes all three change checks run every time, even
                    // when an earlier one is already true. stateHolder is not part of this check.
                    boolean changed = composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changed(this.content);
                    FormState formState = this.viewModel;
                    IncidentActionState incidentActionState = this.uiState;
                    NoArgFunction function0 = this.content;
                    MutableValue mutableState = this.stateHolder;
                    Object rememberedValue = composer.rememberedValue();
                    // Without this guard a new FormEffect would be created on every recomposition.
                    // With it, the button keeps receiving the same callback instance until an
                    // input changes.
                    if (changed || rememberedValue == ComposerConstants.EMPTY) {
                        FormEffect formEffect = new FormEffect(formState, incidentActionState, function0, mutableState, 0);
                        composer.updateRememberedValue(formEffect);
                        rememberedValue = formEffect;
                    }
                    ButtonComponents.iconButton((NoArgFunction) rememberedValue, null, false, null, null, PrimaryActionContent.CONTENT, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Same flow as kind 0, differing only in the FormEffect kind and the button
                // content.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed2 = composer.changedInstance(this.viewModel) | composer.changed(this.uiState) | composer.changed(this.content);
                    FormState formState2 = this.viewModel;
                    IncidentActionState incidentActionState2 = this.uiState;
                    NoArgFunction function02 = this.content;
                    MutableValue mutableState2 = this.stateHolder;
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed2 || rememberedValue2 == ComposerConstants.EMPTY) {
                        rememberedValue2 = new FormEffect(formState2, incidentActionState2, function02, mutableState2, 1);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    ButtonComponents.iconButton((NoArgFunction) rememberedValue2, null, false, null, null, SecondaryActionContent.CONTENT, composer, 1572864, 62);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
