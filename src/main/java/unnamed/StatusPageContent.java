/*
 * Renders a status page screen as a three-argument composable callback: it takes a padding source,
 * a compose scope and change flags, then either skips or emits UI. With a non-empty page list it
 * builds a column holding a title row (or a search row while searching), the page body and, when
 * requested, a bottom sheet for picking a page. With an empty list it builds a column with the app
 * name and a no-data message. Several state holders are shared between the header, the body and
 * the sheet. Every startGroup and startReusableNode must be closed by a matching endGroup in the
 * same order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.apptics.analytics.AnalyticsModuleImpl;
import com.zoho.mestatusiq.R;

import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 * Holds every value the screen needs as final fields captured at construction, so each invoke call
 * reads the same objects.
 */
public final class StatusPageContent implements TernaryCallback {
    public final StatusPageViewModel viewModel;
    public final ClientSession clientSession;
    /**
     * Shared by the title click actions, the sheet visibility check and the sheet dismiss action,
     * so opening and closing the picker goes through this one holder.
     */
    public final MutableStateHolder sheetVisible;
    public final boolean enabled;
    public final IncidentViewModel incidentViewModel;
    public final IncidentWrapper incidentWrapper;
    public final ClientSession secondarySession;
    public final UnaryCallback onEvent;
    public final ScopeState scopeState;
    public final Navigator navigator;
    public final ThemeConfig themeConfig;
    public final Context context;
    public final MutableStateHolder helpState;

