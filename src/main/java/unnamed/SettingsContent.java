/*
 * Three-argument content lambda that emits one of several settings and incident layouts into the
 * qg2 scope given as its second argument, chosen by kind. Each constructor fixes kind at 0, 1, 4
 * or 5, except the one taking an sa6 controller, which takes kind from its last argument; invoke
 * reads that as 2 or 3. The six fields are shared slots, recast in each branch. Every branch first
 * runs a skip check through R and calls U instead of drawing when it fails. Otherwise it builds
 * nodes, reads colours from ds0.a and keeps actions in the scope's slots using O and m0.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;

import java.util.Locale;

public final class SettingsContent implements hf2 {
    public final int kind;
    /**
     * Read as jd6 by kinds 0 and 1, as AccountViewModel by kind 4, as sa6 by kinds 2 and 3, and as
     * the label string by the default branch.
     */
    public final Object owner;
    public final Object nameState;
    /**
     * Read as IncidentWrapper by kinds 0 and 3, AccountViewModel by 1, IncidentActionsViewModel by
     * 2, StatusPageViewModel by 4, and mg4 by the default branch.
     */
    public final Object navigator;
    public final Object saveState;
    /**
     * Navigation controller for kinds 0 and 1, first string for kinds 2 and 3, a holder for kind
     * 4, and mp6 for the default branch.
     */
    public final Object extra;
    /**
     * Passed to the content of every branch. Kinds 1 to 3 also include it in the change checks
     * that rebuild remembered actions.
     */
    public final boolean enabled;

    public SettingsContent(qh4 mutableStateHolder, IncidentWrapper incidentWrapper, mj4 navController, boolean z, qh4 mutableStateHolder2, qh4 mutableStateHolder3) {
        this.kind = 0;
        this.owner = mutableStateHolder;
        this.navigator = incidentWrapper;
        this.extra = navController;
        this.enabled = z;
        this.nameState = mutableStateHolder2;
        this.saveState = mutableStateHolder3;
    }

    public SettingsContent(oz4 state, AccountViewModel accountViewModel, boolean z, qh4 mutableStateHolder, qh4 mutableStateHolder2, mj4 navController) {
        this.kind = 1;
        this.owner = state;
        this.navigator = accountViewModel;
        this.enabled = z;
        this.nameState = mutableStateHolder;
        this.saveState = mutableStateHolder2;
        this.extra = navController;
    }

    public SettingsContent(String str, mg4 mg, boolean z, mp6 mp, String str2, ft5 ft5Var) {
        this.kind = 5;
        this.owner = str;
        this.navigator = mg;
        this.enabled = z;
        this.extra = mp;
        this.nameState = str2;
        this.saveState = ft5Var;
    }

    public SettingsContent(AccountViewModel accountViewModel, qh4 mutableStateHolder, StatusPageViewModel statusPageViewModel, qh4 mutableStateHolder2, qh4 mutableStateHolder3, boolean z) {
        this.kind = 4;
        this.owner = accountViewModel;
        this.nameState = mutableStateHolder;
        this.navigator = statusPageViewModel;
        this.saveState = mutableStateHolder2;
        this.extra = mutableStateHolder3;
        this.enabled = z;
    }

    /**
     * invoke reads kind 2 as the IncidentActionsViewModel save button and kind 3 as the
     * IncidentWrapper save button, with str in extra and str2 in saveState.
     */
    public SettingsContent(sa6 controller, pd7 viewModel, String str, String str2, qh4 mutableStateHolder, boolean z, int i) {
        this.kind = i;
        this.owner = controller;
        this.navigator = viewModel;
        this.extra = str;
        this.saveState = str2;
        this.nameState = mutableStateHolder;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        pd4 pd4Var = pd4.a;
        // Results of O() are compared with empty to decide whether a value must be created and
        // stored with m0.
        pl5 empty = rw0.a;
        h77 unit = h77.a;
        switch (i) {
            case 0:
                jd6 itemListState = (jd6) this.owner;
                IncidentWrapper incidentWrapper = (IncidentWrapper) this.navigator;
                mj4 navController = (mj4) this.extra;
                qh4 mutableStateHolder = (qh4) this.nameState;
                qh4 mutableStateHolder2 = (qh4) this.saveState;
                dx4 content = (dx4) obj;
                qg2 composeScope = (qg2) obj2;
                int iIntValue = ((Integer) obj3).intValue();
                content.getClass();
                // When the bits in mask 6 are unset, they are filled from f(content): true adds 4
                // and false adds 2. Example: flags 0 with f true becomes 4, and R then receives (4
                // & 19) != 18, which is true.
                if ((iIntValue & 6) == 0) {
                    iIntValue |= composeScope.f(content) ? 4 : 2;
                }
                // When R returns false, U is called and nothing in this branch is emitted.
                if (!composeScope.R(iIntValue & 1, (iIntValue & 19) != 18)) {
                    composeScope.U();
                } else {
                    Context context = (Context) composeScope.j(xf.b);
                    // The modifier passes content.d() and content.a() to pn7.S, chains k86.c and a
                    // second pn7.S with the 16 values, then applies wf.L with wf.K's result.
                    sd4 sd4VarS = wf.L(pn7.S(pn7.S(pd4Var, 0.0f, content.d(), 0.0f, content.a(), 5).d(k86.c), 16.0f, 0.0f, 16.0f, 16.0f, 2), wf.K(composeScope), true);
                    rs0 rs0VarA = ps0.a(jx.c, wp1.x, composeScope, 0);
                    int iHashCode = Long.hashCode(composeScope.T);
                    t15 t15VarL = composeScope.l();
                    sd4 sd4VarD = mk7.D(composeScope, sd4VarS);
                    lw0.d.getClass();
                    // f0 is paired with the p(true) after the third card, and S decides between
                    // k(lm3.c0) and p0.
                    composeScope.f0();
                    if (composeScope.S) {
                        composeScope.k(lm3.c0);
                    } else {
                        composeScope.p0();
                    }
                    // The ps0.a result, the l() value, the hash of T and the modifier are applied
                    // with their pl5 keys in this order.
                    c74.F(pl5.q, composeScope, rs0VarA);
                    c74.F(pl5.p, composeScope, t15VarL);
                    c74.F(pl5.r, composeScope, Integer.valueOf(iHashCode));
                    c74.C(composeScope, pl5.s);
                    c74.F(pl5.o, composeScope, sd4VarD);
                    // Card container colors follow the app theme.
                    ft5 ft5VarB = gt5.b(28.0f);
                    // colorSchemeLocal is assigned in both branches because Java requires it to be
                    // definitely assigned before the later reads outside this if.
                    ep1 colorSchemeLocal;
                    long containerColor;
                    // Dark theme reads colour n and light theme reads colour a. Each branch opens
                    // its own b0 key, and the p(false) after the if closes whichever group was
                    // opened; the two later cards repeat this.
                    if (AppUtils.isDarkTheme()) {
                        composeScope.b0(-1181938179);
                        colorSchemeLocal = ds0.a;
                        containerColor = ((bs0) composeScope.j(colorSchemeLocal)).n;
                    } else {
                        composeScope.b0(-1181936838);
                        colorSchemeLocal = ds0.a;
                        containerColor = ((bs0) composeScope.j(colorSchemeLocal)).a;
                    }
                    composeScope.p(false);
                    vh0 vh0VarC = rn7.C(containerColor, composeScope);
                    v42 v42Var = k86.a;
                    // The first card uses k86.a as its modifier and
                    // MaintenanceEditContent(incidentWrapper, 2) as its content.
                    ka7.a(v42Var, ft5VarB, vh0VarC, null, null, g66.K(877803909, new MaintenanceEditContent(incidentWrapper, 2), composeScope), composeScope, 196614, 24);
                    ee3.d(composeScope, k86.c(pd4Var, 16.0f));
                    ft5 ft5VarB2 = gt5.b(28.0f);
                    long containerColor2;
                    if (AppUtils.isDarkTheme()) {
                        composeScope.b0(-1181644195);
                        containerColor2 = ((bs0) composeScope.j(colorSchemeLocal)).n;
                    } else {
                        composeScope.b0(-1181642854);
                        containerColor2 = ((bs0) composeScope.j(colorSchemeLocal)).a;
                    }
                    composeScope.p(false);
                    vh0 vh0VarC2 = rn7.C(containerColor2, composeScope);
                    // The second card gives the wrapper, the controller and enabled to
                    // IncidentCardContent. The third card has no modifier and gives
                    // ComposeContentLambda the context and both holders.
                    sd4 sd4VarM = ka7.m(v42Var, null, 3);
                    ka7.a(sd4VarM, ft5VarB2, vh0VarC2, null, null, g66.K(559925372, new IncidentCardContent(incidentWrapper, navController, this.enabled), composeScope), composeScope, 196608, 24);
                    vr6.b(de3.X(R.string.notify_subscribers, composeScope), pn7.Q(pd4Var, 0.0f, 16.0f, 1), ((bs0) composeScope.j(colorSchemeLocal)).b, vi3.o(16), ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope, 1597488, 0, 262056);
                    ft5 ft5VarB3 = gt5.b(28.0f);
                    long containerColor3;
                    if (AppUtils.isDarkTheme()) {
                        composeScope.b0(-1181383139);
                        containerColor3 = ((bs0) composeScope.j(colorSchemeLocal)).n;
                    } else {
                        composeScope.b0(-1181381798);
                        containerColor3 = ((bs0) composeScope.j(colorSchemeLocal)).a;
                    }
                    composeScope.p(false);
                    ka7.a(null, ft5VarB3, rn7.C(containerColor3, composeScope), null, null, g66.K(406152317, new ComposeContentLambda(incidentWrapper, context, mutableStateHolder, mutableStateHolder2), composeScope), composeScope, 196608, 25);
                    // Closes the node opened by f0 above.
                    composeScope.p(true);
                    // While the jd6 value is a LoadingState, the loading-indicator group is added.
                    // Otherwise an empty group with its own key keeps a b0/p(false) pair in this
                    // branch too.
                    if (itemListState.getValue() instanceof LoadingState) {
                        StringBuilderUtil.loadingIndicatorGroup(1367280549, 0, composeScope, composeScope, false);
                    } else {
                        composeScope.b0(1367342053);
                        composeScope.p(false);
                    }
                }
                return unit;
            case 1:
                jd6 itemListState2 = (jd6) this.owner;
                AccountViewModel accountViewModel = (AccountViewModel) this.navigator;
                qh4 mutableStateHolder3 = (qh4) this.nameState;
                qh4 mutableStateHolder4 = (qh4) this.saveState;
                mj4 navController2 = (mj4) this.extra;
                ts0 ts0Var = (ts0) obj;
                qg2 composeScope2 = (qg2) obj2;
                int iIntValue2 = ((Integer) obj3).intValue();
                ts0Var.getClass();
                // Mask 17 compared with 16: for example, flags 16 give false and 17 give true as
                // R's second argument.
                if (!composeScope2.R(iIntValue2 & 1, (iIntValue2 & 17) != 16)) {
                    composeScope2.U();
                } else {
                    sd4 sd4VarQ = pn7.Q(k86.a, 0.0f, 16.0f, 1);
                    rs0 rs0VarA2 = ps0.a(jx.c, wp1.x, composeScope2, 0);
                    int iHashCode2 = Long.hashCode(composeScope2.T);
                    t15 t15VarL2 = composeScope2.l();
                    sd4 sd4VarD2 = mk7.D(composeScope2, sd4VarQ);
                    lw0.d.getClass();
                    composeScope2.f0();
                    if (composeScope2.S) {
                        composeScope2.k(lm3.c0);
                    } else {
                        composeScope2.p0();
                    }
                    c74.F(pl5.q, composeScope2, rs0VarA2);
                    c74.F(pl5.p, composeScope2, t15VarL2);
                    c74.F(pl5.r, composeScope2, Integer.valueOf(iHashCode2));
                    c74.C(composeScope2, pl5.s);
                    c74.F(pl5.o, composeScope2, sd4VarD2);
                    ep1 colorSchemeLocal2 = ds0.a;
                    long textColor = ((bs0) composeScope2.j(colorSchemeLocal2)).b;
                    // Locale.ROOT keeps the uppercasing independent of the device locale, so
                    // letters such as i are not converted by locale-specific rules.
                    String generalTitle = de3.X(R.string.general, composeScope2).toUpperCase(Locale.ROOT);
                    vr6.b(generalTitle, pn7.S(pd4Var, 16.0f, 0.0f, 0.0f, 16.0f, 6), textColor, vi3.o(16), ub2.t, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope2, 1597488, 0, 262056);
                    SettingsScreens.ShakeToShareToggle(itemListState2, accountViewModel, this.enabled, composeScope2, 64);
                    ee3.d(composeScope2, k86.c(pd4Var, 16.0f));
                    // The interaction source comes from the slot when one is present, otherwise
                    // from rememberInteractionSource.
                    Object objO = composeScope2.O();
                    mg4 mg = (mg4) (objO == empty ? StringBuilderUtil.rememberInteractionSource(composeScope2) : objO);
                    boolean z = this.enabled;
                    // Using | rather than || makes every g and f call run. A change to enabled or
                    // either holder, or an empty slot, rebuilds ThemeSettingsAction and stores it
                    // with m0.
                    boolean zF = composeScope2.g(z) | composeScope2.f(mutableStateHolder3) | composeScope2.f(mutableStateHolder4);
                    Object objO2 = composeScope2.O();
                    if (zF || objO2 == empty) {
                        objO2 = new ThemeSettingsAction(z, mutableStateHolder3, mutableStateHolder4, 0);
                        composeScope2.m0(objO2);
                    }
                    // g66.u wraps the modifier with mg and the remembered action, and a pn7.Q
                    // padding of 5 is then added.
                    sd4 sd4VarQ2 = pn7.Q(g66.u(pd4Var, mg, null, false, null, (se2) objO2, 28), 0.0f, 5.0f, 1);
                    st5 st5VarA = rt5.a(jx.e, wp1.v, composeScope2, 54);
                    int iHashCode3 = Long.hashCode(composeScope2.T);
                    t15 t15VarL3 = composeScope2.l();
                    sd4 sd4VarD3 = mk7.D(composeScope2, sd4VarQ2);
                    // Nested node for the theme row. Its p(true) follows the text, and the final
                    // p(true) closes the outer node.
                    composeScope2.f0();
                    if (composeScope2.S) {
                        composeScope2.k(lm3.c0);
                    } else {
                        composeScope2.p0();
                    }
                    c74.F(pl5.q, composeScope2, st5VarA);
                    c74.F(pl5.p, composeScope2, t15VarL3);
                    StringBuilderUtil.setCompositeKeyHash(iHashCode3, composeScope2, pl5.r, composeScope2, pl5.s);
                    c74.F(pl5.o, composeScope2, sd4VarD3);
                    ou2.b(hf3.v(R.drawable.ic_theme_default, composeScope2), de3.X(R.string.theme, composeScope2), k86.c(k86.l(pn7.S(pd4Var, 16.0f, 0.0f, 0.0f, 0.0f, 14), 24.0f), 24.0f), ((bs0) composeScope2.j(colorSchemeLocal2)).b, composeScope2, 392, 0);
                    vr6.b(de3.X(R.string.theme, composeScope2), pn7.Q(pd4Var, 10.0f, 0.0f, 2).d(new fo3(3.0f, true)), ((bs0) composeScope2.j(colorSchemeLocal2)).b, vi3.o(16), ub2.q, null, 0L, new fo6(5), 0L, 0, false, 0, 0, null, composeScope2, 1597440, 0, 261032);
                    composeScope2.p(true);
                    ee3.d(composeScope2, k86.c(pd4Var, 16.0f));
                    SettingsScreens.UserSwitchItem(hf3.v(R.drawable.ic_analytics, composeScope2), R.string.analytics, navController2, this.enabled, false, composeScope2, 8, 16);
                    composeScope2.p(true);
                }
                return unit;
            case 2:
                sa6 controller = (sa6) this.owner;
                IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) this.navigator;
                String str = (String) this.extra;
                String str2 = (String) this.saveState;
                qh4 mutableStateHolder5 = (qh4) this.nameState;
                ut5 rowScope = (ut5) obj;
                qg2 composeScope3 = (qg2) obj2;
                int iIntValue3 = ((Integer) obj3).intValue();
                rowScope.getClass();
                if (!composeScope3.R(iIntValue3 & 1, (iIntValue3 & 17) != 16)) {
                    composeScope3.U();
                } else {
                    Context context2 = (Context) composeScope3.j(xf.b);
                    sd4 sd4VarQ3 = pn7.Q(pd4Var, 18.0f, 0.0f, 2);
                    boolean z2 = this.enabled;
                    // Seven inputs are checked: h for the context and view model, f and g for the
                    // rest. Any change, or an empty slot, builds a new kind-0 IncidentDetailAction
                    // so the Save click sees current values.
                    boolean zH = composeScope3.h(context2) | composeScope3.f(controller) | composeScope3.h(incidentActionsViewModel) | composeScope3.f(str) | composeScope3.f(str2) | composeScope3.f(mutableStateHolder5) | composeScope3.g(z2);
                    Object objO3 = composeScope3.O();
                    if (zH || objO3 == empty) {
                        IncidentDetailAction incidentDetailAction = new IncidentDetailAction(context2, controller, incidentActionsViewModel, str, str2, mutableStateHolder5, z2);
                        composeScope3.m0(incidentDetailAction);
                        objO3 = incidentDetailAction;
                    }
                    // The Save label is made clickable with the remembered action after the pn7.Q
                    // padding of 18.
                    sd4 sd4VarV = g66.v(15, (se2) objO3, sd4VarQ3, null, false);
                    vr6.b(de3.X(R.string.save, composeScope3), sd4VarV, ((bs0) composeScope3.j(ds0.a)).f, vi3.o(14), ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope3, 1597440, 0, 262056);
                }
                return unit;
            case 3:
                sa6 controller2 = (sa6) this.owner;
                IncidentWrapper incidentWrapper2 = (IncidentWrapper) this.navigator;
                String str3 = (String) this.extra;
                String str4 = (String) this.saveState;
                qh4 mutableStateHolder6 = (qh4) this.nameState;
                ut5 rowScope2 = (ut5) obj;
                qg2 composeScope4 = (qg2) obj2;
                int iIntValue4 = ((Integer) obj3).intValue();
                rowScope2.getClass();
                if (!composeScope4.R(iIntValue4 & 1, (iIntValue4 & 17) != 16)) {
                    composeScope4.U();
                } else {
                    Context context3 = (Context) composeScope4.j(xf.b);
                    // The no_internet text and the large-screen flag are resolved during
                    // composition, passed into IncidentSaveAction and also used as change keys.
                    // The action is therefore rebuilt when either one changes.
                    String strX = de3.X(R.string.no_internet, composeScope4);
                    boolean zIsLargeScreen = AppUtils.isLargeScreen(composeScope4);
                    sd4 sd4VarQ4 = pn7.Q(pd4Var, 18.0f, 0.0f, 2);
                    boolean z3 = this.enabled;
                    boolean zF2 = composeScope4.h(context3) | composeScope4.f(controller2) | composeScope4.h(incidentWrapper2) | composeScope4.f(str3) | composeScope4.f(str4) | composeScope4.f(mutableStateHolder6) | composeScope4.g(zIsLargeScreen) | composeScope4.g(z3) | composeScope4.f(strX);
                    Object objO4 = composeScope4.O();
                    if (zF2 || objO4 == empty) {
                        IncidentSaveAction incidentSaveAction = new IncidentSaveAction(context3, controller2, incidentWrapper2, str3, str4, mutableStateHolder6, zIsLargeScreen, z3, strX);
                        composeScope4.m0(incidentSaveAction);
                        objO4 = incidentSaveAction;
                    }
                    sd4 sd4VarV2 = g66.v(15, (se2) objO4, sd4VarQ4, null, false);
                    vr6.b(de3.X(R.string.save, composeScope4), sd4VarV2, ((bs0) composeScope4.j(ds0.a)).f, vi3.o(14), ub2.q, null, 0L, null, 0L, 0, false, 0, 0, null, composeScope4, 1597440, 0, 262056);
                }
                return unit;
            case 4:
                AccountViewModel accountViewModel2 = (AccountViewModel) this.owner;
                qh4 mutableStateHolder7 = (qh4) this.nameState;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) this.navigator;
                qh4 mutableStateHolder8 = (qh4) this.saveState;
                qh4 mutableStateHolder9 = (qh4) this.extra;
                ts0 ts0Var2 = (ts0) obj;
                qg2 composeScope5 = (qg2) obj2;
                int iIntValue5 = ((Integer) obj3).intValue();
                ts0Var2.getClass();
                if (!composeScope5.R(iIntValue5 & 1, (iIntValue5 & 17) != 16)) {
                    composeScope5.U();
                } else {
                    // Three values are remembered once: a FALSE flag holder, the ka7.s coroutine
                    // scope and a holder seeded with getAccounts(). None is recreated on later
                    // runs, so the accounts holder keeps its first list until something sets it.
                    Object objO5 = composeScope5.O();
                    if (objO5 == empty) {
                        objO5 = dj3.L(Boolean.FALSE);
                        composeScope5.m0(objO5);
                    }
                    qh4 mutableStateHolder10 = (qh4) objO5;
                    Activity activity = (Activity) composeScope5.j(yx3.a);
                    // getClass() throws on a null activity, and the cast throws ClassCastException
                    // unless the host is an AppCompatActivity.
                    activity.getClass();
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    Object objO6 = composeScope5.O();
                    if (objO6 == empty) {
                        objO6 = ka7.s(composeScope5);
                        composeScope5.m0(objO6);
                    }
                    k31 coroutineScope = (k31) objO6;
                    Object objO7 = composeScope5.O();
                    if (objO7 == empty) {
                        objO7 = dj3.L(accountViewModel2.getAccounts());
                        composeScope5.m0(objO7);
                    }
                    // The remembered objects, together with the view models and holders supplied
                    // by the constructor, go to UpdateHistoryContent, which ps5.a hosts.
                    ps5.a(null, null, g66.K(1079001026, new UpdateHistoryContent(mutableStateHolder10, (qh4) objO7, coroutineScope, mutableStateHolder7, accountViewModel2, appCompatActivity, statusPageViewModel, mutableStateHolder8, mutableStateHolder9, this.enabled), composeScope5), composeScope5, 3072);
                }
                return unit;
            // Reached by kind 5 and by any kind not matched above.
            default:
                String str5 = (String) this.owner;
                mg4 mg2 = (mg4) this.navigator;
                mp6 mp = (mp6) this.extra;
                String str6 = (String) this.nameState;
                ft5 ft5Var2 = (ft5) this.saveState;
                gf2 function2 = (gf2) obj;
                qg2 composeScope6 = (qg2) obj2;
                int iIntValue6 = ((Integer) obj3).intValue();
                // function2 must be non-null; its bits in mask 6 are filled from h() in the same
                // way as kind 0's content.
                function2.getClass();
                if ((iIntValue6 & 6) == 0) {
                    iIntValue6 |= composeScope6.h(function2) ? 4 : 2;
                }
                if (!composeScope6.R(iIntValue6 & 1, (iIntValue6 & 19) != 18)) {
                    composeScope6.U();
                } else {
                    bw5 bw = gd0.G;
                    // The last flags shift the incoming bits left by 3, keep mask 0x70 and add
                    // 0xc36d80. Example: incoming 4 gives 32, so 0xc36da0 is passed.
                    wp1.L.f(str5, function2, true, true, bw, mg2, this.enabled, g66.K(1369375935, new ScreenContent(str6, 7), composeScope6), null, null, null, mp, null, g66.K(1294720169, new FieldContainerContent(this.enabled, mg2, mp, ft5Var2, 2), composeScope6), composeScope6, (iIntValue6 << 3) & 0x70 | 0xc36d80, 48896);
                }
                return unit;
        }
    }
}
