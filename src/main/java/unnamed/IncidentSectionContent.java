/*
 * Renders one of six incident UI sections as a composable lambda. The constructor used fixes kind
 * and stores its arguments in the shared primary, secondary and incident slots, and invoke casts
 * those slots back according to kind. Kinds 0 and 1 draw columns of tappable action rows for
 * affected components and status updates, kind 2 a confirm text, kind 3 the incident form, and
 * kind 4 a row of menu actions with a switch; any other kind picks an incident or maintenance
 * flow. Every branch checks the changed flags before composing, keeps its group calls balanced,
 * and remembers click handlers until their inputs change.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.data.MaintenanceIncident;

import java.util.List;

// Composable content shared by the incident screens; kind selects which section is rendered.
public final class IncidentSectionContent implements TriFunction {
    /**
     * Selects the branch of invoke. The fixed constructors set 2, 3, 4 or 5, and the six-argument
     * constructor sets whatever its caller passes, so kinds 0 and 1 can come only from that
     * constructor. Any value other than 0 to 4 lands in the default branch.
     */
    public final int kind;
    /**
     * Holds a different type per kind: the first state holder for kinds 0 and 1, the
     * IncidentActionState for 2, the label String for 3, the fifth constructor argument for 4 and
     * the IncidentWrapper for the default. invoke casts it by kind, so moving an argument into
     * another slot makes that cast throw ClassCastException.
     */
    public final Object primary;
    /**
     * Per kind: the second state holder for 0 and 1, the IncidentWrapper for 2, the ClientSession
     * for 3, the Context for 4 and the label String for the default branch; invoke relies on this
     * mapping when casting.
     */
    public final Object secondary;
    /**
     * Every branch reads it. It picks the status-update actions in kinds 0 and 1, is handed to the
     * runnable, form or flow in kinds 2, 3 and the default, and in kind 4, together with an
     * incident equal to the blank Incidents, hides the whole row.
     */
    public final boolean expanded;
    /**
     * State shared with the created handlers. Kinds 0 and 1 read its value as IncidentData, while
     * kind 3 and the default branch write Boolean.FALSE to it when there is no id to show. Kind 4
     * receives here the holder passed fourth to its constructor.
     */
    public final MutableStateHolder incidentState;
    /**
     * Per kind: the IncidentRequest for 0 and 1, the label String for 2, the view model for 3 and
     * 4, and the ClientSession for the default branch.
     */
    public final Object incident;

    /**
     * Builds the default-branch section (kind 5), which chooses between the ongoing, maintenance
     * and plain incident flows from the wrapper's ids and the label.
     */
    public IncidentSectionContent(IncidentWrapper wrapper, String label, boolean mode, MutableStateHolder incidentState, ClientSession session) {
        this.kind = 5;
        this.primary = wrapper;
        this.secondary = label;
        this.expanded = mode;
        this.incidentState = incidentState;
        this.incident = session;
    }

    /**
     * The only constructor that takes kind from its caller, used for kinds 0 and 1. Kind 0 reads
     * incident as an IncidentActionsViewModel and kind 1 as an IncidentWrapper, while both read
     * primary and secondary as state holders.
     */
    public IncidentSectionContent(MutableStateHolder incidentState, IncidentRequest incident, MutableStateHolder actionState, MutableStateHolder localState, boolean mode, int kind) {
        this.kind = kind;
        this.incidentState = incidentState;
        this.incident = incident;
        this.primary = actionState;
        this.secondary = localState;
        this.expanded = mode;
    }

    /**
     * Builds the confirm section (kind 2). The label lands in the incident slot and the wrapper in
     * secondary, which is exactly where case 2 reads them back.
     */
    public IncidentSectionContent(IncidentActionState actionState, IncidentWrapper wrapper, String label, MutableStateHolder incidentState, boolean mode) {
        this.kind = 2;
        this.primary = actionState;
        this.secondary = wrapper;
        this.incident = label;
        this.incidentState = incidentState;
        this.expanded = mode;
    }

    /**
     * Builds the menu row section (kind 4). The holder passed as actionState is stored in
     * incidentState and the one passed as localState in primary; case 4 reads primary back as
     * actionState3 and passes it to the active-status action and the switch content.
     */
    public IncidentSectionContent(boolean expanded, IncidentActionsViewModel viewModel, Context context, MutableStateHolder actionState, MutableStateHolder localState) {
        this.kind = 4;
        this.expanded = expanded;
        this.incident = viewModel;
        this.secondary = context;
        this.incidentState = actionState;
        this.primary = localState;
    }

    /**
     * Builds the incident form section (kind 3), which shows the form only while the view model's
     * incident has an id.
     */
    public IncidentSectionContent(IncidentActionsViewModel viewModel, String label, MutableStateHolder incidentState, ClientSession session, boolean mode) {
        this.kind = 3;
        this.incident = viewModel;
        this.primary = label;
        this.incidentState = incidentState;
        this.secondary = session;
        this.expanded = mode;
    }

    /**
     * Receives the content scope (a column or a row, depending on kind), the composer and the
     * changed-flags Integer. It copies the fields into locals once, dispatches on kind and returns
     * the unit instance from every branch; all drawing happens as calls on the composer.
     */
    @Override
    public final Object invoke(Object receiver, Object composer, Object changedFlags) {
        final int n = this.kind;
        // These shared values are resolved before the switch even though each branch uses only
        // some of them. Reading them has no effect on composition order.
        final EventDefsA commonAction = EventDefsA.instance;
        final RenderSource renderSource = RenderSources.renderSource;
        final ResourceSet resourceSet = RenderSources.resourceSet;
        final EventDefsB statusAction = EventDefsB.instance;
        final boolean expanded = this.expanded;
        final UnitResult unit = UnitResult.instance;
        // empty is the sentinel that rememberedValue() returns for a slot never filled. Comparing
        // against it forces each handler to be created on the first pass, even when no input has
        // changed yet.
        final EmptyMarker empty = ComposerConstants.instance;
        final Object incident = this.incident;
        final Object secondary = this.secondary;
        final Object primary = this.primary;
        switch (n) {
            // Kind 0 draws two optional columns, affected-component actions and then status-update
            // actions. Each column appears only while the matching part of the current
            // IncidentData is non-null.
            case 0: {
                // These are the five keys under which every column and row node below receives its
                // layout policy, local scope, key hash, applier and modifier. The same keys are
                // reused for every node.
                final ComposeLambdaDispatcher modifierKey = EmptyMarker.modifierKey;
                final SwitchFunction applierKey = EmptyMarker.applierKey;
                final ComposeLambdaDispatcher hashCodeKey = EmptyMarker.hashCodeKey;
                final ComposeLambdaDispatcher referenceKey = EmptyMarker.referenceKey;
                final ComposeLambdaDispatcher nodeKey = EmptyMarker.nodeKey;
                // The incident slot is read as the view model. It is the source of the status
                // update count and an input to every handler built in this branch.
                final IncidentActionsSource actionsSource = (IncidentActionsViewModel)incident;
                final MutableStateHolder actionState = (MutableStateHolder)primary;
                final MutableStateHolder localState = (MutableStateHolder)secondary;
                final ColumnContentScope columnScope = (ColumnContentScope)receiver;
                final ComposeScope composeScope = (ComposeScope)composer;
                final int flags = (Integer)changedFlags;
                final HorizontalBias horizontalStart = PolicyUtils.horizontalBias;
                final VerticalBias verticalBias = PolicyUtils.verticalBias;
                // getClass() on the receiver throws NullPointerException for a null scope, so the
                // branch fails before emitting anything.
                columnScope.getClass();
                // The composer decides from bit 0x1 and from whether bits 0x11 equal exactly 0x10:
                // flags 0x10 give false for that test, while 0x11 and 0 give true. When
                // shouldExecute answers false, skipToGroupEnd keeps the previous output in place
                // of the body.
                if (composeScope.shouldExecute(flags & 0x1, (flags & 0x11) != 0x10)) {
                    final MutableStateHolder incidentState = this.incidentState;
                    // IncidentData is read on each pass, so a state update that sets
                    // affectedComponents to null drops the whole first column on the next
                    // composition.
                    final IncidentAffectedComponents affectedComponents = ((IncidentData) incidentState.getValue()).affectedComponents;
                    final ModifierCompanion modifierCompanion = ModifierCompanion.instance;
                    final ComposeNodeFactory constructor = ComposeNodes.constructor;
                    // Both outcomes open and close a group with their own key, even the empty one,
                    // so the composer can tell the null and non-null layouts apart across
                    // recompositions.
                    if (affectedComponents == null) {
                        composeScope.startGroup(-935984390);
                        composeScope.endGroup(false);
                    }
                    else {
                        composeScope.startGroup(-935984389);
                        List list;
                        // In read-only mode no action list is built. The column node is still
                        // emitted but stays empty; otherwise the list is built by permissionsList
                        // from the components event and the common event.
                        if (!AppUtils.tzStore.isReadOnly()) {
                            list = EventDefs.permissionsList(new ActionEvent[]{ComponentsEventDef.instance, commonAction});
                        }
                        else {
                            list = null;
                        }
                        // Column modifier: the fill modifier with symmetric padding values 0 and
                        // 8. The policy is created from renderSource and verticalBias.
                        final UiModifier paddingSymmetricWithDefaults = IncidentUiKt.paddingSymmetricWithDefaults(ModifierFactory.fill, 0.0f, 8.0f, 1);
                        final ColumnPolicy columnPolicy = ColumnPolicyFactory.create(renderSource, verticalBias, composeScope, 0);
                        // Long.hashCode folds the 64-bit composite key into an int as (int)(v ^ (v
                        // >>> 32)). For example, v = 0x100000001 gives 1 ^ 1 = 0.
                        final int compositeKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                        final CompositionReference currentCompositionLocalScope = composeScope.currentCompositionLocalScope();
                        final UiModifier resolveModifier = IncidentScreens.resolveModifier(composeScope, paddingSymmetricWithDefaults);
                        ComposeNodeHelper.instance.getClass();
                        // Node emission follows a fixed order: startDefaults, then createNode when
                        // inserting for the first time or useNode when reusing an existing node,
                        // then the property calls. The matching endGroup(true) closes the node
                        // after its children.
                        composeScope.startDefaults();
                        if (composeScope.inserting) {
                            composeScope.createNode(constructor);
                        }
                        else {
                            composeScope.useNode();
                        }
                        // Each property goes to the node under its own key, and only the applier
                        // uses setOnce. Throughout the method, startDefaults pairs with
                        // endGroup(true) and startGroup pairs with endGroup(false).
                        CheckUtils.setValue(nodeKey, composeScope, columnPolicy);
                        CheckUtils.setValue(referenceKey, composeScope, currentCompositionLocalScope);
                        CheckUtils.setValue(hashCodeKey, composeScope, compositeKeyHash);
                        CheckUtils.setOnce(composeScope, applierKey);
                        CheckUtils.setValue(modifierKey, composeScope, resolveModifier);
                        // A null list, as in read-only mode, still records its own empty group, so
                        // the two cases occupy distinguishable slots.
                        if (list != null) {
                            composeScope.startGroup(919102582);
                            // Each action becomes one clickable row made of an icon and a label.
                            // Rows are emitted in list order, so reordering the list reorders the
                            // rows.
                            for (final ActionEvent actionEvent : (List<ActionEvent>) list) {
                                // Row modifier: symmetric padding of 16 and 8 followed by target.
                                // The clickable below wraps this combined modifier.
                                final UiModifier paddingSymmetric = IncidentUiKt.paddingSymmetric(modifierCompanion, 16.0f, 8.0f);
                                final FillModifier target = ModifierFactory.target;
                                final UiModifier paddedTarget = paddingSymmetric.then(target);
                                // The bitwise | lets every changed or changedInstance call run
                                // even after one returns true, so all six inputs are compared on
                                // each pass. A change in any of them rebuilds the handler.
                                final boolean changed = composeScope.changed(incidentState) | composeScope.changedInstance(actionEvent) | composeScope.changedInstance(actionsSource) | composeScope.changedInstance(affectedComponents) | composeScope.changed(actionState) | composeScope.changed(localState);
                                Object rememberedValue = composeScope.rememberedValue();
                                // On the first pass the slot equals empty, so a handler is always
                                // created then. Afterwards the stored one is reused until an input
                                // changes.
                                if (changed || rememberedValue == empty) {
                                    // The handler captures the incident state, the tapped action,
                                    // the view model, the affected components and both holders. A
                                    // tap therefore acts on the values current at its last
                                    // rebuild.
                                    rememberedValue = new IncidentActionHandler(incidentState, actionEvent, actionsSource, affectedComponents, actionState, localState, 3);
                                    composeScope.updateRememberedValue(rememberedValue);
                                }
                                // The remembered handler becomes the row's click action over the
                                // padded modifier.
                                final UiModifier clickable = ComposeFactories.clickable(15, (Action)rememberedValue, paddedTarget, null, false);
                                // This value takes the policy role for the row node and is stored
                                // under nodeKey, just as the column's policy was.
                                final IconPainter rememberPainter = PainterFactory.rememberPainter(resourceSet, horizontalStart, composeScope, 48);
                                final int rowKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                                final CompositionReference rowLocalScope = composeScope.currentCompositionLocalScope();
                                final UiModifier rowModifier = IncidentScreens.resolveModifier(composeScope, clickable);
                                ComposeNodeHelper.instance.getClass();
                                composeScope.startDefaults();
                                if (composeScope.inserting) {
                                    composeScope.createNode(constructor);
                                }
                                else {
                                    composeScope.useNode();
                                }
                                CheckUtils.setValue(nodeKey, composeScope, rememberPainter);
                                CheckUtils.setValue(referenceKey, composeScope, rowLocalScope);
                                CheckUtils.setValue(hashCodeKey, composeScope, rowKeyHash);
                                CheckUtils.setOnce(composeScope, applierKey);
                                CheckUtils.setValue(modifierKey, composeScope, rowModifier);
                                // The icon and label come from the action's own resource ids; its
                                // name is used only to choose colours.
                                final int iconRes = actionEvent.iconRes;
                                final String name = actionEvent.name;
                                final int textRes = actionEvent.textRes;
                                final ComposeIcon iconFor = PrefsHelper.iconFor(iconRes, composeScope);
                                final String stringOf = ErrorUtils.stringOf(textRes, composeScope);
                                final long iconTint;
                                // An action named exactly Delete (case-sensitive) is tinted with
                                // deleteColor. Every other action reads contentColor from the
                                // AppColors composition local, so only that branch consumes a
                                // local inside its group.
                                if (name.equals("Delete")) {
                                    composeScope.startGroup(-238988687);
                                    composeScope.endGroup(false);
                                    iconTint = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope.startGroup(-238987561);
                                    iconTint = ((AppColors)composeScope.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope.endGroup(false);
                                }
                                // The icon's description is the same string as the label text
                                // below, both taken from textRes.
                                IconComposables.Icon(iconFor, stringOf, null, iconTint, composeScope, 8, 4);
                                final String stringOf2 = ErrorUtils.stringOf(textRes, composeScope);
                                // Label modifier: paddingFourSidesWithDefaults with 10 as the
                                // first value and 0 for the others, then target; the text is 16
                                // sp.
                                final UiModifier then = IncidentUiKt.paddingFourSidesWithDefaults(modifierCompanion, 10.0f, 0.0f, 0.0f, 0.0f, 14).then(target);
                                final long fontSize = TextUnits.sp(16);
                                final long textColor;
                                // This repeats the Delete test used for the icon, so the icon and
                                // the text always share one colour.
                                if (name.equals("Delete")) {
                                    composeScope.startGroup(-238973487);
                                    composeScope.endGroup(false);
                                    textColor = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope.startGroup(-238972361);
                                    textColor = ((AppColors)composeScope.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope.endGroup(false);
                                }
                                TextComposables.Text(stringOf2, then, textColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                                // Closes this row's node; the rows are siblings inside the column
                                // node.
                                composeScope.endGroup(true);
                            }
                            // Closes the group that wraps all the rows of this column.
                            composeScope.endGroup(false);
                        }
                        else {
                            composeScope.startGroup(957830261);
                            composeScope.endGroup(false);
                        }
                        // Closes the column node, then the group opened for non-null affected
                        // components.
                        composeScope.endGroup(true);
                        composeScope.endGroup(false);
                    }
                    // The status-update column is built like the component column but uses status
                    // actions and passes the status updates to its handlers. IncidentData is
                    // re-read here, so the two checks use separate reads.
                    final IncidentStatusUpdates statusUpdates = ((IncidentData) incidentState.getValue()).statusUpdates;
                    if (statusUpdates == null) {
                        composeScope.startGroup(-932428318);
                        composeScope.endGroup(false);
                    }
                    else {
                        composeScope.startGroup(-932428317);
                        // Read-only mode gives null. Otherwise, more than one status update with
                        // expanded false lists the status action and the common action, and any
                        // other case lists only the status action. For example, 3 updates with
                        // expanded false give two rows, while 1 update or expanded true give one
                        // row.
                        final List list2 = !AppUtils.tzStore.isReadOnly()
                                ? actionsSource.formState.incident.getIncidentStatusUpdates().size() > 1 && !expanded ? EventDefs.permissionsList(new ActionEvent[]{statusAction, commonAction})
                                : EventDefs.singleList(statusAction) : null;
                        final UiModifier paddingSymmetricWithDefaults = IncidentUiKt.paddingSymmetricWithDefaults(ModifierFactory.fill, 0.0f, 8.0f, 1);
                        // Same policy arguments as the component column, so both columns lay out
                        // their rows alike.
                        final ColumnPolicy columnPolicy = ColumnPolicyFactory.create(renderSource, verticalBias, composeScope, 0);
                        final int hashCode = Long.hashCode(composeScope.compositeKeyHash);
                        final CompositionReference currentCompositionLocalScope2 = composeScope.currentCompositionLocalScope();
                        final UiModifier resolveModifier2 = IncidentScreens.resolveModifier(composeScope, paddingSymmetricWithDefaults);
                        ComposeNodeHelper.instance.getClass();
                        composeScope.startDefaults();
                        if (composeScope.inserting) {
                            composeScope.createNode(constructor);
                        }
                        else {
                            composeScope.useNode();
                        }
                        CheckUtils.setValue(nodeKey, composeScope, columnPolicy);
                        CheckUtils.setValue(referenceKey, composeScope, currentCompositionLocalScope2);
                        CheckUtils.setValue(hashCodeKey, composeScope, hashCode);
                        CheckUtils.setOnce(composeScope, applierKey);
                        CheckUtils.setValue(modifierKey, composeScope, resolveModifier2);
                        if (list2 != null) {
                            composeScope.startGroup(-1022075827);
                            for (final ActionEvent actionEvent2 : (List<ActionEvent>) list2) {
                                final FillModifier target2 = ModifierFactory.target;
                                // Unlike the component rows, the padding is applied to target
                                // itself and no then(target) follows.
                                final UiModifier paddingSymmetric2 = IncidentUiKt.paddingSymmetric(target2, 16.0f, 8.0f);
                                // Inputs compared here: incident state, action, view model, both
                                // holders and the status updates; affectedComponents is not among
                                // them.
                                final boolean changed = composeScope.changed(incidentState) | composeScope.changedInstance(actionEvent2) | composeScope.changedInstance(actionsSource) | composeScope.changed(actionState) | composeScope.changed(localState) | composeScope.changedInstance(statusUpdates);
                                Object rememberedValue2 = composeScope.rememberedValue();
                                if (changed || rememberedValue2 == empty) {
                                    // The status handler takes statusUpdates in the last data
                                    // position, where the component handler took
                                    // affectedComponents right after the view model.
                                    rememberedValue2 = new IncidentActionHandler(incidentState, actionEvent2, actionsSource, actionState, localState, statusUpdates, 4);
                                    composeScope.updateRememberedValue(rememberedValue2);
                                }
                                // The click action wraps the padded target modifier built above.
                                final UiModifier clickable2 = ComposeFactories.clickable(15, (Action)rememberedValue2, paddingSymmetric2, null, false);
                                final IconPainter rememberPainter2 = PainterFactory.rememberPainter(resourceSet, horizontalStart, composeScope, 48);
                                final int rowKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                                final CompositionReference rowLocalScope = composeScope.currentCompositionLocalScope();
                                final UiModifier rowModifier = IncidentScreens.resolveModifier(composeScope, clickable2);
                                ComposeNodeHelper.instance.getClass();
                                composeScope.startDefaults();
                                if (composeScope.inserting) {
                                    composeScope.createNode(constructor);
                                }
                                else {
                                    composeScope.useNode();
                                }
                                CheckUtils.setValue(nodeKey, composeScope, rememberPainter2);
                                CheckUtils.setValue(referenceKey, composeScope, rowLocalScope);
                                CheckUtils.setValue(hashCodeKey, composeScope, rowKeyHash);
                                CheckUtils.setOnce(composeScope, applierKey);
                                CheckUtils.setValue(modifierKey, composeScope, rowModifier);
                                final int iconRes2 = actionEvent2.iconRes;
                                final String name2 = actionEvent2.name;
                                final int textRes2 = actionEvent2.textRes;
                                final ComposeIcon iconFor2 = PrefsHelper.iconFor(iconRes2, composeScope);
                                final String stringOf3 = ErrorUtils.stringOf(textRes2, composeScope);
                                final long iconTint2;
                                // Same Delete colouring rule as the component rows.
                                if (name2.equals("Delete")) {
                                    composeScope.startGroup(-108204808);
                                    composeScope.endGroup(false);
                                    iconTint2 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope.startGroup(-108203682);
                                    iconTint2 = ((AppColors)composeScope.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope.endGroup(false);
                                }
                                IconComposables.Icon(iconFor2, stringOf3, null, iconTint2, composeScope, 8, 4);
                                final String stringOf4 = ErrorUtils.stringOf(textRes2, composeScope);
                                final UiModifier then2 = IncidentUiKt.paddingFourSidesWithDefaults(modifierCompanion, 10.0f, 0.0f, 0.0f, 0.0f, 14).then(target2);
                                final long fontSize2 = TextUnits.sp(16);
                                final long textColor2;
                                if (name2.equals("Delete")) {
                                    composeScope.startGroup(-108189608);
                                    composeScope.endGroup(false);
                                    textColor2 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope.startGroup(-108188482);
                                    textColor2 = ((AppColors)composeScope.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope.endGroup(false);
                                }
                                // Text size and colour match the component rows.
                                TextComposables.Text(stringOf4, then2, textColor2, fontSize2, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 24624, 0, 262120);
                                composeScope.endGroup(true);
                            }
                            composeScope.endGroup(false);
                        }
                        else {
                            composeScope.startGroup(-979646004);
                            composeScope.endGroup(false);
                        }
                        // Closes the status column node and then the group opened for non-null
                        // status updates.
                        composeScope.endGroup(true);
                        composeScope.endGroup(false);
                    }
                }
                else {
                    // When skipping, neither column is recomposed and IncidentData is not read.
                    composeScope.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 1 draws the same two columns as kind 0, with the IncidentWrapper standing where
            // kind 0 has the view model. It is the source of the status update count and an input
            // to every handler.
            case 1: {
                final ComposeLambdaDispatcher modifierKey2 = EmptyMarker.modifierKey;
                final SwitchFunction applierKey2 = EmptyMarker.applierKey;
                final ComposeLambdaDispatcher hashCodeKey2 = EmptyMarker.hashCodeKey;
                final ComposeLambdaDispatcher referenceKey2 = EmptyMarker.referenceKey;
                final ComposeLambdaDispatcher nodeKey2 = EmptyMarker.nodeKey;
                // The incident slot is read as the wrapper here; the constructor stored an
                // IncidentRequest in it.
                final IncidentHolder incidentHolder = (IncidentWrapper)incident;
                final MutableStateHolder actionState2 = (MutableStateHolder)primary;
                final MutableStateHolder localState2 = (MutableStateHolder)secondary;
                final ColumnContentScope columnScope2 = (ColumnContentScope)receiver;
                final ComposeScope composeScope2 = (ComposeScope)composer;
                final int flags2 = (Integer)changedFlags;
                final HorizontalBias horizontalStart2 = PolicyUtils.horizontalBias;
                final VerticalBias verticalBias2 = PolicyUtils.verticalBias;
                // Fails fast on a null column scope, as in kind 0.
                columnScope2.getClass();
                // Same skipping rule as kind 0.
                if (composeScope2.shouldExecute(flags2 & 0x1, (flags2 & 0x11) != 0x10)) {
                    final MutableStateHolder incidentState2 = this.incidentState;
                    // A null affectedComponents leaves only an empty group for the first column.
                    final IncidentAffectedComponents affectedComponents2 = ((IncidentData) incidentState2.getValue()).affectedComponents;
                    final ModifierCompanion modifierCompanion2 = ModifierCompanion.instance;
                    final ComposeNodeFactory constructor2 = ComposeNodes.constructor;
                    if (affectedComponents2 == null) {
                        composeScope2.startGroup(-156537874);
                        composeScope2.endGroup(false);
                    }
                    else {
                        composeScope2.startGroup(-156537873);
                        List list3;
                        // Read-only mode again yields no component actions but still emits the
                        // empty column.
                        if (!AppUtils.tzStore.isReadOnly()) {
                            list3 = EventDefs.permissionsList(new ActionEvent[]{ComponentsEventDef.instance, commonAction});
                        }
                        else {
                            list3 = null;
                        }
                        // Column modifier and policy match kind 0.
                        final UiModifier paddingSymmetricWithDefaults2 = IncidentUiKt.paddingSymmetricWithDefaults(ModifierFactory.fill, 0.0f, 8.0f, 1);
                        final ColumnPolicy columnPolicy2 = ColumnPolicyFactory.create(renderSource, verticalBias2, composeScope2, 0);
                        final int hashCode2 = Long.hashCode(composeScope2.compositeKeyHash);
                        final CompositionReference currentCompositionLocalScope3 = composeScope2.currentCompositionLocalScope();
                        final UiModifier resolveModifier3 = IncidentScreens.resolveModifier(composeScope2, paddingSymmetricWithDefaults2);
                        ComposeNodeHelper.instance.getClass();
                        composeScope2.startDefaults();
                        // First composition creates the column node; later passes reuse it.
                        if (composeScope2.inserting) {
                            composeScope2.createNode(constructor2);
                        }
                        else {
                            composeScope2.useNode();
                        }
                        CheckUtils.setValue(nodeKey2, composeScope2, columnPolicy2);
                        CheckUtils.setValue(referenceKey2, composeScope2, currentCompositionLocalScope3);
                        CheckUtils.setValue(hashCodeKey2, composeScope2, hashCode2);
                        CheckUtils.setOnce(composeScope2, applierKey2);
                        CheckUtils.setValue(modifierKey2, composeScope2, resolveModifier3);
                        // The empty-list branch keeps its own group key, apart from the loop's.
                        if (list3 != null) {
                            composeScope2.startGroup(-1312965264);
                            for (final ActionEvent actionEvent3 : (List<ActionEvent>) list3) {
                                final UiModifier paddingSymmetric3 = IncidentUiKt.paddingSymmetric(modifierCompanion2, 16.0f, 8.0f);
                                final FillModifier target3 = ModifierFactory.target;
                                final UiModifier paddedTarget3 = paddingSymmetric3.then(target3);
                                // All six comparisons run because | does not short-circuit, and
                                // the wrapper takes the view model's place among them.
                                final boolean changed = composeScope2.changed(incidentState2) | composeScope2.changedInstance(actionEvent3) | composeScope2.changedInstance(incidentHolder) | composeScope2.changedInstance(affectedComponents2) | composeScope2.changed(actionState2) | composeScope2.changed(localState2);
                                Object rememberedValue3 = composeScope2.rememberedValue();
                                if (changed || rememberedValue3 == empty) {
                                    // This handler differs from kind 0's only by taking the
                                    // wrapper and by its trailing argument.
                                    rememberedValue3 = new IncidentActionHandler(incidentState2, actionEvent3, incidentHolder, affectedComponents2, actionState2, localState2, 6);
                                    composeScope2.updateRememberedValue(rememberedValue3);
                                }
                                final UiModifier clickable3 = ComposeFactories.clickable(15, (Action)rememberedValue3, paddedTarget3, null, false);
                                // The row policy is built and stored the same way as in kind 0.
                                final IconPainter rememberPainter3 = PainterFactory.rememberPainter(resourceSet, horizontalStart2, composeScope2, 48);
                                final int rowKeyHash = Long.hashCode(composeScope2.compositeKeyHash);
                                final CompositionReference rowLocalScope = composeScope2.currentCompositionLocalScope();
                                final UiModifier rowModifier = IncidentScreens.resolveModifier(composeScope2, clickable3);
                                ComposeNodeHelper.instance.getClass();
                                composeScope2.startDefaults();
                                if (composeScope2.inserting) {
                                    composeScope2.createNode(constructor2);
                                }
                                else {
                                    composeScope2.useNode();
                                }
                                CheckUtils.setValue(nodeKey2, composeScope2, rememberPainter3);
                                CheckUtils.setValue(referenceKey2, composeScope2, rowLocalScope);
                                CheckUtils.setValue(hashCodeKey2, composeScope2, rowKeyHash);
                                CheckUtils.setOnce(composeScope2, applierKey2);
                                CheckUtils.setValue(modifierKey2, composeScope2, rowModifier);
                                final int iconRes3 = actionEvent3.iconRes;
                                final String name3 = actionEvent3.name;
                                final int textRes3 = actionEvent3.textRes;
                                final ComposeIcon iconFor3 = PrefsHelper.iconFor(iconRes3, composeScope2);
                                final String stringOf5 = ErrorUtils.stringOf(textRes3, composeScope2);
                                final long iconTint3;
                                // Delete rows take deleteColor; all other rows take the local
                                // contentColor.
                                if (name3.equals("Delete")) {
                                    composeScope2.startGroup(373220215);
                                    composeScope2.endGroup(false);
                                    iconTint3 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope2.startGroup(373221341);
                                    iconTint3 = ((AppColors)composeScope2.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope2.endGroup(false);
                                }
                                IconComposables.Icon(iconFor3, stringOf5, null, iconTint3, composeScope2, 8, 4);
                                final String stringOf6 = ErrorUtils.stringOf(textRes3, composeScope2);
                                // Label padding and target order match kind 0's component rows.
                                final UiModifier then3 = IncidentUiKt.paddingFourSidesWithDefaults(modifierCompanion2, 10.0f, 0.0f, 0.0f, 0.0f, 14).then(target3);
                                final long fontSize3 = TextUnits.sp(16);
                                final long textColor3;
                                if (name3.equals("Delete")) {
                                    composeScope2.startGroup(373235415);
                                    composeScope2.endGroup(false);
                                    textColor3 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope2.startGroup(373236541);
                                    textColor3 = ((AppColors)composeScope2.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope2.endGroup(false);
                                }
                                TextComposables.Text(stringOf6, then3, textColor3, fontSize3, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 24624, 0, 262120);
                                // Closes this row's node.
                                composeScope2.endGroup(true);
                            }
                            composeScope2.endGroup(false);
                        }
                        else {
                            composeScope2.startGroup(-1273358673);
                            composeScope2.endGroup(false);
                        }
                        // Closes the component column node and its enclosing group.
                        composeScope2.endGroup(true);
                        composeScope2.endGroup(false);
                    }
                    // Status updates are read from a fresh getValue() call, separate from the
                    // earlier one.
                    final IncidentStatusUpdates statusUpdates2 = ((IncidentData) incidentState2.getValue()).statusUpdates;
                    if (statusUpdates2 == null) {
                        composeScope2.startGroup(-152965124);
                        composeScope2.endGroup(false);
                    }
                    else {
                        composeScope2.startGroup(-152965123);
                        // Same rule as kind 0, but counting the wrapper's status updates: more
                        // than one with expanded false gives two actions, otherwise one; read-only
                        // gives none.
                        final List list4 = !AppUtils.tzStore.isReadOnly()
                                ? incidentHolder.formState.incident.getIncidentStatusUpdates().size() > 1 && !expanded ? EventDefs.permissionsList(new ActionEvent[]{statusAction, commonAction})
                                : EventDefs.singleList(statusAction) : null;
                        final UiModifier paddingSymmetricWithDefaults3 = IncidentUiKt.paddingSymmetricWithDefaults(ModifierFactory.fill, 0.0f, 8.0f, 1);
                        final ColumnPolicy columnPolicy3 = ColumnPolicyFactory.create(renderSource, verticalBias2, composeScope2, 0);
                        final int hashCode3 = Long.hashCode(composeScope2.compositeKeyHash);
                        final CompositionReference currentCompositionLocalScope4 = composeScope2.currentCompositionLocalScope();
                        final UiModifier resolveModifier4 = IncidentScreens.resolveModifier(composeScope2, paddingSymmetricWithDefaults3);
                        ComposeNodeHelper.instance.getClass();
                        composeScope2.startDefaults();
                        // The status column node is created or reused like the others.
                        if (composeScope2.inserting) {
                            composeScope2.createNode(constructor2);
                        }
                        else {
                            composeScope2.useNode();
                        }
                        CheckUtils.setValue(nodeKey2, composeScope2, columnPolicy3);
                        CheckUtils.setValue(referenceKey2, composeScope2, currentCompositionLocalScope4);
                        CheckUtils.setValue(hashCodeKey2, composeScope2, hashCode3);
                        CheckUtils.setOnce(composeScope2, applierKey2);
                        CheckUtils.setValue(modifierKey2, composeScope2, resolveModifier4);
                        if (list4 != null) {
                            composeScope2.startGroup(1128220871);
                            for (final ActionEvent actionEvent4 : (List<ActionEvent>) list4) {
                                final FillModifier target4 = ModifierFactory.target;
                                // Padding is again applied directly to target for status rows.
                                final UiModifier paddingSymmetric4 = IncidentUiKt.paddingSymmetric(target4, 16.0f, 8.0f);
                                // Six inputs are compared, including the wrapper and the status
                                // updates.
                                final boolean changed = composeScope2.changed(incidentState2) | composeScope2.changedInstance(actionEvent4) | composeScope2.changedInstance(incidentHolder) | composeScope2.changed(actionState2) | composeScope2.changed(localState2) | composeScope2.changedInstance(statusUpdates2);
                                Object rememberedValue4 = composeScope2.rememberedValue();
                                // The slot is rebuilt on any change or when it is still empty.
                                if (changed || rememberedValue4 == empty) {
                                    rememberedValue4 = new IncidentActionHandler(incidentState2, actionEvent4, incidentHolder, actionState2, localState2, statusUpdates2, 7);
                                    composeScope2.updateRememberedValue(rememberedValue4);
                                }
                                final UiModifier clickable4 = ComposeFactories.clickable(15, (Action)rememberedValue4, paddingSymmetric4, null, false);
                                final IconPainter rememberPainter4 = PainterFactory.rememberPainter(resourceSet, horizontalStart2, composeScope2, 48);
                                final int rowKeyHash = Long.hashCode(composeScope2.compositeKeyHash);
                                final CompositionReference rowLocalScope = composeScope2.currentCompositionLocalScope();
                                final UiModifier rowModifier = IncidentScreens.resolveModifier(composeScope2, clickable4);
                                ComposeNodeHelper.instance.getClass();
                                composeScope2.startDefaults();
                                if (composeScope2.inserting) {
                                    composeScope2.createNode(constructor2);
                                }
                                else {
                                    composeScope2.useNode();
                                }
                                CheckUtils.setValue(nodeKey2, composeScope2, rememberPainter4);
                                CheckUtils.setValue(referenceKey2, composeScope2, rowLocalScope);
                                CheckUtils.setValue(hashCodeKey2, composeScope2, rowKeyHash);
                                CheckUtils.setOnce(composeScope2, applierKey2);
                                CheckUtils.setValue(modifierKey2, composeScope2, rowModifier);
                                final int iconRes4 = actionEvent4.iconRes;
                                final String name4 = actionEvent4.name;
                                final int textRes4 = actionEvent4.textRes;
                                final ComposeIcon iconFor4 = PrefsHelper.iconFor(iconRes4, composeScope2);
                                final String stringOf7 = ErrorUtils.stringOf(textRes4, composeScope2);
                                final long iconTint4;
                                // Delete rows use deleteColor, as elsewhere.
                                if (name4.equals("Delete")) {
                                    composeScope2.startGroup(1054358718);
                                    composeScope2.endGroup(false);
                                    iconTint4 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope2.startGroup(1054359844);
                                    iconTint4 = ((AppColors)composeScope2.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope2.endGroup(false);
                                }
                                IconComposables.Icon(iconFor4, stringOf7, null, iconTint4, composeScope2, 8, 4);
                                final String stringOf8 = ErrorUtils.stringOf(textRes4, composeScope2);
                                final UiModifier then4 = IncidentUiKt.paddingFourSidesWithDefaults(modifierCompanion2, 10.0f, 0.0f, 0.0f, 0.0f, 14).then(target4);
                                final long fontSize4 = TextUnits.sp(16);
                                final long textColor4;
                                // The text colour repeats the icon's choice.
                                if (name4.equals("Delete")) {
                                    composeScope2.startGroup(1054373918);
                                    composeScope2.endGroup(false);
                                    textColor4 = ColorPalette.deleteColor;
                                }
                                else {
                                    composeScope2.startGroup(1054375044);
                                    textColor4 = ((AppColors)composeScope2.consume(AppColorLocals.localColors)).contentColor;
                                    composeScope2.endGroup(false);
                                }
                                TextComposables.Text(stringOf8, then4, textColor4, fontSize4, null, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 24624, 0, 262120);
                                composeScope2.endGroup(true);
                            }
                            composeScope2.endGroup(false);
                        }
                        else {
                            composeScope2.startGroup(1171878790);
                            composeScope2.endGroup(false);
                        }
                        // Closes the status column node and then its enclosing group.
                        composeScope2.endGroup(true);
                        composeScope2.endGroup(false);
                    }
                }
                else {
                    // A skipped pass leaves both columns as previously composed.
                    composeScope2.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 2 is a single clickable confirm text inside a row scope; tapping runs a
            // remembered ActionRunnable.
            case 2: {
                final IncidentActionState setter = (IncidentActionState)primary;
                final IncidentWrapper wrapper = (IncidentWrapper)secondary;
                final String label = (String)incident;
                final RowContentScope rowScope = (RowContentScope)receiver;
                final ComposeScope composeScope3 = (ComposeScope)composer;
                final int flags3 = (Integer)changedFlags;
                // Fails fast on a null row scope.
                rowScope.getClass();
                if (composeScope3.shouldExecute(flags3 & 0x1, (flags3 & 0x11) != 0x10)) {
                    // The Android Context comes from a composition local, so a different context
                    // instance rebuilds the runnable.
                    final Context localContext = (Context)composeScope3.consume(AndroidLocals.localContext);
                    // Modifier: symmetric padding with 18 as the first value, applied to the plain
                    // modifier companion.
                    final UiModifier paddingSymmetricWithDefaults4 = IncidentUiKt.paddingSymmetricWithDefaults(ModifierCompanion.instance, 18.0f, 0.0f, 2);
                    // The rebuild test covers context, setter, wrapper and label here, then adds
                    // the incident state and the expanded flag below; | keeps every comparison
                    // running.
                    final boolean changed = composeScope3.changedInstance(localContext) | composeScope3.changed(setter) | composeScope3.changedInstance(wrapper) | composeScope3.changed(label);
                    final MutableStateHolder incidentState = this.incidentState;
                    final boolean changedWithState = changed | composeScope3.changed(incidentState);
                    final boolean mode = this.expanded;
                    // changedFlag adds the boolean mode to the comparison, so toggling expanded
                    // alone also rebuilds the runnable.
                    final boolean shouldUpdate = composeScope3.changedFlag(mode) | changedWithState;
                    Object rememberedValue5 = composeScope3.rememberedValue();
                    if (shouldUpdate || rememberedValue5 == empty) {
                        // The runnable captures all six values, so a tap uses the label and mode
                        // current at its last rebuild.
                        final ActionRunnable runnable = new ActionRunnable(localContext, setter, wrapper, label, incidentState, mode);
                        composeScope3.updateRememberedValue(runnable);
                        rememberedValue5 = runnable;
                    }
                    final UiModifier clickable5 = ComposeFactories.clickable(15, (Action)rememberedValue5, paddingSymmetricWithDefaults4, null, false);
                    // Draws the confirm string in buttonColor from AppColors at 14 sp with
                    // normalStyle.
                    TextComposables.Text(ErrorUtils.stringOf(R.string.confirm, composeScope3), clickable5, ((AppColors)composeScope3.consume(AppColorLocals.localColors)).buttonColor, TextUnits.sp(14), TextDefaults.normalStyle, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 1597440, 0, 262056);
                }
                else {
                    composeScope3.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 3 shows the incident form for the view model's incident, or switches
            // incidentState off when the incident has no id.
            case 3: {
                final IncidentActionsViewModel viewModel = (IncidentActionsViewModel)incident;
                final String label = (String)primary;
                final ClientSession session = (ClientSession)secondary;
                final ColumnContentScope columnScope3 = (ColumnContentScope)receiver;
                final ComposeScope composeScope4 = (ComposeScope)composer;
                final int flags4 = (Integer)changedFlags;
                // Fails fast on a null column scope.
                columnScope3.getClass();
                if (composeScope4.shouldExecute(flags4 & 0x1, (flags4 & 0x11) != 0x10)) {
                    // The id is read once for the test and again for rendering.
                    final String incidentId = viewModel.formState.incident.getIncidentId();
                    final MutableStateHolder incidentState = this.incidentState;
                    if (incidentId != null) {
                        composeScope4.startGroup(-323680090);
                        final String currentIncidentId = viewModel.formState.incident.getIncidentId();
                        // getClass() throws NullPointerException if the re-read id is null, so
                        // render never receives a null id.
                        currentIncidentId.getClass();
                        final boolean changed = composeScope4.changed(incidentState);
                        Object rememberedValue6 = composeScope4.rememberedValue();
                        // The dismiss callback depends only on incidentState, so it survives
                        // changes to the label, session or mode.
                        if (changed || rememberedValue6 == empty) {
                            rememberedValue6 = new StateCallback(25, incidentState);
                            composeScope4.updateRememberedValue(rememberedValue6);
                        }
                        final Action dismissAction = (Action)rememberedValue6;
                        // The form receives the view model, id, label, state, session, expanded
                        // flag and dismiss callback.
                        IncidentFormCompose.render(viewModel, currentIncidentId, label, incidentState, session, this.expanded, dismissAction, composeScope4, 8, 0);
                        composeScope4.endGroup(false);
                    }
                    else {
                        composeScope4.startGroup(-323372942);
                        composeScope4.endGroup(false);
                        // With no id, an empty group is recorded and then the state is set to
                        // Boolean.FALSE from within composition.
                        incidentState.setValue(Boolean.FALSE);
                    }
                }
                else {
                    composeScope4.skipToGroupEnd();
                }
                return unit;
            }
            // Kind 4 draws a row of menu actions whose presence depends on read-only mode and on
            // whether the incident's status is active. Non-active incidents also get a switch.
            case 4: {
                final IncidentActionsViewModel viewModel = (IncidentActionsViewModel)incident;
                final Context context = (Context)secondary;
                final MutableStateHolder actionState3 = (MutableStateHolder)primary;
                final RowContentScope rowScope2 = (RowContentScope)receiver;
                final ComposeScope composeScope5 = (ComposeScope)composer;
                final int flags5 = (Integer)changedFlags;
                // Fails fast on a null row scope.
                rowScope2.getClass();
                if (composeScope5.shouldExecute(flags5 & 0x1, (flags5 & 0x11) != 0x10)) {
                    // refreshState is remembered without keys: it is created once as false and
                    // then kept. The resolved action, the switch and the switch content all share
                    // it.
                    Object value = composeScope5.rememberedValue();
                    if (value == empty) {
                        value = HtmlUtils.createState(Boolean.FALSE);
                        composeScope5.updateRememberedValue(value);
                    }
                    final MutableStateHolder refreshState = (MutableStateHolder)value;
                    // When expanded is true and the incident equals an Incidents built from the
                    // null arguments and Integer.MAX_VALUE shown, only an empty group is recorded.
                    // Equality.areEqual decides the match, so the result follows Incidents'
                    // equals.
                    if (expanded && Equality.areEqual(viewModel.formState.incident,
                            new Incidents(null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, null, null, Integer.MAX_VALUE, null))) {
                        composeScope5.startGroup(501423185);
                        composeScope5.endGroup(false);
                    }
                    else {
                        composeScope5.startGroup(494506868);
                        // The store is read once, but isReadOnly() is asked before each action. In
                        // read-only mode all three actions vanish while their empty groups remain.
                        final SettingsStore store = AppUtils.tzStore;
                        // The first action is present whenever editing is allowed. It is built
                        // from the view model, context, incidentState and 0.
                        if (!store.isReadOnly()) {
                            composeScope5.startGroup(494367089);
                            final boolean changed = composeScope5.changedInstance(viewModel) | composeScope5.changedInstance(context);
                            final MutableStateHolder incidentState3 = this.incidentState;
                            final boolean changedWithState = changed | composeScope5.changed(incidentState3);
                            Object rememberedValue7 = composeScope5.rememberedValue();
                            if (changedWithState || rememberedValue7 == empty) {
                                rememberedValue7 = new IncidentMenuAction(viewModel, context, incidentState3, 0);
                                composeScope5.updateRememberedValue(rememberedValue7);
                            }
                            // runComposable emits the remembered action with
                            // IncidentScreens.defaultIcon.
                            CoroutineLauncher.runComposable((Action)rememberedValue7, null, false, null, null, IncidentScreens.defaultIcon, composeScope5, 1572864, 62);
                            composeScope5.endGroup(false);
                        }
                        else {
                            composeScope5.startGroup(495627921);
                            composeScope5.endGroup(false);
                        }
                        // The second action appears only for a status equal to exactly active, and
                        // it binds the primary holder instead of incidentState. equals is called
                        // on status, so a null status would throw NullPointerException here. For
                        // example, active gives the first and second actions; any other status
                        // gives the first and third plus the switch.
                        if (!store.isReadOnly() && viewModel.formState.status.equals("active")) {
                            composeScope5.startGroup(495759175);
                            final boolean changed = composeScope5.changedInstance(viewModel) | composeScope5.changedInstance(context) | composeScope5.changed(actionState3);
                            Object rememberedValue8 = composeScope5.rememberedValue();
                            if (changed || rememberedValue8 == empty) {
                                rememberedValue8 = new IncidentMenuAction(viewModel, context, actionState3, 1);
                                composeScope5.updateRememberedValue(rememberedValue8);
                            }
                            CoroutineLauncher.runComposable((Action)rememberedValue8, null, false, null, null, IncidentScreens.activeIcon, composeScope5, 1572864, 62);
                            composeScope5.endGroup(false);
                        }
                        else {
                            composeScope5.startGroup(497029617);
                            composeScope5.endGroup(false);
                        }
                        // This is the complement of the previous status test, so when editing is
                        // allowed exactly one of the second and third blocks is drawn.
                        if (!store.isReadOnly() && !viewModel.formState.status.equals("active")) {
                            composeScope5.startGroup(497254646);
                            // Only the context is a key, because refreshState is itself remembered
                            // once and never replaced.
                            final boolean contextChanged = composeScope5.changedInstance(context);
                            Object rememberedValue9 = composeScope5.rememberedValue();
                            if (contextChanged || rememberedValue9 == empty) {
                                rememberedValue9 = new ContextStateAction(context, refreshState, 0);
                                composeScope5.updateRememberedValue(rememberedValue9);
                            }
                            CoroutineLauncher.runComposable((Action)rememberedValue9, null, false, null, null, IncidentScreens.resolvedIcon, composeScope5, 1572864, 62);
                            // The switch shows refreshState's current value cast to Boolean.
                            final boolean booleanValue = (Boolean)refreshState.getValue();
                            Object rememberedValue10 = composeScope5.rememberedValue();
                            if (rememberedValue10 == empty) {
                                // BooleanSetter is remembered without keys because refreshState is
                                // stable, and it becomes the switch's change callback.
                                rememberedValue10 = new BooleanSetter(8, refreshState);
                                composeScope5.updateRememberedValue(rememberedValue10);
                            }
                            final Action dismissAction = (Action)rememberedValue10;
                            // Thumb size 28; the container colour is darkContent from AppColors in
                            // dark theme and lightContent otherwise.
                            final ThumbSize of = ThumbSizes.of(28.0f);
                            final long containerColor;
                            // Each branch opens its own group, and the single endGroup after the
                            // if closes whichever one was opened, keeping the count balanced.
                            if (AppUtils.isDarkTheme()) {
                                composeScope5.startGroup(-399570759);
                                containerColor = ((AppColors)composeScope5.consume(AppColorLocals.localColors)).darkContent;
                            }
                            else {
                                composeScope5.startGroup(-399569480);
                                containerColor = ((AppColors)composeScope5.consume(AppColorLocals.localColors)).lightContent;
                            }
                            composeScope5.endGroup(false);
                            // The switch content is a composable lambda with its own key, built
                            // from the primary holder, view model, context and refreshState.
                            SwitchComposables.Switch(booleanValue, dismissAction, null, 0L, null, null, of, containerColor, 0.0f,
                                    ComposeFactories.composableLambda(-149760476, new IncidentSwitchContent(actionState3, viewModel, context, refreshState), composeScope5), composeScope5, 48, 1852);
                            composeScope5.endGroup(false);
                        }
                        else {
                            composeScope5.startGroup(501401361);
                            composeScope5.endGroup(false);
                        }
                        // Closes the group opened for a row that is not hidden.
                        composeScope5.endGroup(false);
                    }
                }
                else {
                    composeScope5.skipToGroupEnd();
                }
                return unit;
            }
            // Default branch (kind 5) picks one flow, checked in this order: an ongoing incident,
            // then maintenance, then a plain incident, else none.
            default: {
                final IncidentWrapper wrapper = (IncidentWrapper)primary;
                final String label = (String)secondary;
                final ClientSession session = (ClientSession)incident;
                final ColumnContentScope columnScope4 = (ColumnContentScope)receiver;
                final ComposeScope composeScope6 = (ComposeScope)composer;
                final int flags6 = (Integer)changedFlags;
                // Fails fast on a null column scope.
                columnScope4.getClass();
                if (composeScope6.shouldExecute(flags6 & 0x1, (flags6 & 0x11) != 0x10)) {
                    // The wrapper's form state is read once; its incident id is re-read before
                    // each use.
                    final FormState formState = wrapper.formState;
                    final String incidentId = formState.incident.getIncidentId();
                    final boolean mode = this.expanded;
                    final MutableStateHolder incidentState = this.incidentState;
                    // The ongoing path is taken only for an incident with an id and a label
                    // exactly equal to ongoing. mode then picks runForIncident or the indexed
                    // variant.
                    if (incidentId != null && label.equals("ongoing")) {
                        composeScope6.startGroup(1474763279);
                        if (mode) {
                            composeScope6.startGroup(1474788544);
                            final String currentIncidentId = formState.incident.getIncidentId();
                            // getClass() throws NullPointerException if the re-read id is null.
                            currentIncidentId.getClass();
                            final boolean changed = composeScope6.changed(incidentState);
                            Object rememberedValue11 = composeScope6.rememberedValue();
                            // Each flow has its own IncidentStateCallback, rebuilt only when
                            // incidentState changes.
                            if (changed || rememberedValue11 == empty) {
                                rememberedValue11 = new IncidentStateCallback(6, incidentState);
                                composeScope6.updateRememberedValue(rememberedValue11);
                            }
                            // The expanded ongoing flow gets the label, session and mode along
                            // with the id.
                            CoroutineUtils.runForIncident(wrapper, currentIncidentId, label, incidentState, session, mode, (Action)rememberedValue11, composeScope6, 8);
                            composeScope6.endGroup(false);
                        }
                        else {
                            composeScope6.startGroup(1475148330);
                            final String currentIncidentId = formState.incident.getIncidentId();
                            currentIncidentId.getClass();
                            final boolean changed = composeScope6.changed(incidentState);
                            Object rememberedValue12 = composeScope6.rememberedValue();
                            if (changed || rememberedValue12 == empty) {
                                rememberedValue12 = new IncidentStateCallback(7, incidentState);
                                composeScope6.updateRememberedValue(rememberedValue12);
                            }
                            // The indexed variant takes its arguments in a different order,
                            // starting with the flags, the callback and the composer. It receives
                            // no label or mode.
                            CoroutineUtils.runForIncidentIndexed(8, (Action)rememberedValue12, composeScope6, wrapper, incidentState, session, currentIncidentId);
                            composeScope6.endGroup(false);
                        }
                        composeScope6.endGroup(false);
                    }
                    else {
                        // When the ongoing path does not apply, a maintenance id takes precedence
                        // over an incident id: with both present and a label other than ongoing,
                        // the maintenance flow runs.
                        final MaintenanceIncident maintenanceIncident = wrapper.getMaintenanceIncident();
                        if ((maintenanceIncident != null ? maintenanceIncident.getMaintenanceId() : null) != null) {
                            composeScope6.startGroup(1475502815);
                            final MaintenanceIncident maintenanceIncident2 = wrapper.getMaintenanceIncident();
                            String maintenanceId;
                            if (maintenanceIncident2 != null) {
                                maintenanceId = maintenanceIncident2.getMaintenanceId();
                            }
                            else {
                                maintenanceId = null;
                            }
                            // The maintenance incident is fetched again, and getClass() throws
                            // NullPointerException if its id is now null.
                            maintenanceId.getClass();
                            final boolean changed = composeScope6.changed(incidentState);
                            Object rememberedValue13 = composeScope6.rememberedValue();
                            if (changed || rememberedValue13 == empty) {
                                rememberedValue13 = new IncidentStateCallback(8, incidentState);
                                composeScope6.updateRememberedValue(rememberedValue13);
                            }
                            // The maintenance flow gets the maintenance id in the place where the
                            // incident flows get the incident id.
                            CoroutineUtils.runForMaintenance(wrapper, maintenanceId, label, incidentState, session, mode, (Action)rememberedValue13, composeScope6, 8);
                            composeScope6.endGroup(false);
                        }
                        else if (formState.incident.getIncidentId() != null) {
                            composeScope6.startGroup(1475881356);
                            final String currentIncidentId = formState.incident.getIncidentId();
                            currentIncidentId.getClass();
                            final boolean changed = composeScope6.changed(incidentState);
                            Object rememberedValue14 = composeScope6.rememberedValue();
                            if (changed || rememberedValue14 == empty) {
                                rememberedValue14 = new IncidentStateCallback(9, incidentState);
                                composeScope6.updateRememberedValue(rememberedValue14);
                            }
                            // Same call shape as the expanded ongoing flow, with its own
                            // remembered callback.
                            CoroutineUtils.runForIncident(wrapper, currentIncidentId, label, incidentState, session, mode, (Action)rememberedValue14, composeScope6, 8);
                            composeScope6.endGroup(false);
                        }
                        else {
                            composeScope6.startGroup(1476192348);
                            composeScope6.endGroup(false);
                            // No id of either kind: an empty group is recorded and the state is
                            // set to Boolean.FALSE. This happens, for example, with an ongoing
                            // label, no incident id and no maintenance.
                            incidentState.setValue(Boolean.FALSE);
                        }
                    }
                }
                else {
                    composeScope6.skipToGroupEnd();
                }
                // The same unit instance is returned whether the body ran or was skipped.
                return unit;
            }
        }
    }
}