    /**
     * The theme argument is declared as DefaultThemeConfig but stored in a ThemeConfig field;
     * other arguments are stored as given, without null checks.
     */
    public StatusPageContent(StatusPageViewModel viewModel, ClientSession clientSession, MutableStateHolder sheetVisible, boolean enabled, IncidentViewModel incidentViewModel, IncidentWrapper incidentWrapper, ClientSession secondarySession, UnaryCallback onEvent, ScopeState scopeState, Navigator navigator, DefaultThemeConfig themeConfig, Context context, MutableStateHolder helpState) {
        this.viewModel = viewModel;
        this.clientSession = clientSession;
        this.sheetVisible = sheetVisible;
        this.enabled = enabled;
        this.incidentViewModel = incidentViewModel;
        this.incidentWrapper = incidentWrapper;
        this.secondarySession = secondarySession;
        this.onEvent = onEvent;
        this.scopeState = scopeState;
        this.navigator = navigator;
        this.themeConfig = themeConfig;
        this.context = context;
        this.helpState = helpState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Node setters are copied to locals once because each emitted node below applies the same
        // four setters in the same order.
        NodeSetter setModifier = UiNodeSupport.setModifier;
        KeyHashUpdater keyHashUpdater = UiNodeSupport.keyHashUpdater;
        NodeSetter setCompositeKeyHash = UiNodeSupport.setCompositeKeyHash;
        NodeSetter setLocalMap = UiNodeSupport.setLocalMap;
        NodeSetter setMeasurePolicy = UiNodeSupport.setMeasurePolicy;
        VerticalAlignment top = Alignments.top;
        Content content = (Content) obj;
        ComposeScope composeScope = (ComposeScope) obj2;
        int intValue = (Integer) obj3;
        HorizontalAlignment start = Alignments.start;
        VerticalAlignment centerVertically = Alignments.centerVertically;
        // getClass() throws on a null content, so a missing padding source fails here before any
        // group is opened.
        content.getClass();
        // When bits 2 and 4 are both clear, the caller gave no change info for content, so it is
        // checked here: bit 4 marks it changed and bit 2 marks it unchanged.
        if ((intValue & 6) == 0) {
            intValue |= composeScope.changed(content) ? 4 : 2;
        }
        // Body runs unless the masked flags equal 18 (bits 16 and 2 set, bit 1 clear); for example
        // flags 2 mask to 2, so the body runs, while flags 18 mask to 18 and that pair goes to
        // shouldExecute as not required.
        if (composeScope.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            StatusPageViewModel viewModel = this.viewModel;
            // Both locals read the same viewModel.pageList field, so the emptiness test and the
            // later page lookup see one list.
            MutableStatusPages pageList = viewModel.pageList;
            MutableStatusPages pages = viewModel.pageList;
            boolean empty = pageList.isEmpty();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            SpacedArrangement spaceBetween = Arrangements.spaceBetween;
            NodeFactory nodeFactory = LayoutNodes.nodeFactory;
            VerticalArrangement arrangementTop = Arrangements.top;
            HorizontalArrangement arrangementStart = Arrangements.start;
            // Non-empty lists open group 1881288419, closed at the end of this branch; the empty
            // case uses a different group key so the two layouts never share slots.
            if (!empty) {
                composeScope.startGroup(1881288419);
                // The activity comes from a composition local; getClass() rejects null before the
                // cast, so this branch needs an activity in scope.
                Object activityValue = composeScope.consume(ActivityLocals.localActivity);
                activityValue.getClass();
                Activity activity = (Activity) activityValue;
                ClientSession clientSession = this.clientSession;
                // Collecting the session as state makes this call run again whenever the session
                // flow emits a new snapshot.
                SessionSnapshot session = (SessionSnapshot) FlowStates.collectAsState(clientSession, composeScope).getValue();
                DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
                boolean demoMode = DemoModeManager.isDemoModeEnabled();
                UiNodeSupport emptyMarker = ComposerDefaults.EMPTY;
                // Analytics tracking is skipped in demo mode, but both branches still open and
                // close a group so the group layout stays the same either way.
                if (!demoMode) {
                    composeScope.startGroup(1880569095);
                    AnalyticsModuleImpl analyticsModule = AppAnalytics.analyticsModule;
                    // The remembered callback is rebuilt when either the snapshot or the session
                    // object changes, or when nothing is stored yet (the empty marker); otherwise
                    // the stored one is reused.
                    boolean changed = composeScope.changedInstance(session) | composeScope.changedInstance(clientSession);
                    Object callback = composeScope.rememberedValue();
                    if (changed || callback == emptyMarker) {
                        callback = new SessionAnalyticsCallback(session, clientSession, 2);
                        composeScope.updateRememberedValue(callback);
                    }
                    AppAnalytics.trackActivity(activity, (NoArgCallback) callback);
                    composeScope.endGroup(false);
                } else {
                    composeScope.startGroup(1881284761);
                    composeScope.endGroup(false);
                }
                // Each saveable state uses an empty input array, so nothing here resets it; the
                // factory that builds it is itself remembered once, on the first pass.
                Object[] noInputs = new Object[0];
                Object searchFactory = composeScope.rememberedValue();
                if (searchFactory == emptyMarker) {
                    searchFactory = new DefaultStateFactory(9);
                    composeScope.updateRememberedValue(searchFactory);
                }
                // Controls whether the header shows the search row instead of the title row; it is
                // read before the header branch and again before the body.
                MutableStateHolder searchVisible = (MutableStateHolder) ComposeHelpers.rememberSaveable(noInputs, (NoArgCallback) searchFactory, composeScope, 48);
                Object[] queryInputs = new Object[0];
                Object queryFactory = composeScope.rememberedValue();
                if (queryFactory == emptyMarker) {
                    queryFactory = new DefaultStateFactory(10);
                    composeScope.updateRememberedValue(queryFactory);
                }
                // Holds the current search text, shared by the text field, its close button and
                // the page body.
                MutableStateHolder searchQuery = (MutableStateHolder) ComposeHelpers.rememberSaveable(queryInputs, (NoArgCallback) queryFactory, composeScope, 48);
                Object[] pickerInputs = new Object[0];
                Object pickerFactory = composeScope.rememberedValue();
                if (pickerFactory == emptyMarker) {
                    pickerFactory = new DefaultStateFactory(11);
                    composeScope.updateRememberedValue(pickerFactory);
                }
                // Passed to the title and icon click actions and to the sheet dismiss action, so
                // the picker and the sheet change it together.
                MutableStateHolder pickerState = (MutableStateHolder) ComposeHelpers.rememberSaveable(pickerInputs, (NoArgCallback) pickerFactory, composeScope, 48);
                SettingsHolder settingsHolder = AppUtils.tzStore;
                // Fall back to the first page when no default page is stored yet
                if (settingsHolder.getDefaultStatusPageId().equals("")) {
                    // firstOrNull returns null on an empty list, so the null check covers that
                    // case even though this branch is only reached with pages present.
                    ItemEntry firstPage = (ItemEntry) SortUtils.firstOrNull(pages);
                    if (firstPage != null) {
                        String id = firstPage.id;
                        id.getClass();
                        settingsHolder.setDefaultStatusPageId(id);
                        String subdomain = firstPage.subdomain;
                        subdomain.getClass();
                        settingsHolder.getClass();
                        // The subdomain is written straight into preferences under its own key,
                        // next to the id written through the setter.
                        settingsHolder.preferences.putString("default_status_page_subdomain", subdomain);
                    }
                }
                settingsHolder.getClass();
                // The stored default id is collected as state, using its current value as the
                // initial one, so writing a default above shows up here on a later pass.
                ValueFlow pageIdFlow = FlowUtils.asStateFlow(SettingsHolder.defaultPageIdFlow);
                ItemListState selectedId = SessionCoordinator.collectWithInitial(pageIdFlow, pageIdFlow.getValue(), composeScope, 0, 0);
                // Find the page whose id matches the selected one
                ListIterator iterator = pages.listIterator();
                Object match;
                do {
                    StateListIterator stateIterator = (StateListIterator) iterator;
                    if (!stateIterator.hasNext()) {
                        match = null;
                        break;
                    }
                    match = stateIterator.next();
                } while (!CommonUtils.areEqual(((ItemEntry) match).id, (String) selectedId.getValue()));
                ItemEntry selectedPage = (ItemEntry) match;
                String title;
                // The title falls back to an empty string when no page matches or the page has no
                // title; for pages with ids a and b and selected id c, the title is "".
                if (selectedPage == null || (title = selectedPage.title) == null) {
                    title = "";
                }
                float topPadding = content.topPadding();
                WeakHashMap insetsCache = InsetsRegistry.cache;
                InsetsValue insets = Insets.union(ComposeHelpers.insets(composeScope).systemBars, ComposeHelpers.insets(composeScope).displayCutout, composeScope);
                LocalKey localLayoutDirection = Locals.localLayoutDirection;
                // Start and end padding come from the union of system bar and display cutout
                // insets, resolved for the current layout direction; top and bottom come from the
                // content padding.
                UiModifier columnModifier = IncidentUiKt.padding(modifier, IncidentUiKt.calculateStart(insets, (DirectionValue) composeScope.consume(localLayoutDirection)), topPadding,
                        IncidentUiKt.calculateEnd(Insets.union(ComposeHelpers.insets(composeScope).systemBars, ComposeHelpers.insets(composeScope).displayCutout, composeScope), (DirectionValue) composeScope.consume(localLayoutDirection)), content.bottomPadding());
                // Column arranged from the top with children aligned to the start edge.
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(arrangementTop, start, composeScope, 0);
                // The key hash and local map are read before the node starts, then applied to it
                // together with the policy and the materialized modifier.
                int columnKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                LocalMap columnLocalMap = composeScope.currentLocalMap();
                UiModifier columnMaterialized = IncidentScreens.materialize(composeScope, columnModifier);
                UiNodeFactory.companion.getClass();
                composeScope.startReusableNode();
                // While inserting, a fresh node is created from the factory; on later passes the
                // existing node at this slot is reused instead.
                if (composeScope.inserting) {
                    composeScope.createNode(nodeFactory);
                } else {
                    composeScope.useNode();
                }
                // The same four setters follow every node start in this method: measure policy,
                // local map, key hash, then modifier.
                CheckUtils.set(setMeasurePolicy, composeScope, columnPolicy);
                CheckUtils.set(setLocalMap, composeScope, columnLocalMap);
                StringBuilderUtil.updateCompositeKeyHash(columnKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                CheckUtils.set(setModifier, composeScope, columnMaterialized);
                // Reading the search flag here subscribes this pass to it, so toggling search
                // swaps the header on the next pass.
                boolean searching = (Boolean) searchVisible.getValue();
                MutableStateHolder sheetVisible = this.sheetVisible;
                Context context = this.context;
                // Assigned in both header branches before use, because the sheet color below reads
                // it after the branch ends.
                LocalKey localColors;
                // Title row with the page picker, or the search field while searching
                if (!searching) {
                    composeScope.startGroup(-169725244);
                    FillModifier fillMaxWidth = ModifierHelper.fillMaxWidth;
                    DemoModeManager demoManager = DemoModeManager.INSTANCE;
                    // Full-width row with 16 dp sides and 4 dp bottom; the top padding drops to 0
                    // dp in demo mode and is 4 dp otherwise.
                    UiModifier rowModifier = IncidentUiKt.padding(fillMaxWidth, 16.0F, DemoModeManager.isDemoModeEnabled() ? 0.0F : 4.0F, 16.0F, 4.0F);
                    // Space-between arrangement pushes the title group to the start and the action
                    // buttons to the end.
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(spaceBetween, centerVertically, composeScope, 54);
                    int rowKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                    LocalMap rowLocalMap = composeScope.currentLocalMap();
                    UiModifier rowMaterialized = IncidentScreens.materialize(composeScope, rowModifier);
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(setMeasurePolicy, composeScope, rowPolicy);
                    CheckUtils.set(setLocalMap, composeScope, rowLocalMap);
                    StringBuilderUtil.updateCompositeKeyHash(rowKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                    CheckUtils.set(setModifier, composeScope, rowMaterialized);
                    Object sourceValue = composeScope.rememberedValue();
                    // The interaction source is created only when nothing is stored yet; the same
                    // instance backs both the title and the dropdown icon clicks.
                    InteractionHolder interactionSource = (InteractionHolder) (sourceValue == emptyMarker ? StringBuilderUtil.createInteractionSource(composeScope) : sourceValue);
                    // The title group takes a 0.9 weight of the row, leaving the remaining space
                    // for the buttons.
                    WeightModifier weight = new WeightModifier(0.9F, true);
                    RowPolicy titleRowPolicy = RowLayouts.rowPolicy(arrangementStart, centerVertically, composeScope, 48);
                    int titleKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                    LocalMap titleLocalMap = composeScope.currentLocalMap();
                    UiModifier titleMaterialized = IncidentScreens.materialize(composeScope, weight);
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(setMeasurePolicy, composeScope, titleRowPolicy);
                    CheckUtils.set(setLocalMap, composeScope, titleLocalMap);
                    StringBuilderUtil.updateCompositeKeyHash(titleKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                    CheckUtils.set(setModifier, composeScope, titleMaterialized);
                    Context localContext = (Context) composeScope.consume(AndroidLocals.localContext);
                    composeScope.startGroup(-696162028);
                    // Screen width comes from the upper 32 bits of the packed container size,
                    // converted from pixels to dp; for example 1080 px at density 2.625 gives 411
                    // dp.
                    int screenWidth = (int) ((DensityValue) composeScope.consume(Locals.localDensity)).toDp((int) (((WindowInfoImpl) (WindowInfoValue) composeScope.consume(Locals.localWindowInfo)).containerSize() >> 32));
                    composeScope.endGroup(false);
                    boolean titleChanged = composeScope.changedInstance(localContext) | composeScope.changed(sheetVisible) | composeScope.changed(pickerState);
                    Object titleClick = composeScope.rememberedValue();
                    // The title click action is rebuilt when the context, the sheet holder or the
                    // picker holder changes, so it never holds stale state objects.
                    if (titleChanged || titleClick == emptyMarker) {
                        titleClick = new PageClickAction(localContext, sheetVisible, pickerState, 2);
                        composeScope.updateRememberedValue(titleClick);
                    }
                    // The title is clickable, wraps its content and is capped at 250 dp when the
                    // screen is wider than 400 dp and at 220 dp otherwise, with 5 dp end padding;
                    // 411 dp therefore gives 250 dp.
                    UiModifier titleModifier = FlowUtils.wrapModifier(IncidentUiKt.paddingWithMask(ModifierHelper.widthInMax(ModifierHelper.wrapContentWidth(ClickHelpers.clickable(modifier, interactionSource, null, false, null, (NoArgCallback) titleClick, 28)), 0.0F,
                            screenWidth > 400 ? 250.0F : 220.0F, 1), 0.0F, 0.0F, 5.0F, 0.0F, 11));
                    localColors = ThemeLocals.localColors;
                    long titleColor = ((ColorPalette) composeScope.consume(localColors)).primaryText;
                    FontWeightValue semiBold = FontWeightValue.semiBold;
                    // The selected page title is drawn at 22 sp, semi-bold, in the palette's
                    // primary text color.
                    TextHelper.text(title, titleModifier, titleColor, Dimensions.sp(22), semiBold, null, 0L, null, 0L, 2, false, 1, 0, null, composeScope, 1597440, 24960,
                            241576);
                    boolean iconClickChanged = composeScope.changedInstance(localContext) | composeScope.changed(sheetVisible) | composeScope.changed(pickerState);
                    Object iconClick = composeScope.rememberedValue();
                    // Built like the title action but with variant 3, so the dropdown icon gets
                    // its own remembered callback.
                    if (iconClickChanged || iconClick == emptyMarker) {
                        iconClick = new PageClickAction(localContext, sheetVisible, pickerState, 3);
                        composeScope.updateRememberedValue(iconClick);
                    }
                    UiModifier iconModifier = ClickHelpers.clickable(modifier, interactionSource, null, false, null, (NoArgCallback) iconClick, 28);
                    // A top-start box wraps the dropdown icon so the clickable modifier applies to
                    // the icon area.
                    BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.topStart, false);
                    int boxKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                    LocalMap boxLocalMap = composeScope.currentLocalMap();
                    UiModifier boxMaterialized = IncidentScreens.materialize(composeScope, iconModifier);
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(setMeasurePolicy, composeScope, boxPolicy);
                    CheckUtils.set(setLocalMap, composeScope, boxLocalMap);
                    StringBuilderUtil.updateCompositeKeyHash(boxKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                    CheckUtils.set(setModifier, composeScope, boxMaterialized);
                    IconPainter dropDown = PainterResources.painterResource(R.drawable.ic_drop_down, composeScope);
                    long iconColor = ((ColorPalette) composeScope.consume(localColors)).primaryText;
                    // The icon takes its content description from a string resource and the same
                    // primary text color as the title.
                    IconViews.icon(dropDown, StringResources.stringResource(R.string.cd_change_status_page, composeScope), null, iconColor, composeScope, 8, 4);
                    // The first endGroup(true) closes the box node and the second closes the title
                    // row node.
                    composeScope.endGroup(true);
                    composeScope.endGroup(true);
                    boolean searchChanged = composeScope.changed(searchVisible);
                    Object searchClick = composeScope.rememberedValue();
                    if (searchChanged || searchClick == emptyMarker) {
                        // The search toggle action is tied to the search holder and rebuilt only
                        // when that holder changes.
                        searchClick = new ToggleAction(10, searchVisible);
                        composeScope.updateRememberedValue(searchClick);
                    }
                    StatusPageComponents.iconButton((NoArgCallback) searchClick, null, false, null, null, StatusPageSingletons.searchIconContent, composeScope, 1572864, 62);
                    // The help button appears only when help is neither hidden in the store nor
                    // disabled app-wide; otherwise an empty group keeps the group layout the same.
                    if (!AppUtils.tzStore.isHelpHidden() && !AppUtils.isHelpDisabled()) {
                        composeScope.startGroup(-34374115);
                        boolean contextChanged = composeScope.changedInstance(context);
                        MutableStateHolder helpState = this.helpState;
                        boolean helpChanged = contextChanged | composeScope.changed(helpState);
                        Object helpClick = composeScope.rememberedValue();
                        if (helpChanged || helpClick == emptyMarker) {
                            // The help action holds the captured context and the help state, and
                            // is rebuilt when either of them changes.
                            helpClick = new HelpAction(context, helpState, 3);
                            composeScope.updateRememberedValue(helpClick);
                        }
                        StatusPageComponents.iconButton((NoArgCallback) helpClick, null, false, null, null, StatusPageSingletons.helpIconContent, composeScope, 1572864, 62);
                        composeScope.endGroup(false);
                    } else {
                        composeScope.startGroup(-33378519);
                        composeScope.endGroup(false);
                    }
                    // Closes the outer header row node, then the title-mode group.
                    composeScope.endGroup(true);
                    composeScope.endGroup(false);
                } else {
                    composeScope.startGroup(-163389898);
                    // The focus requester is created on the first pass and kept, so the effect and
                    // the text field share one instance.
                    Object requesterValue = composeScope.rememberedValue();
                    if (requesterValue == emptyMarker) {
                        requesterValue = new FocusRequesterHandle();
                        composeScope.updateRememberedValue(requesterValue);
                    }
                    FocusRequesterHandle focusRequester = (FocusRequesterHandle) requesterValue;
                    // The effect key is the constant TRUE, so the effect starts when the search
                    // row enters composition and does not restart on later passes.
                    Boolean effectKey = Boolean.TRUE;
                    Object effect = composeScope.rememberedValue();
                    if (effect == emptyMarker) {
                        effect = new FocusRequestEffect(focusRequester, null, 3);
                        composeScope.updateRememberedValue(effect);
                    }
                    Effects.launchedEffect((BinaryCallback) effect, composeScope, effectKey);
                    FillModifier fillMaxWidth = ModifierHelper.fillMaxWidth;
                    // Full-width row with 5 dp horizontal padding, holding the close button and
                    // the text field.
                    UiModifier rowModifier = IncidentUiKt.paddingSymmetric(fillMaxWidth, 5.0F, 0.0F, 2);
                    RowPolicy rowPolicy = RowLayouts.rowPolicy(arrangementStart, top, composeScope, 0);
                    int rowKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                    LocalMap rowLocalMap = composeScope.currentLocalMap();
                    UiModifier rowMaterialized = IncidentScreens.materialize(composeScope, rowModifier);
                    composeScope.startReusableNode();
                    if (composeScope.inserting) {
                        composeScope.createNode(nodeFactory);
                    } else {
                        composeScope.useNode();
                    }
                    CheckUtils.set(setMeasurePolicy, composeScope, rowPolicy);
                    CheckUtils.set(setLocalMap, composeScope, rowLocalMap);
                    StringBuilderUtil.updateCompositeKeyHash(rowKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                    CheckUtils.set(setModifier, composeScope, rowMaterialized);
                    // The close action takes both the search flag and the query holder, and is
                    // rebuilt when either holder changes.
                    boolean closeChanged = composeScope.changed(searchVisible) | composeScope.changed(searchQuery);
                    Object closeClick = composeScope.rememberedValue();
                    if (closeChanged || closeClick == emptyMarker) {
                        closeClick = new PairStateAction(searchVisible, searchQuery, 8);
                        composeScope.updateRememberedValue(closeClick);
                    }
                    StatusPageComponents.iconButton((NoArgCallback) closeClick, new AlignModifier(centerVertically), false, null, null, ClickHelpers.composableLambda(-682942670, new IconContent((byte) 0, 11), composeScope), composeScope,
                            1572864, 60);
                    String query = (String) searchQuery.getValue();
                    // The field fills the width, is attached to the shared focus requester and is
                    // vertically centered in the row.
                    UiModifier fieldModifier = CommonUtils.focusRequester(fillMaxWidth, focusRequester).then(new AlignModifier(centerVertically));
                    // Selection uses the accent color, with the same accent at 40% alpha for the
                    // selection background.
                    SelectionColors selectionColors = new SelectionColors(((ColorPalette) composeScope.consume(localColors = ThemeLocals.localColors)).accent, ColorUtils.withAlpha(0.4F, ((ColorPalette) composeScope.consume(localColors)).accent));
                    long transparent = ColorUtils.transparent;
                    // Four color slots are set to transparent and one to the accent; the slots
                    // given 0L keep their defaults.
                    TextFieldColorSet fieldColors = SpacedArrangement.textFieldColors(0L, 0L, 0L, transparent, transparent, 0L, 0L, ((ColorPalette) composeScope.consume(localColors)).accent, selectionColors, transparent, transparent, 0L, 0L, 0L, 0L, 0L, composeScope,
                            2147476175);
                    TextStyleValue defaultStyle = TextStyleValue.DEFAULT;
                    long fontSize = Dimensions.sp(15);
                    // The default text style is copied with the primary text color and a 15 sp
                    // font size.
                    TextStyleValue textStyle = TextStyleValue.copy(defaultStyle, ((ColorPalette) composeScope.consume(localColors)).primaryText, fontSize, null, null, 0L, null, 0, 0L, null, null, 16777212);
                    boolean queryChanged = composeScope.changed(searchQuery);
                    Object onQueryChange = composeScope.rememberedValue();
                    // The change callback is tied to the query holder and rebuilt only when that
                    // holder changes.
                    if (queryChanged || onQueryChange == emptyMarker) {
                        onQueryChange = new TextChangeAction(15, searchQuery);
                        composeScope.updateRememberedValue(onQueryChange);
                    }
                    // The trailing icon content gets both the query and the search flag holders,
                    // so it can act on either.
                    TextFields.textField(query, (UnaryCallback) onQueryChange, fieldModifier, false, textStyle, StatusPageSingletons.searchPlaceholder, ClickHelpers.composableLambda(106353015, new TrailingIconContent(searchQuery, searchVisible, 3), composeScope), null,
                            null, null, true, 0, 0, null, fieldColors, composeScope, 817889280);
                    composeScope.endGroup(true);
                    composeScope.endGroup(false);
                }
                // Values are read again after the header, so the body sees the same search flag
                // and query that this pass rendered.
                boolean searchingNow = (Boolean) searchVisible.getValue();
                String currentQuery = (String) searchQuery.getValue();
                boolean enabled = this.enabled;
                IncidentViewModel incidentViewModel = this.incidentViewModel;
                StatusPageComponents.statusPageBody(enabled, incidentViewModel, this.incidentWrapper, this.secondarySession, searchingNow, currentQuery, this.onEvent, viewModel, clientSession, this.scopeState, this.navigator, this.themeConfig, composeScope, 16777792);
                // Closes the column node started before the header, so the body stays inside the
                // padded column.
                composeScope.endGroup(true);
                // The sheet is emitted after the column closes, so it is not part of the column
                // layout; when hidden, an empty group takes its place.
                if ((Boolean) sheetVisible.getValue()) {
                    composeScope.startGroup(1895383375);
                    long sheetColor = ((ColorPalette) composeScope.consume(localColors)).sheetBackground;
                    // The sheet state is remembered across passes, and the scrim uses black at 60%
                    // alpha.
                    SheetStateHolder sheetState = SheetLayouts.rememberSheetState(6, 2, composeScope, true);
                    SheetInsets sheetInsets = SheetDefaults.defaultInsets();
                    SheetProperties properties = new SheetProperties(0);
                    long scrimColor = ColorUtils.withAlpha(0.6F, ColorUtils.black);
                    boolean dismissChanged = composeScope.changed(pickerState) | composeScope.changed(sheetVisible);
                    Object onDismiss = composeScope.rememberedValue();
                    // Dismissing the sheet uses an action over the picker and sheet holders,
                    // rebuilt when either holder changes.
                    if (dismissChanged || onDismiss == emptyMarker) {
                        onDismiss = new PairStateAction(pickerState, sheetVisible, 7);
                        composeScope.updateRememberedValue(onDismiss);
                    }
                    // The sheet content gets the view model, the current title and both holders,
                    // so choosing a page can update the picker state and hide the sheet.
                    SheetLayouts.bottomSheet((NoArgCallback) onDismiss, null, sheetState, 0.0F, false, sheetInsets, sheetColor, 0L, scrimColor, null, null, properties,
                            ClickHelpers.composableLambda(1611030973, new PageSheetContent(viewModel, title, pickerState, sheetVisible, incidentViewModel, context), composeScope), composeScope, 805306368, 3462, 2458);
                    composeScope.endGroup(false);
                } else {
                    composeScope.startGroup(1912324441);
                    composeScope.endGroup(false);
                }
                // Closes group 1881288419, opened at the start of the non-empty branch.
                composeScope.endGroup(false);
            } else {
                // The empty-list layout uses the same inset-based column padding as the page
                // layout, but shows only the app name and a no-data message.
                composeScope.startGroup(1912434398);
                float topPadding = content.topPadding();
                WeakHashMap insetsCache = InsetsRegistry.cache;
                InsetsValue insets = Insets.union(ComposeHelpers.insets(composeScope).systemBars, ComposeHelpers.insets(composeScope).displayCutout, composeScope);
                LocalKey localLayoutDirection = Locals.localLayoutDirection;
                UiModifier columnModifier = IncidentUiKt.padding(modifier, IncidentUiKt.calculateStart(insets, (DirectionValue) composeScope.consume(localLayoutDirection)), topPadding,
                        IncidentUiKt.calculateEnd(Insets.union(ComposeHelpers.insets(composeScope).systemBars, ComposeHelpers.insets(composeScope).displayCutout, composeScope), (DirectionValue) composeScope.consume(localLayoutDirection)), content.bottomPadding());
                ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(arrangementTop, start, composeScope, 0);
                int columnKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                LocalMap columnLocalMap = composeScope.currentLocalMap();
                UiModifier columnMaterialized = IncidentScreens.materialize(composeScope, columnModifier);
                UiNodeFactory.companion.getClass();
                composeScope.startReusableNode();
                if (composeScope.inserting) {
                    composeScope.createNode(nodeFactory);
                } else {
                    composeScope.useNode();
                }
                CheckUtils.set(setMeasurePolicy, composeScope, columnPolicy);
                CheckUtils.set(setLocalMap, composeScope, columnLocalMap);
                StringBuilderUtil.updateCompositeKeyHash(columnKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                CheckUtils.set(setModifier, composeScope, columnMaterialized);
                // Full-width header row with 20 dp padding on every side.
                UiModifier rowModifier = IncidentUiKt.paddingAll(ModifierHelper.fillMaxWidth, 20.0F);
                RowPolicy rowPolicy = RowLayouts.rowPolicy(spaceBetween, centerVertically, composeScope, 54);
                int rowKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                LocalMap rowLocalMap = composeScope.currentLocalMap();
                UiModifier rowMaterialized = IncidentScreens.materialize(composeScope, rowModifier);
                composeScope.startReusableNode();
                if (composeScope.inserting) {
                    composeScope.createNode(nodeFactory);
                } else {
                    composeScope.useNode();
                }
                CheckUtils.set(setMeasurePolicy, composeScope, rowPolicy);
                CheckUtils.set(setLocalMap, composeScope, rowLocalMap);
                StringBuilderUtil.updateCompositeKeyHash(rowKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                CheckUtils.set(setModifier, composeScope, rowMaterialized);
                WeightModifier weight = new WeightModifier(0.9F, true);
                RowPolicy titleRowPolicy = RowLayouts.rowPolicy(arrangementStart, top, composeScope, 0);
                int titleKeyHash = Long.hashCode(composeScope.compositeKeyHash);
                LocalMap titleLocalMap = composeScope.currentLocalMap();
                UiModifier titleMaterialized = IncidentScreens.materialize(composeScope, weight);
                composeScope.startReusableNode();
                if (composeScope.inserting) {
                    composeScope.createNode(nodeFactory);
                } else {
                    composeScope.useNode();
                }
                CheckUtils.set(setMeasurePolicy, composeScope, titleRowPolicy);
                CheckUtils.set(setLocalMap, composeScope, titleLocalMap);
                StringBuilderUtil.updateCompositeKeyHash(titleKeyHash, composeScope, setCompositeKeyHash, composeScope, keyHashUpdater);
                CheckUtils.set(setModifier, composeScope, titleMaterialized);
                // The app name wraps its width between 100 dp and 300 dp, with 5 dp end padding.
                UiModifier titleModifier = IncidentUiKt.paddingWithMask(ModifierHelper.widthIn(ModifierHelper.wrapContentWidth(modifier), 100.0F, 300.0F), 0.0F, 0.0F, 5.0F, 0.0F, 11);
                String appName = StringResources.stringResource(R.string.app_name, composeScope);
                long titleColor = ((ColorPalette) composeScope.consume(ThemeLocals.localColors)).primaryText;
                FontWeightValue bold = FontWeightValue.bold;
                // Drawn at 16 sp in bold, in the palette's primary text color.
                TextHelper.text(appName, titleModifier, titleColor, Dimensions.sp(16), bold, null, 0L, null, 0L, 2, false, 1, 0, null, composeScope, 1597488, 24960, 241576);
                composeScope.endGroup(true);
                composeScope.endGroup(true);
                // The no-data message is emitted after the header row closes, so it sits below it
                // in the column.
                EmptyStates.emptyMessage(StringResources.stringResource(R.string.no_data, composeScope), null, composeScope, 0, 2);
                // Closes the column node, then the empty-list group.
                composeScope.endGroup(true);
                composeScope.endGroup(false);
            }
        } else {
            // When the flags show nothing changed, the whole group is skipped and the nodes from
            // the previous pass stay as they are.
            composeScope.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
