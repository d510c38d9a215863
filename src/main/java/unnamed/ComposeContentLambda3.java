/*
 * Two-argument composable body whose output depends on kind: kind 0 emits a selectable row holding
 * a selection indicator, a spacer and a text label, and kind 1 renders an account item. Both take
 * the composer and an integer of changed flags, and both return the unit value. The fields are
 * shared by the two kinds: payload holds the click callback or the state, label holds the text or
 * the view model, and flag holds the checked state.
 */
package unnamed;

import com.zoho.mestatusiq.widget.StatusIqWidgetConfigActivity;

public final class ComposeContentLambda3 implements TwoArgLambda {
    public final int kind;
    public final Object payload;
    public final Object label;
    public final boolean flag;

    /**
     * Kind 1 constructor: the state and view model go into payload and label for the account item.
     */
    public ComposeContentLambda3(ReadableState state, MoreViewModel viewModel, boolean bl, int value) {
        this.kind = 1;
        this.payload = state;
        this.label = viewModel;
        this.flag = bl;
    }

    /**
     * Kind 0 constructor: the label text, checked flag and click callback for one selectable row.
     */
    public ComposeContentLambda3(String string, boolean bl, NoArgLambda onClick) {
        this.kind = 0;
        this.flag = bl;
        this.payload = onClick;
        this.label = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int n2 = this.kind;
        UnitResult j = UnitResult.INSTANCE;
        boolean isChecked = this.flag;
        Object onDismiss= this.label;
        Object onConfirm = this.payload;
        UiComposer composer;
        switch (n2) {
            case 0: {
                NoArgLambda switchCheckedView = (NoArgLambda)onConfirm;
                String str = (String)onDismiss;
                composer = (UiComposer)object;
                int n = (Integer)object2;
                int noId = StatusIqWidgetConfigActivity.NO_ID;
                // The body runs only when the composer says to execute, otherwise the group is
                // skipped. With n = 2, (n & 3) is 2, so the second argument is false; with n = 3
                // it is true.
                if (composer.shouldExecute(n & 1, (n & 3) != 2)) {
                    // The chain is built inside out: full width, clipped to a 20 rounded corner,
                    // made selectable with role 3 and the click callback, then padded with 8 and
                    // 12.
                    UiModifier modifier = PaddingModifiers.padding(SelectionModifiers.selectable(SharedHelpers.clip(SizeModifiers.FILL_MAX_WIDTH, ShapeFactory.roundedCorner(20.0F)), isChecked, new SemanticRole(3), switchCheckedView, 10), 8.0F, 12.0F);
                    VerticalAlignment alignment = Alignments.CENTER_VERTICALLY;
                    RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.START, alignment, composer, 54);
                    int n3 = Long.hashCode(composer.compoundKeyHash);
                    LocalValueMap locals = composer.currentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    // Between this start and endGroup(true), the node is created when the composer
                    // is inserting and reused otherwise, and the setters below apply to it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(NodeConstructors.LAYOUT_NODE);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
                    NodeUpdater.set(NodeSetters.SET_LOCALS, composer, locals);
                    Integer keyHash = n3;
                    NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
                    NodeUpdater.init(composer, NodeSetters.NODE_INIT);
                    NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                    // Gives the selection indicator content a NaN minimum size.
                    LocalProviders.provide(InteractiveSizeLocals.MINIMUM_SIZE.provides(new DpValue(Float.NaN)), LambdaFactory.composableLambda(489308257, new SelectionIndicatorLambda(isChecked, 1), composer), composer, 56);
                    Spacers.spacer(composer, SizeModifiers.width(EmptyModifier.INSTANCE, 20.0F));
                    // The label uses a 16 sp font and a 20 sp line height.
                    long fontSize = TextUnits.sp(16);
                    final long lineHeight = TextUnits.sp(20);
                    long textColor;
                    // Each colour read has its own replace group with its own key, so the checked
                    // and unchecked branches are tracked apart.
                    if (isChecked) {
                        composer.startReplaceGroup(1076009226);
                        textColor = ((AppColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).highlightColor;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1076011178);
                        textColor = ((AppColorScheme) composer.consume(ColorLocals.COLOR_SCHEME)).baseColor;
                        composer.endGroup(false);
                    }
                    // Both weight and colour follow isChecked, so a checked row shows emphasized
                    // text in the highlight colour.
                    TextComposables.text(str, null, textColor, fontSize, isChecked ? TextWeight.EMPHASIZED : TextWeight.REGULAR, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 24576, 48, 260010);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return j;
            }
        }
        // Reached only for kind 1, because the switch has no other case. updateChangedFlags(65) is
        // passed in place of the incoming flags.
        composer = (UiComposer)object;
        ReadableState state = (ReadableState)onConfirm;
        MoreViewModel account = (MoreViewModel)onDismiss;
        ((Integer)object2).intValue();
        MoreScreenComposables.accountItem(state, account, isChecked, composer, ComposeFlags.updateChangedFlags(65));
        return j;
    }
}
