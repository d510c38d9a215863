/*
 * Renders one of several composable bodies, chosen by an integer kind, and each body reads its
 * captured values from shared generic fields. The constructors decide which object goes into which
 * field. invoke casts those fields back according to kind, so a body only works with the
 * constructor that filled the fields in its shape. Kinds 0 and 2 draw a collapsible section whose
 * clickable header, arrow and contents follow a boolean state. Kind 1 builds a list from a
 * components list, and every other kind draws an accounts sheet with an edit toggle, a card and a
 * bottom button. Each body emits nested nodes: it opens a node, applies its measure policy, local
 * map, key and modifier, adds the children, then closes it.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;
import com.zoho.mestatusiq.data.MaintenanceIncident;

import java.util.ArrayList;

/**
 * Implements Function3, so a caller invokes it with a scope, the composer and a changed-bit mask.
 * Every branch of invoke returns the same unit value.
 */
public final class AffectedComponentsLambda implements Function3 {
    public final int kind;
    /**
     * Each field holds a constructor argument whose type depends on kind, and the letter in the
     * name does not tell the type. For example, capturedP is a ProgressSource for kind 1, a
     * SignOutController for the accounts sheet, and an IncidentViewModel or a String for kinds 0
     * and 2.
     */
    public final Object capturedP, capturedQ, capturedR, capturedN, capturedS, capturedT;
    /**
     * Kinds 0, 1 and 2 forward this state unchanged to their child content. The default body uses
     * it as the edit-mode flag that swaps the title, the action text, its font weight and its
     * color.
     */
    public final MutableState expandedState;
    /**
     * Every body passes this state through to child content: mk7.b, the ty2 list content, l47.b or
     * the k41 card content.
     */
    public final MutableState onToggle;
    /**
     * Forwarded to child content or click handlers; invoke never branches on it itself.
     */
    public final boolean isPreview;

    // kind=1
    public AffectedComponentsLambda(ProgressSource source, ArrayList components, boolean isPreview,
                                    AlertViewModel viewModel, SwitchFunction button, MutableState expanded,
                                    Function1 content, Analytics2 navController, MutableState onToggle) {
        // Fixes kind to 1. The field order must match the casts in case 1, which reads capturedR
        // as AlertViewModel, capturedS as SwitchFunction, capturedT as the content Function1 and
        // capturedN as the Analytics2 navigator.
        kind=1; capturedP=source; capturedQ=components; this.isPreview=isPreview; capturedR=viewModel; capturedS=button;
        this.expandedState=expanded; capturedT=content; capturedN=navController; this.onToggle=onToggle;
    }

    // kind=3
    public AffectedComponentsLambda(MutableState expanded, MutableState onToggle,
                                    k31 scope, MutableState sheetState, SignOutController signOutController,
                                    AppCompatActivity activity, MutableState accountsState, MutableState selectedAccountsState, boolean isPreview) {
        // Fixes kind to 3, which has no case of its own, so invoke runs the default accounts-sheet
        // body. That body reads capturedP back as the sign-out controller and capturedQ as the
        // activity.
        kind=3; this.expandedState=expanded; this.onToggle=onToggle;
        capturedR=scope; capturedS=sheetState; capturedP=signOutController; capturedQ=activity; capturedT=accountsState; capturedN=selectedAccountsState; this.isPreview=isPreview;
    }

