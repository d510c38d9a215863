/*
 * Draws three Compose-style UI bodies behind one three-argument callback, and the constructor that
 * was called fixes caseIndex, which picks the body. Case 0 draws a collapsible update-history
 * section. Case 1 draws an accent header with a close icon above either affected components or
 * status updates. Case 2 draws a customer list screen with loading, error, empty, empty-search,
 * pull-to-refresh, loading-dialog and unauthorised-dialog states. Constructors store their
 * arguments into shared loosely typed fields, and invoke casts them back to the types its case
 * expects. Every body opens and closes nested groups and nodes on the passed composer, and each
 * start must meet its end in the same order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.apptics.analytics.AnalyticsModuleImpl;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Customer;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.IncidentStatusUpdates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds the captured arguments for one of three bodies. All fields are final, so repeated invoke
 * calls read the same captured holders and only the values inside those holders change.
 */
public final class IncidentsContentLambda implements TriFunction {
    /**
     * Selects the branch in invoke. 0 and 1 are the incident bodies, and every other value falls
     * to the customer list body. The constructors only ever assign 0, 1 or 2.
     */
    public final int caseIndex;
    public final ClientSession session;
    /**
     * Case 0 passes this to the status update list and case 1 only to the affected component list.
     * Case 2 reads it as the UiState that drives the whole screen.
     */
    public final MutableStateHolder listState;
    public final BaseViewModel viewModel;
    /**
     * Cases 0 and 1 hand this to the list composables as their last argument. In case 2, true
     * together with a false loaded state shows the loading dialog.
     */
    public final boolean loading;
    /**
     * Holds a LaunchScope in cases 0 and 1, and the authorisation-check state, read as a Boolean,
     * in case 2.
     */
    public final Object scopeOrFlag;
    /**
     * Holds an IncidentRequest in cases 0 and 1, and the state whose value is compared against
     * NetworkStatus.Available in case 2.
     */
    public final Object requestOrNetwork;
    /**
     * A pass-through state for the incident lists in cases 0 and 1. In case 2 its value is the
     * search text matched against each customer name.
     */
    public final MutableStateHolder queryState;
    /**
     * Holds the updates state in cases 0 and 1 and the Android Context in case 2, where it is
     * captured by the list content action.
     */
    public final Object stateOrContext;
    /**
     * Holds the status string in case 0, the header title string in case 1, and the loaded-flag
     * state in case 2.
     */
    public final Object statusOrState;
    /**
     * Passed to the incident lists in cases 0 and 1. In case 2 a true value shows the unauthorised
     * dialog, and both dialog actions capture this holder.
     */
    public final MutableStateHolder dialogState;
    /**
     * In case 0 this is the expanded flag of the section. In case 1 it fills the first state slot
     * of the status update list. In case 2 it is handed to the sign-out action.
     */
    public final MutableStateHolder toggleState;

    /**
     * Builds the case 1 body. Its parameter types are the same as the case 0 constructor's but in
     * a different order: request comes before scope, and the string comes last. That ordering is
     * what lets overload resolution tell the two apart.
     */
    public IncidentsContentLambda(IncidentActionsViewModel viewModel, IncidentRequest request, LaunchScope scope,
            MutableStateHolder listState, MutableStateHolder queryState, boolean loading, ClientSession session,
            MutableStateHolder dialogState, MutableStateHolder toggleState, MutableStateHolder updatesState,
            String title) {
        // Fixing the case index here ties the loose fields to the casts done in branch 1 of
        // invoke.
        caseIndex = 1;
        this.viewModel = viewModel;
        this.requestOrNetwork = request;
        this.scopeOrFlag = scope;
        this.listState = listState;
        this.queryState = queryState;
        this.loading = loading;
        this.session = session;
        this.dialogState = dialogState;
        this.toggleState = toggleState;
        // updatesState lands in stateOrContext and title in statusOrState, the same slots case 0
        // uses for its updates state and status.
        this.stateOrContext = updatesState;
        this.statusOrState = title;
    }

    /**
     * Builds the customer list body, case 2. authCheckState, networkState and loadedState go into
     * the loose fields, and invoke later reads them as a Boolean, a NetworkStatus and a Boolean.
     */
    public IncidentsContentLambda(ClientSession session, MutableStateHolder listState,
            CustomerListViewModel viewModel, boolean loading, MutableStateHolder authCheckState,
            MutableStateHolder networkState, MutableStateHolder queryState, Context context,
            MutableStateHolder loadedState, MutableStateHolder dialogState, MutableStateHolder toggleState) {
        // Any index other than 0 or 1 reaches the default branch, so 2 here selects the customer
        // list.
        caseIndex = 2;
        this.session = session;
        this.listState = listState;
        this.viewModel = viewModel;
        this.loading = loading;
        // The auth-check state is stored in the field that holds a LaunchScope for the other
        // cases, so the case 2 cast must stay ReadableState.
        this.scopeOrFlag = authCheckState;
        this.requestOrNetwork = networkState;
        this.queryState = queryState;
        this.stateOrContext = context;
        this.statusOrState = loadedState;
        this.dialogState = dialogState;
        this.toggleState = toggleState;
    }

    /**
     * Builds the update-history body, case 0. The status string later decides whether the add icon
     * is shown, so it must be non-null.
     */
    public IncidentsContentLambda(IncidentActionsViewModel viewModel, LaunchScope scope, IncidentRequest request,
            MutableStateHolder listState, MutableStateHolder queryState, boolean loading, ClientSession session,
            MutableStateHolder dialogState, MutableStateHolder toggleState, String status,
            MutableStateHolder updatesState) {
        caseIndex = 0;
        this.viewModel = viewModel;
        this.scopeOrFlag = scope;
        this.requestOrNetwork = request;
        this.listState = listState;
        this.queryState = queryState;
        this.loading = loading;
        this.session = session;
        this.dialogState = dialogState;
        this.toggleState = toggleState;
        this.statusOrState = status;
        this.stateOrContext = updatesState;
    }

