/*
 * A single invoke entry point switches on the kind field to one of thirty bodies, and each body
 * casts the two captured objects and the two call arguments to the types it expects. Many kinds
 * just call a composable function again with the captured pair and flags from nf3.C. Others guard
 * content behind composer.R, cache objects in composer slots checked against the rw0.a sentinel,
 * or run measure and slot-tracking callbacks. The default branch builds the activity's root
 * screen: a navigation controller, effects keyed on text and launch requests, and the themed main
 * content. Most kinds return h77.a, while kinds 4 and 24 return the measure policy's result.
 */
package unnamed;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.data.AppTheme;
import com.zoho.mestatusiq.data.UserSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ComposeLambda implements gf2 {
    /**
     * Selects the case run by invoke. Any value outside 0 to 28 falls to the default activity
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The third int argument is never stored. This overload differs from the next one only in
     * parameter order.
     */
    public ComposeLambda(Object first, Object second, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ComposeLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object input, Object extra) {
        // Stays null unless kind 26 finishes its loop. Kind 26 returns this variable on both of
        // its exits.
        h77 result = null;
        // Values read with composer.O() are compared against this sentinel. A match, or a changed
        // input, makes the case build a fresh object and store it with composer.m0.
        pl5 empty = rw0.a;
        // Running position counter, used only by kind 26 across its loop.
        int index = 0;
        h77 unit = h77.a;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (this.kind) {
            case 0:
                {
                    yd owner = (yd) firstValue;
                    wi5 holder = (wi5) secondValue;
                    // Both call arguments must be boxed Floats, or these casts fail.
                    float firstFloat = (Float) input;
                    float secondFloat = (Float) extra;
                    be state = owner.a;
                    // The first float goes to both state.f and holder.k. The second float goes
                    // only to state.g.
                    state.f.h(firstFloat);
                    state.g.h(secondFloat);
                    holder.k = firstFloat;
                    return unit;
                }
            case 1:
                {
                    q06 filter = (q06) firstValue;
                    bg target = (bg) secondValue;
                    int position = (Integer) input;
                    p06 entry = (p06) extra;
                    // Only entries for which filter.b.c(entry.f) returns false are placed at
                    // position in target and signalled through target.q. All other entries leave
                    // target untouched.
                    if (!filter.b.c(entry.f)) {
                        target.k(position, entry);
                        target.q.c(unit);
                    }
                    return unit;
                }
            case 2:
                {
                    sd4 modifier = (sd4) firstValue;
                    gf2 content = (gf2) secondValue;
                    qg2 composer = (qg2) input;
                    // Calls ka7.c again with the captured pair and nf3.C(1) as flags. The extra
                    // argument is not read here, as in the other forwarding kinds below.
                    ka7.c(modifier, content, composer, nf3.C(1));
                    return unit;
                }
            case 3:
                {
                    cv0 content = (cv0) firstValue;
                    hb0 scope = (hb0) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    // R receives bit 0 of changed and whether its low two bits differ from 2. For
                    // example, changed 2 gives 0 and false. When R returns false, U runs in place
                    // of the content.
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 4:
                {
                    l84 policy = (l84) firstValue;
                    cv0 content = (cv0) secondValue;
                    dj6 measureScope = (dj6) input;
                    oz0 constraints = (oz0) extra;
                    // Each measure pass builds a new hb0 from the measure scope and constraints.a.
                    // It then wraps content in a kind 3 lambda, so the cv0 handed to
                    // measureScope.v invokes content with that scope. policy.d receives v's
                    // result.
                    hb0 scope = new hb0(measureScope, constraints.a);
                    ComposeLambda scopedContent = new ComposeLambda(3, content, scope);
                    return policy.d(measureScope, measureScope.v(new cv0(-431986394, scopedContent, true), unit), constraints.a);
                }
            case 5:
                {
                    sd4 modifier = (sd4) firstValue;
                    ve2 callback = (ve2) secondValue;
                    qg2 composer = (qg2) input;
                    fk5.e(modifier, callback, composer, nf3.C(1));
                    return unit;
                }
            case 6:
                {
                    pa4 target = (pa4) firstValue;
                    se2 action = (se2) secondValue;
                    qg2 composer = (qg2) input;
                    // Same forwarding shape as above, but the flags come from nf3.C(9) rather than
                    // nf3.C(1).
                    hm0.s(target, action, composer, nf3.C(9));
                    return unit;
                }
            case 7:
                {
                    ko0 options = (ko0) firstValue;
                    jd6 state = (qh4) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // The state must hold a Boolean. True picks the icon from mf3.u, and false
                        // picks the one from lf3.u.
                        qv2 icon = ((Boolean) state.getValue()).booleanValue() ? mf3.u() : lf3.u();
                        long color;
                        // When options.q is false, the color is the o field of the value read from
                        // ds0.a. When true, that color goes through sr0.b with 0.3F. Each branch
                        // opens its own group with a distinct key via b0, and p(false) closes
                        // whichever one was opened.
                        if (!options.q) {
                            composer.b0(24606245);
                            color = ((bs0) composer.j(ds0.a)).o;
                        } else {
                            composer.b0(24608075);
                            color = sr0.b(0.3F, ((bs0) composer.j(ds0.a)).o);
                        }
                        composer.p(false);
                        // The icon is drawn with a null description and the chosen color.
                        ou2.a(icon, null, null, color, composer, 48, 4);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 8:
                {
                    g11 renderer = (g11) firstValue;
                    f11 data = (f11) secondValue;
                    qg2 composer = (qg2) input;
                    renderer.a(data, composer, nf3.C(1));
                    return unit;
                }
            case 9:
                {
                    // One shape is shared by every tab background in the loop.
                    hp2 shape = xt6.y;
                    Iterable titles = (List) firstValue;
                    lz4 selection = (lz4) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        int tabIndex = 0;
                        for (Object item : titles) {
                            int nextIndex = tabIndex + 1;
                            // tabIndex only goes negative after int overflow, which takes more
                            // than Integer.MAX_VALUE titles. In that case q71.W is called, and
                            // throw null raises a NullPointerException if W returns.
                            if (tabIndex < 0) {
                                q71.W();
                                throw null;
                            }
                            String title = (String) item;
                            boolean selected;
                            // Only the tab whose position equals selection.g() is selected. For
                            // example, with titles A, B and C and g() returning 1, only B is
                            // selected. If g() matches no position, no tab is selected.
                            if (selection.g() == tabIndex) {
                                selected = true;
                            } else {
                                selected = false;
                            }
                            pd4 baseModifier = pd4.a;
                            sd4 tabModifier;
                            if (!selected) {
                                composer.b0(300423918);
                                sd4 clipped = ka7.p(k86.c(baseModifier, 30.0F), ph2.a);
                                long background;
                                // Unselected tabs use the a color in dark theme and the n color
                                // otherwise. The selected tab below uses the f color. All tabs
                                // share the same k86.c(..., 30.0F) and ka7.p base modifier.
                                if (ThemeUtils.isDarkTheme()) {
                                    composer.b0(723269860);
                                    background = ((bs0) composer.j(ds0.a)).a;
                                    composer.p(false);
                                } else {
                                    composer.b0(723395937);
                                    background = ((bs0) composer.j(ds0.a)).n;
                                    composer.p(false);
                                }
                                tabModifier = q71.m(clipped, background, shape);
                                composer.p(false);
                            } else {
                                composer.b0(300441250);
                                tabModifier = q71.m(ka7.p(k86.c(baseModifier, 30.0F), ph2.a), ((bs0) composer.j(ds0.a)).f, shape);
                                composer.p(false);
                            }
                            // The click handler is rebuilt only when selection or this tab's index
                            // changed, or when the slot holds the sentinel. Otherwise the stored
                            // TabClickLambda is reused. Using | rather than || makes both checks
                            // run on every pass.
                            boolean invalid = composer.f(selection) | composer.d(tabIndex);
                            Object onClick = composer.O();
                            if (invalid || onClick == empty) {
                                onClick = new TabClickLambda(tabIndex, selection);
                                composer.m0(onClick);
                            }
                            // Each tab's label is a TabLabelLambda over its title and selected
                            // flag, wrapped by g66.K with the composer.
                            lm6.b(selected, (se2) onClick, tabModifier, false, g66.K(-1575307989, new TabLabelLambda(0, title, selected), composer), 0L, 0L, composer, 24576);
                            tabIndex = nextIndex;
                        }
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 10:
                {
                    v91 renderer = (v91) firstValue;
                    x16 data = (x16) secondValue;
                    qg2 composer = (qg2) input;
                    renderer.a(data, composer, nf3.C(1));
                    return unit;
                }
            case 11:
                {
                    kb1 renderer = (kb1) firstValue;
                    ck4 data = (ck4) secondValue;
                    qg2 composer = (qg2) input;
                    renderer.a(data, composer, nf3.C(1));
                    return unit;
                }
            case 12:
                {
                    lb1 renderer = (lb1) firstValue;
                    al4 data = (al4) secondValue;
                    qg2 composer = (qg2) input;
                    renderer.a(data, composer, nf3.C(1));
                    return unit;
                }
            case 13:
                {
                    ac1 renderer = (ac1) firstValue;
                    v76 data = (v76) secondValue;
                    qg2 composer = (qg2) input;
                    renderer.a(data, composer, nf3.C(1));
                    return unit;
                }
            case 14:
                {
                    ro6 source = (ro6) firstValue;
                    cp6 menuState = (cp6) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // The menu data state is created once per source. A changed source, or the
                        // sentinel, rebuilds it through ja6.b around a bf reference to ro6's data
                        // method.
                        boolean sourceChanged = composer.f(source);
                        Object dataState = composer.O();
                        if (sourceChanged || dataState == empty) {
                            dataState = ja6.b(new bf(0, source, ro6.class, "data",
                                    "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0,
                                    5));
                            composer.m0(dataState);
                        }
                        // The current value of the cached state is read on every pass and passed
                        // to kc1.a together with menuState.
                        kc1.a(menuState, (qo6) ((jd6) dataState).getValue(), composer, 0);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 15:
                {
                    cp6 menuState = (cp6) firstValue;
                    qo6 menuData = (qo6) secondValue;
                    qg2 composer = (qg2) input;
                    // Kind 15 forwards the captured menu state and data back to kc1.a with
                    // nf3.C(1).
                    kc1.a(menuState, menuData, composer, nf3.C(1));
                    return unit;
                }
            case 16:
                {
                    mj4 controller = (mj4) firstValue;
                    i36 target = (i36) secondValue;
                    qg2 composer = (qg2) input;
                    wf.b(controller, target, composer, nf3.C(1));
                    return unit;
                }
            case 17:
                {
                    List list = (List) firstValue;
                    Collection collection = (Collection) secondValue;
                    qg2 composer = (qg2) input;
                    fk5.k(list, collection, composer, nf3.C(1));
                    return unit;
                }
            case 18:
                {
                    jj1 holder = (jj1) firstValue;
                    pi4 scope = (pi4) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // Same R guard as kind 3, but the content is the captured holder's q
                        // field, invoked with the captured scope.
                        holder.q.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 19:
                {
                    wl5 tracker = (wl5) firstValue;
                    a96 slots = (a96) secondValue;
                    int slotIndex = (Integer) input;
                    // The runtime type of extra decides the action. A bw0 goes to tracker.f, and
                    // an ip5 is ignored. A ug2 or fh5 is first passed to e84.Y with slots and
                    // slotIndex, then handed to tracker.e or has c called on it. Values of any
                    // other type are left alone.
                    if (extra instanceof bw0) {
                        bw0 node = (bw0) extra;
                        tracker.f.c(node);
                    } else if (!(extra instanceof ip5)) {
                        if (extra instanceof ug2) {
                            e84.Y(slots, slotIndex, extra);
                            tracker.e((ug2) extra);
                        } else if (extra instanceof fh5) {
                            e84.Y(slots, slotIndex, extra);
                            ((fh5) extra).c();
                        }
                    }
                    return unit;
                }
            case 20:
                {
                    i36 target = (i36) firstValue;
                    se2 action = (se2) secondValue;
                    qg2 composer = (qg2) input;
                    ph2.y(target, action, composer, nf3.C(9));
                    return unit;
                }
            case 21:
                {
                    fp1 target = (fp1) firstValue;
                    cv0 content = (cv0) secondValue;
                    qg2 composer = (qg2) input;
                    pn7.i(target, content, composer, nf3.C(49));
                    return unit;
                }
            case 22:
                {
                    rm3 holder = (rm3) firstValue;
                    gf2 content = (gf2) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // holder.g must hold a Boolean. e0 opens a group around it, and p(false)
                        // at the end closes that group. The result of g decides below whether the
                        // inactive path drops the range or calls T.
                        Boolean value = (Boolean) holder.g.getValue();
                        boolean active = value;
                        composer.e0(value);
                        boolean activeChanged = composer.g(active);
                        if (active) {
                            content.invoke(composer, 0);
                        } else {
                            // A nonzero composer.l at this point reaches tw0.a with the message
                            // about emitted nodes.
                            if (composer.l != 0) {
                                tw0.a("No nodes can be emitted before calling deactivateToEndGroup");
                            }
                            // Nothing below runs while composer.S is set. Otherwise, an unchanged
                            // inactive flag only calls T, and a changed one drops the range.
                            if (!composer.S) {
                                if (!activeChanged) {
                                    composer.T();
                                } else {
                                    // Drop the group's slots and its nodes
                                    w86 reader = composer.G;
                                    // The reader's g and h bound the range that e84.Z clears in
                                    // composer.s. The change list is told through d(false) and
                                    // K(rt4.d) before the reader moves on with t.
                                    int start = reader.g;
                                    int end = reader.h;
                                    sw0 changeList = composer.M;
                                    changeList.d(false);
                                    changeList.b.u.K(rt4.d);
                                    e84.Z(start, end, composer.s);
                                    composer.G.t();
                                }
                            }
                        }
                        // Once composer.y is set and the reader's i equals z, the pair is reset: z
                        // goes back to -1 and y to false.
                        if (composer.y && composer.G.i == composer.z) {
                            composer.z = -1;
                            composer.y = false;
                        }
                        composer.p(false);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 23:
                {
                    mq3 itemProvider = (mq3) firstValue;
                    lq3 itemState = (lq3) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // The item list is fetched fresh from itemProvider.b on each pass.
                        // itemState keeps the last known index in c and the key in a.
                        nq3 items = (nq3) itemProvider.b.invoke();
                        int itemIndex = itemState.c;
                        Object key = itemState.a;
                        // The cached index is stale when the key moved, so look it up again
                        if (itemIndex >= items.a() || !items.b(itemIndex).equals(key)) {
                            // If the lookup returns -1, c keeps its old value. For example, if c
                            // is 3 and items.a() is 3, then 3 >= 3, so the key is looked up. If it
                            // is found at 1, c becomes 1.
                            itemIndex = items.e(key);
                            if (itemIndex != -1) {
                                itemState.c = itemIndex;
                            }
                        }
                        // When no index is found, an empty group under a different key is opened
                        // and closed in place of the item content.
                        if (itemIndex != -1) {
                            composer.b0(-1664741271);
                            dj3.c(items, itemProvider.a, itemIndex, itemState.a, composer, 0);
                            composer.p(false);
                        } else {
                            composer.b0(-1664505826);
                            composer.p(false);
                        }
                        // The disposal callback, an ok2 over itemState, is cached per itemState
                        // and passed to ka7.d keyed on the item key.
                        boolean stateChanged = composer.h(itemState);
                        Object disposer = composer.O();
                        if (stateChanged || disposer == empty) {
                            disposer = new ok2(6, itemState);
                            composer.m0(disposer);
                        }
                        ka7.d(key, (ve2) disposer, composer);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 24:
                {
                    mq3 itemProvider = (mq3) firstValue;
                    oq3 measurePolicy = (oq3) secondValue;
                    dj6 measureScope = (dj6) input;
                    oz0 constraints = (oz0) extra;
                    // Wraps the provider and measure scope in a pq3 and passes it to the policy
                    // with constraints.a, returning whatever a returns.
                    return measurePolicy.a(new pq3(itemProvider, measureScope), constraints.a);
                }
            case 25:
                {
                    wj2 target = (wj2) firstValue;
                    ve2 callback = (ve2) secondValue;
                    qg2 composer = (qg2) input;
                    fe3.b(target, callback, composer, nf3.C(1));
                    return unit;
                }
            case 26:
                {
                    ArrayList entries = (ArrayList) firstValue;
                    jc scope = (jc) secondValue;
                    qg2 composer = (qg2) input;
                    // Unlike the R guard, the loop runs when the low two bits of extra differ from
                    // 2 or when D() returns false. Only the remaining case calls U.
                    if ((((Integer) extra).intValue() & 3) != 2 || !composer.D()) {
                        for (Object item : entries) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                q71.W();
                                throw null;
                            }
                            hy4 pair = (hy4) item;
                            Long id = (Long) pair.k;
                            hf2 itemContent = (hf2) pair.l;
                            // An explicit id equal to Long.MIN_VALUE is treated as no id.
                            if (id != null && id.longValue() == Long.MIN_VALUE) {
                                id = null;
                            }
                            // Items without an id get one counted down from a reserved range
                            long itemId = id != null ? id.longValue() : -4611686018427387904L - index;
                            // For example, a missing id at index 2 gives -4611686018427387904 - 2
                            // = -4611686018427387906. Each item goes to fe3.c with its id, the
                            // scope, and its content wrapped in j0(14, ...).
                            if (itemId != Long.MIN_VALUE) {
                                fe3.c(itemId, scope, g66.K(1419565165, new j0(14, itemContent), composer), composer, 384);
                                index = nextIndex;
                                continue;
                            }
                            jb.o("Implicit list item ids exhausted.");
                            return result;
                        }
                    } else {
                        composer.U();
                    }
                    result = unit;
                    return result;
                }
            case 27:
                {
                    cv0 content = (cv0) firstValue;
                    js3 scope = (js3) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // Same guard and call as kind 3, with a js3 scope instead.
                        content.invoke(scope, composer, Integer.valueOf(0));
                    } else {
                        composer.U();
                    }
                    return unit;
                }
            case 28:
                {
                    mj4 controller = (mj4) firstValue;
                    c24 target = (c24) secondValue;
                    qg2 composer = (qg2) input;
                    // Kind 28 forwards the controller and target to ee3.b with nf3.C(1).
                    ee3.b(controller, target, composer, nf3.C(1));
                    return unit;
                }
            default:
                {
                    MainActivity activity = (MainActivity) firstValue;
                    og5 state = (og5) secondValue;
                    qg2 composer = (qg2) input;
                    int changed = (Integer) extra;
                    int stability = MainActivity.stability;
                    if (composer.R(changed & 1, (changed & 3) != 2)) {
                        // The controller comes from ie3.G with an empty array. The
                        // NavControllerEffect over the activity and controller is cached and
                        // rebuilt when either changes, then passed to ka7.g with the controller as
                        // key.
                        mj4 controller = ie3.G(new cl4[0], composer);
                        boolean controllerChanged = composer.h(activity) | composer.h(controller);
                        Object controllerEffect = composer.O();
                        if (controllerChanged || controllerEffect == empty) {
                            controllerEffect = new NavControllerEffect(activity, controller, null, 0);
                            composer.m0(controllerEffect);
                        }
                        ka7.g((gf2) controllerEffect, composer, controller);
                        UserSettings settings = activity.userSettings;
                        // userSettings, widgetLaunchRequest, shortcutLaunchRequest and
                        // preferenceUtil must be set before composition. A null field gets its
                        // name passed to o43.V, and throw null raises a NullPointerException if V
                        // returns.
                        if (settings == null) {
                            o43.V("userSettings");
                            throw null;
                        }
                        // Theme and text are collected as state from the settings' theme stream
                        // and the view model's textFlow. The held text is read directly from
                        // textHolder.
                        jd6 themeState = aj3.h(settings.getThemeStream(), composer);
                        String text = (String) aj3.h(((MainViewModel) activity.viewModel.getValue()).textFlow, composer).getValue();
                        String heldText = (String) activity.textHolder.getValue();
                        // The TextChangeEffect is rebuilt when the activity, text or controller
                        // changes. ka7.h receives it keyed on both the current text and the held
                        // text.
                        boolean textChanged = composer.h(activity) | composer.f(text) | composer.h(controller);
                        Object textEffect = composer.O();
                        if (textChanged || textEffect == empty) {
                            TextChangeEffect effect = new TextChangeEffect(activity, text, controller, null, 10);
                            composer.m0(effect);
                            textEffect = effect;
                        }
                        ka7.h(text, heldText, (gf2) textEffect, composer);
                        WidgetLaunchRequest widgetRequest = activity.widgetLaunchRequest;
                        if (widgetRequest == null) {
                            o43.V("widgetLaunchRequest");
                            throw null;
                        }
                        og5 widgetRequests = widgetRequest.requests;
                        // Each request holder's og5 supplies its current value as aj3.g's initial
                        // value. The two resulting state values key the ka7.h call that receives
                        // the LaunchRequestEffect. That effect is rebuilt when either state or the
                        // controller changes.
                        qh4 widgetState = aj3.g(widgetRequests, widgetRequests.getValue(), composer, 0, 0);
                        ShortcutLaunchRequest shortcutRequest = activity.shortcutLaunchRequest;
                        if (shortcutRequest == null) {
                            o43.V("shortcutLaunchRequest");
                            throw null;
                        }
                        og5 shortcutRequests = shortcutRequest.requests;
                        qh4 shortcutState = aj3.g(shortcutRequests, shortcutRequests.getValue(), composer, 0, 0);
                        WidgetLaunch widgetLaunch = (WidgetLaunch) widgetState.getValue();
                        ShortcutLaunch shortcutLaunch = (ShortcutLaunch) shortcutState.getValue();
                        boolean launchChanged = composer.f(widgetState) | composer.f(shortcutState) | composer.h(controller);
                        Object launchEffect = composer.O();
                        if (launchChanged || launchEffect == empty) {
                            launchEffect = new LaunchRequestEffect(controller, widgetState, shortcutState, null);
                            composer.m0(launchEffect);
                        }
                        ka7.h(widgetLaunch, shortcutLaunch, (gf2) launchEffect, composer);
                        AppTheme theme = (AppTheme) themeState.getValue();
                        // The main screen content captures the activity, state, current text and
                        // controller. It becomes the content argument of AppThemeKt.AppTheme,
                        // along with the theme value and preferences.
                        cv0 content = g66.K(-2088857665, new MainScreenContent(activity, state, text, controller, 0), composer);
                        PreferenceUtil preferences = activity.preferenceUtil;
                        if (preferences == null) {
                            o43.V("zPreferenceUtil");
                            throw null;
                        }
                        AppThemeKt.AppTheme(theme, false, content, preferences, composer, 4480);
                    } else {
                        composer.U();
                    }
                    return unit;
                }
        }
    }
}