    // kind is supplied by the caller
    public AffectedComponentsLambda(Object first, Object second, k31 scope, MutableState expanded,
                                    MutableState onToggle, boolean isPreview, Analytics2 navController,
                                    MutableState extraState, MutableState toggleState, int kind) {
        // The caller's kind must agree with the argument types. Case 0 casts first to
        // IncidentViewModel and second to IncidentDetailsSelection, and case 2 casts first to
        // String and second to IncidentStatusViewModel. Any other kind sends them through the
        // casts written for the kind 1 or default shapes, which throw ClassCastException when the
        // types differ.
        this.kind=kind; capturedP=first; capturedQ=second; capturedR=scope; expandedState=expanded; this.onToggle=onToggle;
        // extraState goes into capturedS and toggleState into capturedT. Case 0 reads them as the
        // selection and show-components states, and case 2 as the maintenance-system and expanded
        // states.
        this.isPreview=isPreview; capturedN=navController; capturedS=extraState; capturedT=toggleState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        // Values shared by every body are read once before the switch: the row and column
        // arrangements, the node factory given to composer.k, the unit result, and the empty value
        // that each composer.O() result is compared with before a new object is built.
        hr0 rowArrangement = jx.e;
        lx2 nodeFactory = lm3.c0;
        fx columnArrangement = jx.c;
        h77 unit = h77.a;
        pl5 empty = rw0.a;
        switch (kind) {
            case 0:
                {
                    IncidentViewModel viewModel = (IncidentViewModel) capturedP;
                    IncidentDetailsSelection incidentDetailsViews = (IncidentDetailsSelection) capturedQ;
                    k31 coroutineScope = (k31) capturedR;
                    Analytics2 navController = (Analytics2) capturedN;
                    MutableState selectedState = (MutableState) capturedS;
                    MutableState showComponents = (MutableState) capturedT;
                    ts0 boxScope = (ts0) scopeArg;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    // getClass() throws NullPointerException when the scope argument is null; this
                    // body makes no other use of the box scope.
                    boxScope.getClass();
                    // The body runs only when composer.R returns true; otherwise only composer.U()
                    // runs. With changed=16 the second argument is false, while with changed=0 or
                    // 17 it is true, because changed & 0x11 then differs from 16.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        v42 fillWidth = k86.a;
                        rs0 columnPolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
                        // Long.hashCode folds the 64-bit value into an int by XOR of its two
                        // halves, so 5 stays 5. The result is later applied to the node through
                        // setCompositeKey.
                        int compositeKey = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        Modifier columnModifier = mk7.D(composer, fillWidth);
                        lw0.d.getClass();
                        composer.f0();
                        // When composer.S is true, composer.k receives nodeFactory; otherwise
                        // composer.p0() is called. The setter calls that follow run in both cases.
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        // After a node is opened, its setters are applied in a fixed order:
                        // measure policy, local map, composite key, key hash, then modifier. The
                        // rows below reuse these same setter objects.
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, columnPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, localMap);
                        Integer keyHash = compositeKey;
                        tv0 setCompositeKey = pl5.r;
                        c74.F(setCompositeKey, composer, keyHash);
                        ea0 setKeyHash = pl5.s;
                        c74.C(composer, setKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, columnModifier);
                        Object rememberedSource = composer.O();
                        // The interaction source read back is reused, and lf0.g builds a new one
                        // only when that value equals empty.
                        mg4 interactionSource = (mg4) (rememberedSource == empty ? lf0.g(composer) : rememberedSource);
                        Object onHeaderClick = composer.O();
                        // There is no changed check here, unlike case 2. The hh2 handler built on
                        // the first pass, holding showComponents, is reused on every later pass.
                        if (onHeaderClick == empty) {
                            onHeaderClick = new hh2(6, showComponents);
                            composer.m0(onHeaderClick);
                        }
                        // The header spans the full width and is padded 16 on each side, and
                        // clicking anywhere in it runs the remembered handler.
                        Modifier headerModifier = pn7.R(g66.u(fillWidth, interactionSource, null, false, null, (Function0) onHeaderClick, 28), 16.0F, 16.0F, 16.0F, 16.0F);
                        // Header row: title and expand/collapse arrow
                        st5 rowPolicy = rt5.a(rowArrangement, wp1.v, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        t15 rowLocalMap = composer.l();
                        Modifier rowModifier = mk7.D(composer, headerModifier);
                        composer.f0();
                        // The same showComponents state decides both the arrow icon and whether
                        // the component list below is drawn, so the header and the content stay in
                        // step.
                        State expanded = showComponents;
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, rowPolicy);
                        c74.F(setLocalMap, composer, rowLocalMap);
                        // The row passes its key and the key setters to lf0.s, instead of the
                        // separate F and C calls made for the column.
                        lf0.s(rowKey, composer, setCompositeKey, composer, setKeyHash);
                        c74.F(setModifier, composer, rowModifier);
                        fo3 titleWeight = new fo3(4.0F, true);
                        String title = de3.X(R.string.affected_components, composer);
                        ub2 titleFontWeight = ub2.t;
                        long titleSize = vi3.o(16);
                        ep1 localColors = ds0.a;
                        vr6.b(title, titleWeight, ((bs0) composer.j(localColors)).b, titleSize, titleFontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                                0, 262056);
                        ey4 arrowIcon;
                        // Each branch calls composer.b0 with its own constant and closes it with
                        // p(false), so both branches end at the same nesting depth whichever arrow
                        // is chosen.
                        if ((Boolean) expanded.getValue()) {
                            composer.b0(1170850080);
                            arrowIcon = hf3.v(R.drawable.ic_up_arrow_rounded, composer);
                            composer.p(false);
                        } else {
                            composer.b0(1170994943);
                            arrowIcon = hf3.v(R.drawable.ic_down_arrow_rounded, composer);
                            composer.p(false);
                        }
                        long iconColor = ((bs0) composer.j(localColors)).f;
                        c90 iconTint = new c90(5, iconColor);
                        // The icon reuses the section title string as its description and is
                        // tinted with local color f, while the title uses local color b.
                        rn7.i(arrowIcon, de3.X(R.string.affected_components, composer), null, null, null, 0.0F, iconTint, composer, 8, 60);
                        // This p(true) closes the header row, and the p(true) after the expanded
                        // block closes the outer column, matching the two earlier f0 calls.
                        composer.p(true);
                        if ((Boolean) expanded.getValue()) {
                            composer.b0(-1399965490);
                            ps5.g(null, 0.4F, !sh2.m() ? sr0.d : sr0.b(0.2F, wr0.k), composer, 48, 1);
                            // Components come only from the incident in the view model's details;
                            // case 2 instead chooses between the incident list and the maintenance
                            // list.
                            ArrayList<IncidentAffectedComponents> incidentAffectedComponents = viewModel.details.incident.getIncidentAffectedComponents();
                            mk7.b(568, coroutineScope, composer, viewModel, incidentDetailsViews, this.expandedState, this.onToggle, selectedState, navController, incidentAffectedComponents, true, this.isPreview);
                            composer.p(false);
                        } else {
                            composer.b0(-1398918000);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 1:
                {
                    ProgressSource source = (ProgressSource) capturedP;
                    ArrayList incidentAffectedComponents = (ArrayList) capturedQ;
                    AlertViewModel viewModel = (AlertViewModel) capturedR;
                    SwitchFunction button = (SwitchFunction) capturedS;
                    Function1 lambda = (Function1) capturedT;
                    Analytics2 navController = (Analytics2) capturedN;
                    ts0 boxScope = (ts0) scopeArg;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    boxScope.getClass();
                    // Same skip check as case 0; the box scope gets only the null check.
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        Modifier listModifier = ie3.E(k86.c, source);
                        boolean listChanged = composer.h(incidentAffectedComponents);
                        boolean isPreview = this.isPreview;
                        // Bitwise | is used instead of ||, so every h, g and f check runs on each
                        // pass. Short-circuiting would skip the remaining checks once one of them
                        // reported a change.
                        boolean inputsChanged = listChanged | composer.g(isPreview) | composer.h(viewModel) | composer.f(button);
                        MutableState expanded = this.expandedState;
                        boolean inputsChanged1 = inputsChanged | composer.f(expanded) | composer.f(lambda) | composer.h(navController);
                        MutableState toggle = this.onToggle;
                        boolean inputsChanged2 = inputsChanged1 | composer.f(toggle);
                        Object listContent = composer.O();
                        // The ty2 list content is rebuilt when any of its eight inputs is reported
                        // changed or the value read back equals empty. Otherwise the earlier
                        // instance is passed to c74.a again.
                        if (inputsChanged2 || listContent == empty) {
                            listContent = new ty2(incidentAffectedComponents, isPreview, viewModel, button, expanded, lambda, navController, toggle);
                            composer.m0(listContent);
                        }
                        c74.a(listModifier, null, null, null, null, null, false, null, (Function1) listContent, composer, 0, 510);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 2:
                {
                    // Here capturedP is a status string rather than a view model. It decides both
                    // the header click handler and whether the arrow is shown.
                    String openMaintenanceSystem = (String) capturedP;
                    IncidentStatusViewModel incidentViewModel = (IncidentStatusViewModel) capturedQ;
                    k31 coroutineScope = (k31) capturedR;
                    Analytics2 navController = (Analytics2) capturedN;
                    MutableState showMaintenanceSystem = (MutableState) capturedS;
                    State expanded = (MutableState) capturedT;
                    ts0 boxScope = (ts0) scopeArg;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    boxScope.getClass();
                    if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                        v42 fillWidth = k86.a;
                        rs0 columnPolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        Modifier columnModifier = mk7.D(composer, fillWidth);
                        lw0.d.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, columnPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, localMap);
                        Integer keyHash = compositeKey;
                        tv0 setCompositeKey = pl5.r;
                        c74.F(setCompositeKey, composer, keyHash);
                        ea0 setKeyHash = pl5.s;
                        c74.C(composer, setKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, columnModifier);
                        Object rememberedSource = composer.O();
                        mg4 interactionSource = (mg4) (rememberedSource == empty ? lf0.g(composer) : rememberedSource);
                        boolean statusChanged = composer.f(openMaintenanceSystem);
                        Object onHeaderClick = composer.O();
                        // The fm3 handler captures openMaintenanceSystem and expanded, so it is
                        // rebuilt whenever the string is reported changed, not only when the value
                        // read back equals empty.
                        if (statusChanged || onHeaderClick == empty) {
                            onHeaderClick = new fm3(7, openMaintenanceSystem, expanded);
                            composer.m0(onHeaderClick);
                        }
                        Modifier headerModifier = pn7.R(g66.u(fillWidth, interactionSource, null, false, null, (Function0) onHeaderClick, 28), 16.0F, 16.0F, 16.0F, 16.0F);
                        // Header row: title and, unless scheduled, expand/collapse arrow
                        st5 rowPolicy = rt5.a(rowArrangement, wp1.v, composer, 54);
                        int rowKey = Long.hashCode(composer.T);
                        t15 rowLocalMap = composer.l();
                        Modifier rowModifier = mk7.D(composer, headerModifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, rowPolicy);
                        c74.F(setLocalMap, composer, rowLocalMap);
                        lf0.s(rowKey, composer, setCompositeKey, composer, setKeyHash);
                        c74.F(setModifier, composer, rowModifier);
                        fo3 titleWeight = new fo3(4.0F, true);
                        String title = de3.X(R.string.affected_components, composer);
                        ub2 titleFontWeight = ub2.t;
                        long titleSize = vi3.o(16);
                        ep1 localColors = ds0.a;
                        vr6.b(title, titleWeight, ((bs0) composer.j(localColors)).b, titleSize, titleFontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440,
                                0, 262056);
                        // For the status "scheduled" the row shows only the title, with an empty
                        // balanced group where the arrow would be. Any other value shows the up or
                        // down arrow, as in case 0.
                        if (!openMaintenanceSystem.equals("scheduled")) {
                            composer.b0(-1850127171);
                            ey4 arrowIcon;
                            if ((Boolean) expanded.getValue()) {
                                composer.b0(-1850046199);
                                arrowIcon = hf3.v(R.drawable.ic_up_arrow_rounded, composer);
                                composer.p(false);
                            } else {
                                composer.b0(-1849893400);
                                arrowIcon = hf3.v(R.drawable.ic_down_arrow_rounded, composer);
                                composer.p(false);
                            }
                            long iconColor = ((bs0) composer.j(localColors)).f;
                            c90 iconTint = new c90(5, iconColor);
                            rn7.i(arrowIcon, de3.X(R.string.affected_components, composer), null, null, null, 0.0F, iconTint, composer, 8, 60);
                            composer.p(false);
                        } else {
                            composer.b0(-1849443683);
                            composer.p(false);
                        }
                        composer.p(true);
                        // This check ignores the status, so a "scheduled" section still shows its
                        // list when expanded is true; only the arrow is hidden.
                        if ((Boolean) expanded.getValue()) {
                            composer.b0(-1472549918);
                            ps5.g(null, 0.4F, !sh2.m() ? sr0.d : sr0.b(0.2F, wr0.k), composer, 48, 1);
                            ArrayList incidentAffectedComponents;
                            // The list source follows the view model's own status, not
                            // openMaintenanceSystem. "scheduled" takes the maintenance incident's
                            // components, and a null maintenance incident yields a null list that
                            // is passed to l47.b as it is. Any other status takes the incident's
                            // components.
                            if (!incidentViewModel.incidentDetails.status.equals("scheduled")) {
                                incidentAffectedComponents = incidentViewModel.incidentDetails.incident.getIncidentAffectedComponents();
                            } else {
                                MaintenanceIncident maintenanceIncident = incidentViewModel.getMaintenanceIncident();
                                incidentAffectedComponents = maintenanceIncident != null
                                        ? maintenanceIncident.getMaintenanceAffectedComponents() : null;
                            }
                            l47.b(incidentViewModel, coroutineScope, this.expandedState, this.onToggle, this.isPreview, navController, incidentAffectedComponents, showMaintenanceSystem, composer, 56);
                            composer.p(false);
                        } else {
                            composer.b0(-1471451495);
                            composer.p(false);
                        }
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            default:
                {
                    k31 coroutineScope = (k31) capturedR;
                    MutableState sheetState = (MutableState) capturedS;
                    SignOutController signOutController = (SignOutController) capturedP;
                    AppCompatActivity activity = (AppCompatActivity) capturedQ;
                    MutableState accountsState = (MutableState) capturedT;
                    MutableState selectedAccountsState = (MutableState) capturedN;
                    hb0 columnScope = (hb0) scopeArg;
                    qg2 composer = (qg2) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    // When bits 6 are clear, the scope's change result is folded in:
                    // composer.f(columnScope) adds 4 if true and 2 if false. Starting from
                    // changed=0 that gives 4 or 2, and either way changed & 0x13 differs from 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(columnScope) ? 4 : 2;
                    }
                    // The second argument is false only when the masked bits equal 18, for example
                    // changed=18 (bits 2 and 16).
                    if (composer.R(changed & 1, (changed & 0x13) != 18)) {
                        de1 density = columnScope.a;
                        long constraints = columnScope.b;
                        // Sheet content takes at most 90% of the available height
                        float maxHeight = (oz0.c(constraints) ? density.Q(oz0.g(constraints)) : Float.POSITIVE_INFINITY) * 0.9F;
                        pd4 modifier = pd4.a;
                        Modifier sheetModifier = k86.e(k86.o(modifier), 0.0F, maxHeight, 1);
                        rs0 columnPolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
                        int compositeKey = Long.hashCode(composer.T);
                        t15 localMap = composer.l();
                        Modifier columnModifier = mk7.D(composer, sheetModifier);
                        lw0.d.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        tv0 setMeasurePolicy = pl5.q;
                        c74.F(setMeasurePolicy, composer, columnPolicy);
                        tv0 setLocalMap = pl5.p;
                        c74.F(setLocalMap, composer, localMap);
                        Integer keyHash = compositeKey;
                        tv0 setCompositeKey = pl5.r;
                        c74.F(setCompositeKey, composer, keyHash);
                        ea0 setKeyHash = pl5.s;
                        c74.C(composer, setKeyHash);
                        tv0 setModifier = pl5.o;
                        c74.F(setModifier, composer, columnModifier);
                        // Header row: title and edit/cancel action
                        Modifier headerPadding = pn7.R(modifier, 16.0F, 20.0F, 16.0F, 4.0F);
                        st5 headerPolicy = rt5.a(rowArrangement, wp1.u, composer, 6);
                        int headerKey = Long.hashCode(composer.T);
                        t15 headerLocalMap = composer.l();
                        Modifier headerModifier = mk7.D(composer, headerPadding);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, headerPolicy);
                        c74.F(setLocalMap, composer, headerLocalMap);
                        lf0.s(headerKey, composer, setCompositeKey, composer, setKeyHash);
                        c74.F(setModifier, composer, headerModifier);
                        MutableState editMode = this.expandedState;
                        // With editMode false, the title is the common-accounts string and the
                        // action reads edit. With editMode true, the title becomes the edit string
                        // and the action reads cancel.
                        String title = de3.X(!((Boolean) editMode.getValue()).booleanValue() ? R.string.s247_common_accounts
                                : R.string.edit_accounts, composer);
                        long titleSize = vi3.o(22);
                        ub2 titleFontWeight = ub2.q;
                        ep1 localColors = ds0.a;
                        vr6.b(title, modifier, ((bs0) composer.j(localColors)).b, titleSize, titleFontWeight, null, 0L, new fo6(5), 0L, 0, false, 0, 0, null, composer,
                                1597488, 0, 261032);
                        ee3.d(composer, new fo3(0.5F, true));
                        String actionText = de3.X(!((Boolean) editMode.getValue()).booleanValue() ? R.string.edit_accounts
                                : R.string.s247_common_cancel, composer);
                        long actionSize = vi3.o(16);
                        // The action text uses weight ub2.t while editing and shares the title's
                        // ub2.q otherwise.
                        ub2 actionFontWeight = ((Boolean) editMode.getValue()).booleanValue() ? ub2.t : titleFontWeight;
                        long actionColor;
                        // The action uses local color f when not editing and the red color
                        // resource while editing.
                        if (!(Boolean) editMode.getValue()) {
                            composer.b0(-756724865);
                            actionColor = ((bs0) composer.j(localColors)).f;
                            composer.p(false);
                        } else {
                            composer.b0(-756722827);
                            actionColor = i23.g(R.color.red, composer);
                            composer.p(false);
                        }
                        Object rememberedSource = composer.O();
                        mg4 interactionSource = (mg4) (rememberedSource == empty ? lf0.g(composer) : rememberedSource);
                        Object onActionClick = composer.O();
                        // The hq5 handler holding editMode is built only when the value read back
                        // equals empty, and is reused after that.
                        if (onActionClick == empty) {
                            onActionClick = new hq5(12, editMode);
                            composer.m0(onActionClick);
                        }
                        vr6.b(actionText, g66.u(modifier, interactionSource, null, false, null, (Function0) onActionClick, 28), actionColor, actionSize, actionFontWeight, null, 0L, new fo6(6), 0L,
                                0, false, 0, 0, null, composer, 24576, 0, 261032);
                        composer.p(true);
                        // Accounts card
                        ft5 cardShape = gt5.b(28.0F);
                        wh0 cardElevation = rn7.D(62);
                        Modifier cardModifier = pn7.R(modifier, 16.0F, 16.0F, 16.0F, 16.0F).then(new fo3(1.0F, false));
                        long containerColor;
                        // Container color, border width and border color all branch on sh2.m().
                        // True gives an sr0.h container with a 1-wide border in local color j;
                        // false gives a container in local color a with a 0-wide border in sr0.h.
                        if (sh2.m()) {
                            composer.b0(-1123900835);
                            composer.p(false);
                            containerColor = sr0.h;
                        } else {
                            composer.b0(-1123899463);
                            containerColor = ((bs0) composer.j(localColors)).a;
                            composer.p(false);
                        }
                        vh0 cardColors = rn7.C(containerColor, composer);
                        float borderWidth = sh2.m() ? 1.0F : 0.0F;
                        long borderColor;
                        if (sh2.m()) {
                            composer.b0(-1123891494);
                            borderColor = ((bs0) composer.j(localColors)).j;
                            composer.p(false);
                        } else {
                            composer.b0(-1123890851);
                            composer.p(false);
                            borderColor = sr0.h;
                        }
                        // The k41 card content receives onToggle, the scope, the sheet state, the
                        // controller, the activity, editMode and both account states. It therefore
                        // reads the same editMode object that drives the header above.
                        ka7.a(cardModifier, cardShape, cardColors, cardElevation, e84.f(borderWidth, borderColor),
                                g66.K(-247117724, new k41(this.onToggle, coroutineScope, sheetState, signOutController, activity, editMode, accountsState, selectedAccountsState), composer), composer, 196608, 0);
                        // Bottom button row
                        Modifier buttonRowPadding = pn7.S(pn7.Q(modifier, 12.0F, 0.0F, 2), 0.0F, 0.0F, 0.0F, 32.0F, 7);
                        r80 centerVertically = wp1.v;
                        st5 buttonRowPolicy = rt5.a(jx.a, centerVertically, composer, 48);
                        int buttonRowKey = Long.hashCode(composer.T);
                        t15 buttonRowLocalMap = composer.l();
                        Modifier buttonRowModifier = mk7.D(composer, buttonRowPadding);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, buttonRowPolicy);
                        c74.F(setLocalMap, composer, buttonRowLocalMap);
                        lf0.s(buttonRowKey, composer, setCompositeKey, composer, setKeyHash);
                        c74.F(setModifier, composer, buttonRowModifier);
                        fx4 buttonDefaults = ld0.a;
                        long buttonContainerColor;
                        // Same color choice as the card, with the branches in the opposite order:
                        // sh2.m() true gives sr0.h, and false gives local color a.
                        if (!sh2.m()) {
                            composer.b0(609742356);
                            buttonContainerColor = ((bs0) composer.j(localColors)).a;
                            composer.p(false);
                        } else {
                            composer.b0(609742968);
                            composer.p(false);
                            buttonContainerColor = sr0.h;
                        }
                        kd0 buttonColors = ld0.a(buttonContainerColor, ((bs0) composer.j(localColors)).a, 0L, 0L, composer, 12);
                        qd0 buttonElevation = ld0.b(12);
                        y90 buttonBorder = e84.f(1.0F, sr0.b(0.2F, ((bs0) composer.j(localColors)).f));
                        ft5 buttonShape = gt5.b(12.0F);
                        Modifier buttonModifier = ka7.m(modifier, de4.S(0, 7, null), 2).then(k86.a);
                        // The dq4 click handler is rebuilt when the scope, sheet state,
                        // controller, activity or isPreview is reported changed, and | keeps all
                        // five checks running. editMode and the account states are not among its
                        // inputs.
                        boolean inputsChanged = composer.h(coroutineScope) | composer.f(sheetState) | composer.h(signOutController) | composer.h(activity);
                        boolean isPreview = this.isPreview;
                        boolean inputsChanged1 = inputsChanged | composer.g(isPreview);
                        Object onButtonClick = composer.O();
                        if (inputsChanged1 || onButtonClick == empty) {
                            onButtonClick = new dq4(coroutineScope, signOutController, activity, isPreview, sheetState);
                            composer.m0(onButtonClick);
                        }
                        mh0.b((Function0) onButtonClick, buttonModifier, false, buttonShape, buttonColors, buttonElevation, buttonBorder, null, g66.h, composer, 805306368, 388);
                        // These two p(true) calls close the button row and then the outer sheet
                        // column; the header row was already closed by its own p(true).
                        composer.p(true);
                        composer.p(true);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