    @Override
    public final Object invoke(Object receiver, Object composer, Object changed) {
        int caseIndex = this.caseIndex;
        // Shared layout constants, the empty-slot marker and the unit result are loaded once so
        // that every branch can use them without repeating the lookups.
        HorizontalArrangement spaceBetween = Arrangements.spaceBetween;
        BaseModifier modifier = BaseModifier.instance;
        NodeFactory nodeFactory = NodeFactories.uiNode;
        VerticalArrangement top = Arrangements.top;
        EmptyMarker empty = Composers.empty;
        UnitResult result = UnitResult.instance;
        Object statusOrState = this.statusOrState;
        Object stateOrContext = this.stateOrContext;
        Object requestOrNetwork = this.requestOrNetwork;
        Object scopeOrFlag = this.scopeOrFlag;
        BaseViewModel viewModel = this.viewModel;
        // Each case casts the loose fields back to its own types, so a field stored by one
        // constructor is never read as another case's type.
        switch (caseIndex) {
            case 0:
                {
                    IncidentActionsViewModel incidentViewModel = (IncidentActionsViewModel) viewModel;
                    LaunchScope scope = (LaunchScope) scopeOrFlag;
                    IncidentRequest request = (IncidentRequest) requestOrNetwork;
                    String status = (String) statusOrState;
                    MutableStateHolder updatesState = (MutableStateHolder) stateOrContext;
                    ComposeScope composeScope = (ComposeScope) composer;
                    int intValue = (Integer) changed;
                    // The second argument is false only when the masked bits equal exactly 16. For
                    // example, changed = 16 gives 16 & 0x11 = 16 and false, while 0 or 17 give
                    // true. When shouldExecute returns false, the else branch skips to the group
                    // end instead of drawing.
                    if (composeScope.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = Sizes.fillWidth;
                        // A top-aligned, start-aligned column filling the width, holding the
                        // header row and, when expanded, the divider and history list.
                        ColumnPolicy columnPolicy = ColumnPolicies.of(top, Alignments.start, composeScope, 0);
                        // The long compound key hash is folded to an int before it is written to
                        // the node as the key hash.
                        int hashCode = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap locals = composeScope.currentLocals();
                        ModifierChain columnModifier = ComposeUtils.materialize(composeScope, fillWidth);
                        // Node pattern used throughout: a fresh node is created while inserting,
                        // otherwise the current one is reused. Then measure policy, locals, key
                        // hash and modifier are written in that order. This column node is closed
                        // by the final end(true) of the case.
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        NodeSetter setMeasurePolicy = EmptyMarker.setMeasurePolicy;
                        CheckUtils.set(setMeasurePolicy, composeScope, columnPolicy);
                        NodeSetter setLocals = EmptyMarker.setLocals;
                        CheckUtils.set(setLocals, composeScope, locals);
                        Integer integer = hashCode;
                        NodeSetter setKeyHash = EmptyMarker.setKeyHash;
                        CheckUtils.set(setKeyHash, composeScope, integer);
                        NodeCallback keyHashCheck = EmptyMarker.keyHashCheck;
                        CheckUtils.applyKeyHash(composeScope, keyHashCheck);
                        NodeSetter setModifier = EmptyMarker.setModifier;
                        CheckUtils.set(setModifier, composeScope, columnModifier);
                        // Remembered slots are read back in the same sequence on every pass, so
                        // the interaction source must be read before the toggle action. Adding or
                        // removing a rememberedValue call here shifts every later slot.
                        Object rememberedSource = composeScope.rememberedValue();
                        InteractionSource interactionSource = (InteractionSource) (rememberedSource == empty
                                ? StringBuilders.newInteractionSource(composeScope) : rememberedSource);
                        Object onToggle = composeScope.rememberedValue();
                        MutableStateHolder toggleState = this.toggleState;
                        // The toggle action is built only when its slot holds the empty marker. No
                        // keys are checked, so it keeps the first toggleState holder it captured.
                        if (onToggle == empty) {
                            onToggle = new StateLambda(4, toggleState);
                            composeScope.updateRememberedValue(onToggle);
                        }
                        // The whole padded header row is clickable, with 16 on each side, so a tap
                        // anywhere on it runs the remembered toggle action.
                        ModifierChain headerModifier = Paddings.padding(Clickables.clickable(fillWidth,
                                interactionSource, null, false, null, (Action) onToggle, 28), 16.0F, 16.0F, 16.0F,
                                16.0F);
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        // expanded aliases toggleState and is read twice below: once to pick the
                        // arrow and once to decide whether the history list is drawn.
                        ReadableState expanded = toggleState;
                        // spaceBetween pushes the title to the start and the action icons to the
                        // end, with both vertically centred.
                        RowPolicy rowPolicy = RowPolicies.of(spaceBetween, centerVertically, composeScope, 54);
                        int rowHash = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap rowLocals = composeScope.currentLocals();
                        ModifierChain rowModifier = ComposeUtils.materialize(composeScope, headerModifier);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.set(setMeasurePolicy, composeScope, rowPolicy);
                        CheckUtils.set(setLocals, composeScope, rowLocals);
                        StringBuilders.updateKeyHash(rowHash, composeScope, setKeyHash, composeScope, keyHashCheck);
                        CheckUtils.set(setModifier, composeScope, rowModifier);
                        // Weight 4 with fill true gives the title the free width ahead of the icon
                        // row, so long titles do not push the icons off the header.
                        WeightModifier weight = new WeightModifier(4.0F, true);
                        String title = ComposeHelpers.stringResource(R.string.update_history, composeScope);
                        FontWeights semiBold = FontWeights.semiBold;
                        long fontSize = TextUnits.sp(16);
                        LocalKey localColors = AppTheme.localColors;
                        // The title colour comes from the theme palette consumed from the
                        // composition, so it follows theme changes.
                        Texts.text(title, weight, ((ColorPalette) composeScope.consume(localColors)).textColor,
                                fontSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597440, 0,
                                262056);
                        // An inner row for the add icon, spacer and arrow, packed at the start and
                        // vertically centred.
                        RowPolicy actionsPolicy = RowPolicies.of(Arrangements.start, centerVertically, composeScope, 48);
                        int actionsHash = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap actionsLocals = composeScope.currentLocals();
                        BaseModifier baseModifier = BaseModifier.instance;
                        ModifierChain actionsModifier = ComposeUtils.materialize(composeScope, baseModifier);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.set(setMeasurePolicy, composeScope, actionsPolicy);
                        CheckUtils.set(setLocals, composeScope, actionsLocals);
                        StringBuilders.updateKeyHash(actionsHash, composeScope, setKeyHash, composeScope, keyHashCheck);
                        CheckUtils.set(setModifier, composeScope, actionsModifier);
                        // The add icon appears only when preferences are not restricted and status
                        // equals "active" exactly, case-sensitively. A null status would throw
                        // NullPointerException here. Both branches open a replace group, so the
                        // slot structure stays paired either way.
                        if (!AppSettings.preferences.isRestricted() && status.equals("active")) {
                            composeScope.startReplaceGroup(1556107098);
                            Object rememberedAddSource = composeScope.rememberedValue();
                            InteractionSource addSource = (InteractionSource) (rememberedAddSource == empty
                                    ? StringBuilders.newInteractionSource(composeScope) : rememberedAddSource);
                            // The non-short-circuit | makes both change checks always run. The add
                            // action is rebuilt when either the view model instance or the updates
                            // state changes.
                            boolean changedArgs = composeScope.changedInstance(incidentViewModel)
                                    | composeScope.changed(updatesState);
                            Object onAdd = composeScope.rememberedValue();
                            if (changedArgs || onAdd == empty) {
                                onAdd = new StateActionLambda(incidentViewModel, updatesState, 2);
                                composeScope.updateRememberedValue(onAdd);
                            }
                            ModifierChain addModifier = Clickables.clickable(baseModifier, addSource, null, false, null,
                                    (Action) onAdd, 28);
                            // The add icon is tinted with the theme accent colour, read from the
                            // palette at the time of drawing.
                            long tint = ((ColorPalette) composeScope.consume(localColors)).accentColor;
                            TintFilter tintFilter = new TintFilter(5, tint);
                            IconViews.icon(Painters.painterResource(R.drawable.ic_add_round, composeScope),
                                    ComposeHelpers.stringResource(R.string.update_history, composeScope), addModifier,
                                    null, null, 0.0F, tintFilter, composeScope, 8, 56);
                            // Closes the add-icon group opened above before the spacer is drawn.
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(1558038212);
                            composeScope.end(false);
                        }
                        // A 15-wide gap between the add icon and the arrow. It is drawn even when
                        // the add icon is hidden, so the arrow keeps a fixed offset.
                        Spacers.spacer(composeScope, Sizes.width(baseModifier, 15.0F));
                        ImagePainter arrow;
                        // The arrow points up while expanded and down while collapsed. Each choice
                        // sits in its own replace group, so switching replaces one group with the
                        // other.
                        if ((Boolean) expanded.getValue()) {
                            composeScope.startReplaceGroup(1558271611);
                            arrow = Painters.painterResource(R.drawable.ic_up_arrow_rounded, composeScope);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(1558540536);
                            arrow = Painters.painterResource(R.drawable.ic_down_arrow_rounded, composeScope);
                            composeScope.end(false);
                        }
                        long arrowTint = ((ColorPalette) composeScope.consume(localColors)).accentColor;
                        TintFilter arrowFilter = new TintFilter(5, arrowTint);
                        IconViews.icon(arrow, ComposeHelpers.stringResource(R.string.update_history, composeScope), null,
                                null, null, 0.0F, arrowFilter, composeScope, 8, 60);
                        // The first end closes the action icon row and the second closes the
                        // header row, matching the two startReusableNode calls above.
                        composeScope.end(true);
                        composeScope.end(true);
                        // The expanded body is drawn only while the flag is true. The collapsed
                        // branch opens and closes an empty group so both states have the same slot
                        // shape.
                        if ((Boolean) expanded.getValue()) {
                            composeScope.startReplaceGroup(-1781826338);
                            // The divider is 0.4 thick: the default divider colour in light mode,
                            // and the base colour at 20% alpha in dark mode.
                            Dividers.divider(null, 0.4F, !AppSettings.isDarkMode() ? Colors.dividerColor
                                    : Colors.withAlpha(0.2F, ColorConstants.baseColor), composeScope, 48, 1);
                            // The history comes from the view model filter's current incident, not
                            // from a constructor argument, so it follows changes to that incident.
                            ArrayList<IncidentStatusUpdates> incidentStatusUpdates = incidentViewModel.filter.incident
                                    .getIncidentStatusUpdates();
                            // Case 0 passes listState and queryState into the two state slots,
                            // with the flag true. Case 1 passes different states and false.
                            ComposeUtils.statusUpdateList(3592, scope, composeScope, incidentViewModel, request,
                                    this.listState, this.queryState, this.dialogState, this.session,
                                    incidentStatusUpdates, true, this.loading);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-1780705812);
                            composeScope.end(false);
                        }
                        // Closes the outer column node opened at the start of the case.
                        composeScope.end(true);
                    } else {
                        composeScope.skipToGroupEnd();
                    }
                    return result;
                }
            case 1:
                {
                    IncidentActionsViewModel incidentViewModel = (IncidentActionsViewModel) viewModel;
                    IncidentRequest request = (IncidentRequest) requestOrNetwork;
                    LaunchScope scope = (LaunchScope) scopeOrFlag;
                    MutableStateHolder updatesState = (MutableStateHolder) stateOrContext;
                    String title = (String) statusOrState;
                    ComposeScope composeScope = (ComposeScope) composer;
                    int intValue = (Integer) changed;
                    // Same skip test as case 0: the body is skipped only when the masked change
                    // bits equal exactly 16.
                    if (composeScope.shouldExecute(intValue & 1, (intValue & 0x11) != 16)) {
                        FillModifier fillWidth = Sizes.fillWidth;
                        // A full-width column holding the header row and then one of the two
                        // incident lists.
                        ColumnPolicy columnPolicy = ColumnPolicies.of(top, Alignments.start, composeScope, 0);
                        int hashCode = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap locals = composeScope.currentLocals();
                        ModifierChain columnModifier = ComposeUtils.materialize(composeScope, fillWidth);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        NodeSetter setMeasurePolicy = EmptyMarker.setMeasurePolicy;
                        CheckUtils.set(setMeasurePolicy, composeScope, columnPolicy);
                        NodeSetter setLocals = EmptyMarker.setLocals;
                        CheckUtils.set(setLocals, composeScope, locals);
                        Integer integer = hashCode;
                        NodeSetter setKeyHash = EmptyMarker.setKeyHash;
                        CheckUtils.set(setKeyHash, composeScope, integer);
                        NodeCallback keyHashCheck = EmptyMarker.keyHashCheck;
                        CheckUtils.applyKeyHash(composeScope, keyHashCheck);
                        NodeSetter setModifier = EmptyMarker.setModifier;
                        CheckUtils.set(setModifier, composeScope, columnModifier);
                        LocalKey localColors = AppTheme.localColors;
                        // The header gets a 1-wide accent border with 7-unit rounding on two
                        // corners and none on the other two. Then comes an accent background on a
                        // plain rectangle, then padding of 20, 15, 16 and 17.
                        ModifierChain headerModifier = Paddings.padding(Backgrounds.background(Borders.border(fillWidth,
                                1.0F, ((ColorPalette) composeScope.consume(localColors)).accentColor,
                                CornerShapes.rounded(7.0F, 7.0F, 0.0F, 0.0F)),
                                ((ColorPalette) composeScope.consume(localColors)).accentColor,
                                ShapeConstants.rectangle), 20.0F, 15.0F, 16.0F, 17.0F);
                        // spaceBetween separates the weighted title from the close icon row at the
                        // end of the header.
                        RowPolicy rowPolicy = RowPolicies.of(spaceBetween, Alignments.centerVertically, composeScope,
                                54);
                        int rowHash = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap rowLocals = composeScope.currentLocals();
                        ModifierChain rowModifier = ComposeUtils.materialize(composeScope, headerModifier);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.set(setMeasurePolicy, composeScope, rowPolicy);
                        CheckUtils.set(setLocals, composeScope, rowLocals);
                        StringBuilders.updateKeyHash(rowHash, composeScope, setKeyHash, composeScope, keyHashCheck);
                        CheckUtils.set(setModifier, composeScope, rowModifier);
                        WeightModifier weight = new WeightModifier(4.0F, true);
                        FontWeights semiBold = FontWeights.semiBold;
                        long fontSize = TextUnits.sp(16);
                        // headerColor is used for both the title text and the close icon tint, so
                        // the two always match.
                        long headerColor = Colors.headerColor;
                        Texts.text(title, weight, headerColor, fontSize, semiBold, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composeScope, 1597824, 0, 262056);
                        // The close action is rebuilt when either the scope or the request
                        // instance changes. The | lets both checks run every time.
                        boolean changedArgs = composeScope.changedInstance(scope) | composeScope.changedInstance(request);
                        Object onClose = composeScope.rememberedValue();
                        if (changedArgs || onClose == empty) {
                            onClose = new CloseLambda(scope, request);
                            composeScope.updateRememberedValue(onClose);
                        }
                        // The close icon sits in its own row whose modifier is clickable without
                        // indication. The tap target is that small row, not the whole header.
                        ModifierChain closeModifier = Clickables.clickableNoIndication(15, (Action) onClose, modifier,
                                null, false);
                        RowPolicy closePolicy = RowPolicies.of(Arrangements.start, Alignments.top, composeScope, 0);
                        int closeHash = Long.hashCode(composeScope.compoundKeyHash);
                        LocalsMap closeLocals = composeScope.currentLocals();
                        ModifierChain closeNodeModifier = ComposeUtils.materialize(composeScope, closeModifier);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.set(setMeasurePolicy, composeScope, closePolicy);
                        CheckUtils.set(setLocals, composeScope, closeLocals);
                        StringBuilders.updateKeyHash(closeHash, composeScope, setKeyHash, composeScope, keyHashCheck);
                        CheckUtils.set(setModifier, composeScope, closeNodeModifier);
                        IconViews.icon(Painters.painterResource(R.drawable.ic_close, composeScope),
                                ComposeHelpers.stringResource(R.string.incidents, composeScope), null, null, null, 0.0F,
                                new TintFilter(5, headerColor), composeScope, 1572872, 60);
                        // The first end closes the close-icon row and the second closes the header
                        // row.
                        composeScope.end(true);
                        composeScope.end(true);
                        IncidentFilter filter = incidentViewModel.filter;
                        // The section value chooses the body: the exact string
                        // "affectedComponents" shows the affected component list, and any other
                        // value shows the status updates.
                        boolean showAffected = Equality.areEqual(filter.section.getValue(), "affectedComponents");
                        boolean loading = this.loading;
                        ClientSession session = this.session;
                        MutableStateHolder dialogState = this.dialogState;
                        if (showAffected) {
                            composeScope.startReplaceGroup(-1192493265);
                            ArrayList<IncidentAffectedComponents> incidentAffectedComponents = filter.incident
                                    .getIncidentAffectedComponents();
                            // The affected component list gets listState, queryState and
                            // dialogState, with the flag false.
                            ComposeUtils.affectedComponentList(568, scope, composeScope, incidentViewModel, request,
                                    this.listState, this.queryState, dialogState, session, incidentAffectedComponents,
                                    false, loading);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-1192478182);
                            ArrayList<IncidentStatusUpdates> incidentStatusUpdates = filter.incident
                                    .getIncidentStatusUpdates();
                            // Here toggleState and updatesState take the two state slots that
                            // listState and queryState fill in case 0 and in the affected
                            // component list.
                            ComposeUtils.statusUpdateList(3592, scope, composeScope, incidentViewModel, request,
                                    this.toggleState, updatesState, dialogState, session, incidentStatusUpdates, false,
                                    loading);
                            composeScope.end(false);
                        }
                        // Closes the outer column node of case 1.
                        composeScope.end(true);
                    } else {
                        composeScope.skipToGroupEnd();
                    }
                    return result;
                }
            default:
                {
                    // Case 2 reads its fields as the customer view model, three readable states
                    // and a Context. Any other stored type fails these casts.
                    CustomerListViewModel customersViewModel = (CustomerListViewModel) viewModel;
                    ReadableState authCheckState = (ReadableState) scopeOrFlag;
                    ReadableState networkState = (ReadableState) requestOrNetwork;
                    Context context = (Context) stateOrContext;
                    ReadableState loadedState = (ReadableState) statusOrState;
                    // Only this case uses the receiver, as the content padding whose top and
                    // bottom are applied to the list.
                    ContentPadding padding = (ContentPadding) receiver;
                    ComposeScope composeScope = (ComposeScope) composer;
                    int intValue = (Integer) changed;
                    // When the caller sent no information about the padding (bits 2 and 4 clear),
                    // the composer's own check fills in 4 for changed or 2 for unchanged. For
                    // example, changed = 0 with unchanged padding becomes 2.
                    if ((intValue & 6) == 0) {
                        intValue |= composeScope.changed(padding) ? 4 : 2;
                    }
                    // The body is skipped only when the masked bits equal 18 (0x12). For example,
                    // a caller passing 16 with unchanged padding gives 16 | 2 = 18 and false. With
                    // changed padding it gives 20, and 20 & 0x13 = 16, so the body runs.
                    if (composeScope.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
                        Object currentContext = composeScope.consume(LocalContexts.current);
                        // The current context must be an Activity, otherwise this cast throws
                        // ClassCastException.
                        Activity activity = (Activity) currentContext;
                        ClientSession session = this.session;
                        // Collects the session's state and reads its current value. That value,
                        // together with the session instance, keys the analytics action below.
                        MaintenanceItem sessionValue = (MaintenanceItem) AccountHelper.collectState(session, composeScope)
                                .getValue();
                        AuthState authState = AuthState.instance;
                        // Tracking happens only when AuthState is not disabled. The else branch
                        // keeps an empty group so both paths have the same slot layout.
                        if (!AuthState.isDisabled()) {
                            composeScope.startReplaceGroup(-1170135211);
                            AnalyticsModuleImpl analyticsModule = AnalyticsHelper.module;
                            boolean changedArgs = composeScope.changedInstance(sessionValue)
                                    | composeScope.changedInstance(session);
                            Object onEvent = composeScope.rememberedValue();
                            // The analytics action is rebuilt when the collected session value or
                            // the session instance changes. Otherwise the remembered one is
                            // reused.
                            if (changedArgs || onEvent == empty) {
                                onEvent = new AnalyticsEventLambda(sessionValue, session, 1);
                                composeScope.updateRememberedValue(onEvent);
                            }
                            // track is called on every execution of this body, not once per
                            // screen. What repeated calls do depends on AnalyticsHelper.
                            AnalyticsHelper.track(activity, (Action) onEvent);
                            composeScope.end(false);
                        } else {
                            composeScope.startReplaceGroup(-1169515893);
                            composeScope.end(false);
                        }
                        // Only NetworkStatus.Available reaches the content. Any other status shows
                        // the no-network view at the end of this case, and the loading and
                        // unauthorised dialogs are not drawn.
                        if ((NetworkStatus) networkState.getValue() == NetworkStatus.Available) {
                            composeScope.startReplaceGroup(-1169074019);
                            ReadableState uiStateHolder = this.listState;
                            // The UI state is read once to choose the branch. The success and
                            // error branches read the holder again and cast that second value.
                            UiState uiState = (UiState) uiStateHolder.getValue();
                            // Breaking out of this block ends the composition with a null result.
                            content: {
                                // Idle and Loading both fall to the loading view in the last else.
                                // Success, Error and any other state are handled inside.
                                if (!(uiState instanceof IdleState) && !(uiState instanceof LoadingState)) {
                                    if (uiState instanceof SuccessState) {
                                        composeScope.startReplaceGroup(-1168986289);
                                        // The refreshing flag is remembered with a starting value
                                        // of false, so it survives later passes. Only the refresh
                                        // action and the indicator use it.
                                        Object refreshing = composeScope.rememberedValue();
                                        if (refreshing == empty) {
                                            refreshing = StoreOwnerAccessors.mutableStateOf(Boolean.FALSE);
                                            composeScope.updateRememberedValue(refreshing);
                                        }
                                        ReadableState refreshingState = (MutableStateHolder) refreshing;
                                        // This second read is cast to SuccessState and its data to
                                        // a List, and each item is later cast to Customer, so the
                                        // data must hold Customer objects.
                                        Object successValue = uiStateHolder.getValue();
                                        List customers = (List) ((SuccessState) successValue).data;
                                        // A new filtered list is built on every pass, keeping the
                                        // customers whose name contains the current query text,
                                        // with true passed as the third argument of contains.
                                        ArrayList filtered = new ArrayList<>();
                                        Iterator iterator = customers.iterator();
                                        while (iterator.hasNext()) {
                                            Object item = iterator.next();
                                            if (StringUtils.contains(((Customer) item).getName(),
                                                    (String) this.queryState.getValue(), true)) {
                                                filtered.add(item);
                                            }
                                        }
                                        // Emptiness is tested on the unfiltered list. For example,
                                        // with three customers and a query matching none, filtered
                                        // is empty but customers is not, so the no-search-result
                                        // message shows instead of no-customers.
                                        if (customers.isEmpty()) {
                                            composeScope.startReplaceGroup(-1168868365);
                                            ComposeComponents.emptyMessage(
                                                    ComposeHelpers.stringResource(R.string.no_customers, composeScope),
                                                    ComposeHelpers.stringResource(R.string.no_customers_description,
                                                            composeScope),
                                                    composeScope, 0, 0);
                                            composeScope.end(false);
                                        } else {
                                            composeScope.startReplaceGroup(-1168342016);
                                            FillModifier fillSize = Sizes.fillSize;
                                            // Top and bottom come from the scaffold padding. Start
                                            // and end come from system-bar and display-cutout
                                            // insets resolved for the current layout direction.
                                            float topPadding = padding.top();
                                            WeakHashMap insetsCache = InsetsHolder.instances;
                                            InsetsPaddingValues insets = ComposeHelpers2.insetsPadding(
                                                    Insets.current(composeScope).systemBars,
                                                    Insets.current(composeScope).displayCutout, composeScope);
                                            LocalKey layoutDirection = Locals.layoutDirection;
                                            ModifierChain listModifier = Paddings.padding(fillSize,
                                                    Paddings.startPadding(insets,
                                                            (LayoutDir) composeScope.consume(layoutDirection)),
                                                    topPadding,
                                                    Paddings.endPadding(ComposeHelpers2.insetsPadding(
                                                            Insets.current(composeScope).systemBars,
                                                            Insets.current(composeScope).displayCutout, composeScope),
                                                            (LayoutDir) composeScope.consume(layoutDirection)),
                                                    padding.bottom());
                                            // A top-start column holding either the
                                            // no-search-result message or the refreshable list
                                            // box.
                                            ColumnPolicy columnPolicy = ColumnPolicies.of(top, Alignments.start,
                                                    composeScope, 0);
                                            int hashCode = Long.hashCode(composeScope.compoundKeyHash);
                                            LocalsMap locals = composeScope.currentLocals();
                                            ModifierChain columnModifier = ComposeUtils.materialize(composeScope,
                                                    listModifier);
                                            composeScope.startReusableNode();
                                            if (composeScope.inserting) {
                                                composeScope.createNode(nodeFactory);
                                            } else {
                                                composeScope.useNode();
                                            }
                                            NodeSetter setMeasurePolicy = EmptyMarker.setMeasurePolicy;
                                            CheckUtils.set(setMeasurePolicy, composeScope, columnPolicy);
                                            NodeSetter setLocals = EmptyMarker.setLocals;
                                            CheckUtils.set(setLocals, composeScope, locals);
                                            Integer integer = hashCode;
                                            NodeSetter setKeyHash = EmptyMarker.setKeyHash;
                                            CheckUtils.set(setKeyHash, composeScope, integer);
                                            NodeCallback keyHashCheck = EmptyMarker.keyHashCheck;
                                            CheckUtils.applyKeyHash(composeScope, keyHashCheck);
                                            NodeSetter setModifier = EmptyMarker.setModifier;
                                            CheckUtils.set(setModifier, composeScope, columnModifier);
                                            // An empty filtered list shows only the
                                            // no-search-result title, with null passed as the
                                            // description.
                                            if (filtered.isEmpty()) {
                                                composeScope.startReplaceGroup(-445068360);
                                                ComposeComponents.emptyMessage(
                                                        ComposeHelpers.stringResource(R.string.no_search_result,
                                                                composeScope),
                                                        null, composeScope, 0, 2);
                                                composeScope.end(false);
                                            } else {
                                                composeScope.startReplaceGroup(-444726988);
                                                // The box fills the size and carries a scroll
                                                // modifier whose scroll state is remembered across
                                                // passes.
                                                ModifierChain boxModifier = Borders.scroll(fillSize,
                                                        ComposeComponents.rememberScroll(composeScope), null);
                                                // The box aligns its children to the top start, and
                                                // the refresh indicator overrides that with its own
                                                // alignment.
                                                BoxPolicy boxPolicy = BoxPolicies.of(Alignments.topStart, false);
                                                int boxHash = Long.hashCode(composeScope.compoundKeyHash);
                                                LocalsMap boxLocals = composeScope.currentLocals();
                                                ModifierChain boxNodeModifier = ComposeUtils.materialize(composeScope,
                                                        boxModifier);
                                                composeScope.startReusableNode();
                                                if (composeScope.inserting) {
                                                    composeScope.createNode(nodeFactory);
                                                } else {
                                                    composeScope.useNode();
                                                }
                                                CheckUtils.set(setMeasurePolicy, composeScope, boxPolicy);
                                                CheckUtils.set(setLocals, composeScope, boxLocals);
                                                StringBuilders.updateKeyHash(boxHash, composeScope, setKeyHash,
                                                        composeScope, keyHashCheck);
                                                CheckUtils.set(setModifier, composeScope, boxNodeModifier);
                                                BoxScopeImpl boxScope = BoxScopeImpl.instance;
                                                // The current refreshing value is read so the
                                                // refresh state remembered below starts from it.
                                                boolean isRefreshing = (Boolean) refreshingState.getValue();
                                                boolean changedViewModel = composeScope
                                                        .changedInstance(customersViewModel);
                                                Object onRefresh = composeScope.rememberedValue();
                                                // The refresh action is rebuilt only when the view
                                                // model instance changes. It captures the refreshing
                                                // flag holder and the view model.
                                                if (changedViewModel || onRefresh == empty) {
                                                    onRefresh = new RefreshLambda(3, refreshingState,
                                                            customersViewModel);
                                                    composeScope.updateRememberedValue(onRefresh);
                                                }
                                                // The refresh state combines the flag and the
                                                // action. The pull-refresh modifier attaches it to
                                                // the full-size list, so pulling the list triggers
                                                // the action.
                                                RefreshState refreshState = RefreshStates.remember(isRefreshing,
                                                        (Action) onRefresh, composeScope);
                                                ModifierChain refreshModifier = PullRefreshModifiers.pullRefresh(
                                                        fillSize, refreshState);
                                                // The list content is rebuilt when the filtered
                                                // list, context, view model or session instance
                                                // changes. All four are checked every time because |
                                                // does not short-circuit.
                                                boolean changedItems = composeScope.changedInstance(filtered)
                                                        | composeScope.changedInstance(context)
                                                        | composeScope.changedInstance(customersViewModel)
                                                        | composeScope.changedInstance(session);
                                                Object listContent = composeScope.rememberedValue();
                                                if (changedItems || listContent == empty) {
                                                    listContent = new CustomerListLambda(filtered, context,
                                                            customersViewModel, session, 4);
                                                    composeScope.updateRememberedValue(listContent);
                                                }
                                                // The lazy column draws the remembered content with
                                                // the pull-refresh modifier. The other arguments are
                                                // left null or false.
                                                CheckUtils.lazyColumn(refreshModifier, null, null, null, null, null,
                                                        false, null, (ListContent) listContent, composeScope, 0, 510);
                                                // The indicator is placed at the bottom centre of
                                                // the box, after the list, and is tinted with the
                                                // theme accent colour.
                                                ModifierChain indicatorModifier = boxScope.align(modifier,
                                                        Alignments.bottomCenter);
                                                RefreshIndicators.indicator((Boolean) refreshingState.getValue(),
                                                        refreshState, indicatorModifier, 0L,
                                                        ((ColorPalette) composeScope.consume(AppTheme.localColors))
                                                                .accentColor,
                                                        composeScope, 64);
                                                // end(true) closes the box node and end(false)
                                                // closes the non-empty-results group.
                                                composeScope.end(true);
                                                composeScope.end(false);
                                            }
                                            // end(true) closes the column node and end(false)
                                            // closes the non-empty-customers group.
                                            composeScope.end(true);
                                            composeScope.end(false);
                                        }
                                        // Closes the success group opened when the state was
                                        // SuccessState.
                                        composeScope.end(false);
                                    } else {
                                        // A state that is none of Idle, Loading, Success or Error
                                        // calls Errors.unreachable. If that call returns, the
                                        // break leaves the block and invoke returns null.
                                        if (!(uiState instanceof ErrorMessage)) {
                                            composeScope.startReplaceGroup(-1977376442);
                                            composeScope.end(false);
                                            Errors.unreachable();
                                            break content;
                                        }
                                        composeScope.startReplaceGroup(-1160468419);
                                        // The error branch launches an effect built from
                                        // LoadCustomersLambda, with the unit result as its key.
                                        // The effect block is rebuilt only when the view model
                                        // instance changes.
                                        boolean changedViewModel = composeScope.changedInstance(customersViewModel);
                                        Object loadEffect = composeScope.rememberedValue();
                                        if (changedViewModel || loadEffect == empty) {
                                            loadEffect = new LoadCustomersLambda(customersViewModel, null, 7);
                                            composeScope.updateRememberedValue(loadEffect);
                                        }
                                        Effects.launchedEffect((SuspendBlock) loadEffect, composeScope, result);
                                        Object errorValue = uiStateHolder.getValue();
                                        ErrorMessage error = (ErrorMessage) errorValue;
                                        // Network errors show the no-network view. All other
                                        // errors show a titled message.
                                        if (error.isNetworkError) {
                                            composeScope.startReplaceGroup(-1160260192);
                                            ComposeComponents.noNetworkView(0, composeScope);
                                            composeScope.end(false);
                                        } else {
                                            composeScope.startReplaceGroup(-1160165301);
                                            String errorTitle = ComposeHelpers.stringResource(R.string.some_error,
                                                    composeScope);
                                            String message = error.message;
                                            // A null error message falls back to the
                                            // no_customers_description string. The non-null path
                                            // opens and closes an empty group in its place, so
                                            // both paths keep the same slot shape.
                                            if (message == null) {
                                                message = ComposeStrings.groupString(-1977073683,
                                                        R.string.no_customers_description, composeScope, composeScope,
                                                        false);
                                            } else {
                                                composeScope.startReplaceGroup(-1977074272);
                                                composeScope.end(false);
                                            }
                                            ComposeComponents.emptyMessage(errorTitle, message, composeScope, 0, 0);
                                            composeScope.end(false);
                                        }
                                        composeScope.end(false);
                                    }
                                } else {
                                    // Idle and Loading share one group that shows only the loading
                                    // view.
                                    composeScope.startReplaceGroup(-1169354383);
                                    ComposeComponents.loadingView(0, composeScope);
                                    composeScope.end(false);
                                }
                                // The loading dialog shows only when loading is true and the
                                // loaded flag is false. For example, loading = true with loaded =
                                // true draws nothing here.
                                if (this.loading && !(Boolean) loadedState.getValue()) {
                                    composeScope.startReplaceGroup(-1159400500);
                                    String loadingText = ComposeHelpers.stringResource(R.string.loading, composeScope);
                                    Object onDismiss = composeScope.rememberedValue();
                                    if (onDismiss == empty) {
                                        // The dismiss action is remembered once with no keys, so
                                        // later passes reuse the first instance.
                                        onDismiss = new NoOpLambda(2);
                                        composeScope.updateRememberedValue(onDismiss);
                                    }
                                    ComposeComponents.loadingDialog(loadingText, (Action) onDismiss, composeScope, 48);
                                    composeScope.end(false);
                                } else {
                                    composeScope.startReplaceGroup(-1159309205);
                                    composeScope.end(false);
                                }
                                // With the auth check false, the body returns early. The two ends
                                // close the empty group just opened and the network-available
                                // group from above, keeping starts and ends paired.
                                if (!(Boolean) authCheckState.getValue()) {
                                    composeScope.startReplaceGroup(-1157476981);
                                    composeScope.end(false);
                                    composeScope.end(false);
                                    return result;
                                }
                                composeScope.startReplaceGroup(-1159216391);
                                MutableStateHolder dialogState = this.dialogState;
                                // With the dialog flag false, the three ends close the empty
                                // group, the auth group and the network-available group before
                                // returning.
                                if (!(Boolean) dialogState.getValue()) {
                                    composeScope.startReplaceGroup(-1157490869);
                                    composeScope.end(false);
                                    composeScope.end(false);
                                    composeScope.end(false);
                                    return result;
                                }
                                composeScope.startReplaceGroup(-1159184151);
                                // A ViewModel store owner must be present in the composition.
                                // Without one, control reaches the Checks.fail call below.
                                StoreOwner storeOwner = LocalStoreOwners.current(composeScope);
                                if (storeOwner != null) {
                                    StoreHandle storeHandle = ViewModelKeys.resolve(
                                            StoreOwnerAccessors.storeOf(storeOwner), composeScope);
                                    ExtrasHolder extras = StoreOwnerAccessors.extrasOf(storeOwner);
                                    // The sign-out controller is looked up through the owner's
                                    // store handle and extras, by its class.
                                    SignOutController signOutController = (SignOutController) SessionCoordinator
                                            .getViewModel(Reflect.factory.classOf(SignOutController.class), storeOwner,
                                                    storeHandle, extras, composeScope);
                                    // The current context is read again for the dialog and must be
                                    // an Activity, or this cast throws ClassCastException.
                                    Object dialogContext = composeScope.consume(LocalContexts.current);
                                    Activity dialogActivity = (Activity) dialogContext;
                                    Integer messageRes = R.string.unAuthorised;
                                    Object onDismiss = composeScope.rememberedValue();
                                    if (onDismiss == empty) {
                                        // The dismiss action wraps dialogState and is remembered
                                        // once with no keys.
                                        onDismiss = new StateLambda(25, dialogState);
                                        composeScope.updateRememberedValue(onDismiss);
                                    }
                                    Action dismissAction = (Action) onDismiss;
                                    // The confirm action is rebuilt when the controller or the
                                    // activity instance changes. It captures the controller, the
                                    // activity, dialogState and toggleState.
                                    boolean changedArgs = composeScope.changedInstance(signOutController)
                                            | composeScope.changedInstance(dialogActivity);
                                    Object onConfirm = composeScope.rememberedValue();
                                    if (changedArgs || onConfirm == empty) {
                                        SignOutLambda signOut = new SignOutLambda(signOutController, dialogActivity,
                                                dialogState, this.toggleState, 2);
                                        composeScope.updateRememberedValue(signOut);
                                        onConfirm = signOut;
                                    }
                                    // Shows the unauthorised message, with the remembered dismiss
                                    // action and confirm action.
                                    ComposeComponents.alertDialog(messageRes, dismissAction, (Action) onConfirm,
                                            composeScope, 3072);
                                    // The three ends close the dialog group, the auth group and
                                    // the network-available group, in that order, before
                                    // returning.
                                    composeScope.end(false);
                                    composeScope.end(false);
                                    composeScope.end(false);
                                    return result;
                                }
                                // Reached only when no store owner is present, with the message
                                // passed to Checks.fail.
                                Checks.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                            }
                            // Reached after break content, or if Checks.fail returns. invoke then
                            // returns null instead of the unit result.
                            result = null;
                        } else {
                            // Any status other than Available shows only the no-network view, with
                            // no list and no dialogs.
                            composeScope.startReplaceGroup(-1157451592);
                            ComposeComponents.noNetworkView(0, composeScope);
                            composeScope.end(false);
                        }
                    } else {
                        composeScope.skipToGroupEnd();
                    }
                    return result;
                }
        }
    }
}
