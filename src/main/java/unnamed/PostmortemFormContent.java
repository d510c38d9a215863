/*
 * Holds seven different rendering bodies behind one three-argument invoke, and the branch value
 * set by the chosen constructor picks which body runs. Each constructor writes its six arguments
 * into the shared captured0 to captured5 slots in its own order, and invoke casts those slots back
 * to the types that constructor stored there, so a slot's meaning depends entirely on the branch.
 * The third invoke argument is an Integer of flags that decides, through composer.R, whether a
 * body runs or only U is called. Branches 0, 2 and 3 build columns of cards for incident,
 * maintenance and postmortem forms, branch 1 a searchable status page list, and branch 4 a text
 * block with two buttons. Branches 5 and 6 hand their captures to ScreenUtils.showDialog and
 * SubpageRenderers.renderSubpage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.data.Postmortem;
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm;
import com.zoho.mestatusiq.form.AddPostmortemForm;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 * All seven fields are final, so an instance's branch and captured values never change after
 * construction, and every invoke on the same object reads the same six references.
 */
public final class PostmortemFormContent implements hf2 {
    // Selects which composable body invoke renders; set by the constructor used.
    public final int branch;
    /**
     * The six captured slots are shared by every branch, with a different meaning in each:
     * captured4, for example, holds an IncidentWrapper in branches 0 and 2, a tl3 in branch 3, an
     * IncidentLoaderViewModel in branch 5 and a ClientSession in branch 6. A constructor and its
     * matching case in invoke must agree on slot order, or the casts there throw
     * ClassCastException.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Branch 2 maintenance postmortem body. The tl3 goes into captured2 here, while the branch 3
     * constructor puts its tl3 into captured4, so the two near-identical signatures are not
     * interchangeable. invoke casts captured0 to jd6, so the qh4 passed as state must also be a
     * jd6.
     */
    public PostmortemFormContent(tl3 layoutDirection, qh4 state, IncidentWrapper wrapper, String label, se2 action, SelectionHandler selectionHandler) {
        branch = 2;
        this.captured2 = layoutDirection;
        this.captured0 = state;
        this.captured4 = wrapper;
        this.captured1 = label;
        this.captured3 = action;
        this.captured5 = selectionHandler;
    }

    /**
     * Branch 1 status page list. All six arguments are later handed to StatusPageListContent and
     * also fed to the f and h checks that decide whether that content object is rebuilt.
     */
    public PostmortemFormContent(StatusPageViewModel viewModel, String incidentId,
                                  qh4 modeFlag, qh4 isSubmitting,
                                  IncidentViewModel incidentViewModel, Context context) {
        branch = 1;
        this.captured0 = viewModel;
        this.captured1 = incidentId;
        this.captured2 = modeFlag;
        this.captured3 = isSubmitting;
        this.captured4 = incidentViewModel;
        this.captured5 = context;
    }

    /**
     * Branch 0 form body. flag1 and flag2 go into captured2 and captured3 and are later passed to
     * the two NotifySettingsContent cards, drawn only when label equals "scheduled". As in branch
     * 2, the qh4 state is later cast to jd6 and must be one.
     */
    public PostmortemFormContent(qh4 state, String label, IncidentWrapper wrapper,
                                  SelectionHandler selectionHandler, qh4 flag1,
                                  qh4 flag2) {
        branch = 0;
        this.captured0 = state;
        this.captured1 = label;
        this.captured4 = wrapper;
        this.captured5 = selectionHandler;
        this.captured2 = flag1;
        this.captured3 = flag2;
    }

    /**
     * Branch 6, which forwards all six captures unchanged to SubpageRenderers.renderSubpage in the
     * default case of invoke. The two ClientSession arguments land in captured0 and captured4 and
     * are passed in that order.
     */
    public PostmortemFormContent(ClientSession session, ClientSession lastSession, String label,
                                  UiState uiState, Navigator navigator, StatusPageViewModel viewModel) {
        branch = 6;
        this.captured0 = session;
        this.captured4 = lastSession;
        this.captured1 = label;
        this.captured5 = uiState;
        this.captured2 = navigator;
        this.captured3 = viewModel;
    }

    /**
     * Branch 5, whose captures feed ScreenUtils.showDialog; scope, validationState and state are
     * also captured again into a ScreenLambda that is passed as that call's se2 argument.
     */
    public PostmortemFormContent(ClientSession session, Activity activity, IncidentLoaderViewModel loaderViewModel,
                                  qh4 state, k31 scope, ValidationState validationState) {
        branch = 5;
        this.captured0 = session;
        this.captured1 = activity;
        this.captured4 = loaderViewModel;
        this.captured2 = state;
        this.captured5 = scope;
        this.captured3 = validationState;
    }

    /**
     * Branch 4 two-button body. buttonText is stored in captured0 and drawn as the text under the
     * title; titleText may be null, in which case no title is drawn. cancelAction and
     * actionHandler become the actions of the first and second buttons.
     */
    public PostmortemFormContent(String titleText, String buttonText, se2 cancelAction,
                                  String centerLabel, se2 actionHandler, String closeLabel) {
        branch = 4;
        this.captured1 = titleText;
        this.captured0 = buttonText;
        this.captured4 = cancelAction;
        this.captured5 = centerLabel;
        this.captured2 = actionHandler;
        this.captured3 = closeLabel;
    }

    /**
     * Branch 3 postmortem body. Unlike the branch 2 constructor, the tl3 goes into captured4 and
     * the view model into captured2; the qh4 state is later cast to jd6 and must be one.
     */
    public PostmortemFormContent(tl3 layoutDirection, qh4 state,
                                  IncidentActionsViewModel actionsViewModel, String label,
                                  se2 action, SelectionHandler selectionHandler) {
        branch = 3;
        this.captured4 = layoutDirection;
        this.captured0 = state;
        this.captured2 = actionsViewModel;
        this.captured1 = label;
        this.captured3 = action;
        this.captured5 = selectionHandler;
    }

