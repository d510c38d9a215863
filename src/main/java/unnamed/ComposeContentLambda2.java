/*
 * Holds four captured values and, when invoked with two arguments, runs one of eleven bodies
 * picked by kind: 0 to 9 each have a case and any other value falls to the default. Most bodies
 * cast the first argument to a ComposeScope and the second to Integer change flags, then either
 * emit layout nodes or skip to the group end. Kinds 2, 5, 6 and 7 only forward their values to one
 * renderer. Kind 9 instead receives a List and a CodePointConfig and only updates state holders.
 * Each node opened with startReusableNode is closed later by endGroup(true).
 */
package unnamed;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.UserSettings;

import java.util.List;
import java.util.WeakHashMap;

public final class ComposeContentLambda2 implements Function2 {
    /**
     * Picks the case in invoke; two constructors take it as a parameter and the others fix it at 7
     * or 2.
     */
    public final int kind;
    /**
     * The four slots are untyped and cast per case in invoke, so the slot a constructor fills must
     * match the slot its case reads.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The fifth parameter is ignored and the sixth is the kind; the four values land in slot
     * order.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, int unused, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    /**
     * Fixes kind 7 and rotates the values: the first session goes to fourthArg and the others
     * shift down one slot. Case 7 reads fourthArg first, so AccountScreens.render still gets the
     * arguments in this constructor's order.
     */
    public ComposeContentLambda2(ClientSession obj, ClientSession obj2, StatusPageViewModel obj3, AccountViewModel obj4, int unused) {
        this.kind = 7;
        this.fourthArg = obj;
        this.firstArg = obj2;
        this.secondArg = obj3;
        this.thirdArg = obj4;
    }

