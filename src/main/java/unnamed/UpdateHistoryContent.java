/*
 * Supplies one of three composable UI bodies through a single Function3, chosen by kind. Kind 0
 * draws a collapsible update history section for an incident, kind 1 lays out an accounts sheet
 * with an edit toggle, a card holding the account list and a footer button, and any other value
 * hands everything to ComposeHelpers.incidentActions. Each constructor fixes kind and spreads its
 * arguments over shared generic fields such as context, item and receiver, whose types differ per
 * kind and are cast back in invoke. invoke takes a scope, a composer and a change bitmask and
 * skips the group when the composer reports nothing to redraw. Otherwise it emits nodes and groups
 * whose every start is matched by an end, and it always returns UnitValue.INSTANCE.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;

import java.util.ArrayList;

public final class UpdateHistoryContent implements Function3 {
    /**
     * ClientSession for kinds 0 and 2, AppCompatActivity for kind 1; invoke casts it according to
     * kind.
     */
    public final Object context;
    /**
     * Flag passed on unchanged: to statusUpdateList for kind 0, to the footer click lambda for
     * kind 1 (where a change also rebuilds that lambda) and to incidentActions for kind 2.
     */
    public final boolean enabled;
    /**
     * In kind 0 this holder acts as the expanded flag despite its name: the header click toggles
     * it, and it picks the arrow icon and decides whether the update list is drawn.
     */
    public final MutableStateHolder loading;
    /**
     * Kind 0 hands it to the add button's click lambda, kind 1 to AccountListContent and kind 2 to
     * incidentActions.
     */
    public final MutableStateHolder selected;
    /**
     * Set to 0, 1 or 2 by the three constructors; invoke treats every value other than 0 and 1 as
     * the incident-actions case.
     */
    public final int kind;
    /**
     * Incident status string for kind 0, SheetController for kind 1, ItemState for kind 2.
     */
    public final Object item;
    /**
     * For kind 1 a boolean holder that switches the title and the edit label's text, weight and
     * color, and is flipped by tapping that label.
     */
    public final MutableStateHolder editing;
    /**
     * Scope passed down to child composables and, in kind 1, captured by the footer click lambda.
     */
    public final CoroutineScope2 onSelect;
    public final MutableStateHolder status;
    public final MutableStateHolder visible;
    /**
     * IncidentWrapper, AccountViewModel or IncidentActionsViewModel depending on kind; all three
     * are stored through the IncidentRequest type.
     */
    public final IncidentRequest receiver;

    /**
     * Builds the accounts-sheet variant (kind 1). Arguments map by position, not by the digits in
     * their names: the fourth goes to status, the eighth to loading and the ninth to selected.
     */
    public UpdateHistoryContent(MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, CoroutineScope2 coroutineScope2, MutableStateHolder mutableStateHolder4, AccountViewModel accountViewModel, AppCompatActivity appCompatActivity, SheetController sheetController, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder5, boolean z) {
        this.kind = 1;
        this.editing = mutableStateHolder;
        this.visible = mutableStateHolder2;
        this.onSelect = coroutineScope2;
        this.status = mutableStateHolder4;
        this.receiver = accountViewModel;
        this.context = appCompatActivity;
        this.item = sheetController;
        this.loading = mutableStateHolder3;
        this.selected = mutableStateHolder5;
        this.enabled = z;
    }

    /**
     * Builds the update-history variant (kind 0); str is the incident status that invoke compares
     * with "ongoing".
     */
    public UpdateHistoryContent(IncidentWrapper incidentWrapper, CoroutineScope2 coroutineScope2, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, boolean z, ClientSession clientSession, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, String str, MutableStateHolder mutableStateHolder5) {
        this.kind = 0;
        this.receiver = incidentWrapper;
        this.onSelect = coroutineScope2;
        this.editing = mutableStateHolder;
        this.visible = mutableStateHolder2;
        this.enabled = z;
        this.context = clientSession;
        this.status = mutableStateHolder3;
        this.loading = mutableStateHolder4;
        this.item = str;
        this.selected = mutableStateHolder5;
    }

    /**
     * Builds the incident-actions variant (kind 2); invoke passes every field on to
     * incidentActions.
     */
    public UpdateHistoryContent(IncidentActionsViewModel incidentActionsViewModel, ItemState itemState, CoroutineScope2 coroutineScope2, MutableStateHolder mutableStateHolder, MutableStateHolder mutableStateHolder2, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4, boolean z, ClientSession clientSession, MutableStateHolder mutableStateHolder5) {
        this.kind = 2;
        this.receiver = incidentActionsViewModel;
        this.item = itemState;
        this.onSelect = coroutineScope2;
        this.editing = mutableStateHolder;
        this.visible = mutableStateHolder2;
        this.status = mutableStateHolder3;
        this.loading = mutableStateHolder4;
        this.enabled = z;
        this.context = clientSession;
        this.selected = mutableStateHolder5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        StartArrangement start = Arrangements.START;
        NodeUpdater empty = ComposerValues.EMPTY;
        SpaceBetweenArrangement spaceBetween = Arrangements.SPACE_BETWEEN;
        NodeFactory nodeFactory = NodeFactories.LAYOUT_NODE;
        TopArrangement top = Arrangements.TOP;
        UnitValue unit = UnitValue.INSTANCE;
        Object context = this.context;
        Object item = this.item;
        IncidentRequest receiver = this.receiver;
        // Used only as the else value of kind 2's condition, where it makes that test equal to the
        // plain comparison used by kind 0.
        boolean noChange = false;
        switch (kind) {
            case 0: {
                IncidentWrapper incidentWrapper = (IncidentWrapper) receiver;
                ClientSession clientSession = (ClientSession) context;
                String incidentStatus = (String) item;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // The second argument is false only when bits 0 and 4 of changed equal exactly 16;
                // for example 16 gives false, while 17 or 0 give true. When shouldCompose is false
                // the whole group is skipped.
                if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16)) {
                    FillModifier fillWidth = SizeModifiers.FILL_WIDTH;
                    // Outer column: startNode, then createNode on first insertion or useNode on
                    // recomposition, then the policy, locals, key hash and modifier are set; the
                    // last end(true) of this branch closes this node.
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier columnModifier = ComposeHelpers.materializeModifier(composer, fillWidth);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeUpdater.SET_MEASURE_POLICY;
                    NodeUpdates.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeUpdater.SET_LOCALS;
                    NodeUpdates.update(setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeSetter setKeyHash = NodeUpdater.SET_KEY_HASH;
                    NodeUpdates.update(setKeyHash, composer, hash);
                    KeyHashSetter applyKeyHash = NodeUpdater.APPLY_KEY_HASH;
                    NodeUpdates.applyHash(composer, applyKeyHash);
                    NodeSetter setModifier = NodeUpdater.SET_MODIFIER;
                    NodeUpdates.update(setModifier, composer, columnModifier);
                    Object rememberedSource = composer.rememberedValue();
                    // Each rememberedValue read takes the next remembered slot in order, so this
                    // read pairs with the interaction source and the next one with the toggle; the
                    // two reads must stay in this sequence.
                    InteractionSource headerInteraction = (InteractionSource) (rememberedSource == empty ? NodeHelpers.newInteractionSource(composer) : rememberedSource);
                    Object toggle = composer.rememberedValue();
                    MutableStateHolder loading = this.loading;
                    if (toggle == empty) {
                        // The toggle is built only when its slot is empty, so every later
                        // composition reuses the first lambda and the holder it captured.
                        toggle = new StateToggleLambda(0, loading);
                        composer.storeRemembered(toggle);
                    }
                    // The header is clickable across its full width, toggles the expanded flag,
                    // and is padded 16 on every side.
                    UiModifier headerModifier = Paddings.padding(ComposeFunctions.clickable(fillWidth, headerInteraction, null, false, null, (Action0) toggle, 28), 16.0F, 16.0F, 16.0F, 16.0F);
                    VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
                    StateValue expanded = loading;
                    // Header row places the title and the action icons at opposite ends, centred
                    // vertically.
                    RowMeasurePolicy headerPolicy = RowPolicies.measurePolicy(spaceBetween, centerVertically, composer, 54);
                    int headerHash = Long.hashCode(composer.keyHash);
                    LocalMap headerLocals = composer.currentLocals();
                    UiModifier headerNodeModifier = ComposeHelpers.materializeModifier(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(setMeasurePolicy, composer, headerPolicy);
                    NodeUpdates.update(setLocals, composer, headerLocals);
                    NodeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.update(setModifier, composer, headerNodeModifier);
                    // Weight 4 with fill lets the title take the width the actions row leaves
                    // free.
                    WeightModifier weight = new WeightModifier(4.0F, true);
                    String title = StringResources.string(R.string.update_history, composer);
                    FontWeightValue semiBold = FontWeightValue.SEMI_BOLD;
                    long fontSize = TextUnits.sp(16);
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    Texts.text(title, weight, ((AppColors) composer.readLocal(colorsKey)).onSurface, fontSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                            0, 262056);
                    RowMeasurePolicy actionsPolicy = RowPolicies.measurePolicy(start, centerVertically, composer, 48);
                    int actionsHash = Long.hashCode(composer.keyHash);
                    LocalMap actionsLocals = composer.currentLocals();
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    UiModifier actionsModifier = ComposeHelpers.materializeModifier(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(setMeasurePolicy, composer, actionsPolicy);
                    NodeUpdates.update(setLocals, composer, actionsLocals);
                    NodeHelpers.setKeyHash(actionsHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.update(setModifier, composer, actionsModifier);
                    // The add button is only offered for ongoing incidents
                    if (!ThemeSettings.account.isReadOnly() && incidentStatus.equals("ongoing")) {
                        // Each branch opens and closes its own keyed group, so the group structure
                        // stays balanced whichever branch runs.
                        composer.startGroup(60883212);
                        Object rememberedAddSource = composer.rememberedValue();
                        InteractionSource addInteraction = (InteractionSource) (rememberedAddSource == empty ? NodeHelpers.newInteractionSource(composer) : rememberedAddSource);
                        boolean wrapperChanged = composer.hasInstanceChanged(incidentWrapper);
                        MutableStateHolder selected = this.selected;
                        // The non-short-circuit | makes both change checks run every time; the
                        // click lambda is rebuilt when the wrapper instance or the selected holder
                        // changed, or when no lambda is stored yet.
                        boolean changedAny = wrapperChanged | composer.hasChanged(selected);
                        Object addClick = composer.rememberedValue();
                        if (changedAny || addClick == empty) {
                            addClick = new IncidentClickLambda(incidentWrapper, selected, 2);
                            composer.storeRemembered(addClick);
                        }
                        UiModifier addModifier = ComposeFunctions.clickable(modifier, addInteraction, null, false, null, (Action0) addClick, 28);
                        PainterValue addIcon = Painters.painter(R.drawable.ic_add_round, composer);
                        long tint = ((AppColors) composer.readLocal(colorsKey)).primary;
                        TintFilter tintFilter = new TintFilter(5, tint);
                        UiElements.image(addIcon, StringResources.string(R.string.update_history, composer), addModifier, null, null, 0.0F, tintFilter, composer, 8, 56);
                        composer.end(false);
                    } else {
                        composer.startGroup(62182949);
                        composer.end(false);
                    }
                    // Fixed gap of 15 between the add icon and the arrow; it is drawn even when
                    // the add icon is not.
                    Spacers.spacer(composer, SizeModifiers.width(modifier, 15.0F));
                    PainterValue arrowIcon;
                    // Up arrow while expanded, down arrow while collapsed; the same flag decides
                    // below whether the list is shown.
                    if ((Boolean) expanded.getValue()) {
                        composer.startGroup(62416348);
                        arrowIcon = Painters.painter(R.drawable.ic_up_arrow_rounded, composer);
                        composer.end(false);
                    } else {
                        composer.startGroup(62685242);
                        arrowIcon = Painters.painter(R.drawable.ic_down_arrow_rounded, composer);
                        composer.end(false);
                    }
                    long arrowTint = ((AppColors) composer.readLocal(colorsKey)).primary;
                    TintFilter arrowFilter = new TintFilter(5, arrowTint);
                    UiElements.image(arrowIcon, StringResources.string(R.string.update_history, composer), null, null, null, 0.0F, arrowFilter, composer, 8, 60);
                    // The first end closes the actions row and the second the header row.
                    composer.end(true);
                    composer.end(true);
                    // The divider and update list appear only when expanded; the divider is 0.4
                    // thick, gray in light mode and neutral at 20% alpha in dark mode.
                    if ((Boolean) expanded.getValue()) {
                        composer.startGroup(2034080498);
                        Dividers.divider(null, 0.4F, !ThemeSettings.isDarkMode() ? ColorValues.GRAY : ColorValues.withAlpha(0.2F, Palette.NEUTRAL), composer, 48, 1);
                        // The updates are read through details.incident on every expanded
                        // composition, so the list follows the wrapper's current incident.
                        ArrayList<IncidentStatusUpdates> incidentStatusUpdates = incidentWrapper.details.incident.getIncidentStatusUpdates();
                        ContentComposables.statusUpdateList(incidentWrapper, this.onSelect, this.editing, this.visible, this.enabled, clientSession, incidentStatusUpdates, this.status, composer, 392);
                        composer.end(false);
                    } else {
                        composer.startGroup(2035136637);
                        composer.end(false);
                    }
                    // Closes the outer column opened at the start of this branch.
                    composer.end(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                AccountViewModel accountViewModel = (AccountViewModel) receiver;
                AppCompatActivity activity = (AppCompatActivity) context;
                SheetController sheetController = (SheetController) item;
                ConstraintsScope scope = (ConstraintsScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                // When bits 1 and 2 (mask 6) are both clear the caller left the scope's change
                // state open, so the composer decides: 4 if the scope changed, otherwise 2.
                if ((changed & 6) == 0) {
                    changed |= composer.hasChanged(scope) ? 4 : 2;
                }
                // Only bits 1 and 4 set with bit 0 clear yields false: changed 16 with an
                // unchanged scope becomes 18 and may skip, while a changed scope gives 20, masked
                // to 16, and composes.
                if (composer.shouldCompose(changed & 1, (changed & 0x13) != 18)) {
                    DensityInfo density = scope.density;
                    long constraints = scope.constraints;
                    // The sheet may take at most 90% of the available height
                    float maxHeight = (ConstraintsUtil.hasBoundedHeight(constraints) ? density.toDp(ConstraintsUtil.maxHeight(constraints)) : Float.POSITIVE_INFINITY) * 0.9F;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // The column fills the width and may grow from 0 up to maxHeight, with insets
                    // applied around it.
                    UiModifier sheetModifier = ContentComposables.withInsets(SizeModifiers.heightIn(SizeModifiers.fillWidth(modifier), 0.0F, maxHeight, 1));
                    ColumnMeasurePolicy columnPolicy = ColumnPolicies.measurePolicy(top, Alignments.START, composer, 0);
                    int keyHash = Long.hashCode(composer.keyHash);
                    LocalMap locals = composer.currentLocals();
                    UiModifier columnModifier = ComposeHelpers.materializeModifier(composer, sheetModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = NodeUpdater.SET_MEASURE_POLICY;
                    NodeUpdates.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = NodeUpdater.SET_LOCALS;
                    NodeUpdates.update(setLocals, composer, locals);
                    Integer hash = keyHash;
                    NodeSetter setKeyHash = NodeUpdater.SET_KEY_HASH;
                    NodeUpdates.update(setKeyHash, composer, hash);
                    KeyHashSetter applyKeyHash = NodeUpdater.APPLY_KEY_HASH;
                    NodeUpdates.applyHash(composer, applyKeyHash);
                    NodeSetter setModifier = NodeUpdater.SET_MODIFIER;
                    NodeUpdates.update(setModifier, composer, columnModifier);
                    UiModifier headerModifier = Paddings.padding(modifier, 16.0F, 20.0F, 16.0F, 4.0F);
                    RowMeasurePolicy headerPolicy = RowPolicies.measurePolicy(spaceBetween, Alignments.TOP, composer, 6);
                    int headerHash = Long.hashCode(composer.keyHash);
                    LocalMap headerLocals = composer.currentLocals();
                    UiModifier headerNodeModifier = ComposeHelpers.materializeModifier(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(setMeasurePolicy, composer, headerPolicy);
                    NodeUpdates.update(setLocals, composer, headerLocals);
                    NodeHelpers.setKeyHash(headerHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.update(setModifier, composer, headerNodeModifier);
                    MutableStateHolder editing = this.editing;
                    // Not editing shows the common accounts title; editing shows the edit accounts
                    // title.
                    String title = StringResources.string(!((Boolean) editing.getValue()).booleanValue() ? R.string.s247_common_accounts
                            : R.string.edit_accounts, composer);
                    long titleSize = TextUnits.sp(22);
                    FontWeightValue medium = FontWeightValue.MEDIUM;
                    LocalKey colorsKey = ThemeLocals.COLORS;
                    long titleColor = ((AppColors) composer.readLocal(colorsKey)).onSurface;
                    Texts.text(title, modifier, titleColor, titleSize, medium, null, 0L, new TextAlignment(5), 0L, 0, false, 0, 0, null, composer, 1597488, 0,
                            261032);
                    Spacers.spacer(composer, new WeightModifier(0.5F, true));
                    // The action label reads edit accounts until editing starts, then cancel, and
                    // switches to semi-bold while editing.
                    String editLabel = StringResources.string(!((Boolean) editing.getValue()).booleanValue() ? R.string.edit_accounts
                            : R.string.s247_common_cancel, composer);
                    long editSize = TextUnits.sp(16);
                    FontWeightValue editWeight = ((Boolean) editing.getValue()).booleanValue() ? FontWeightValue.SEMI_BOLD : medium;
                    long editColor;
                    // Primary color when not editing, red when editing; either branch opens a
                    // group that the single end(false) after the if closes.
                    if (!(Boolean) editing.getValue()) {
                        composer.startGroup(167708357);
                        editColor = ((AppColors) composer.readLocal(colorsKey)).primary;
                    } else {
                        composer.startGroup(167708945);
                        editColor = ColorResources.color(R.color.red, composer);
                    }
                    composer.end(false);
                    Object rememberedSource = composer.rememberedValue();
                    InteractionSource editInteraction = (InteractionSource) (rememberedSource == empty ? NodeHelpers.newInteractionSource(composer) : rememberedSource);
                    Object toggle = composer.rememberedValue();
                    if (toggle == empty) {
                        // Built only once; tapping the label flips editing, which switches the
                        // title, label, weight and color on the next composition.
                        toggle = new StateToggleLambda(22, editing);
                        composer.storeRemembered(toggle);
                    }
                    Texts.text(editLabel, ComposeFunctions.clickable(modifier, editInteraction, null, false, null, (Action0) toggle, 28), editColor, editSize, editWeight, null, 0L, new TextAlignment(6), 0L,
                            0, false, 0, 0, null, composer, 24576, 0, 261032);
                    composer.end(true);
                    RoundedShape cardShape = Shapes.rounded(20.0F);
                    CardElevation cardElevation = UiElements.cardElevation(62);
                    UiModifier cardModifier = Paddings.padding(modifier, 16.0F, 16.0F, 16.0F, 16.0F);
                    long cardColor;
                    // Dark mode gives a transparent card with a 1-wide border in the theme's
                    // border color; light mode gives a surface-colored card with a 0-width
                    // transparent border.
                    if (ThemeSettings.isDarkMode()) {
                        composer.startGroup(224548867);
                        composer.end(false);
                        cardColor = ColorValues.TRANSPARENT;
                    } else {
                        composer.startGroup(224550239);
                        cardColor = ((AppColors) composer.readLocal(colorsKey)).surface;
                        composer.end(false);
                    }
                    CardColors cardColors = UiElements.cardColors(cardColor, composer);
                    float borderWidth = ThemeSettings.isDarkMode() ? 1.0F : 0.0F;
                    long borderColor;
                    if (ThemeSettings.isDarkMode()) {
                        composer.startGroup(224557824);
                        borderColor = ((AppColors) composer.readLocal(colorsKey)).border;
                        composer.end(false);
                    } else {
                        composer.startGroup(224558467);
                        composer.end(false);
                        borderColor = ColorValues.TRANSPARENT;
                    }
                    CoroutineScope2 onSelect;
                    MutableStateHolder status;
                    // The card's body is AccountListContent wrapped as a composable lambda;
                    // onSelect and status are captured into locals here so the footer click lambda
                    // below uses the same objects.
                    LayoutComposables.card(cardModifier, cardShape, cardColors, cardElevation, Borders.stroke(borderWidth, borderColor),
                            ComposeFunctions.composableLambda(-978320470,
                            new AccountListContent(this.visible, maxHeight, onSelect = this.onSelect, status = this.status, accountViewModel, activity, sheetController, editing, this.loading, this.selected), composer), composer,
                            196608, 0);
                    UiModifier footerModifier = Paddings.paddingMasked(Paddings.paddingSymmetric(modifier, 16.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 20.0F, 7);
                    RowMeasurePolicy footerPolicy = RowPolicies.measurePolicy(start, Alignments.CENTER_VERTICALLY, composer, 48);
                    int footerHash = Long.hashCode(composer.keyHash);
                    LocalMap footerLocals = composer.currentLocals();
                    UiModifier footerNodeModifier = ComposeHelpers.materializeModifier(composer, footerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdates.update(setMeasurePolicy, composer, footerPolicy);
                    NodeUpdates.update(setLocals, composer, footerLocals);
                    NodeHelpers.setKeyHash(footerHash, composer, setKeyHash, composer, applyKeyHash);
                    NodeUpdates.update(setModifier, composer, footerNodeModifier);
                    PaddingSpec contentPadding = ButtonStyles.CONTENT_PADDING;
                    long buttonColor;
                    // Button container is surface-colored in light mode and transparent in dark
                    // mode, matching the card.
                    if (!ThemeSettings.isDarkMode()) {
                        composer.startGroup(-103762022);
                        buttonColor = ((AppColors) composer.readLocal(colorsKey)).surface;
                        composer.end(false);
                    } else {
                        composer.startGroup(-103761410);
                        composer.end(false);
                        buttonColor = ColorValues.TRANSPARENT;
                    }
                    ButtonColorSet buttonColors = ButtonStyles.colors(buttonColor, ((AppColors) composer.readLocal(colorsKey)).surface, 0L, 0L, composer, 12);
                    ButtonElevationSpec buttonElevation = ButtonStyles.elevation(12);
                    StrokeSpec buttonBorder = Borders.stroke(1.0F, ColorValues.withAlpha(0.2F, ((AppColors) composer.readLocal(colorsKey)).primary));
                    RoundedShape buttonShape = Shapes.rounded(12.0F);
                    // The button modifier is made scrollable with a remembered scroll state and
                    // then filled to the full width.
                    UiModifier buttonModifier = LayoutComposables.scrollable(modifier, ScrollStates.rememberState(0, 7, null), 2).then(SizeModifiers.FILL_WIDTH);
                    // All six inputs are checked with non-short-circuit | so every check runs; a
                    // change in any of them, or an empty slot, rebuilds AccountActionLambda.
                    boolean argsChanged = composer.hasInstanceChanged(onSelect) | composer.hasChanged(status) | composer.hasInstanceChanged(accountViewModel) | composer.hasInstanceChanged(activity);
                    boolean enabled = this.enabled;
                    boolean anyChanged = argsChanged | composer.hasFlagChanged(enabled) | composer.hasInstanceChanged(sheetController);
                    Object onClick = composer.rememberedValue();
                    if (anyChanged || onClick == empty) {
                        AccountActionLambda action = new AccountActionLambda(onSelect, accountViewModel, activity, enabled, status, sheetController);
                        composer.storeRemembered(action);
                        onClick = action;
                    }
                    // The button's content is the fixed ComposableContents.BUTTON_CONTENT, so it
                    // does not depend on this instance's fields.
                    Buttons.button((Action0) onClick, buttonModifier, false, buttonShape, buttonColors, buttonElevation, buttonBorder, null, ComposableContents.BUTTON_CONTENT, composer, 805306368, 388);
                    // The first end closes the footer row and the second the outer column.
                    composer.end(true);
                    composer.end(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            // Handles kind 2 and any other value: it emits no nodes itself and, when the same bit
            // test as kind 0 allows, passes every stored field to incidentActions.
            default: {
                IncidentActionsViewModel actionsViewModel = (IncidentActionsViewModel) receiver;
                ItemState itemState = (ItemState) item;
                ClientSession clientSession = (ClientSession) context;
                UiComposer composer = (UiComposer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldCompose(changed & 1, (changed & 0x11) != 16 ? true : noChange)) {
                    ComposeHelpers.incidentActions(actionsViewModel, itemState, this.onSelect, this.editing, this.visible, this.status, this.loading, this.enabled, clientSession, this.selected, composer, 72);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }

}
