/*
 * Builds the status-page body as a three-argument function of insets, composer and change mask.
 * When pages exist, it keeps the saved default page valid and follows the selected id through a
 * settings flow to pick the title. It then shows either a title row with a drop-down, search and
 * an optional extra button, or a search field. The query goes to pn7.l, and while onSelect holds
 * true a sheet is added. With no pages, it shows the app name plus a no-data text or ph2.h. Search
 * mode, query and selection live in three lf3.F values shared by the header, the field and the
 * sheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.zoho.apptics.analytics.AnalyticsModuleImpl;
import com.zoho.mestatusiq.R;

import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 * Every field is final and set once by the constructor; invoke only reads them, and most are
 * forwarded unchanged to pn7.l or to the sheet content k41.
 */
public final class StatusPageContent2 implements hf2 {
    /**
     * Its pages list decides the branch: a non-empty list builds the full header and an empty one
     * the app-name placeholder; the same object is also handed to the sheet content.
     */
    public final HomeState pageData;
    public final mj4 statusPageHolder;
    /**
     * Read as a Boolean: true adds the sheet, and the title click, the drop-down click and the
     * sheet dismiss action each receive this value holder.
     */
    public final qh4 onSelect;
    public final boolean enabled;
    public final AlertViewModel actions;
    public final IncidentViewModel onNavigate;
    public final mj4 subdomainState;
    public final ve2 onChange;
    public final qh4 selectedIndex;
    public final jd6 scrollState;
    public final qh4 statusLabel;
    public final qh4 errorMessage;
    public final zx4 pageSize;
    public final Context context;
    /**
     * Only used by the extra header button, which exists only when neither restriction check is
     * on.
     */
    public final qh4 onRetry;
    public final qh4 statusUpdater;
    public final qh4 hasData;
    /**
     * Consulted only when the page list is empty: true shows the no_data string, false calls
     * ph2.h(0, composer).
     */
    public final boolean showEmpty;

    /**
     * Stores each argument unchanged; scrollState and pageSize arrive as qh4 and nb1 but are kept
     * in fields typed jd6 and zx4.
     */
    public StatusPageContent2(HomeState pageData, mj4 statusPageHolder, qh4 onSelect, boolean enabled,
            AlertViewModel actions, IncidentViewModel onNavigate,
            mj4 subdomainState, ve2 onChange,
            qh4 selectedIndex, qh4 scrollState, qh4 statusLabel,
            qh4 errorMessage, nb1 pageSize, Context context,
            qh4 onRetry, qh4 statusUpdater,
            qh4 hasData, boolean showEmpty) {
        this.pageData = pageData;
        this.statusPageHolder = statusPageHolder;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.actions = actions;
        this.onNavigate = onNavigate;
        this.subdomainState = subdomainState;
        this.onChange = onChange;
        this.selectedIndex = selectedIndex;
        this.scrollState = scrollState;
        this.statusLabel = statusLabel;
        this.errorMessage = errorMessage;
        this.pageSize = pageSize;
        this.context = context;
        this.onRetry = onRetry;
        this.statusUpdater = statusUpdater;
        this.hasData = hasData;
        this.showEmpty = showEmpty;
    }

