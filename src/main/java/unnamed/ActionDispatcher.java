/*
 * Bundles up to three captured objects with a kind number so one Function0 class can serve as many
 * different no-argument callbacks. invoke switches on kind and casts first, second and third to
 * the types that branch expects. The branches range from screen handlers (pull to refresh, confirm
 * dialogs, browser preview, account deletion, a hidden tap unlock) to layout and composition
 * helpers (layer bounds, bring-into-view offsets, slot table swapping, an atomic counter). Most
 * branches return Unit. Some return a computed value: a span list, an item provider, a boolean, a
 * rect or a runBlocking result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.data.IncidentAffectedComponents;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionDispatcher implements Function0 {
    /**
     * These are the captured arguments, and their meaning depends on kind. For kind 21, for
     * example, they are the last tap time, the tap count and the unlocked flag. An object of the
     * wrong type surfaces only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Any value outside 0 to 25 falls to the default branch.
     */
    public final int kind;

    public ActionDispatcher(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind at 6, the branch that applies pending changes with the given change list and slot
     * table swapped into the scope.
     */
    public ActionDispatcher(final ComposeScope composeScope, final ChangeList changeList, final SlotTable slotTable, final ContentState contentState) {
        this.kind = 6;
        this.first = composeScope;
        this.second = changeList;
        this.third = slotTable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for every kind outside 0 to 25. It removes the attach-state listener from
            // the host view, then removes the handler from the listener set held in the view's tag
            // holder.
            default: {
                ((ComposeHostView)this.first).removeOnAttachStateChangeListener((AttachListener)this.second);
                ViewTags.holderOf((View)this.first).listeners.remove((MultiKeyHandler)this.third);
                return Unit.INSTANCE;
            }
            case 25: {
                final ClientSession clientSession = (ClientSession)this.first;
                final MutableStateHolder expandedState = (MutableStateHolder)this.second;
                final MutableStateHolder busyState = (MutableStateHolder)this.third;
                // An expanded panel is collapsed first. A tap starts work only when the panel is
                // already collapsed.
                if ((boolean)expandedState.getValue()) {
                    expandedState.setValue(Boolean.FALSE);
                }
                else if (!(boolean)busyState.getValue()) {
                    busyState.setValue(Boolean.TRUE);
                    clientSession.hide();
                    final TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
                    CoroutineLauncher.launch(IncidentUiKt.createScope(DispatcherHolder2.dispatcher), null, null, new ErrorCheckBlock(busyState, null, 3), 3);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                ((Function1)this.first).invoke((ChoiceItem)this.second);
                ((Function0)this.third).invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                final PostmortemViewModel postmortemViewModel = (PostmortemViewModel)this.first;
                final FileInfo fileInfo = (FileInfo)this.second;
                ((MutableStateHolder)this.third).setValue(Boolean.FALSE);
                fileInfo.getClass();
                CoroutineLauncher.launch(ScopeProvider2.scopeOf(postmortemViewModel), null, null, new DispatchCoroutine(postmortemViewModel, fileInfo, null, 21), 3);
                return Unit.INSTANCE;
            }
            case 22: {
                final NodeRef nodeRef = (NodeRef)this.first;
                final NodeBuilder builder = (NodeBuilder)this.second;
                final NodeResult nodeResult = (NodeResult)this.third;
                // A null nodeRef leaves the builder where it is. Otherwise the builder moves by
                // the node's index minus its current position: index 12 at position 5 advances 7.
                if (nodeRef != null) {
                    builder.advance(builder.indexOf(nodeRef) - builder.position);
                }
                // Spans are collected from the builder's current position. If none are found, end
                // stays null and the remaining spans are taken unchanged.
                final List spans = FlowUtils.collectSpans(builder, null, builder.position, null);
                final SpanRange lastSpan = (SpanRange)CollectFlatMap.lastOrNull(spans);
                Integer end;
                if (lastSpan != null) {
                    end = lastSpan.end;
                }
                else {
                    end = null;
                }
                List rest = nodeResult.spansFrom(end);
                if (end != null && !rest.isEmpty()) {
                    // the first remaining span is replaced by one that ends where the collected spans end
                    final SpanRange firstSpan = (SpanRange)CollectFlatMap.first(rest);
                    final List tail = CollectFlatMap.drop(1, rest);
                    final int start = firstSpan.start;
                    rest = CollectFlatMap.plus(ListUtils.listOf(new SpanRange(start, null, end)), tail);
                }
                // The collected spans come first, then the remaining ones, paired with the hasMore
                // flag from the result.
                return new ListWithFlag(CollectFlatMap.plus(spans, rest), nodeResult.hasMore());
            }
            case 21: {
                final LongValueState lastTapTime = (LongValueState)this.first;
                final ActionCallback tapCount = (ActionCallback)this.second;
                final MutableStateHolder unlocked = (MutableStateHolder)this.third;
                final long currentTimeMillis = System.currentTimeMillis();
                // taps more than two seconds apart restart the count
                tapCount.setIntValue((currentTimeMillis - lastTapTime.getLongValue() <= 2000L) ? 1 + tapCount.getIntValue() : 1);
                lastTapTime.setLongValue(currentTimeMillis);
                // Example: five taps 500 ms apart count 1 through 5, and the fifth resets the
                // count to 0 and sets unlocked. A tap after a three-second pause sets the count
                // back to 1.
                if (tapCount.getIntValue() >= 5) {
                    tapCount.setIntValue(0);
                    unlocked.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                final UserData previousUser = (UserData)this.first;
                final UserData userData = (UserData)this.second;
                final AccountsClientProvider accountsClientProvider = (AccountsClientProvider)this.third;
                // runBlocking waits for the coroutine on the calling thread, and its result is
                // what invoke returns.
                try {
                    return ComposeHelpers2.runBlocking(EmptyContext.INSTANCE, new DispatchCoroutine(accountsClientProvider, userData, null, 15));
                }
                finally {
                    // This runs even when the coroutine throws. A previous user with a different
                    // zuid is removed. A null previous user, or one with the same zuid, is left in
                    // place.
                    if (previousUser != null && !Intrinsics.areEqual((Object)previousUser.getZuid(), userData.getZuid())) {
                        accountsClientProvider.removeUser(previousUser);
                    }
                }
            }
            case 19: {
                final Function1 configureLayer = (Function1)this.first;
                final LayoutNode layoutNode = (LayoutNode)this.second;
                final BooleanHolder boundsChanged = (BooleanHolder)this.third;
                RectBounds bounds = RectBounds.ZERO;
                final LayerScope layerScope = LayoutNode.sharedLayerScope;
                // The caller's lambda fills the shared scope. Its shape, clip and outline bounds
                // are then compared with what the node stored last time.
                configureLayer.invoke(layerScope);
                final boolean sameShape = Intrinsics.areEqual((Object)layoutNode.layerShape, (Object)layerScope.shape);
                final boolean clipChanged = layoutNode.layerClip != layerScope.clip;
                final SessionCoordinator outline = layerScope.shape.createOutline(layerScope.size, layerScope.layoutDirection, layerScope.density);
                layerScope.outline = outline;
                final boolean sameBounds = Intrinsics.areEqual((Object)layoutNode.layerBounds, (Object)((outline != null) ? outline.getBounds() : null));
                // boundsChanged reflects only the outline-bounds comparison; shape and clip
                // changes do not set it.
                boundsChanged.value = !sameBounds;
                if (!sameShape || clipChanged || !sameBounds) {
                    layoutNode.layerShape = layerScope.shape;
                    layoutNode.layerClip = layerScope.clip;
                    final SessionCoordinator currentOutline = layerScope.outline;
                    RectBounds rectBounds;
                    // With no outline, or an outline without bounds, the stored bounds fall back
                    // to RectBounds.ZERO.
                    if (currentOutline == null || (rectBounds = currentOutline.getBounds()) == null) {
                        rectBounds = bounds;
                    }
                    layoutNode.layerBounds = rectBounds;
                    final SessionCoordinator roundedOutline = layerScope.outline;
                    if (roundedOutline != null) {
                        final RectBounds outlineBounds = roundedOutline.getBounds();
                        if (outlineBounds != null) {
                            // The rounded copy is rebuilt from the integer rect given by
                            // roundToIntRect. It stays ZERO when there is no outline or no bounds.
                            final IntBounds rounded = RectUtils.roundToIntRect(outlineBounds);
                            bounds = new RectBounds(rounded.left, rounded.top, rounded.right, rounded.bottom);
                        }
                    }
                    layoutNode.roundedLayerBounds = bounds;
                    // Invalidation never happens on the first pass, because layerInitialized
                    // becomes true only below. After that it happens when clipping toggles, or
                    // when clipping is on and the shape changed.
                    if (layoutNode.layerInitialized && (clipChanged || (layoutNode.layerClip && !sameShape))) {
                        layoutNode.layoutOwner.invalidateLayer();
                    }
                }
                layoutNode.layerInitialized = true;
                return Unit.INSTANCE;
            }
            case 18: {
                final Function1 onValue = (Function1)this.first;
                final MutableStatusPages mutableStatusPages = (MutableStatusPages)this.second;
                final Function0 action = (Function0)this.third;
                mutableStatusPages.getClass();
                // The value is read through its snapshot record and passed to onValue, then the
                // action runs.
                onValue.invoke(ComposeHelpers4.getSnapshotRecord(mutableStatusPages).value);
                action.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                final ValidationState validationState = (ValidationState)this.first;
                final CoroutineScope2 coroutineScope = (CoroutineScope2)this.second;
                final ValidationState targetState = (ValidationState)this.third;
                // The sheet coroutine launches only if confirmChange accepts Expanded. TRUE is
                // returned either way.
                if ((boolean)validationState.dragState.confirmChange.invoke(SheetValue.Expanded)) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new SheetCoroutine(targetState, null, 12), 3);
                }
                return Boolean.TRUE;
            }
            case 16: {
                final MutableStateHolder refreshing = (MutableStateHolder)this.first;
                final Context context = (Context)this.second;
                final IncidentViewModel incidentViewModel = (IncidentViewModel)this.third;
                // The analytics event is logged on every pull, including when offline.
                AnalyticsTracker.trackEvent("Pulled_To_Refresh-MAINTENANCE", null);
                final Object logger = AnalyticsLogger.instance;
                AnalyticsLogger.debug("Event : " + "Pulled_To_Refresh-MAINTENANCE");
                // refreshing is set before the connectivity check. With no connection the
                // toast is shown and refreshing is cleared.
                refreshing.setValue(Boolean.TRUE);
                if (AppUtils.isInternetAvailable(context)) {
                    // fetch receives an action holding refreshing, and maintenances are refreshed
                    // right after that call returns.
                    incidentViewModel.fetch(AppUtils.tzStore.getTimeZone(), true, new StateUpdateAction(13, refreshing));
                    incidentViewModel.refreshMaintenances();
                }
                else {
                    refreshing.setValue(Boolean.FALSE);
                    AppUtils.showStringResToast(context, R.string.no_internet);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                final Function2 block = (Function2)this.first;
                final Holder holder = (Holder)this.second;
                final LayoutKey key = (LayoutKey)this.third;
                final MeasureScope measureScope = (MeasureScope)holder.value;
                NodeTable cache;
                // The per-scope cache is created on first use and stored back in the measure
                // scope, so later calls reuse it.
                if ((cache = measureScope.cache) == null) {
                    final long[] emptyGroup = ScatterMapConstants.emptyGroup;
                    cache = new NodeTable();
                    measureScope.cache = cache;
                }
                Object writer;
                // Each key gets one ChunkWriter. A key seen before reuses its writer, and a new
                // key gets a fresh writer stored in the cache.
                if ((writer = cache.get(key)) == null) {
                    writer = new ChunkWriter(measureScope);
                    cache.set(key, writer);
                }
                final ChunkWriter chunkWriter = (ChunkWriter)writer;
                // The writer is marked invalid before block runs with it and the key.
                chunkWriter.valid = false;
                block.invoke(chunkWriter, key);
                return Unit.INSTANCE;
            }
            case 14: {
                final ValueState contentState = (ValueState)this.first;
                final StateUpdateTask stateUpdateTask = (StateUpdateTask)this.second;
                final ItemScope itemScope = (ItemScope)this.third;
                final IntervalContent content = (IntervalContent)contentState.getValue();
                // The key-to-index map is built from the scroll position's current nearest range
                // and the same content given to the provider.
                return new ItemProviderImpl(stateUpdateTask, content, itemScope, new NearestRangeKeyIndexMap((IndexRange)((MutableValueState)stateUpdateTask.scrollPosition.nearestRange).getValue(), content));
            }
            case 13: {
                final AppStores appStores = (AppStores)this.first;
                final StatusPageInfo pageInfo = (StatusPageInfo)this.second;
                final MutableStateHolder selection = (MutableStateHolder)this.third;
                final StatusPageSettings settings = appStores.settings;
                // A null pageInfo skips only the settings update. The flag, selection and stores
                // below are reset either way.
                if (pageInfo != null) {
                    settings.setZaaid(pageInfo.zaaid);
                    settings.setCustomerName(pageInfo.customerName);
                }
                SessionFlags.initialized = false;
                selection.setValue(null);
                final SelectedPageStore selectedPageStore = appStores.selectedPageStore;
                // Both clear and reset run on the selected page store, then the incident and
                // maintenance stores are emptied.
                selectedPageStore.clear();
                selectedPageStore.reset();
                appStores.incidentStore.clear();
                appStores.maintenanceStore.clear();
                return Unit.INSTANCE;
            }
            case 12: {
                final BooleanHolder registered = (BooleanHolder)this.first;
                final ConnectivityManager connectivityManager = (ConnectivityManager)this.second;
                final NetworkStateCallback networkCallback = (NetworkStateCallback)this.third;
                // The callback is unregistered only when the flag records a registration.
                // ConnectivityManager throws IllegalArgumentException for a callback it does not
                // hold.
                if (registered.value) {
                    final LogProvider logProvider = LogProvider.get();
                    final int tag = NetworkTracker.tag;
                    logProvider.getClass();
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final MutableStateHolder dialogState = (MutableStateHolder)this.first;
                final Activity activity = (Activity)this.second;
                final MaintenanceViewModel2 maintenanceViewModel = (MaintenanceViewModel2)this.third;
                // Nothing runs unless the dialog state carries components. Only the delete action
                // starts work; any other action just closes the dialog.
                if (((ConfirmDialogState)dialogState.getValue()).components != null) {
                    if (AppUtils.isInternetAvailable((Context)activity)) {
                        final IncidentAffectedComponents components = ((ConfirmDialogState)dialogState.getValue()).components;
                        components.getClass();
                        final String action = ((ConfirmDialogState)dialogState.getValue()).action;
                        maintenanceViewModel.getClass();
                        if (Intrinsics.areEqual((Object)action, (Object)"delete")) {
                            maintenanceViewModel.emitRefreshing();
                            // Refreshing is emitted before the delete coroutine starts in the view
                            // model's scope.
                            CoroutineLauncher.launch(ScopeProvider2.scopeOf(maintenanceViewModel), null, null, new DispatchCoroutine(maintenanceViewModel, components, null, 4), 3);
                        }
                    }
                    else {
                        final String message = ((Context)activity).getString(R.string.no_internet);
                        message.getClass();
                        AppUtils.showToast((Context)activity, message);
                    }
                }
                // The dialog state is reset in every path, offline included.
                dialogState.setValue(new ConfirmDialogState(null, null, false));
                return Unit.INSTANCE;
            }
            case 10: {
                final MutableStateHolder dialogState = (MutableStateHolder)this.first;
                final Activity activity = (Activity)this.second;
                final IncidentsViewModel incidentsViewModel = (IncidentsViewModel)this.third;
                // This is the same flow as kind 11, but for incidents. With components and a
                // connection, delete shows active incidents and then launches the coroutine. The
                // dialog is reset in every path.
                if (((ConfirmDialogState)dialogState.getValue()).components != null) {
                    if (AppUtils.isInternetAvailable((Context)activity)) {
                        final IncidentAffectedComponents components = ((ConfirmDialogState)dialogState.getValue()).components;
                        components.getClass();
                        final String action = ((ConfirmDialogState)dialogState.getValue()).action;
                        incidentsViewModel.getClass();
                        if (Intrinsics.areEqual((Object)action, (Object)"delete")) {
                            incidentsViewModel.showActiveIncidents();
                            CoroutineLauncher.launch(ScopeProvider2.scopeOf(incidentsViewModel), null, null, new MultiCaseCoroutine(incidentsViewModel, components, null, 20), 3);
                        }
                    }
                    else {
                        final String message = ((Context)activity).getString(R.string.no_internet);
                        message.getClass();
                        AppUtils.showToast((Context)activity, message);
                    }
                }
                dialogState.setValue(new ConfirmDialogState(null, null, false));
                return Unit.INSTANCE;
            }
            case 9: {
                final MutableStateHolder refreshing = (MutableStateHolder)this.first;
                final Context context = (Context)this.second;
                final IncidentLoaderViewModel incidentLoaderViewModel = (IncidentLoaderViewModel)this.third;
                AnalyticsTracker.trackEvent("Pulled_To_Refresh-INCIDENTS", null);
                final Object logger = AnalyticsLogger.instance;
                AnalyticsLogger.debug("Event : " + "Pulled_To_Refresh-INCIDENTS");
                // Set before the connectivity check; when offline the toast is shown and it is cleared.
                refreshing.setValue(Boolean.TRUE);
                if (AppUtils.isInternetAvailable(context)) {
                    // This is the counterpart of kind 16 for incidents: fetch gets an action
                    // holding refreshing, and incidents are refreshed after that call.
                    incidentLoaderViewModel.fetch(AppUtils.tzStore.getTimeZone(), true, new RefreshStateAction(15, refreshing));
                    incidentLoaderViewModel.refreshIncidents();
                }
                else {
                    refreshing.setValue(Boolean.FALSE);
                    AppUtils.showStringResToast(context, R.string.no_internet);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final MutableStateHolder actionState = (MutableStateHolder)this.first;
                final IncidentsViewModel incidentsViewModel = (IncidentsViewModel)this.second;
                final MutableStateHolder menuVisible = (MutableStateHolder)this.third;
                AnalyticsTracker.trackEvent("Tapped_Mark_As_Maintenance_Action-INCIDENTS", null);
                final Object logger = AnalyticsLogger.instance;
                AnalyticsLogger.debug("Event : " + "Tapped_Mark_As_Maintenance_Action-INCIDENTS");
                // The menu closes before the action state asks for the mark-as-maintenance step on
                // the current incident.
                menuVisible.setValue(Boolean.FALSE);
                actionState.setValue(new ViewState(incidentsViewModel.state.incident, true, "markAsMaintenance"));
                return Unit.INSTANCE;
            }
            case 7: {
                final Context context = (Context)this.first;
                final String urlFormat = context.getString(R.string.view_in_browser_url);
                urlFormat.getClass();
                final Object[] args = new Object[2];
                final IncidentsViewModel incidentsViewModel = (IncidentsViewModel)this.second;
                final Activity activity = (Activity)this.third;
                // The format receives two arguments: the stored default subdomain, which is empty
                // when none is saved, and the incident's getEncIncId value.
                args[0] = AppUtils.tzStore.preferences.getString("default_status_page_subdomain", "");
                args[1] = incidentsViewModel.state.incident.getEncIncId();
                final String url = String.format(urlFormat, Arrays.copyOf(args, 2));
                AnalyticsTracker.trackEvent("Tapped_Preview_In_Browser_Action-INCIDENTS", null);
                final Object logger = AnalyticsLogger.instance;
                AnalyticsLogger.debug("Event : " + "Tapped_Preview_In_Browser_Action-INCIDENTS");
                final Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                activity.getClass();
                // The resolveActivity check keeps startActivity from throwing
                // ActivityNotFoundException when no app handles the view intent. A no-browser
                // message is shown instead.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
                else {
                    RegexHelper.showMessage(context, R.string.no_browser, context);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                final ComposeScope composeScope = (ComposeScope)this.first;
                final ChangeList changeList = (ChangeList)this.second;
                final SlotTable slotTable = (SlotTable)this.third;
                final ChangeRecorder recorder = composeScope.changeRecorder;
                // Every field swapped below is saved first and restored in nested finally blocks.
                // An exception in applyPending therefore leaves the scope and the recorder as they
                // were.
                final ChangeList previousChangeList = recorder.changeList;
                try {
                    recorder.changeList = changeList;
                    final SlotTable previousSlotTable = composeScope.slotTable;
                    final int[] previousNodeCounts = composeScope.nodeCounts;
                    final ScopeMap previousProviderUpdates = composeScope.providerUpdates;
                    // nodeCounts and providerUpdates are set to null so applyPending runs without
                    // the current ones.
                    composeScope.nodeCounts = null;
                    composeScope.providerUpdates = null;
                    try {
                        composeScope.slotTable = slotTable;
                        final boolean previousEnabled = recorder.enabled;
                        try {
                            // Recording is turned off while the pending changes are applied.
                            recorder.enabled = false;
                            composeScope.applyPending(null, null);
                        }
                        finally {
                            recorder.enabled = previousEnabled;
                        }
                    }
                    finally {
                        composeScope.slotTable = previousSlotTable;
                        composeScope.nodeCounts = previousNodeCounts;
                        composeScope.providerUpdates = previousProviderUpdates;
                    }
                    return Unit.INSTANCE;
                }
                finally {
                    recorder.changeList = previousChangeList;
                }
            }
            case 5: {
                final Activity activity = (Activity)this.first;
                final AccountViewModel accountViewModel = (AccountViewModel)this.second;
                final AppCompatActivity appCompatActivity = (AppCompatActivity)this.third;
                AnalyticsTracker.trackEvent("Tapped_Delete_Account-USER_LIFE_CYCLE", null);
                final Object logger = AnalyticsLogger.instance;
                AnalyticsLogger.debug("Event : " + "Tapped_Delete_Account-USER_LIFE_CYCLE");
                // Connectivity is checked for the activity and again for the application context.
                // Each failure shows the no-internet toast through its own context.
                if (AppUtils.isInternetAvailable((Context)activity)) {
                    final StatusIqApplication app = accountViewModel.app;
                    if (AppUtils.isInternetAvailable((Context)app)) {
                        final AccountsClient client = AccountsClientProvider.client;
                        client.prepare((Context)app);
                        // With no current user, nothing happens and no message is shown.
                        if (AccountSession.currentUser != null) {
                            client.prepare((Context)app);
                            client.prepare((Context)app);
                            final UserData user = AccountSession.currentUser;
                            user.getClass();
                            final ActionTask finishHandler = new ActionTask(5, accountViewModel);
                            // The finish handler is stored before the dialog is shown. The current
                            // user is replaced only when it differs from the stored one.
                            AccountSession.pendingCallback = finishHandler;
                            final UserData storedUser = AccountSession.currentUser;
                            if (storedUser == null || !Intrinsics.areEqual((Object)user, (Object)storedUser)) {
                                AccountSession.currentUser = user;
                            }
                            ClientConfig.current.getClass();
                            // A finishing activity cannot host the dialog, so the handler gets the
                            // activity_closing error instead.
                            if (appCompatActivity.isFinishing()) {
                                finishHandler.onError(AuthError.activity_closing);
                            }
                            else {
                                final AccountDialogFragment dialogFragment = new AccountDialogFragment();
                                dialogFragment.callback = finishHandler;
                                dialogFragment.user = user;
                                dialogFragment.show(appCompatActivity.getSupportFragmentManager(), "");
                            }
                        }
                    }
                    else {
                        AppUtils.showStringResToast((Context)app, R.string.no_internet);
                    }
                }
                else {
                    final String message = ((AppCompatActivity)activity).getString(R.string.no_internet);
                    message.getClass();
                    AppUtils.showToast((Context)activity, message);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final OffsetDecayController offsetDecayController = (OffsetDecayController)this.first;
                final CoroutineScopeHolder resultHolder = (CoroutineScopeHolder)this.second;
                final DecayAnimationSpec decayAnimationSpec = (DecayAnimationSpec)this.third;
                final Unit unit = Unit.INSTANCE;
                final AdapterHolder boundsStore = offsetDecayController.boundsStore;
                // resume every pending request whose bounds are already in view
                while (true) {
                    // Requests are examined from the end of the list. Each one whose bounds are
                    // null or within the threshold is removed and resumed with Unit. The loop
                    // stops at the first request that lies outside.
                    final ObjectList requests = (ObjectList)boundsStore.value;
                    final int size = requests.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        MultiKeyHandler.throwNoSuchElement("MutableVector is empty.");
                        return null;
                    }
                    final BoundsSupplier boundsSupplier = (BoundsSupplier)requests.content[size - 1];
                    final RectBounds requestedBounds = (RectBounds)boundsSupplier.currentBounds.invoke();
                    boolean outside;
                    if (requestedBounds == null) {
                        outside = false;
                    }
                    else if (OffsetDecayController.isWithinThreshold(offsetDecayController, requestedBounds, 0L, 0L, 3)) {
                        outside = false;
                    }
                    else {
                        outside = true;
                    }
                    if (outside) {
                        break;
                    }
                    final ObjectList pending = (ObjectList)boundsStore.value;
                    ((BoundsSupplier)pending.removeAt(pending.size - 1)).continuation.resumeWith(unit);
                }
                // The started flag is cleared once the tracked bounds are within the threshold.
                if (offsetDecayController.animationStarted) {
                    final RectBounds currentBounds = (RectBounds)offsetDecayController.boundsProvider.invoke();
                    if (currentBounds != null && OffsetDecayController.isWithinThreshold(offsetDecayController, currentBounds, 0L, 0L, 3)) {
                        offsetDecayController.animationStarted = false;
                    }
                }
                // The decay delta is stored in resultHolder, and Unit is returned.
                resultHolder.value = offsetDecayController.calculateDecayDelta(decayAnimationSpec, 0L);
                return unit;
            }
            case 3: {
                final AssistantEngineViewModel engineViewModel = (AssistantEngineViewModel)this.first;
                final ItemListState itemListState = (ItemListState)this.second;
                final MutableStateHolder dialogVisible = (MutableStateHolder)this.third;
                // With items present, an error switches the engine to LOCAL. With no items, the
                // dialog flag is set.
                if (itemListState.getValue() != null) {
                    if (engineViewModel.errorState.getValue() != null) {
                        engineViewModel.selectEngine(ModelSelectionState.LOCAL);
                    }
                }
                else {
                    AssistantUi.setFlag(dialogVisible, true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final BringIntoViewNode bringIntoViewNode = (BringIntoViewNode)this.first;
                final RectBounds childRect = BringIntoViewNode.childRect(bringIntoViewNode, (LayoutNode)this.second, (DispatchingFunction)this.third);
                // A null child rect yields null.
                if (childRect != null) {
                    final OffsetDecayController controller = bringIntoViewNode.decayController;
                    // An offset of -1 means the node has not been placed, and throwIllegalState
                    // rejects it.
                    if (PackedValueUtils.areEqual(controller.offset, -1L)) {
                        Preconditions2.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the two packed float components
                    return childRect.translate(controller.computeDecayOffset(childRect, controller.getOffset(), 0L) ^ 0x8000000080000000L);
                }
                return null;
            }
            case 1: {
                final Lock2 lock = (Lock2)this.first;
                final CoroutineScope2 coroutineScope = (CoroutineScope2)this.second;
                final MutableStateHolder mutableStateHolder = (MutableStateHolder)this.third;
                // Only a held lock launches LockCoroutine and clears the state flag; otherwise
                // nothing changes.
                if (lock.isHeld()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new LockCoroutine(lock, null, 2), 3);
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                final WorkHandle workHandle = (WorkHandle)this.first;
                final WorkerSlot workerSlot = (WorkerSlot)this.second;
                final PlaceholderCounter placeholderCounter = (PlaceholderCounter)this.third;
                // The handle is released before the counter is updated.
                workHandle.release();
                final AtomicInteger state = (PackedState)workerSlot.state;
                final int generation = placeholderCounter.generation;
                int current;
                // decrement only while the 4-bit tag in bits 27..30 still matches the generation
                do {
                    // Example: with generation 2, a current value of (2 << 27) | 5 becomes (2 <<
                    // 27) | 4, while a tag of 3 writes the value back unchanged. A failed
                    // compareAndSet rereads the value and retries.
                    current = state.get();
                } while (!state.compareAndSet(current, (current >>> 27 & 0xf) == generation ? current - 1 : current));
                return Unit.INSTANCE;
            }
        }
    }
}