    /**
     * Renders the body chosen by branch. o1 is cast to dx4 in branches 0, 2, 3 and 6 and to ts0 in
     * branches 1, 4 and 5, o2 is always cast to qg2, and o3 is unboxed from Integer, so a null o3
     * throws NullPointerException. Every branch returns the same h77.a value.
     */
    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        // empty is the marker that each composer.O result is compared against; when they match,
        // the code builds a fresh object and passes it to m0 instead of using what O returned.
        pl5 empty = rw0.a;
        lx2 nodeFactory = lm3.c0;
        fx columnArrangement = jx.c;
        h77 unit = h77.a;
        // Constructors only ever set branch to 0 through 6, and branch is final, so the default
        // case is reached only for the branch 6 constructor.
        switch (branch) {
            case 0: {
                // state is read only at the end of this case, to test whether its value is a
                // LoadingState.
                jd6 state = (jd6) captured0;
                String label = (String) captured1;
                IncidentWrapper wrapper = (IncidentWrapper) captured4;
                SelectionHandler selectionHandler = (SelectionHandler) captured5;
                qh4 flag1 = (qh4) captured2;
                qh4 flag2 = (qh4) captured3;
                dx4 padding = (dx4) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                // getClass on a null padding throws NullPointerException, so a null o1 fails here
                // before any composer call.
                padding.getClass();
                // Bits 2 and 4 are filled in only when neither is set by the caller. This line is
                // written with a negation but picks the same bit as branches 2 and 3: 4 when
                // f(padding) is true, 2 when it is false.
                if ((flags & 6) == 0) {
                    flags |= !composer.f(padding) ? 2 : 4;
                }
                // The second argument is false only when bits 16 and 2 are set and bit 1 is clear.
                // Example: flags 18 gives 18 & 0x13 = 18, so false; flags 19 gives 19, so true;
                // flags 20 gives 20 & 0x13 = 16, so true.
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    // The Context is read once and passed only to the two NotifySettingsContent
                    // cards in the scheduled layout.
                    Context context = (Context) composer.j(xf.b);
                    float top = padding.d();
                    pd4 modifier = pd4.a;
                    // Only the top value of padding is applied here; the other three side
                    // arguments are 0.
                    sd4 paddedModifier = pn7.S(modifier, 0.0F, top, 0.0F, 0.0F, 13);
                    long background;
                    // In dark theme the outer background takes field a of hr0.E(composer), in
                    // light theme field n. The cards below do the reverse, so cards always use the
                    // colour the background does not.
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(-1589115352);
                        background = hr0.E(composer).a;
                        composer.p(false);
                    } else {
                        composer.b0(-1589021019);
                        background = hr0.E(composer).n;
                        composer.p(false);
                    }
                    sd4 backgroundModifier = q71.m(paddedModifier, background, xt6.y);
                    q80 start = wp1.x;
                    rs0 measurePolicy = ps0.a(columnArrangement, start, composer, 0);
                    // Long.hashCode folds the 64-bit T into an int by XOR of its high and low
                    // halves. Example: T = 0x0000000500000003 gives 5 ^ 3 = 6.
                    int hashCode = Long.hashCode(composer.T);
                    t15 map = composer.l();
                    sd4 materialized = mk7.D(composer, backgroundModifier);
                    lw0.d.getClass();
                    // This f0 is matched by the composer.p(true) after the label branch. Every f0
                    // in this file is followed by the same steps in the same order: k or p0
                    // depending on S, then the measure policy, local map, key hash, s updater and
                    // modifier.
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    tv0 setMeasurePolicy = pl5.q;
                    c74.F(setMeasurePolicy, composer, measurePolicy);
                    tv0 setCompositionLocalMap = pl5.p;
                    c74.F(setCompositionLocalMap, composer, map);
                    Integer h = hashCode;
                    tv0 setCompositeKeyHash = pl5.r;
                    c74.F(setCompositeKeyHash, composer, h);
                    ea0 c = pl5.s;
                    c74.C(composer, c);
                    tv0 setModifier = pl5.o;
                    c74.F(setModifier, composer, materialized);
                    // label.equals throws NullPointerException for a null label. Only the exact,
                    // case-sensitive text "scheduled" selects the five-card layout; any other
                    // value gets the single LabelCardContent card.
                    if (label.equals("scheduled")) {
                        composer.b0(1814526617);
                        // The scheduled layout nests a second column, whose f0 is matched by the
                        // first of the two composer.p calls after the last card.
                        sd4 m2 = wf.L(k86.c, wf.K(composer), true);
                        rs0 measurePolicy2 = ps0.a(columnArrangement, start, composer, 0);
                        int hashCode2 = Long.hashCode(composer.T);
                        t15 map2 = composer.l();
                        sd4 materialized2 = mk7.D(composer, m2);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, measurePolicy2);
                        c74.F(setCompositionLocalMap, composer, map2);
                        ComposeScopeUtil.applyKeyHash(hashCode2, composer, setCompositeKeyHash, composer, c);
                        c74.F(setModifier, composer, materialized2);
                        // Each card below repeats one pattern: the same pn7.S padding, a 28-unit
                        // gt5.b shape, colour n in dark theme and a in light theme, and a g66.K
                        // content lambda with its own constant key. The b0 in each colour arm is
                        // matched by the single p(false) after it.
                        sd4 m3 = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ft5 cornerShape = gt5.b(28.0F);
                        long color1;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(-1642658574);
                            color1 = hr0.E(composer).n;
                        } else {
                            composer.b0(-1642657233);
                            color1 = hr0.E(composer).a;
                        }
                        composer.p(false);
                        // First card: StatusLabelContent over the wrapper and selection handler,
                        // with variant 1.
                        ka7.a(m3, cornerShape, rn7.C(color1, composer), null, null, g66.K(-1662453382, new StatusLabelContent(wrapper, selectionHandler, 1), composer), composer,
                                196614, 24);
                        sd4 m4 = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ft5 cornerShape2 = gt5.b(28.0F);
                        long color2;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(-1642590734);
                            color2 = hr0.E(composer).n;
                        } else {
                            composer.b0(-1642589393);
                            color2 = hr0.E(composer).a;
                        }
                        composer.p(false);
                        // The second and third cards both use MaintenanceEditContent over the same
                        // wrapper, differing only in the variant value, 5 here and 6 below.
                        ka7.a(m4, cornerShape2, rn7.C(color2, composer), null, null, g66.K(-1543626575, new MaintenanceEditContent(wrapper, 5), composer), composer,
                                196614, 24);
                        sd4 m5 = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ft5 cornerShape3 = gt5.b(28.0F);
                        long color3;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(-1641937806);
                            color3 = hr0.E(composer).n;
                        } else {
                            composer.b0(-1641936465);
                            color3 = hr0.E(composer).a;
                        }
                        composer.p(false);
                        ka7.a(m5, cornerShape3, rn7.C(color3, composer), null, null, g66.K(1740674674, new MaintenanceEditContent(wrapper, 6), composer), composer,
                                196614, 24);
                        // A plain text heading between the cards, sized with vi3.o(16) and weight
                        // ub2.t, taking its colour from field b of hr0.E(composer).
                        String text = de3.X(R.string.notify_subscribers, composer);
                        long textColor = hr0.E(composer).b;
                        ub2 fontWeight = ub2.t;
                        long fontSize = vi3.o(16);
                        vr6.b(text, pn7.P(modifier, 16.0F, 8.0F), textColor, fontSize, fontWeight, null, 0L, new fo6(5), 0L, 0, false, 0, 0, null,
                                composer, 1597488, 0, 261032);
                        sd4 m7 = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ft5 cornerShape4 = gt5.b(28.0F);
                        long color4;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(-1641842318);
                            color4 = hr0.E(composer).n;
                        } else {
                            composer.b0(-1641840977);
                            color4 = hr0.E(composer).a;
                        }
                        composer.p(false);
                        // The first NotifySettingsContent gets flag1 with variant 0; the last card
                        // below gets flag2 with variant 1.
                        ka7.a(m7, cornerShape4, rn7.C(color4, composer), null, null,
                                g66.K(730008627, new NotifySettingsContent(wrapper, context, flag1, 0), composer), composer, 196614, 24);
                        sd4 m8 = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        WeakHashMap insetsViewMap = ni7.w;
                        // The last card adds one extra value on top of the shared padding, taken
                        // from g66.j over lf3.o(composer).g. It also passes 196608 rather than
                        // 196614 as its flags to ka7.a.
                        sd4 m9 = pn7.S(m8, 0.0F, 0.0F, 0.0F, g66.j(lf3.o(composer).g, composer).a(), 7);
                        ft5 cornerShape5 = gt5.b(28.0F);
                        long color5;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(-1641340046);
                            color5 = hr0.E(composer).n;
                        } else {
                            composer.b0(-1641338705);
                            color5 = hr0.E(composer).a;
                        }
                        composer.p(false);
                        ka7.a(m9, cornerShape5, rn7.C(color5, composer), null, null,
                                g66.K(-280657420, new NotifySettingsContent(wrapper, context, flag2, 1), composer), composer, 196608, 24);
                        // The p(true) is matched by the inner column's f0 and the p(false) by
                        // b0(1814526617).
                        composer.p(true);
                        composer.p(false);
                    } else {
                        // Non-scheduled labels get one card, and the label itself is passed into
                        // LabelCardContent together with the wrapper.
                        composer.b0(1869446155);
                        sd4 cardModifier = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                        ft5 statusCardShape = gt5.b(28.0F);
                        long statusCardColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(475951777);
                            statusCardColor = hr0.E(composer).n;
                        } else {
                            composer.b0(475953118);
                            statusCardColor = hr0.E(composer).a;
                        }
                        composer.p(false);
                        ka7.a(cardModifier, statusCardShape, rn7.C(statusCardColor, composer), null, null, g66.K(-227285235, new LabelCardContent(wrapper, label, 0), composer), composer,
                                196614, 24);
                        composer.p(false);
                    }
                    // Matches the outer column's f0; the loading check below runs outside that
                    // column.
                    composer.p(true);
                    // While state holds a LoadingState, loadingGroup is called with its own key;
                    // otherwise an empty b0 and p(false) pair is emitted, so both arms run one b0
                    // call.
                    if (state.getValue() instanceof LoadingState) {
                        ComposeScopeUtil.loadingGroup(-1526730239, 0, composer, composer, false);
                    } else {
                        composer.b0(-1526668735);
                        composer.p(false);
                    }
                } else {
                    // Reached when R returns false; nothing else in this body runs on that path.
                    composer.U();
                }
                return unit;
            }
            // The updater locals are hoisted because this case opens four nested layouts (outer
            // column, header or search row, list column and its children), all of which use the
            // same five updaters.
            case 1: {
                hp2 rectangleShape = xt6.y;
                tv0 setModifier = pl5.o;
                ea0 initUpdater = pl5.s;
                tv0 setCompositeKeyHash = pl5.r;
                tv0 setCompositionLocalMap = pl5.p;
                tv0 setMeasurePolicy = pl5.q;
                StatusPageViewModel viewModel = (StatusPageViewModel) captured0;
                String incidentId = (String) captured1;
                qh4 modeFlag = (qh4) captured2;
                qh4 isSubmitting = (qh4) captured3;
                IncidentViewModel incidentViewModel = (IncidentViewModel) captured4;
                Context context = (Context) captured5;
                ts0 content = (ts0) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                r80 centerVertically = wp1.v;
                q80 start = wp1.x;
                content.getClass();
                // Here the mask is 0x11 and the compared value 16, since no bits are added from
                // the ts0 argument. Example: flags 16 gives false, flags 17 or 0 gives true.
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // query starts as dj3.L("") the first time O returns the marker; later runs
                    // take the object O returns. It is read as a String below, so it must keep
                    // holding a String.
                    Object rememberedQuery = composer.O();
                    if (rememberedQuery == empty) {
                        rememberedQuery = dj3.L("");
                        composer.m0(rememberedQuery);
                    }
                    qh4 query = (qh4) rememberedQuery;
                    // searching starts as dj3.L(Boolean.FALSE) and is unboxed with a Boolean cast
                    // below, so its value must never be null.
                    Object rememberedSearching = composer.O();
                    if (rememberedSearching == empty) {
                        rememberedSearching = dj3.L(Boolean.FALSE);
                        composer.m0(rememberedSearching);
                    }
                    qh4 searching = (qh4) rememberedSearching;
                    v42 fillModifier = k86.a;
                    rs0 measurePolicy = ps0.a(columnArrangement, start, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    t15 map = composer.l();
                    sd4 materialized = mk7.D(composer, fillModifier);
                    lw0.d.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, measurePolicy);
                    c74.F(setCompositionLocalMap, composer, map);
                    ComposeScopeUtil.applyKeyHash(hashCode, composer, setCompositeKeyHash, composer, initUpdater);
                    c74.F(setModifier, composer, materialized);
                    boolean isSearching = (Boolean) searching.getValue();
                    pd4 modifier = pd4.a;
                    ex rowArrangement = jx.a;
                    // When not searching, a header row shows the R.string.statusPage title and a
                    // button; when searching, a row with a close button and a search field takes
                    // its place.
                    if (!isSearching) {
                        composer.b0(-1857848437);
                        ep1 colorSchemeLocal = ds0.a;
                        sd4 headerBackground = q71.m(fillModifier, ((bs0) composer.j(colorSchemeLocal)).n, rectangleShape);
                        st5 headerPolicy = rt5.a(jx.e, centerVertically, composer, 54);
                        int headerHash = Long.hashCode(composer.T);
                        t15 headerMap = composer.l();
                        sd4 headerMaterialized = mk7.D(composer, headerBackground);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, headerPolicy);
                        c74.F(setCompositionLocalMap, composer, headerMap);
                        ComposeScopeUtil.applyKeyHash(headerHash, composer, setCompositeKeyHash, composer, initUpdater);
                        c74.F(setModifier, composer, headerMaterialized);
                        st5 titleRowPolicy = rt5.a(rowArrangement, centerVertically, composer, 48);
                        int titleRowHash = Long.hashCode(composer.T);
                        t15 titleRowMap = composer.l();
                        sd4 titleRowMaterialized = mk7.D(composer, modifier);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, titleRowPolicy);
                        c74.F(setCompositionLocalMap, composer, titleRowMap);
                        ComposeScopeUtil.applyKeyHash(titleRowHash, composer, setCompositeKeyHash, composer, initUpdater);
                        c74.F(setModifier, composer, titleRowMaterialized);
                        sd4 titleModifier = pn7.S(k86.q(modifier), 16.0F, 16.0F, 0.0F, 16.0F, 4);
                        String title = de3.X(R.string.statusPage, composer);
                        long titleColor = ((bs0) composer.j(colorSchemeLocal)).b;
                        ub2 bold = ub2.q;
                        vr6.b(title, titleModifier, titleColor, vi3.o(22), bold, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440,
                                24960, 241576);
                        composer.p(true);
                        // The button's action is a StateToggleLambda over searching, built once
                        // when O returns the marker and never rebuilt, since no f or h check
                        // guards it.
                        Object searchAction = composer.O();
                        if (searchAction == empty) {
                            searchAction = new StateToggleLambda(11, searching);
                            composer.m0(searchAction);
                        }
                        rn7.g((se2) searchAction, null, false, null, null, StatusPageComposables.searchButtonContent, composer, 1572870, 62);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.b0(-1855037543);
                        // The x92 focus requester is created once and shared with both
                        // FocusRequestEffect and SearchFieldContent, so both act on the same
                        // instance.
                        Object rememberedFocus = composer.O();
                        if (rememberedFocus == empty) {
                            rememberedFocus = new x92();
                            composer.m0(rememberedFocus);
                        }
                        x92 focusRequester = (x92) rememberedFocus;
                        // The effect key is the constant TRUE, and the FocusRequestEffect object
                        // itself is built only once, when O returns the marker.
                        Boolean effectKey = Boolean.TRUE;
                        Object focusEffect = composer.O();
                        if (focusEffect == empty) {
                            focusEffect = new FocusRequestEffect(focusRequester, null, 4);
                            composer.m0(focusEffect);
                        }
                        ka7.g((gf2) focusEffect, composer, effectKey);
                        ep1 colorSchemeLocal = ds0.a;
                        sd4 searchBackground = q71.m(fillModifier, ((bs0) composer.j(colorSchemeLocal)).n, rectangleShape);
                        st5 searchPolicy = rt5.a(rowArrangement, wp1.u, composer, 0);
                        int searchHash = Long.hashCode(composer.T);
                        t15 searchMap = composer.l();
                        sd4 searchMaterialized = mk7.D(composer, searchBackground);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.p0();
                        }
                        c74.F(setMeasurePolicy, composer, searchPolicy);
                        c74.F(setCompositionLocalMap, composer, searchMap);
                        ComposeScopeUtil.applyKeyHash(searchHash, composer, setCompositeKeyHash, composer, initUpdater);
                        c74.F(setModifier, composer, searchMaterialized);
                        // The close button's action is a SearchStateLambda over searching and
                        // query, also built only once. Its content is IconContentLambda with
                        // variant 12.
                        Object closeAction = composer.O();
                        if (closeAction == empty) {
                            closeAction = new SearchStateLambda(searching, query, 9);
                            composer.m0(closeAction);
                        }
                        rn7.g((se2) closeAction, new jc7(centerVertically), false, null, null, g66.K(77928921, new IconContentLambda((byte) 0, 12), composer),
                                composer, 1572870, 60);
                        // Both selection colours derive from field f of the colour scheme: the
                        // first is f itself, the second sr0.b(0.4F, f).
                        ns6 selectionColors = new ns6(((bs0) composer.j(colorSchemeLocal)).f, sr0.b(0.4F, ((bs0) composer.j(colorSchemeLocal)).f));
                        vq7.a(os6.a.a(selectionColors),
                                g66.K(-567042181, new SearchFieldContent((Object) focusRequester, (Object) query, (Object) searching, 0), composer), composer, 56);
                        composer.p(true);
                        composer.p(false);
                    }
                    List pages;
                    // With an empty query the full viewModel.items is used as is; otherwise a new
                    // ArrayList keeps, in their original order, each item whose name passes th6.V
                    // against the query with true as the third argument.
                    if (((String) query.getValue()).length() > 0) {
                        oa6 allPages = viewModel.items;
                        ArrayList filtered = new ArrayList();
                        pages = filtered;
                        ListIterator iterator = allPages.listIterator();
                        while (true) {
                            // The list iterator is cast to mo2 on every pass, so viewModel.items
                            // must return an mo2 from listIterator or this loop throws
                            // ClassCastException.
                            mo2 stateIterator = (mo2) iterator;
                            if (!stateIterator.hasNext()) {
                                break;
                            }
                            Object page = stateIterator.next();
                            // Every element is cast to StatusPageItem, and query.getValue() is
                            // read again for each item rather than once before the loop.
                            if (th6.V(((StatusPageItem) page).name, (String) query.getValue(), true)) {
                                filtered.add(page);
                            }
                        }
                    } else {
                        pages = viewModel.items;
                    }
                    sd4 listPadding = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                    rs0 listPolicy = ps0.a(columnArrangement, start, composer, 0);
                    int listHash = Long.hashCode(composer.T);
                    t15 listMap = composer.l();
                    sd4 listMaterialized = mk7.D(composer, listPadding);
                    lw0.d.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, listPolicy);
                    c74.F(setCompositionLocalMap, composer, listMap);
                    ComposeScopeUtil.applyKeyHash(listHash, composer, setCompositeKeyHash, composer, initUpdater);
                    c74.F(setModifier, composer, listMaterialized);
                    // noPages is taken after filtering, so a query that matches nothing shows the
                    // same empty card as an empty items list.
                    boolean noPages = pages.isEmpty();
                    // borderWidth starts at 1 and is set to 0 in light theme in both arms below,
                    // so the border is drawn only in dark theme.
                    float borderWidth = 1.0F;
                    // Empty case: the card is sr0.h in dark theme and field a in light theme, its
                    // border colour is field j in dark theme and sr0.h in light theme, and its
                    // content is emptyListContent.
                    if (noPages) {
                        composer.b0(1130185392);
                        long cardColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(867748244);
                            composer.p(false);
                            cardColor = sr0.h;
                        } else {
                            composer.b0(867749616);
                            cardColor = ((bs0) composer.j(ds0.a)).a;
                            composer.p(false);
                        }
                        vh0 cardColors = rn7.C(cardColor, composer);
                        if (!AppUtils.isDarkTheme()) {
                            borderWidth = 0.0F;
                        }
                        long borderColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(867757905);
                            borderColor = ((bs0) composer.j(ds0.a)).j;
                            composer.p(false);
                        } else {
                            composer.b0(867758548);
                            composer.p(false);
                            borderColor = sr0.h;
                        }
                        y90 border = e84.f(borderWidth, borderColor);
                        ka7.a(fillModifier, gt5.b(20.0F), cardColors, null, border, StatusPageComposables.emptyListContent, composer, 196614, 8);
                        composer.p(false);
                    } else {
                        // Non-empty case: the same theme choices are applied as a qc3.w border and
                        // a q71.m background on a 20-unit gt5.b shape, then padded by 16 and 8
                        // before the list is drawn.
                        composer.b0(1131785891);
                        if (!AppUtils.isDarkTheme()) {
                            borderWidth = 0.0F;
                        }
                        long borderColor;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(867801681);
                            borderColor = ((bs0) composer.j(ds0.a)).j;
                            composer.p(false);
                        } else {
                            composer.b0(867802324);
                            composer.p(false);
                            borderColor = sr0.h;
                        }
                        sd4 bordered = qc3.w(fillModifier, borderWidth, borderColor, gt5.b(20.0F));
                        long listBackground;
                        if (AppUtils.isDarkTheme()) {
                            composer.b0(867811508);
                            composer.p(false);
                            listBackground = sr0.h;
                        } else {
                            composer.b0(867812880);
                            listBackground = ((bs0) composer.j(ds0.a)).a;
                            composer.p(false);
                        }
                        sd4 listModifier = pn7.P(q71.m(bordered, listBackground, gt5.b(20.0F)), 16.0F, 8.0F);
                        // The bitwise | makes every f and h call run even after one returns true.
                        // The StatusPageListContent is rebuilt when any check is true or O returns
                        // the marker, so a newly filtered pages list leads to a new content
                        // object.
                        boolean listChanged = composer.h(pages) | composer.f(incidentId) | composer.f(modeFlag) | composer.f(isSubmitting) | composer.h(incidentViewModel) | composer.h(context);
                        Object listContent = composer.O();
                        if (listChanged || listContent == empty) {
                            listContent = new StatusPageListContent(pages, incidentId, modeFlag, isSubmitting, incidentViewModel, context, 2);
                            composer.m0(listContent);
                        }
                        // The cached StatusPageListContent is cast to ve2 and passed as the last
                        // content argument of c74.a.
                        c74.a(listModifier, null, null, null, null, null, false, null, (ve2) listContent, composer, 0, 510);
                        composer.p(false);
                    }
                    // These two p(true) calls match the list column's f0 and the outer column's
                    // f0.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Branches 2 and 3 share one layout: inset padding, a header card, an optional
            // IncidentSummary, a second card, subscriber toggles and a loading check. They differ
            // in the source of their form and state and in the rule that shows the toggles.
            case 2: {
                tl3 layoutDirection = (tl3) captured2;
                jd6 state = (jd6) captured0;
                IncidentWrapper wrapper = (IncidentWrapper) captured4;
                String label = (String) captured1;
                se2 action = (se2) captured3;
                SelectionHandler selectionHandler = (SelectionHandler) captured5;
                dx4 padding = (dx4) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    // 4 is set when f(padding) is true, 2 when it is false, and only if neither
                    // bit was already present in flags.
                    flags |= composer.f(padding) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    float top = padding.d();
                    float bottom = padding.a();
                    WeakHashMap insetsViewMap = ni7.w;
                    // Start and end padding come from InsetPaddingUtils over fields b and g of
                    // lf3.o(composer), using the captured tl3, while top and bottom come from the
                    // dx4 padding.
                    float startPadding = InsetPaddingUtils.startPadding(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
                    float endPadding = InsetPaddingUtils.endPadding(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
                    pd4 modifier = pd4.a;
                    // The padded modifier is wrapped by wf.L with wf.K(composer) and true before
                    // the background is added.
                    sd4 scrollModifier = wf.L(pn7.R(modifier, startPadding, top, endPadding, bottom), wf.K(composer), true);
                    long background;
                    ep1 colorSchemeLocal;
                    // colorSchemeLocal is assigned in both arms and reused by every later colour
                    // read in this case.
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(-1733119873);
                        colorSchemeLocal = ds0.a;
                        background = ((bs0) composer.j(colorSchemeLocal)).a;
                        composer.p(false);
                    } else {
                        composer.b0(-1733033476);
                        colorSchemeLocal = ds0.a;
                        background = ((bs0) composer.j(colorSchemeLocal)).n;
                        composer.p(false);
                    }
                    sd4 backgroundModifier = q71.m(scrollModifier, background, xt6.y);
                    rs0 measurePolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    t15 map = composer.l();
                    sd4 materialized = mk7.D(composer, backgroundModifier);
                    lw0.d.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(pl5.q, composer, measurePolicy);
                    c74.F(pl5.p, composer, map);
                    Integer hash = hashCode;
                    c74.F(pl5.r, composer, hash);
                    c74.C(composer, pl5.s);
                    c74.F(pl5.o, composer, materialized);
                    sd4 headerCardModifier = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                    ft5 headerCardShape = gt5.b(28.0F);
                    long headerCardColor;
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(21165958);
                        headerCardColor = ((bs0) composer.j(colorSchemeLocal)).n;
                    } else {
                        composer.b0(21167299);
                        headerCardColor = ((bs0) composer.j(colorSchemeLocal)).a;
                    }
                    composer.p(false);
                    // Header card: MaintenanceEditContent with variant 0, coloured n in dark theme
                    // and a in light theme.
                    ka7.a(headerCardModifier, headerCardShape, rn7.C(headerCardColor, composer), null, null, g66.K(1430186794, new MaintenanceEditContent(wrapper, 0), composer), composer, 196614, 24);
                    Context context = (Context) composer.j(xf.b);
                    // form is read once here; the toggle code further down calls wrapper.form()
                    // again for each value it needs.
                    AddMaintenancePostmortemForm form = wrapper.form();
                    IncidentWrapperState wrapperState = wrapper.state;
                    // When AppUtils.config.isRestricted() is true, the IncidentSummary block is
                    // skipped and only an empty b0 and p(false) pair runs.
                    if (!AppUtils.config.isRestricted()) {
                        composer.b0(661814166);
                        Incidents incident = wrapperState.incident;
                        // FormLambda and FormUpdateLambda are rebuilt only when h(form) reports a
                        // change or O returns the marker; FormLambda takes variant 21 and
                        // FormUpdateLambda variant 19 in this branch.
                        boolean formChanged = composer.h(form);
                        Object formGetter = composer.O();
                        if (formChanged || formGetter == empty) {
                            formGetter = new FormLambda(21, form);
                            composer.m0(formGetter);
                        }
                        se2 formAction = (se2) formGetter;
                        boolean formChanged2 = composer.h(form);
                        Object formUpdater = composer.O();
                        if (formChanged2 || formUpdater == empty) {
                            formUpdater = new FormUpdateLambda(19, form);
                            composer.m0(formUpdater);
                        }
                        ve2 formUpdate = (ve2) formUpdater;
                        // The submit action captures context, wrapper, label and action, with
                        // variant 7, and is rebuilt whenever any of the four checks is true.
                        boolean submitChanged = composer.h(context) | composer.h(wrapper) | composer.f(label) | composer.f(action);
                        Object submitAction = composer.O();
                        if (submitChanged || submitAction == empty) {
                            submitAction = new ContextActionLambda(context, wrapper, label, action, 7);
                            composer.m0(submitAction);
                        }
                        // The summary gets its own pn7.S padding on k86.a and passes
                        // Incidents.$stable alone as its flags.
                        IncidentFormUtils.IncidentSummary(incident, formAction, formUpdate, (ve2) submitAction, pn7.S(k86.a, 16.0F, 16.0F, 16.0F, 0.0F, 8), composer,
                                Incidents.$stable);
                        composer.p(false);
                    } else {
                        composer.b0(663213382);
                        composer.p(false);
                    }
                    sd4 statusCardModifier = pn7.R(modifier, 16.0F, 16.0F, 16.0F, 16.0F);
                    ft5 statusCardShape = gt5.b(28.0F);
                    long statusCardColor;
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(21404358);
                        statusCardColor = ((bs0) composer.j(colorSchemeLocal)).n;
                    } else {
                        composer.b0(21405699);
                        statusCardColor = ((bs0) composer.j(colorSchemeLocal)).a;
                    }
                    composer.p(false);
                    // Second card: StatusLabelContent over wrapper and selectionHandler with
                    // variant 2, passing 196608 as flags.
                    ka7.a(statusCardModifier, statusCardShape, rn7.C(statusCardColor, composer), null, null, g66.K(2113347219, new StatusLabelContent(wrapper, selectionHandler, 2), composer), composer,
                            196608, 24);
                    // The toggles appear only while getPublishedAt() yields null, whether because
                    // the postmortem itself is null or its publishedAt is, and only when the
                    // areEqual test against "" then fails. Both hiding paths use key 666480038.
                    Postmortem postmortem = wrapperState.incident.getPostmortem();
                    if ((postmortem != null ? postmortem.getPublishedAt() : null) == null) {
                        Postmortem postmortem1 = wrapperState.incident.getPostmortem();
                        if (!IncidentFormUtils.areEqual(postmortem1 != null ? postmortem1.getPublishedAt() : null, "")) {
                            composer.b0(665143287);
                            boolean darkEmail = AppUtils.isDarkTheme();
                            sd4 emailModifier = pn7.P(modifier, 18.0F, 10.0F);
                            String emailText = de3.X(R.string.notify_email_subscribers, composer);
                            AddMaintenancePostmortemForm emailForm = wrapper.form();
                            FormField notifyEmailSubscribers = wrapper.form().getNotifyEmailSubscribers();
                            // Each SubscriberToggle is built with the dark-theme flag, its label
                            // text, the form, a pn7.P padding of 18 by 10 and one notify field,
                            // then drawn with Content(8, composer). The SMS toggle below follows
                            // the same pattern.
                            new SubscriberToggle(darkEmail, emailText, emailForm, emailModifier, notifyEmailSubscribers, false, false, null, 992).Content(8, composer);
                            boolean darkSms = AppUtils.isDarkTheme();
                            sd4 smsModifier = pn7.P(modifier, 18.0F, 10.0F);
                            String smsText = de3.X(R.string.notify_sms_subscribers, composer);
                            AddMaintenancePostmortemForm smsForm = wrapper.form();
                            FormField notifySMSSubscribers = wrapper.form().getNotifySMSSubscribers();
                            new SubscriberToggle(darkSms, smsText, smsForm, smsModifier, notifySMSSubscribers, false, false, null, 992).Content(8, composer);
                            composer.p(false);
                        } else {
                            composer.b0(666480038);
                            composer.p(false);
                        }
                    } else {
                        composer.b0(666480038);
                        composer.p(false);
                    }
                    composer.p(true);
                    // Same LoadingState test as branch 0, with this branch's own keys.
                    if (state.getValue() instanceof LoadingState) {
                        ComposeScopeUtil.loadingGroup(-1722107216, 0, composer, composer, false);
                    } else {
                        composer.b0(-1722045712);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            // Mirrors branch 2, but the form and state come from IncidentActionsViewModel, the
            // header uses PostmortemHeaderContent, and the toggles depend on the postmortem body
            // rather than on publishedAt.
            case 3: {
                tl3 layoutDirection = (tl3) captured4;
                jd6 state = (jd6) captured0;
                IncidentActionsViewModel actionsViewModel = (IncidentActionsViewModel) captured2;
                String label = (String) captured1;
                se2 action = (se2) captured3;
                SelectionHandler selectionHandler = (SelectionHandler) captured5;
                dx4 padding = (dx4) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                padding.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.f(padding) ? 4 : 2;
                }
                if (composer.R(flags & 1, (flags & 0x13) != 18)) {
                    float top = padding.d();
                    float bottom = padding.a();
                    WeakHashMap insetsViewMap = ni7.w;
                    float startPadding = InsetPaddingUtils.startPadding(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
                    float endPadding = InsetPaddingUtils.endPadding(lf3.o(composer).b, lf3.o(composer).g, composer, layoutDirection);
                    pd4 modifier = pd4.a;
                    sd4 scrollModifier = wf.L(pn7.R(modifier, startPadding, top, endPadding, bottom), wf.K(composer), true);
                    long background;
                    ep1 colorSchemeLocal;
                    if (AppUtils.isDarkTheme()) {
                        composer.b0(505293124);
                        colorSchemeLocal = ds0.a;
                        background = ((bs0) composer.j(colorSchemeLocal)).a;
                        composer.p(false);
                    } else {
                        composer.b0(505387457);
                        colorSchemeLocal = ds0.a;
                        background = ((bs0) composer.j(colorSchemeLocal)).n;
                        composer.p(false);
                    }
                    sd4 backgroundModifier = q71.m(scrollModifier, background, xt6.y);
                    rs0 measurePolicy = ps0.a(columnArrangement, wp1.x, composer, 0);
                    int hashCode = Long.hashCode(composer.T);
                    t15 map = composer.l();
                    sd4 materialized = mk7.D(composer, backgroundModifier);
                    lw0.d.getClass();
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(pl5.q, composer, measurePolicy);
                    c74.F(pl5.p, composer, map);
                    Integer hash = hashCode;
                    c74.F(pl5.r, composer, hash);
                    c74.C(composer, pl5.s);
                    c74.F(pl5.o, composer, materialized);
                    sd4 headerCardModifier = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                    ft5 headerCardShape = gt5.b(28.0F);
                    long headerCardColor;
                    // The arms are written with a negated test, but the result matches branch 2:
                    // field a in light theme, n in dark theme.
                    if (!AppUtils.isDarkTheme()) {
                        composer.b0(-1743342910);
                        headerCardColor = ((bs0) composer.j(colorSchemeLocal)).a;
                    } else {
                        composer.b0(-1743341659);
                        headerCardColor = ((bs0) composer.j(colorSchemeLocal)).n;
                    }
                    composer.p(false);
                    // Header card: PostmortemHeaderContent over the view model with variant 0.
                    ka7.a(headerCardModifier, headerCardShape, rn7.C(headerCardColor, composer), null, null, g66.K(2113647789, new PostmortemHeaderContent(actionsViewModel, 0), composer), composer, 196614, 24);
                    Context context = (Context) composer.j(xf.b);
                    AddPostmortemForm form = actionsViewModel.form();
                    IncidentActionsState actionsState = actionsViewModel.state;
                    if (!AppUtils.config.isRestricted()) {
                        composer.b0(1796515092);
                        Incidents incident = actionsState.incident;
                        boolean formChanged = composer.h(form);
                        Object formGetter = composer.O();
                        if (formChanged || formGetter == empty) {
                            // Variant 23 for FormLambda and 20 for FormUpdateLambda here, against
                            // 21 and 19 in branch 2; both are rebuilt only when h(form) reports a
                            // change or O returns the marker.
                            formGetter = new FormLambda(23, form);
                            composer.m0(formGetter);
                        }
                        se2 formAction = (se2) formGetter;
                        boolean formChanged2 = composer.h(form);
                        Object formUpdater = composer.O();
                        if (formChanged2 || formUpdater == empty) {
                            formUpdater = new FormUpdateLambda(20, form);
                            composer.m0(formUpdater);
                        }
                        ve2 formUpdate = (ve2) formUpdater;
                        boolean submitChanged = composer.h(context) | composer.h(actionsViewModel) | composer.f(label) | composer.f(action);
                        Object submitAction = composer.O();
                        if (submitChanged || submitAction == empty) {
                            // The submit action captures the view model in place of the wrapper,
                            // with variant 8.
                            submitAction = new ContextActionLambda(context, actionsViewModel, label, action, 8);
                            composer.m0(submitAction);
                        }
                        // This call pads with 16, 0, 16, 16 and mask 2, and ORs 0x6000 into the
                        // flags, unlike the branch 2 call.
                        IncidentFormUtils.IncidentSummary(incident, formAction, formUpdate, (ve2) submitAction, pn7.S(k86.a, 16.0F, 0.0F, 16.0F, 16.0F, 2), composer,
                                Incidents.$stable | 0x6000);
                        composer.p(false);
                    } else {
                        composer.b0(1797917191);
                        composer.p(false);
                    }
                    sd4 bodyCardModifier = pn7.S(modifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
                    ft5 bodyCardShape = gt5.b(28.0F);
                    long bodyCardColor;
                    if (!AppUtils.isDarkTheme()) {
                        composer.b0(-1743107998);
                        bodyCardColor = ((bs0) composer.j(colorSchemeLocal)).a;
                    } else {
                        composer.b0(-1743106747);
                        bodyCardColor = ((bs0) composer.j(colorSchemeLocal)).n;
                    }
                    composer.p(false);
                    // Body card: PostmortemBodyContent over the view model and selection handler
                    // with variant 1.
                    ka7.a(bodyCardModifier, bodyCardShape, rn7.C(bodyCardColor, composer), null, null, g66.K(403121444, new PostmortemBodyContent(actionsViewModel, selectionHandler, 1), composer), composer, 196614,
                            24);
                    Postmortem postmortem = actionsState.incident.getPostmortem();
                    String body;
                    // The toggles are hidden once the postmortem has a non-empty body. Example: a
                    // body of "x" skips them; a null postmortem, a null body or a body of length 0
                    // shows both toggles.
                    if (postmortem != null && (body = postmortem.getBody()) != null && body.length() != 0) {
                        composer.b0(1801546919);
                        composer.p(false);
                    } else {
                        composer.b0(1800290892);
                        boolean darkEmail = AppUtils.isDarkTheme();
                        sd4 emailModifier = pn7.P(modifier, 18.0F, 10.0F);
                        String emailText = de3.X(R.string.notify_email_subscribers, composer);
                        AddPostmortemForm emailForm = actionsViewModel.form();
                        FormField notifyEmailSubscribers = actionsViewModel.form().getNotifyEmailSubscribers();
                        new SubscriberToggle(darkEmail, emailText, emailForm, emailModifier, notifyEmailSubscribers, false, false, null, 992).Content(8, composer);
                        boolean darkSms = AppUtils.isDarkTheme();
                        sd4 smsModifier = pn7.P(modifier, 18.0F, 10.0F);
                        String smsText = de3.X(R.string.notify_sms_subscribers, composer);
                        AddPostmortemForm smsForm = actionsViewModel.form();
                        FormField notifySMSSubscribers = actionsViewModel.form().getNotifySMSSubscribers();
                        new SubscriberToggle(darkSms, smsText, smsForm, smsModifier, notifySMSSubscribers, false, false, null, 992).Content(8, composer);
                        composer.p(false);
                    }
                    composer.p(true);
                    // Same LoadingState test as the other form branches, with this branch's own
                    // keys.
                    if (state.getValue() instanceof LoadingState) {
                        ComposeScopeUtil.loadingGroup(516581309, 0, composer, composer, false);
                    } else {
                        composer.b0(516642813);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return unit;
            }
            // Draws an optional bold title, a body text and a row of two buttons inside a column
            // padded by 16 on all sides.
            case 4: {
                String titleText = (String) captured1;
                String buttonText = (String) captured0;
                se2 onCancel = (se2) captured4;
                String centerLabel = (String) captured5;
                se2 onConfirm = (se2) captured2;
                String closeLabel = (String) captured3;
                ts0 content = (ts0) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                q80 centerHorizontally = wp1.y;
                content.getClass();
                // Uses the same 0x11 mask as branch 1. Example: flags 16 skips the body; flags 17
                // or 0 draws it.
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    pd4 modifier = pd4.a;
                    sd4 paddedModifier = pn7.O(modifier, 16.0F);
                    rs0 listMeasurePolicy = ps0.a(jx.c, wp1.x, composer, 0);
                    int listHash = Long.hashCode(composer.T);
                    t15 listLocalMap = composer.l();
                    sd4 listMaterialized = mk7.D(composer, paddedModifier);
                    lw0.d.getClass();
                    composer.f0();
                    boolean inserting = composer.S;
                    if (inserting) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    tv0 updaterMeasurePolicy = pl5.q;
                    c74.F(updaterMeasurePolicy, composer, listMeasurePolicy);
                    tv0 updaterLocalMap = pl5.p;
                    c74.F(updaterLocalMap, composer, listLocalMap);
                    Integer listHashInt = listHash;
                    tv0 updaterHash = pl5.r;
                    c74.F(updaterHash, composer, listHashInt);
                    ea0 listUpdateBlock = pl5.s;
                    c74.C(composer, listUpdateBlock);
                    tv0 updaterModifier = pl5.o;
                    c74.F(updaterModifier, composer, listMaterialized);
                    // A null titleText skips the title entirely and only an empty b0 and p(false)
                    // pair runs.
                    if (titleText != null) {
                        composer.b0(-2101409305);
                        sd4 textModifier = pn7.R(new ap2(centerHorizontally), 0.0F, 2.0F, 0.0F, 2.0F);
                        long textColor = ((bs0) composer.j(ds0.a)).b;
                        ub2 bold = ub2.q;
                        vr6.b(titleText, textModifier, textColor, vi3.o(20), bold, null, 0L, new fo6(3), 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261032);
                        composer.p(false);
                    } else {
                        composer.b0(-2100953233);
                        composer.p(false);
                    }
                    ep1 colorSchemeLocal = ds0.a;
                    long msgColor = ((bs0) composer.j(colorSchemeLocal)).b;
                    // buttonText is passed to vr6.b as the text and is not null-checked here.
                    vr6.b(buttonText, pn7.R(modifier, 0.0F, 10.0F, 0.0F, 10.0F), msgColor, vi3.o(16), null, null, 0L, new fo6(3), 0L, 0, false, 0, 0,
                            null, composer, 24624, 0, 261096);
                    // The button row is built on an ap2 over wp1.y, the same value the title
                    // modifier uses.
                    ap2 rowAlign = new ap2(centerHorizontally);
                    st5 rowMeasurePolicy = rt5.a(jx.a, wp1.u, composer, 0);
                    int rowHash = Long.hashCode(composer.T);
                    t15 rowLocalMap = composer.l();
                    sd4 rowModifierMaterialized = mk7.D(composer, rowAlign);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(updaterMeasurePolicy, composer, rowMeasurePolicy);
                    c74.F(updaterLocalMap, composer, rowLocalMap);
                    ComposeScopeUtil.applyKeyHash(rowHash, composer, updaterHash, composer, listUpdateBlock);
                    c74.F(updaterModifier, composer, rowModifierMaterialized);
                    // First button: action from onCancel, label closeLabel, a 12-unit shape, a 0.5
                    // border in R.color.dark_gray, and colours from sr0.h and the scheme's field
                    // b.
                    y91 cancelElevation = md0.b(196614, 30, composer);
                    ft5 cancelShape = gt5.b(12.0F);
                    x91 cancelColors = md0.a(sr0.h, ((bs0) composer.j(colorSchemeLocal)).b, composer, 24582, 12);
                    sd4 cancelModifier = pn7.R(modifier, 10.0F, 10.0F, 10.0F, 2.0F);
                    y90 cancelBorder = e84.f(0.5F, i23.g(R.color.dark_gray, composer));
                    // The ActionRunner around onCancel, variant 14, is rebuilt only when
                    // f(onCancel) is true or O returns the marker.
                    boolean cancelClicked = composer.f(onCancel);
                    Object cancelAction = composer.O();
                    if (cancelClicked || cancelAction == empty) {
                        cancelAction = new ActionRunner(14, onCancel);
                        composer.m0(cancelAction);
                    }
                    q71.c((se2) cancelAction, cancelModifier, false, cancelElevation, cancelShape, cancelBorder, cancelColors, null, g66.K(776534079, new TextLambda(closeLabel, 0), composer), composer, 805306416, 268);
                    y91 deleteElevation = md0.b(196614, 30, composer);
                    ft5 deleteShape = gt5.b(12.0F);
                    boolean isDelete;
                    // String.valueOf turns a null centerLabel into "null", so the comparison
                    // cannot throw. When centerLabel matches the R.string.delete text, isDelete is
                    // true without checking the title; otherwise it depends on titleText matching
                    // R.string.logout_alert_title through areEqual.
                    if (String.valueOf(centerLabel).equals(de3.X(R.string.delete, composer))) {
                        composer.b0(706752287);
                        composer.p(false);
                        isDelete = true;
                    } else {
                        composer.b0(-1224125290);
                        isDelete = IncidentFormUtils.areEqual(titleText, de3.X(R.string.logout_alert_title, composer));
                        composer.p(false);
                    }
                    long deleteColor;
                    // The second button's colour is wr0.h when isDelete is true and the scheme's
                    // field f otherwise; its content colour is always R.color.white.
                    if (isDelete) {
                        composer.b0(-1224118819);
                        composer.p(false);
                        deleteColor = wr0.h;
                    } else {
                        composer.b0(-1224115176);
                        deleteColor = ((bs0) composer.j(colorSchemeLocal)).f;
                        composer.p(false);
                    }
                    x91 deleteColors = md0.a(deleteColor, i23.g(R.color.white, composer), composer, 24576, 12);
                    sd4 deleteModifier = pn7.R(modifier, 10.0F, 10.0F, 10.0F, 2.0F);
                    // onConfirm is wrapped in ActionRunner with variant 15 and rebuilt under the
                    // same rule as the first button's action; this button has no border.
                    boolean deleteClicked = composer.f(onConfirm);
                    Object deleteAction = composer.O();
                    if (deleteClicked || deleteAction == empty) {
                        deleteAction = new ActionRunner(15, onConfirm);
                        composer.m0(deleteAction);
                    }
                    q71.c((se2) deleteAction, deleteModifier, false, deleteElevation, deleteShape, null, deleteColors, null, g66.K(-1645376408, new TextLambda(centerLabel, 1), composer), composer, 805306416,
                            332);
                    // These calls match the row's f0 and then the column's f0.
                    composer.p(true);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Adds no layout of its own; it only prepares the se2 action and passes the captures
            // to ScreenUtils.showDialog.
            case 5: {
                ClientSession session = (ClientSession) captured0;
                Activity activity = (Activity) captured1;
                IncidentLoaderViewModel loaderViewModel = (IncidentLoaderViewModel) captured4;
                qh4 state = (qh4) captured2;
                k31 scope = (k31) captured5;
                ValidationState validationState = (ValidationState) captured3;
                ts0 content = (ts0) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                content.getClass();
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // The ScreenLambda is rebuilt when h(scope), f(validationState) or f(state) is
                    // true, or O returns rw0.a, which is the same marker held in the empty local.
                    boolean submitDirty = composer.h(scope) | composer.f(validationState) | composer.f(state);
                    Object submitAction = composer.O();
                    if (submitDirty || submitAction == rw0.a) {
                        submitAction = new ScreenLambda(scope, validationState, state, 0);
                        composer.m0(submitAction);
                    }
                    // state is passed both directly and inside the ScreenLambda.
                    ScreenUtils.showDialog(session, activity, loaderViewModel, state, null, (se2) submitAction, composer, 512);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Branch 6 takes a dx4 as o1 but reads only its null check; the flags test uses 0x11
            // and 16 like branches 1, 4 and 5, not 0x13.
            default: {
                ClientSession session = (ClientSession) captured0;
                ClientSession lastSession = (ClientSession) captured4;
                String label = (String) captured1;
                UiState uiState = (UiState) captured5;
                Navigator navigator = (Navigator) captured2;
                StatusPageViewModel viewModel = (StatusPageViewModel) captured3;
                dx4 padding = (dx4) o1;
                qg2 composer = (qg2) o2;
                int flags = (Integer) o3;
                padding.getClass();
                if (composer.R(flags & 1, (flags & 0x11) != 16)) {
                    // All six captures go to renderSubpage in constructor order, with 262528 as
                    // the flags value.
                    SubpageRenderers.renderSubpage(session, lastSession, label, uiState, navigator, viewModel, composer, 262528);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