    @Override
    public final Object invoke(Object content, Object composerObject, Object changedObject) {
        // Each layout node below applies these setters in the same order: measure policy, locals,
        // key hash through lf0.s, then modifier.
        tv0 setModifier = pl5.o;
        ea0 keyHashUpdater = pl5.s;
        tv0 setKeyHash = pl5.r;
        tv0 setLocals = pl5.p;
        tv0 setMeasurePolicy = pl5.q;
        r80 topAlignment = wp1.u;
        dx4 insets = (dx4) content;
        qg2 composer = (qg2) composerObject;
        int changed = (Integer) changedObject;
        q80 startAlignment = wp1.x;
        r80 centerAlignment = wp1.v;
        // getClass() here only forces a NullPointerException when insets is null, before anything
        // else runs.
        insets.getClass();
        // Mask 6 covers bits 2 and 4. When both are clear, f(insets) decides what is ORed in: 4 if
        // it returns true, 2 otherwise. For example, changed 0 becomes 4 or 2.
        if ((changed & 6) == 0) {
            changed |= composer.f(insets) ? 4 : 2;
        }
        // 0x13 is 19, so the second argument is false only when changed & 19 equals exactly 18.
        // For example, changed 18 gives 18 and false, while changed 4 gives 4 and true. When R
        // returns false the whole body is skipped for composer.U().
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            // pages and pageList are the same reference under two names; its emptiness picks the
            // branch.
            HomeState state = this.pageData;
            oa6 pages = state.pages;
            oa6 pageList = state.pages;
            boolean empty = pages.isEmpty();
            pd4 modifier = pd4.a;
            hr0 spacedArrangement = jx.e;
            lx2 nodeFactory = lm3.c0;
            fx columnArrangement = jx.c;
            ex rowArrangement = jx.a;
            if (!empty) {
                // Every b0 call here is matched by one p(false), and every f0-opened node by one
                // p(true), in nesting order; adding or removing a branch or node needs its
                // matching call.
                composer.b0(533818488);
                Object activityObject = composer.j(yx3.a);
                activityObject.getClass();
                // A value that is not an Activity makes this cast throw ClassCastException.
                Activity activity = (Activity) activityObject;
                mj4 holder = this.statusPageHolder;
                // The item is read from the holder on each pass and is one of the two keys for the
                // analytics action below.
                MaintenanceItem item = (MaintenanceItem) fe3.h(holder, composer).getValue();
                boolean active = AuthState.isActive();
                pl5 emptyValue = rw0.a;
                // Analytics starts only when AuthState.isActive() is false; the active path makes
                // only the paired b0/p(false) calls.
                if (!active) {
                    composer.b0(533113548);
                    AnalyticsModuleImpl analytics = bt.a;
                    // The single | runs both h calls on every pass. The action object is rebuilt
                    // when either call returns true or when O() yields the rw0.a sentinel, and
                    // bt.a is called on each pass regardless.
                    boolean launchChanged = composer.h(item) | composer.h(holder);
                    Object launchAction = composer.O();
                    if (launchChanged || launchAction == emptyValue) {
                        launchAction = new AnalyticsLaunchAction(item, holder, 0);
                        composer.m0(launchAction);
                    }
                    bt.a(activity, (se2) launchAction);
                    composer.p(false);
                } else {
                    composer.b0(533829214);
                    composer.p(false);
                }
                // The three factories follow one pattern: each is built only when O() returns the
                // rw0.a sentinel and is then passed to m0. They differ only in the lx2 code (12,
                // 13 or 14), and each goes to lf3.F with an empty key array and 48.
                Object searchModeFactory = composer.O();
                if (searchModeFactory == emptyValue) {
                    searchModeFactory = new lx2(12);
                    composer.m0(searchModeFactory);
                }
                // searchMode is read as a Boolean to pick the header and searchQuery as a String
                // for the field and the list; selectionState is passed to the clicks, the dismiss
                // action and the sheet.
                qh4 searchMode = (qh4) lf3.F(new Object[0], (se2) searchModeFactory, composer, 48);
                Object queryFactory = composer.O();
                if (queryFactory == emptyValue) {
                    queryFactory = new lx2(13);
                    composer.m0(queryFactory);
                }
                qh4 searchQuery = (qh4) lf3.F(new Object[0], (se2) queryFactory, composer, 48);
                Object selectionFactory = composer.O();
                if (selectionFactory == emptyValue) {
                    selectionFactory = new lx2(14);
                    composer.m0(selectionFactory);
                }
                qh4 selectionState = (qh4) lf3.F(new Object[0], (se2) selectionFactory, composer, 48);
                StatusPageSettings settings;
                // Falls back to the first status page when no saved default matches a listed page.
                resolveDefault: {
                    // An empty saved id skips the loop and goes straight to the fallback; the loop
                    // leaves the labelled block only on an id match, so the stored default stays
                    // as it is.
                    if (!AppUtils.settings.getDefaultStatusPageId().equals("")
                            && (pageList == null || !pageList.isEmpty())) {
                        ListIterator savedIterator = pageList.listIterator();
                        while (true) {
                            mo2 pageIterator = (mo2) savedIterator;
                            if (!pageIterator.hasNext()) {
                                break;
                            }
                            String pageId = ((ItemEntry) pageIterator.next()).id;
                            // settings is assigned just before the match test so that the labelled
                            // break leaves it definitely assigned for the read after the block.
                            settings = AppUtils.settings;
                            if (o43.u(pageId, settings.getDefaultStatusPageId())) {
                                break resolveDefault;
                            }
                        }
                    }
                    // Example: with saved default "x" and page ids "a" and "b", nothing matches,
                    // so the default id becomes "a" and a's subdomain is stored under
                    // "default_status_page_subdomain". A null first id throws before any write; a
                    // null subdomain throws after the id is already written.
                    String firstId = ((ItemEntry) pageList.get(0)).id;
                    firstId.getClass();
                    StatusPageSettings defaults = AppUtils.settings;
                    defaults.setDefaultStatusPageId(firstId);
                    String subdomain = ((ItemEntry) pageList.get(0)).subdomain;
                    subdomain.getClass();
                    defaults.getClass();
                    PreferenceStore preferences = defaults.preferences;
                    settings = defaults;
                    preferences.putString("default_status_page_subdomain", subdomain);
                }
                settings.getClass();
                // The selected id comes from StatusPageSettings.statusPageIdFlow, starting at the
                // flow's current value, rather than from the default resolved above.
                og5 selectedIdFlow = i23.e(StatusPageSettings.statusPageIdFlow);
                jd6 selectedId = aj3.g(selectedIdFlow, selectedIdFlow.getValue(), composer, 0, 0);
                // Linear scan for the first page whose id and the current selected id satisfy
                // o43.u; match stays null when none does.
                ListIterator matchIterator = pageList.listIterator();
                Object match;
                while (true) {
                    mo2 pageIterator = (mo2) matchIterator;
                    if (!pageIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = pageIterator.next();
                    String pageId = ((ItemEntry) match).id;
                    Object currentId = selectedId.getValue();
                    if (o43.u(pageId, (String) currentId)) {
                        break;
                    }
                }
                ItemEntry selectedPage = (ItemEntry) match;
                String title;
                // Falls back to the first page's name when no page matched or the match's name is
                // null. Example: with pages A "Main" and B with a null name, and B selected, the
                // title becomes "Main".
                if (selectedPage == null || (title = selectedPage.name) == null) {
                    title = ((ItemEntry) pageList.get(0)).name;
                }
                // This padding and column setup is repeated unchanged in the empty-list branch, so
                // change both together. Two values come from vu4.i over lf3.o(composer).b and .g
                // with the current layout direction; the other two come from insets.d() and
                // insets.a().
                float topPadding = insets.d();
                WeakHashMap insetsCache = ni7.w;
                d23 safeInsets = vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer);
                ep1 layoutDirection = lx0.n;
                Object direction = composer.j(layoutDirection);
                float startPadding = pn7.B(safeInsets, (tl3) direction);
                ok systemBars = lf3.o(composer).b;
                sd4 paddedModifier = pn7.R(modifier, startPadding, topPadding,
                        pn7.A(vu4.i(systemBars, lf3.o(composer).g, composer), (tl3) composer.j(layoutDirection)),
                        insets.a());
                rs0 columnPolicy = ps0.a(columnArrangement, startAlignment, composer, 0);
                int columnKeyHash = Long.hashCode(composer.T);
                t15 columnLocals = composer.l();
                sd4 columnModifier = mk7.D(composer, paddedModifier);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, columnPolicy);
                c74.F(setLocals, composer, columnLocals);
                lf0.s(columnKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                c74.F(setModifier, composer, columnModifier);
                // searching picks the header: false gives the title row, true gives the search
                // field.
                boolean searching = (Boolean) searchMode.getValue();
                qh4 sheetVisible = this.onSelect;
                Context ctx = this.context;
                ep1 colorScheme;
                if (!searching) {
                    composer.b0(1695535108);
                    v42 fill = k86.a;
                    // The second padding value is 0 when AuthState.isActive() is true and 4
                    // otherwise; for example, an inactive state gives 16, 4, 16, 4.
                    sd4 rowPadding = pn7.R(fill, 16.0F, AuthState.isActive() ? 0.0F : 4.0F, 16.0F, 4.0F);
                    st5 rowPolicy = rt5.a(spacedArrangement, centerAlignment, composer, 54);
                    int rowKeyHash = Long.hashCode(composer.T);
                    t15 rowLocals = composer.l();
                    sd4 rowModifier = mk7.D(composer, rowPadding);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, rowPolicy);
                    c74.F(setLocals, composer, rowLocals);
                    lf0.s(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                    c74.F(setModifier, composer, rowModifier);
                    Object interactionValue = composer.O();
                    // When O() yields the sentinel, lf0.g(composer) supplies the value; the same
                    // source is shared by the title click and the drop-down click.
                    mg4 interactionSource = (mg4) (interactionValue == emptyValue ? lf0.g(composer) : interactionValue);
                    // Weight 0.9 with true is applied to the title row, which holds the text and
                    // the drop-down box.
                    fo3 weight = new fo3(0.9F, true);
                    st5 titleRowPolicy = rt5.a(rowArrangement, centerAlignment, composer, 48);
                    int titleRowKeyHash = Long.hashCode(composer.T);
                    t15 titleRowLocals = composer.l();
                    sd4 titleRowModifier = mk7.D(composer, weight);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, titleRowPolicy);
                    c74.F(setLocals, composer, titleRowLocals);
                    lf0.s(titleRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                    c74.F(setModifier, composer, titleRowModifier);
                    int screenWidthDp = ((Configuration) composer.j(xf.a)).screenWidthDp;
                    // Non-short-circuit | runs every h and f call on each pass; the click is
                    // rebuilt when any of them returns true.
                    boolean titleChanged = composer.h(ctx) | composer.f(sheetVisible);
                    boolean titleOrSelectionChanged = titleChanged | composer.f(selectionState);
                    Object titleClick = composer.O();
                    if (titleOrSelectionChanged || titleClick == emptyValue) {
                        // The title click uses iy2 with code 0 and the drop-down click uses code
                        // 1; both get the same context, onSelect holder and selection state.
                        titleClick = new iy2(ctx, sheetVisible, selectionState, 0);
                        composer.m0(titleClick);
                    }
                    se2 onTitleClick = (se2) titleClick;
                    sd4 clickableTitle = g66.u(modifier, interactionSource, null, false, null, onTitleClick, 28);
                    // The bound of 250 or 220 switches on screenWidthDp > 400, so 411 gives 250
                    // and exactly 400 gives 220.
                    sd4 titleModifier = i23.f(pn7.S(k86.n(k86.q(clickableTitle), 0.0F,
                            screenWidthDp > 400 ? 250.0F : 220.0F, 1), 0.0F, 0.0F, 5.0F, 0.0F, 11));
                    colorScheme = ds0.a;
                    bs0 colors = (bs0) composer.j(colorScheme);
                    long textColor = colors.b;
                    ub2 fontWeight = ub2.q;
                    // The title text uses size 22 with weight ub2.q and scheme color b from ds0.a.
                    long fontSize = vi3.o(22);
                    vr6.b(title, titleModifier, textColor, fontSize, fontWeight, null, 0L, null, 0L, 2, false, 1, 0, null,
                            composer, 1597440, 24960, 241576);
                    boolean dropChanged = composer.h(ctx) | composer.f(sheetVisible) | composer.f(selectionState);
                    Object dropClick = composer.O();
                    if (dropChanged || dropClick == emptyValue) {
                        dropClick = new iy2(ctx, sheetVisible, selectionState, 1);
                        composer.m0(dropClick);
                    }
                    sd4 dropModifier = g66.u(modifier, interactionSource, null, false, null, (se2) dropClick, 28);
                    l84 boxPolicy = db0.c(wp1.p, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    t15 boxLocals = composer.l();
                    sd4 boxModifier = mk7.D(composer, dropModifier);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, boxPolicy);
                    c74.F(setLocals, composer, boxLocals);
                    lf0.s(boxKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                    c74.F(setModifier, composer, boxModifier);
                    // The icon's description text comes from R.string.cd_change_status_page.
                    ey4 dropIcon = hf3.v(R.drawable.ic_drop_down, composer);
                    long iconTint = ((bs0) composer.j(colorScheme)).b;
                    String description = de3.X(R.string.cd_change_status_page, composer);
                    ou2.b(dropIcon, description, null, iconTint, composer, 8, 4);
                    // These two p(true) calls match the box node and the title-row node, in that
                    // order.
                    composer.p(true);
                    composer.p(true);
                    // Rebuilt only when f(searchMode) returns true or on the sentinel; the button
                    // content is pn7.j.
                    boolean searchChanged = composer.f(searchMode);
                    Object searchClick = composer.O();
                    if (searchChanged || searchClick == emptyValue) {
                        searchClick = new hh2(11, searchMode);
                        composer.m0(searchClick);
                    }
                    rn7.g((se2) searchClick, null, false, null, null, pn7.j, composer, 1572864, 62);
                    // The second button appears only when both AppUtils.settings.isRestricted()
                    // and AppUtils.isRestrictedMode() are false; it uses ww2 with code 1, the
                    // context and onRetry.
                    if (!AppUtils.settings.isRestricted() && !AppUtils.isRestrictedMode()) {
                        composer.b0(-784819550);
                        boolean contextChanged = composer.h(ctx);
                        qh4 retryState = this.onRetry;
                        boolean retryChanged = contextChanged | composer.f(retryState);
                        Object retryClick = composer.O();
                        if (retryChanged || retryClick == emptyValue) {
                            retryClick = new ww2(ctx, retryState, 1);
                            composer.m0(retryClick);
                        }
                        rn7.g((se2) retryClick, null, false, null, null, pn7.k, composer, 1572864, 62);
                        composer.p(false);
                    } else {
                        composer.b0(-783823954);
                        composer.p(false);
                    }
                    // Matches the row opened for the header first, then the header's b0.
                    composer.p(true);
                    composer.p(false);
                } else {
                    composer.b0(1701907034);
                    // The x92 instance is created only on a sentinel read, so the same object
                    // serves both the effect and the text field modifier.
                    Object focusValue = composer.O();
                    if (focusValue == emptyValue) {
                        focusValue = new x92();
                        composer.m0(focusValue);
                    }
                    x92 focusRequester = (x92) focusValue;
                    Boolean effectKey = Boolean.TRUE;
                    Object focusEffect = composer.O();
                    if (focusEffect == emptyValue) {
                        // The effect object is also built only on the sentinel, and ka7.g receives
                        // the constant Boolean.TRUE as its key.
                        focusEffect = new az2(focusRequester, null, 0);
                        composer.m0(focusEffect);
                    }
                    ka7.g((gf2) focusEffect, composer, effectKey);
                    v42 fill = k86.a;
                    // The search row gets its padding from pn7.Q(fill, 5.0F, 0.0F, 2), unlike the
                    // four explicit values of the title row.
                    sd4 rowPadding = pn7.Q(fill, 5.0F, 0.0F, 2);
                    st5 rowPolicy = rt5.a(rowArrangement, topAlignment, composer, 0);
                    int rowKeyHash = Long.hashCode(composer.T);
                    t15 rowLocals = composer.l();
                    sd4 rowModifier = mk7.D(composer, rowPadding);
                    composer.f0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.p0();
                    }
                    c74.F(setMeasurePolicy, composer, rowPolicy);
                    c74.F(setLocals, composer, rowLocals);
                    lf0.s(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                    c74.F(setModifier, composer, rowModifier);
                    boolean modeChanged = composer.f(searchMode);
                    boolean backChanged = modeChanged | composer.f(searchQuery);
                    Object backClick = composer.O();
                    if (backChanged || backClick == emptyValue) {
                        // Here hy2 gets code 1 with searchMode and searchQuery; the sheet dismiss
                        // uses hy2 code 0 with other values.
                        backClick = new hy2(searchMode, searchQuery, 1);
                        composer.m0(backClick);
                    }
                    se2 onBack = (se2) backClick;
                    jc7 centered = new jc7(centerAlignment);
                    cv0 backIcon = g66.K(-919244147, new zu2((byte) 0, 1), composer);
                    rn7.g(onBack, centered, false, null, null, backIcon, composer, 1572864, 60);
                    String queryText = (String) searchQuery.getValue();
                    // o43.E attaches the x92 object before the centered alignment is chained on
                    // with d.
                    sd4 fieldModifier = o43.E(fill, focusRequester).d(new jc7(centerAlignment));
                    colorScheme = ds0.a;
                    // Selection colors pair scheme color f with sr0.b(0.4F, f). The cursor also
                    // uses f, several slots get sr0.h, and the rest pass 0L.
                    ns6 selectionColors = new ns6(((bs0) composer.j(colorScheme)).f,
                            sr0.b(0.4F, ((bs0) composer.j(colorScheme)).f));
                    long transparent = sr0.h;
                    long cursorColor = ((bs0) composer.j(colorScheme)).f;
                    mp6 fieldColors = hr0.v(0L, 0L, 0L, transparent, transparent, 0L, 0L, cursorColor, selectionColors,
                            transparent, transparent, 0L, 0L, 0L, 0L, 0L, composer, 2147476175);
                    us6 baseStyle = us6.d;
                    long queryFontSize = vi3.o(15);
                    // The field text takes scheme color b at size 15, built by us6.a over us6.d.
                    us6 textStyle = us6.a(baseStyle, ((bs0) composer.j(colorScheme)).b, queryFontSize, null, null, 0L,
                            null, 0, 0L, null, null, 16777212);
                    boolean queryChanged = composer.f(searchQuery);
                    Object queryUpdate = composer.O();
                    if (queryChanged || queryUpdate == emptyValue) {
                        // Text changes go to vc with code 12 and searchQuery; it is rebuilt when
                        // f(searchQuery) returns true or on the sentinel.
                        queryUpdate = new vc(12, searchQuery);
                        composer.m0(queryUpdate);
                    }
                    ve2 onQueryChange = (ve2) queryUpdate;
                    cv0 placeholder = pn7.l;
                    // The trailing content gets both searchQuery and searchMode through gy2 code
                    // 0; the placeholder is the pn7.l field.
                    cv0 trailingIcon = g66.K(-1447074862, new gy2(searchQuery, searchMode, 0), composer);
                    qe3.c(queryText, onQueryChange, fieldModifier, false, textStyle, placeholder, trailingIcon, null,
                            null, null, true, 0, 0, null, fieldColors, composer, 817889280);
                    composer.p(true);
                    composer.p(false);
                }
                // Read after either header, so pn7.l gets the current query in both modes,
                // including while the title row is shown.
                String currentQuery = (String) searchQuery.getValue();
                // Most fields pass straight through here together with the holder; this call does
                // not depend on which header branch ran above.
                pn7.l(this.enabled, this.actions, this.onNavigate, this.subdomainState, currentQuery, this.onChange,
                        holder, this.selectedIndex, this.scrollState, this.statusLabel, this.errorMessage,
                        this.pageSize, composer, 576);
                // Matches the column node, before the sheet is added.
                composer.p(true);
                // The sheet is composed only while onSelect holds true, and it is added after the
                // column is matched, not inside it.
                if ((Boolean) sheetVisible.getValue()) {
                    composer.b0(548094112);
                    u56 sheetState = bd4.f(6, 2, composer, true);
                    ft5 sheetShape = gt5.d();
                    // colorScheme is assigned in both header branches because it is read here;
                    // Java requires it to be set on every path.
                    long containerColor = ((bs0) composer.j(colorScheme)).n;
                    cd4 sheetInsets = new cd4(0);
                    // The scrim is sr0.b at factor 0.6, and the container color is scheme color n.
                    long scrimColor = sr0.b(0.6F, sr0.b);
                    boolean selectionChanged = composer.f(selectionState);
                    boolean dismissChanged = selectionChanged | composer.f(sheetVisible);
                    Object dismissValue = composer.O();
                    if (dismissChanged || dismissValue == emptyValue) {
                        dismissValue = new hy2(selectionState, sheetVisible, 0);
                        composer.m0(dismissValue);
                    }
                    se2 onDismiss = (se2) dismissValue;
                    // The sheet content receives pageData, statusUpdater, hasData, the resolved
                    // title, the selection state, onSelect, actions and the context.
                    cv0 sheetContent = g66.K(1998579224, new k41(state, this.statusUpdater, this.hasData, title,
                            selectionState, sheetVisible, this.actions, ctx), composer);
                    bd4.a(onDismiss, null, sheetState, 0.0F, false, sheetShape, containerColor, 0L, scrimColor, null,
                            null, sheetInsets, sheetContent, composer, 805306368, 3462, 2458);
                    composer.p(false);
                } else {
                    composer.b0(564408606);
                    composer.p(false);
                }
                composer.p(false);
            } else {
                // With no pages, only the app-name row and either a no-data text or ph2.h are
                // shown; there is no search, selection or sheet.
                composer.b0(564542247);
                float topPadding = insets.d();
                WeakHashMap insetsCache = ni7.w;
                d23 safeInsets = vu4.i(lf3.o(composer).b, lf3.o(composer).g, composer);
                ep1 layoutDirection = lx0.n;
                Object direction = composer.j(layoutDirection);
                float startPadding = pn7.B(safeInsets, (tl3) direction);
                ok systemBars = lf3.o(composer).b;
                sd4 paddedModifier = pn7.R(modifier, startPadding, topPadding,
                        pn7.A(vu4.i(systemBars, lf3.o(composer).g, composer), (tl3) composer.j(layoutDirection)),
                        insets.a());
                rs0 columnPolicy = ps0.a(columnArrangement, startAlignment, composer, 0);
                int columnKeyHash = Long.hashCode(composer.T);
                t15 columnLocals = composer.l();
                sd4 columnModifier = mk7.D(composer, paddedModifier);
                lw0.d.getClass();
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, columnPolicy);
                c74.F(setLocals, composer, columnLocals);
                lf0.s(columnKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                c74.F(setModifier, composer, columnModifier);
                // Uniform padding of 20 from pn7.O, unlike the per-side values in the full header.
                sd4 rowPadding = pn7.O(k86.a, 20.0F);
                st5 rowPolicy = rt5.a(spacedArrangement, centerAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(composer.T);
                t15 rowLocals = composer.l();
                sd4 rowModifier = mk7.D(composer, rowPadding);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, rowPolicy);
                c74.F(setLocals, composer, rowLocals);
                lf0.s(rowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                c74.F(setModifier, composer, rowModifier);
                fo3 weight = new fo3(0.9F, true);
                st5 titleRowPolicy = rt5.a(rowArrangement, topAlignment, composer, 0);
                int titleRowKeyHash = Long.hashCode(composer.T);
                t15 titleRowLocals = composer.l();
                sd4 titleRowModifier = mk7.D(composer, weight);
                composer.f0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.p0();
                }
                c74.F(setMeasurePolicy, composer, titleRowPolicy);
                c74.F(setLocals, composer, titleRowLocals);
                lf0.s(titleRowKeyHash, composer, setKeyHash, composer, keyHashUpdater);
                c74.F(setModifier, composer, titleRowModifier);
                // Width bounds 100 and 300 via k86.m; the full header uses a bound based on screen
                // width instead.
                sd4 titleModifier = pn7.S(k86.m(k86.q(modifier), 100.0F, 300.0F), 0.0F, 0.0F, 5.0F, 0.0F, 11);
                String appName = de3.X(R.string.app_name, composer);
                long textColor = ((bs0) composer.j(ds0.a)).b;
                ub2 fontWeight = ub2.u;
                // The app name uses size 16 and weight ub2.u, not the 22 and ub2.q of the page
                // title.
                vr6.b(appName, titleModifier, textColor, vi3.o(16), fontWeight, null, 0L, null, 0L, 2, false, 1, 0,
                        null, composer, 1597488, 24960, 241576);
                composer.p(true);
                composer.p(true);
                // Both outcomes sit inside the column, below the app-name row, because only the
                // row and title-row nodes were matched just above.
                if (this.showEmpty) {
                    composer.b0(-1077134031);
                    ph2.q(de3.X(R.string.no_data, composer), null, composer, 0, 2);
                    composer.p(false);
                } else {
                    composer.b0(-1077027050);
                    ph2.h(0, composer);
                    composer.p(false);
                }
                composer.p(true);
                composer.p(false);
            }
        } else {
            // Taken when R returns false: no content code runs, but the return value is the same.
            composer.U();
        }
        return h77.a;
    }
}