    /**
     * Same slot order as the six-parameter form, with the last parameter as the kind.
     */
    public ComposeContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    /**
     * Fixes kind 2. The third parameter goes into thirdArg and the second into secondArg; case 2
     * passes thirdArg before secondArg, so InfoCard receives them in this constructor's parameter
     * order.
     */
    public ComposeContentLambda2(InfoCardData infoCardData, String third, String second, Action action, int unused) {
        this.kind = 2;
        this.firstArg = infoCardData;
        this.thirdArg = third;
        this.secondArg = second;
        this.fourthArg = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Shared constants and the four slots are read into locals once before dispatch; each case
        // casts them to its own types.
        int i = this.kind;
        LayoutType layoutType = LayoutTypes.Default;
        NodeFactory nodeFactory = NodeFactories.nodeFactory;
        ModifierFactory modifierFactory = ModifierFactory.INSTANCE;
        EmptyMarker emptyMarker = ComposerConstants.INSTANCE;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.fourthArg;
        Object obj4 = this.thirdArg;
        Object obj5 = this.secondArg;
        Object obj6 = this.firstArg;
        switch (i) {
            case 0: {
                MainActivity mainActivity = (MainActivity) obj6;
                ValueStore valueStore = (ValueStore) obj5;
                String str = (String) obj4;
                ClientSession clientSession = (ClientSession) obj3;
                ComposeScope composeScope = (ComposeScope) obj;
                int intValue = ((Integer) obj2).intValue();
                int i2 = MainActivity.$stable;
                // The scope gets bit 0 of the flags and whether the low two bits differ from 2;
                // for example flags 2 give (0, false) and flags 3 give (1, true). When it returns
                // false the body emits nothing and calls skipToGroupEnd instead.
                if (composeScope.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Window size is computed first because its width class is passed to the menu
                    // further down.
                    WindowSizeClass calculateWindowSize = Intrinsics.calculateWindowSize(mainActivity, composeScope);
                    // UI state is collected from valueStore with the store's current value as the
                    // starting value.
                    UiState uiState = (UiState) SessionCoordinator.collectAsState(valueStore, valueStore.getValue(), composeScope, 0, 0).getValue();
                    // Everything below needs a non-null str; a null str still opens and closes an
                    // empty group with its own key, so both outcomes leave exactly one group.
                    if (str != null) {
                        composeScope.startReplaceableGroup(622783075);
                        EventFlow eventFlow = clientSession.eventBus.flow;
                        // Latest item from the session's event bus, which is null until something
                        // is emitted.
                        MaintenanceItem maintenanceItem = (MaintenanceItem) SessionCoordinator.collectAsState(new FlowWrapper(eventFlow), null, composeScope, 48, 2).getValue();
                        NavigationTarget target;
                        String str2;
                        // The route comes from the item's target and stays null when no item has
                        // arrived or the item has no target.
                        if (maintenanceItem != null && (target = maintenanceItem.target) != null) {
                            str2 = (String) target.routeInfo.route;
                        } else {
                            str2 = null;
                        }
                        boolean z;
                        // The demo flag is set only when a route exists and is not the onboarding
                        // route: a null route or "on_boarding_screen" gives false, and any other
                        // route gives whatever isDemoModeEnabled reports.
                        if (str2 != null && !str2.equals("on_boarding_screen")) {
                            DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
                            z = DemoModeManager.isDemoModeEnabled();
                        } else {
                            z = false;
                        }
                        FillModifier fillModifier = LayoutSizes.fillModifier;
                        Alignment alignment = PolicyUtils.TopStart;
                        // Outer node: a box policy aligned top-start over a modifier that fills
                        // the available size.
                        LayoutPolicy measure = BoxLayout.measure(alignment, false);
                        int i3 = Long.hashCode(composeScope.compoundKeyHash);
                        CompositionContext compositionContext = composeScope.compositionContext();
                        Modifier2 composedModifier = IncidentScreens.toComposedModifier(composeScope, fillModifier);
                        RuntimeChecks.INSTANCE.getClass();
                        // Every node follows one sequence: start a reusable node, create it while
                        // inserting or reuse the existing one otherwise, then apply measure
                        // policy, composition context, key hash, init and modifier in that order.
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        ComposeLambdaDispatcher composeLambdaDispatcher = EmptyMarker.setMeasurePolicy;
                        CheckUtils.update(composeLambdaDispatcher, composeScope, measure);
                        ComposeLambdaDispatcher composeLambdaDispatcher2 = EmptyMarker.setCompositionContext;
                        CheckUtils.update(composeLambdaDispatcher2, composeScope, compositionContext);
                        ComposeLambdaDispatcher composeLambdaDispatcher3 = EmptyMarker.setCompoundKeyHash;
                        CheckUtils.update(composeLambdaDispatcher3, composeScope, Integer.valueOf(i3));
                        NodeInitializer initNode = EmptyMarker.initNode;
                        CheckUtils.init(composeScope, initNode);
                        ComposeLambdaDispatcher composeLambdaDispatcher4 = EmptyMarker.setModifier;
                        CheckUtils.update(composeLambdaDispatcher4, composeScope, composedModifier);
                        // The second node uses a policy built with VerticalTop arrangement and
                        // nests inside the outer box.
                        LayoutNodeRef create = LayoutFactory.create(layoutType, PolicyUtils.VerticalTop, composeScope, 0);
                        int i4 = Long.hashCode(composeScope.compoundKeyHash);
                        CompositionContext compositionContext2 = composeScope.compositionContext();
                        Modifier2 composedModifier2 = IncidentScreens.toComposedModifier(composeScope, fillModifier);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.update(composeLambdaDispatcher, composeScope, create);
                        CheckUtils.update(composeLambdaDispatcher2, composeScope, compositionContext2);
                        // applyKeyHash takes the key hash, its setter and initNode in place of the
                        // separate update and init calls used for the outer node.
                        NodeUpdates.applyKeyHash(i4, composeScope, composeLambdaDispatcher3, composeScope, initNode);
                        CheckUtils.update(composeLambdaDispatcher4, composeScope, composedModifier2);
                        // In demo mode a back handler is installed. Its remembered SwitchedTask is
                        // rebuilt only when the activity instance changes or nothing has been
                        // remembered yet.
                        if (z) {
                            composeScope.startReplaceableGroup(890417757);
                            boolean changed = composeScope.changedInstance(mainActivity);
                            Object rememberedValue = composeScope.rememberedValue();
                            if (changed || rememberedValue == emptyMarker) {
                                rememberedValue = new SwitchedTask(12, mainActivity);
                                composeScope.updateRememberedValue(rememberedValue);
                            }
                            IncidentFormCompose.backHandler((Action) rememberedValue, composeScope, 0);
                            composeScope.endGroup(false);
                        } else {
                            // An empty group with its own key stands in for the back handler when
                            // demo mode is off.
                            composeScope.startReplaceableGroup(890616684);
                            composeScope.endGroup(false);
                        }
                        Modifier2 modifier2;
                        // Both branches give the menu area weight 1 over the full size; in demo
                        // mode the current density is also applied before wrapping.
                        if (z) {
                            composeScope.startReplaceableGroup(890691549);
                            Modifier2 weighted = new WeightModifier(1.0f, true).applyTo(fillModifier);
                            WeakHashMap cache = ViewCache.cache;
                            modifier2 = FlowUtils.wrap(CoroutineUtils.applyDensity(weighted, AccountScreens.currentDensity(composeScope).density));
                            composeScope.endGroup(false);
                        } else {
                            composeScope.startReplaceableGroup(890995535);
                            composeScope.endGroup(false);
                            modifier2 = FlowUtils.wrap(new WeightModifier(1.0f, true).applyTo(fillModifier));
                        }
                        LayoutPolicy measure2 = BoxLayout.measure(alignment, false);
                        int i5 = Long.hashCode(composeScope.compoundKeyHash);
                        CompositionContext compositionContext3 = composeScope.compositionContext();
                        Modifier2 composedModifier3 = IncidentScreens.toComposedModifier(composeScope, modifier2);
                        composeScope.startReusableNode();
                        if (composeScope.inserting) {
                            composeScope.createNode(nodeFactory);
                        } else {
                            composeScope.useNode();
                        }
                        CheckUtils.update(composeLambdaDispatcher, composeScope, measure2);
                        CheckUtils.update(composeLambdaDispatcher2, composeScope, compositionContext3);
                        NodeUpdates.applyKeyHash(i5, composeScope, composeLambdaDispatcher3, composeScope, initNode);
                        CheckUtils.update(composeLambdaDispatcher4, composeScope, composedModifier3);
                        // userSettings and zPreferenceUtil must be set on the activity before this
                        // runs. If throwUninitialized returned, the following throw null would
                        // still stop with a NullPointerException.
                        UserSettings userSettings = mainActivity.userSettings;
                        if (userSettings == null) {
                            Intrinsics.throwUninitialized("userSettings");
                            throw null;
                        }
                        int i6 = calculateWindowSize.widthSizeClass;
                        PreferenceStore preferenceStore = mainActivity.zPreferenceUtil;
                        if (preferenceStore == null) {
                            Intrinsics.throwUninitialized("zPreferenceUtil");
                            throw null;
                        }
                        // The menu is the only child of the innermost weighted box.
                        MenuCompose.render(clientSession, str, userSettings, i6, uiState, preferenceStore, composeScope, 262144);
                        // The first endGroup closes the weighted box and the second closes the
                        // VerticalTop node. showContent then renders as another child of the outer
                        // box, which the third endGroup closes.
                        composeScope.endGroup(true);
                        composeScope.endGroup(true);
                        mainActivity.showContent(clientSession, str2, composeScope, 0);
                        composeScope.endGroup(true);
                        // A change of route or of activity instance rebuilds the remembered
                        // SuspendLambdaTask, and the route is also passed as the effect's key.
                        boolean changed2 = composeScope.changed(str2) | composeScope.changedInstance(mainActivity);
                        Object rememberedValue2 = composeScope.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new SuspendLambdaTask(str2, mainActivity, null, 20);
                            composeScope.updateRememberedValue(rememberedValue2);
                        }
                        ComposeHelpers2.rememberScopedEffect((Function2) rememberedValue2, composeScope, str2);
                        // The loading flag and the voice-assistant flag each feed one
                        // ContentEffect. The two effects differ only in the state holder and the
                        // last argument, 0 or 1, and the current Boolean is passed as the key.
                        MutableStateHolder remember = SessionCoordinator.remember(mainActivity.loadingFlag, composeScope);
                        Boolean loading = (Boolean) remember.getValue();
                        loading.booleanValue();
                        // The effect object is rebuilt when the state holder, the session or the
                        // activity instance changes.
                        boolean changed3 = composeScope.changed(remember) | composeScope.changedInstance(clientSession) | composeScope.changedInstance(mainActivity);
                        Object rememberedValue3 = composeScope.rememberedValue();
                        if (changed3 || rememberedValue3 == emptyMarker) {
                            rememberedValue3 = new ContentEffect(mainActivity, remember, clientSession, null, 0);
                            composeScope.updateRememberedValue(rememberedValue3);
                        }
                        ComposeHelpers2.rememberScopedEffect((Function2) rememberedValue3, composeScope, loading);
                        MutableStateHolder remember2 = SessionCoordinator.remember(mainActivity.voiceAssistantOpen, composeScope);
                        Boolean assistantOpen = (Boolean) remember2.getValue();
                        assistantOpen.booleanValue();
                        boolean changed4 = composeScope.changed(remember2) | composeScope.changedInstance(clientSession) | composeScope.changedInstance(mainActivity);
                        Object rememberedValue4 = composeScope.rememberedValue();
                        if (changed4 || rememberedValue4 == emptyMarker) {
                            ContentEffect contentEffect = new ContentEffect(mainActivity, remember2, clientSession, null, 1);
                            composeScope.updateRememberedValue(contentEffect);
                            rememberedValue4 = contentEffect;
                        }
                        ComposeHelpers2.rememberScopedEffect((Function2) rememberedValue4, composeScope, assistantOpen);
                        // Closes the replaceable group opened for a non-null str.
                        composeScope.endGroup(false);
                    } else {
                        composeScope.startReplaceableGroup(627119107);
                        composeScope.endGroup(false);
                    }
                } else {
                    composeScope.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Modifier2 modifier22 = (Modifier2) obj6;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) obj5;
                Callback callback = (Callback) obj4;
                ContentSlot contentSlot = (ContentSlot) obj3;
                ComposeScope composeScope2 = (ComposeScope) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same run-or-skip test on the low flag bits as in kind 0.
                if (composeScope2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // Created only on the first composition, since nothing is compared; through it
                    // the positioning callback writes into mutableStateHolder.
                    Object rememberedValue5 = composeScope2.rememberedValue();
                    if (rememberedValue5 == emptyMarker) {
                        rememberedValue5 = new ValueSetter(2, mutableStateHolder);
                        composeScope2.updateRememberedValue(rememberedValue5);
                    }
                    // The incoming modifier gains the positioning callback and then becomes the
                    // box node's modifier.
                    Modifier2 onPositioned = CoroutineUtils.onPositioned(modifier22, (Function1) rememberedValue5);
                    LayoutPolicy measure3 = BoxLayout.measure(PolicyUtils.TopStart, true);
                    int i7 = Long.hashCode(composeScope2.compoundKeyHash);
                    CompositionContext compositionContext4 = composeScope2.compositionContext();
                    Modifier2 composedModifier4 = IncidentScreens.toComposedModifier(composeScope2, onPositioned);
                    RuntimeChecks.INSTANCE.getClass();
                    composeScope2.startReusableNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(nodeFactory);
                    } else {
                        composeScope2.useNode();
                    }
                    CheckUtils.update(EmptyMarker.setMeasurePolicy, composeScope2, measure3);
                    CheckUtils.update(EmptyMarker.setCompositionContext, composeScope2, compositionContext4);
                    CheckUtils.update(EmptyMarker.setCompoundKeyHash, composeScope2, Integer.valueOf(i7));
                    CheckUtils.init(composeScope2, EmptyMarker.initNode);
                    CheckUtils.update(EmptyMarker.setModifier, composeScope2, composedModifier4);
                    // Order inside the box: the callback content is emitted first, then the slot,
                    // which gets a remembered ToggleHandler bound to the same holder.
                    callback.invoke(composeScope2, Integer.valueOf(0));
                    Object rememberedValue6 = composeScope2.rememberedValue();
                    if (rememberedValue6 == emptyMarker) {
                        rememberedValue6 = new ToggleHandler(1, mutableStateHolder);
                        composeScope2.updateRememberedValue(rememberedValue6);
                    }
                    contentSlot.render((Action) rememberedValue6, composeScope2, 6);
                    // Closes the box node.
                    composeScope2.endGroup(true);
                } else {
                    composeScope2.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                InfoCardData infoCardData = (InfoCardData) obj6;
                String str3 = (String) obj4;
                String str4 = (String) obj5;
                Action action = (Action) obj3;
                ComposeScope composeScope3 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only unboxed; InfoCard receives changedFlags(1) in their
                // place.
                AssistantUi.InfoCard(infoCardData, str3, str4, action, composeScope3, ApiClientProvider.changedFlags(1));
                return unit;
            }
            case 3: {
                Action action2 = (Action) obj6;
                IncidentListViewModel incidentListViewModel = (IncidentListViewModel) obj5;
                String str5 = (String) obj4;
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) obj3;
                ComposeScope composeScope4 = (ComposeScope) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // Same run-or-skip test.
                if (composeScope4.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Current incident action state read from the composition local and handed to
                    // the content lambda.
                    IncidentActionState incidentActionState = (IncidentActionState) composeScope4.consume(CompositionLocals.LocalIncidentAction);
                    ProvidableCompositionLocal providableCompositionLocal;
                    long j;
                    // Dark theme uses the primary color and otherwise the secondary color, and
                    // each branch sits in a group with its own key. providableCompositionLocal is
                    // assigned in both branches, so it is set for the second lookup below.
                    if (AppUtils.isDarkTheme()) {
                        composeScope4.startReplaceableGroup(615051558);
                        providableCompositionLocal = ColorSchemeKt.LocalColorScheme;
                        j = ((ColorScheme) composeScope4.consume(providableCompositionLocal)).primary;
                        composeScope4.endGroup(false);
                    } else {
                        composeScope4.startReplaceableGroup(615145891);
                        providableCompositionLocal = ColorSchemeKt.LocalColorScheme;
                        j = ((ColorScheme) composeScope4.consume(providableCompositionLocal)).secondary;
                        composeScope4.endGroup(false);
                    }
                    Modifier2 background = ListUtils.background(modifierFactory, j, CoroutineUtils.RectangleShape);
                    long j2;
                    // The same color choice is made again for the brush, looked up a second time
                    // instead of reusing j.
                    if (AppUtils.isDarkTheme()) {
                        composeScope4.startReplaceableGroup(616305198);
                        j2 = ((ColorScheme) composeScope4.consume(providableCompositionLocal)).primary;
                        composeScope4.endGroup(false);
                    } else {
                        composeScope4.startReplaceableGroup(616391595);
                        j2 = ((ColorScheme) composeScope4.consume(providableCompositionLocal)).secondary;
                        composeScope4.endGroup(false);
                    }
                    SolidBrush solidBrush = BrushUtils.solidBrush(j2, composeScope4);
                    // The scaffold gets the background modifier, a slot lambda around action2 and
                    // a content lambda holding the action state, view model, str5 and holder; each
                    // lambda has a fixed key in rememberLambda.
                    ScaffoldCompose.render(CoroutineLauncher.defaultContainer, background, ComposeLambdas.rememberLambda(2059165693, new SlotLambda(10, action2), composeScope4),
                            ComposeLambdas.rememberLambda(979157492, new ItemLambda(incidentActionState, incidentListViewModel, str5, mutableStateHolder2), composeScope4), 0.0f, null, solidBrush, composeScope4, 3462, 176);
                } else {
                    composeScope4.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Iterable iterable = (List) obj6;
                SelectionState selectionState = (SelectionState) obj5;
                IncidentLoaderViewModel incidentLoaderViewModel = (IncidentLoaderViewModel) obj4;
                MutableStateHolder mutableStateHolder3 = (MutableStateHolder) obj3;
                ComposeScope composeScope5 = (ComposeScope) obj;
                int intValue4 = ((Integer) obj2).intValue();
                // Same run-or-skip test.
                if (composeScope5.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    int i10 = 0;
                    // Walks the list of strings with a running index and emits one toggle chip per
                    // entry.
                    for (Object next : iterable) {
                        int i11 = i10 + 1;
                        // The index only goes negative after int overflow, past Integer.MAX_VALUE
                        // entries; throwIndexOverflow handles that, and throw null ensures control
                        // never continues.
                        if (i10 < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        String str7 = (String) next;
                        // A chip is selected when its index equals the selection's index, so
                        // selectedIndex 1 selects only the second entry.
                        boolean z3 = selectionState.getSelectedIndex() == i10;
                        // Coroutine scope remembered at this slot the first time through and
                        // reused afterwards.
                        Object rememberedValue7 = composeScope5.rememberedValue();
                        if (rememberedValue7 == emptyMarker) {
                            rememberedValue7 = ComposeHelpers2.rememberBackingScope(composeScope5);
                            composeScope5.updateRememberedValue(rememberedValue7);
                        }
                        CoroutineScope2 coroutineScope2 = (CoroutineScope2) rememberedValue7;
                        Modifier2 m = !z3 ? LayoutSizes.sized(SizeModifiers.width(modifierFactory, 6.0f), 30.0f) : LayoutSizes.sized(SizeModifiers.width(modifierFactory, 6.0f), 30.0f);
                        // The click handler is rebuilt when the scope, selection, index or view
                        // model changes; changedInt on the index ties each handler to its own
                        // position.
                        boolean changed5 = composeScope5.changedInstance(coroutineScope2) | composeScope5.changed(selectionState) | composeScope5.changedInt(i10) | composeScope5.changedInstance(incidentLoaderViewModel);
                        Object rememberedValue8 = composeScope5.rememberedValue();
                        if (changed5 || rememberedValue8 == emptyMarker) {
                            rememberedValue8 = new IncidentItemClick(mutableStateHolder3, coroutineScope2, selectionState, i10, incidentLoaderViewModel);
                            composeScope5.updateRememberedValue(rememberedValue8);
                        }
                        ToggleChip.toggle(z3, (Action) rememberedValue8, m, false, ComposeLambdas.rememberLambda(590874358, new StatusTextContent(1, str7, z3), composeScope5), 0L, 0L, composeScope5, 24576);
                        i10 = i11;
                    }
                    // After the chips are emitted, the loader's filter status is written on every
                    // run of this body: index 0 gives "active", and any other index, such as 1 or
                    // 2, gives "resolved".
                    if (selectionState.getSelectedIndex() == 0) {
                        IncidentFilter filter = incidentLoaderViewModel.filter;
                        filter.getClass();
                        filter.status = "active";
                    } else {
                        IncidentFilter filter2 = incidentLoaderViewModel.filter;
                        filter2.getClass();
                        filter2.status = "resolved";
                    }
                } else {
                    composeScope5.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Action action3 = (Action) obj6;
                Modifier2 modifier4 = (Modifier2) obj5;
                ActionSlot actionSlot = (ActionSlot) obj4;
                ActionScope actionScope = (ActionScope) obj3;
                ComposeScope composeScope6 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only unboxed; TextUtils2.render receives changedFlags(1)
                // in their place.
                TextUtils2.render(action3, modifier4, actionSlot, actionScope, composeScope6, ApiClientProvider.changedFlags(1));
                return unit;
            }
            case 6: {
                ColorScheme colorScheme = (ColorScheme) obj6;
                TextSpec textSpec = (TextSpec) obj5;
                ModifierSpec modifierSpec = (ModifierSpec) obj4;
                Callback callback2 = (Callback) obj3;
                ComposeScope composeScope7 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // The incoming flags are only unboxed; PanelRenderer.render receives
                // changedFlags(3121) in their place.
                PanelRenderer.render(colorScheme, textSpec, modifierSpec, callback2, composeScope7, ApiClientProvider.changedFlags(3121));
                return unit;
            }
            case 7: {
                ClientSession clientSession2 = (ClientSession) obj3;
                ClientSession clientSession3 = (ClientSession) obj6;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) obj5;
                AccountViewModel accountViewModel = (AccountViewModel) obj4;
                ComposeScope composeScope8 = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                // The session given first to the kind-7 constructor is read back from fourthArg
                // and passed first here.
                AccountScreens.render(clientSession2, clientSession3, statusPageViewModel, accountViewModel, composeScope8, ApiClientProvider.changedFlags(4481));
                return unit;
            }
            case 8: {
                TextStyle textStyle = (TextStyle) obj6;
                MutableStateHolder mutableStateHolder4 = (MutableStateHolder) obj5;
                MutableStateHolder mutableStateHolder5 = (MutableStateHolder) obj4;
                MutableStateHolder mutableStateHolder6 = (MutableStateHolder) obj3;
                ComposeScope composeScope9 = (ComposeScope) obj;
                int intValue5 = ((Integer) obj2).intValue();
                // Same run-or-skip test.
                if (composeScope9.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // A single VerticalTop node holds both inputs and the optional error text.
                    LayoutNodeRef create2 = LayoutFactory.create(layoutType, PolicyUtils.VerticalTop, composeScope9, 0);
                    int i12 = Long.hashCode(composeScope9.compoundKeyHash);
                    CompositionContext compositionContext5 = composeScope9.compositionContext();
                    Modifier2 composedModifier5 = IncidentScreens.toComposedModifier(composeScope9, modifierFactory);
                    RuntimeChecks.INSTANCE.getClass();
                    composeScope9.startReusableNode();
                    if (composeScope9.inserting) {
                        composeScope9.createNode(nodeFactory);
                    } else {
                        composeScope9.useNode();
                    }
                    CheckUtils.update(EmptyMarker.setMeasurePolicy, composeScope9, create2);
                    CheckUtils.update(EmptyMarker.setCompositionContext, composeScope9, compositionContext5);
                    CheckUtils.update(EmptyMarker.setCompoundKeyHash, composeScope9, Integer.valueOf(i12));
                    CheckUtils.init(composeScope9, EmptyMarker.initNode);
                    CheckUtils.update(EmptyMarker.setModifier, composeScope9, composedModifier5);
                    // Rows field: its text comes from mutableStateHolder4 and its error flag from
                    // mutableStateHolder5. The update handler is remembered once and bound to both
                    // holders.
                    String str8 = (String) mutableStateHolder4.getValue();
                    String string = ErrorUtils.getString(R.string.rich_text_table_rows, composeScope9);
                    KeyboardOptions keyboardOptions = new KeyboardOptions(0, 6, 119);
                    boolean booleanValue = ((Boolean) mutableStateHolder5.getValue()).booleanValue();
                    Object rememberedValue9 = composeScope9.rememberedValue();
                    if (rememberedValue9 == emptyMarker) {
                        rememberedValue9 = new InputUpdateHandler(mutableStateHolder4, mutableStateHolder5, 1);
                        composeScope9.updateRememberedValue(rememberedValue9);
                    }
                    RichTextEditorKt.InsertLinkField(str8, (Function1) rememberedValue9, string, booleanValue, keyboardOptions, textStyle, composeScope9, 24624);
                    MenuCompose.spacer(composeScope9, LayoutSizes.sized(modifierFactory, 16.0f));
                    // The columns field mirrors the rows field, using mutableStateHolder6, its own
                    // KeyboardOptions and handler variant 2. It shares the rows field's error
                    // holder, so both fields show the error state together.
                    String str9 = (String) mutableStateHolder6.getValue();
                    String string2 = ErrorUtils.getString(R.string.rich_text_table_columns, composeScope9);
                    KeyboardOptions keyboardOptions2 = new KeyboardOptions(0, 7, 119);
                    boolean booleanValue2 = ((Boolean) mutableStateHolder5.getValue()).booleanValue();
                    Object rememberedValue10 = composeScope9.rememberedValue();
                    if (rememberedValue10 == emptyMarker) {
                        rememberedValue10 = new InputUpdateHandler(mutableStateHolder6, mutableStateHolder5, 2);
                        composeScope9.updateRememberedValue(rememberedValue10);
                    }
                    RichTextEditorKt.InsertLinkField(str9, (Function1) rememberedValue10, string2, booleanValue2, keyboardOptions2, textStyle, composeScope9, 24624);
                    // The invalid-dimensions text, in the scheme's error color below a spacer of
                    // 4, appears only while the shared error flag is true; otherwise an empty
                    // group takes its place.
                    if (((Boolean) mutableStateHolder5.getValue()).booleanValue()) {
                        composeScope9.startReplaceableGroup(1492796463);
                        MenuCompose.spacer(composeScope9, LayoutSizes.sized(modifierFactory, 4.0f));
                        TextComposables.render(ErrorUtils.getString(R.string.rich_text_table_invalid_dimensions, composeScope9), null, ((ColorScheme) composeScope9.consume(ColorSchemeKt.LocalColorScheme)).error,
                                0L, null, AppFonts.fonts, 0L, null, 0L, 0, false, 0, 0, null, composeScope9, 0, 0, 262010);
                        composeScope9.endGroup(false);
                    } else {
                        composeScope9.startReplaceableGroup(1493120320);
                        composeScope9.endGroup(false);
                    }
                    // Closes the VerticalTop node.
                    composeScope9.endGroup(true);
                } else {
                    composeScope9.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                TextEditorState textEditorState = (TextEditorState) obj6;
                MutableStateHolder mutableStateHolder7 = (MutableStateHolder) obj5;
                MutableStateHolder mutableStateHolder8 = (MutableStateHolder) obj4;
                MutableStateHolder mutableStateHolder9 = (MutableStateHolder) obj3;
                // Here the invoke arguments are a possibly null list and a CodePointConfig, not a
                // scope and flags.
                List list = (List) obj;
                CodePointConfig codePointConfig = (CodePointConfig) obj2;
                // A list that differs from the stored one clears the previous pair in
                // mutableStateHolder8 and, when an editor exists, closes its dialog.
                if (!Intrinsics.areEqual(list, (List) mutableStateHolder7.getValue())) {
                    mutableStateHolder8.setValue(null);
                    if (textEditorState != null) {
                        textEditorState.isDialogOpen.setValue(Boolean.FALSE);
                    }
                }
                // The list and the config are stored on every call, even when they are unchanged.
                mutableStateHolder7.setValue(list);
                long j4 = codePointConfig.packed;
                mutableStateHolder9.setValue(codePointConfig);
                if (list != null) {
                    // Example: packed (3L << 32) | 7 has halves 3 and 7, so a new pair of list and
                    // config is stored; packed (5L << 32) | 5 leaves mutableStateHolder8
                    // untouched, which is null if the list just changed.
                    long packed = codePointConfig.packed;
                    // only when the packed start and end halves differ
                    if ((int) (packed >> 32) != (int) (packed & 0xffffffffL)) {
                        mutableStateHolder8.setValue(new NameValuePair(list, codePointConfig));
                    }
                }
                // A null list also clears the editor's selection when an editor exists.
                if (list == null && textEditorState != null) {
                    textEditorState.selectionState.setValue(null);
                }
                return unit;
            }
            // Reached for kind 10 and for any other value not matched above.
            default: {
                InsetValues insetValues = (InsetValues) obj6;
                DirectionInfo directionInfo = (DirectionInfo) obj5;
                String str10 = (String) obj4;
                ClientSession clientSession4 = (ClientSession) obj3;
                ComposeScope composeScope10 = (ComposeScope) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // Same run-or-skip test.
                if (composeScope10.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    long j5;
                    // Each color branch opens a group with its own key, and both share the single
                    // endGroup below.
                    if (AppUtils.isDarkTheme()) {
                        composeScope10.startReplaceableGroup(674942043);
                        j5 = ((ColorScheme) composeScope10.consume(ColorSchemeKt.LocalColorScheme)).primary;
                    } else {
                        composeScope10.startReplaceableGroup(674943294);
                        j5 = ((ColorScheme) composeScope10.consume(ColorSchemeKt.LocalColorScheme)).secondary;
                    }
                    composeScope10.endGroup(false);
                    SolidBrush solidBrush2 = BrushUtils.solidBrush(j5, composeScope10);
                    // Start and end insets are resolved against the layout direction, top is used
                    // as it is, and no bottom inset is passed.
                    float start = InsetMath.startInset(insetValues, directionInfo);
                    float end = InsetMath.endInset(insetValues, directionInfo);
                    float top = insetValues.top;
                    InsetPadding insetPadding = new InsetPadding(start, top, end);
                    // The scaffold gets a title slot built from str10, an actions slot holding the
                    // session and str10, the brush and the inset padding.
                    ScaffoldCompose.render(ComposeLambdas.rememberLambda(-4461424, new TitleLambda(str10, 13), composeScope10), null, ComposeLambdas.rememberLambda(-1507559730, new ActionsLambda(22, clientSession4, str10), composeScope10),
                            null, 0.0f, insetPadding, solidBrush2, composeScope10, 390, 154);
                } else {
                    composeScope10.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
