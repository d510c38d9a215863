/*
 * Runs one of many unrelated small tasks chosen by kind. Each task casts the single payload to the
 * type that task expects and returns its result, Unit or null. Values 0 through 28 have their own
 * cases, and every other value opens a file picker. Any throwable, checked or not, escapes
 * unchanged through rethrow, so an interrupted wait in kind 25 surfaces as InterruptedException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import com.zoho.mestatusiq.MainActivity;
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm;
import com.zoho.mestatusiq.form.AddPostmortemForm;
import com.zoho.mestatusiq.form.NewMaintenanceUpdateForm;
import com.zoho.mestatusiq.form.NewUpdateForm;

import java.io.File;
import java.util.HashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchedTask implements Action {
    /**
     * Its runtime type must match what kind expects, or the cast fails with ClassCastException.
     */
    public final Object payload;
    public final int kind;

    public SwitchedTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0: {
                    WidgetManager manager = (WidgetManager) this.payload;
                    PreferencesStore store;
                    // The class-wide lock means the store is created at most once across threads;
                    // later calls return the cached store.
                    synchronized (WidgetManager.lock) {
                        store = WidgetManager.cachedStore;
                        if (store == null) {
                            // An existing store file is deleted before the store is created
                            File file = SignalFactory.dataStoreFile(manager.context, "GlanceAppWidgetManager");
                            if (file.exists()) {
                                file.delete();
                            }
                            Context context = manager.context;
                            PropertyRef[] properties = WidgetManagerProperties.properties;
                            // The store comes from the first delegate property, keyed by the
                            // manager's context, and is cached in a static field shared by all
                            // managers.
                            store = (PreferencesStore) WidgetManager.storeDelegate.getValue(context, properties[0]);
                            WidgetManager.cachedStore = store;
                        }
                    }
                    return store;
                }
                case 1:
                    return SignalFactory.asFlow(((FlowSource) this.payload).source());
                case 2: {
                    Object systemService = ((View) ((ViewHolderRef) this.payload).view).getContext().getSystemService("input_method");
                    // getClass throws NullPointerException if no input method service is returned,
                    // before the cast.
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
                case 3: {
                    // Same lookup as kind 2, reached through a different view holder.
                    Object systemService = ((View) ((ViewOwner) this.payload).view).getContext().getSystemService("input_method");
                    systemService.getClass();
                    return (InputMethodManager) systemService;
                }
                case 4: {
                    PrefetchController prefetchController = (PrefetchController) this.payload;
                    // The clock is read once, outside the lock, and that same reading goes to the
                    // launched job.
                    long nowNs = ((Number) prefetchController.clock.invoke()).longValue();
                    LongRef startTimeRef = new LongRef();
                    LongRef intervalRef = new LongRef();
                    synchronized (prefetchController.lock) {
                        // Steps the start back one repeat period and derives the interval from the
                        // rate, e.g. a rate of 60 gives 1000000000/60 = 16666666; a rate of 0
                        // throws ArithmeticException. Both values are read under the lock.
                        startTimeRef.value = nowNs - prefetchController.repeatTimeNanos;
                        intervalRef.value = 1000000000L / prefetchController.repeatRateHz;
                    }
                    // The job launched on the controller's scope receives both refs, the
                    // controller and the clock reading.
                    CoroutineScopeOperationResource.launch(prefetchController.scope, null, null, new RetryJob(startTimeRef, intervalRef, prefetchController, nowNs, null), 3);
                    return Unit.INSTANCE;
                }
                case 5: {
                    Database database = ((DatabaseHolder) this.payload).database;
                    // True when the database is closed or inside a transaction; false only for an
                    // open database outside any transaction.
                    return !database.isOpen() || database.inTransaction();
                }
                case 6:
                    // Null unless the held value is a ReturnValue.
                    return ((HolderRef) this.payload).value instanceof ReturnValue ? ((ReturnValue) ((HolderRef) this.payload).value).getResult() : null;
                case 7: {
                    Pipeline pipeline = ((ItemHolder) this.payload).owner;
                    // The host flag is set every time; the pending state is flagged only when
                    // present.
                    pipeline.host.dirty = true;
                    PendingState pendingState = pipeline.pending;
                    if (pendingState != null) {
                        pendingState.flagged = true;
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    LifecycleRef lifecycleRef = (LifecycleRef) this.payload;
                    // Dismisses only while the state reads false and a target exists; otherwise
                    // nothing happens.
                    if (!((Boolean) lifecycleRef.info.getValue())) {
                        Dismissible dismissible = lifecycleRef.target;
                        if (dismissible != null) {
                            dismissible.dismiss();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    BlockHolder blockHolder = (BlockHolder) this.payload;
                    Alert alert = blockHolder.alert;
                    if (alert != null) {
                        // The alert is released only when one is held.
                        Alerts.release(alert);
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    InputHolder inputHolder = (InputHolder) this.payload;
                    // A fullEditor argument of false creates a BaseInputConnection that does not
                    // act as a full editor for the view.
                    return new BaseInputConnection(inputHolder.view, false);
                }
                case 11: {
                    ValuesStore valuesStore = (ValuesStore) ((SlotHolder) this.payload).table.store;
                    // Entry is skipped while composing; a second entry is warned about but still
                    // performed, and then the flag is set.
                    if (!valuesStore.composing) {
                        if (valuesStore.entered) {
                            Diagnostics.warn("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                        }
                        valuesStore.enter();
                        valuesStore.entered = true;
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    MainActivity activity = (MainActivity) this.payload;
                    int emptyFlag = MainActivity.emptyFlag;
                    AccountSwitcher accountLifecycleManager = activity.accountLifecycleManager;
                    if (accountLifecycleManager == null) {
                        // Without an account manager the method ends here; otherwise a session
                        // refresh task is launched on the manager's scope.
                        LateinitChecks.throwUninitialized("accountLifecycleManager");
                        throw null;
                    }
                    CoroutineScopeOperationResource.launch(accountLifecycleManager.scope, null, null, new SessionRefreshTask(accountLifecycleManager, null, 0), 3);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ExtendLoaderTask extendLoaderTask = (ExtendLoaderTask) this.payload;
                    ActionCallback current = extendLoaderTask.current;
                    Object result = null;
                    // The result is non-null only when the current count exceeds the limit's
                    // count; e.g. a count of 12, a limit of 10 and a base offset of 3 give 15.0f.
                    if (current.getCount() > extendLoaderTask.limit.getCount()) {
                        ((LoaderState) extendLoaderTask.state.getValue()).getClass();
                        int count = current.getCount();
                        result = (float) (extendLoaderTask.baseOffset() + count);
                    }
                    return result;
                }
                case 14: {
                    ActionHolder actionHolder = (ActionHolder) this.payload;
                    // Runs the click action synchronously on the calling thread.
                    actionHolder.onClick.invoke();
                    return Unit.INSTANCE;
                }
                case 15: {
                    Density density = (Density) this.payload;
                    // Converts the fixed value 125 to pixels with the payload's density.
                    return density.toPx((float) 125);
                }
                case 16: {
                    TreeNodeHolder treeNodeHolder = (TreeNodeHolder) this.payload;
                    // Cleared before the lists are processed.
                    treeNodeHolder.dirty = false;
                    // A set deduplicates the nodes, so each one gets updateConsumers once even if
                    // reached from both lists.
                    HashSet<CompatNode> nodesToUpdate = new HashSet<>();
                    NodeList prevChildren = treeNodeHolder.host;
                    if (prevChildren != null) {
                        Object[] objectArray = prevChildren.items;
                        int n = prevChildren.size;
                        // Items and keys are paired by index, so item i is attached with key i;
                        // only nodes still attached are processed.
                        for (int i = 0; i < n; ++i) {
                            ItemHolder item = (ItemHolder) objectArray[i];
                            NodeList hostKeys = treeNodeHolder.hostKeys;
                            if (hostKeys == null) {
                                hostKeys = new NodeList();
                                treeNodeHolder.hostKeys = hostKeys;
                            }
                            Token token = (Token) hostKeys.get(i);
                            ModifierNode node = (ModifierNode) item.chain.node;
                            if (node.attached) {
                                TreeNodeHolder.attach(node, token, nodesToUpdate);
                            }
                        }
                        // Both the item list and its key list are emptied after the walk, so no
                        // entry is handled again on the next run.
                        prevChildren.clear();
                        NodeList hostKeys = treeNodeHolder.hostKeys;
                        if (hostKeys != null) {
                            hostKeys.clear();
                        }
                    }
                    NodeList prevRemoved = treeNodeHolder.removed;
                    if (prevRemoved != null) {
                        Object[] objectArray = prevRemoved.items;
                        int n = prevRemoved.size;
                        // Uses the same index pairing for removed nodes and their keys.
                        for (int i = 0; i < n; ++i) {
                            ModifierNode node = (CompatNode) objectArray[i];
                            NodeList removedKeys = treeNodeHolder.removedKeys;
                            if (removedKeys == null) {
                                removedKeys = new NodeList();
                                treeNodeHolder.removedKeys = removedKeys;
                            }
                            Token token = (Token) removedKeys.get(i);
                            if (node.attached) {
                                TreeNodeHolder.attach(node, token, nodesToUpdate);
                            }
                        }
                        prevRemoved.clear();
                        NodeList removedKeys = treeNodeHolder.removedKeys;
                        if (removedKeys != null) {
                            removedKeys.clear();
                        }
                    }
                    // Consumers are updated only after both lists are drained, once for each
                    // distinct node.
                    for (CompatNode node : nodesToUpdate) {
                        node.updateConsumers();
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    MaintenanceItem maintenanceItem = (MaintenanceItem) this.payload;
                    Object savedStateHandle = null;
                    // Three checks run in order: the entry must be added, must not be destroyed,
                    // and the class must have a qualified name; on each failing branch
                    // savedStateHandle stays null after the reject helper is called.
                    if (maintenanceItem.added) {
                        if (maintenanceItem.lifecycle.state != LifecycleState.DESTROYED) {
                            CreationExtras creationExtras = (CreationExtras) maintenanceItem.extrasLazy.getValue();
                            ExtrasHolder extrasHolder = HtmlUtils.getViewModelCreationExtras(maintenanceItem);
                            creationExtras.getClass();
                            extrasHolder.getClass();
                            StoreOwner storeOwner = maintenanceItem.getViewModelStore();
                            MultiRoleHolder multiRoleHolder = new MultiRoleHolder(storeOwner, creationExtras, extrasHolder);
                            TypeSpecifierKey key = ClassRegistry.instance.classFor(SavedValueModel.class);
                            String qualifiedName = key.getQualifiedName();
                            if (qualifiedName != null) {
                                // The key is the default-key prefix plus the qualified name, e.g.
                                // a class a.B gives
                                // androidx.lifecycle.ViewModelProvider.DefaultKey:a.B, and the
                                // handle of the model found or created under it is returned.
                                savedStateHandle = ((SavedValueModel) multiRoleHolder.getOrCreateViewModel(key, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName))).savedStateHandle;
                            } else {
                                Checks.rejectArgument("Local and anonymous classes can not be ViewModels");
                            }
                        } else {
                            Checks.rejectState("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.");
                        }
                    } else {
                        Checks.rejectState("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).");
                    }
                    return savedStateHandle;
                }
                case 18: {
                    String string = (String) this.payload;
                    // Builds a new route object from the payload string on every call.
                    return new StringRoute(string);
                }
                case 19:
                    return ((ProviderHolder) this.payload).value;
                case 20: {
                    NestedScrollNode nestedScrollNode = (NestedScrollNode) this.payload;
                    return nestedScrollNode.getCoroutineScope();
                }
                case 21: {
                    AddMaintenancePostmortemForm addMaintenancePostmortemForm = (AddMaintenancePostmortemForm) this.payload;
                    // Returns the current value of getRca()'s state, cast to String.
                    return (String) addMaintenancePostmortemForm.getRca().state.getValue();
                }
                case 22: {
                    NewMaintenanceUpdateForm newMaintenanceUpdateForm = (NewMaintenanceUpdateForm) this.payload;
                    // Delegates the date computation to the form's static helper.
                    return NewMaintenanceUpdateForm.dateFromTimezone(newMaintenanceUpdateForm);
                }
                case 23: {
                    AddPostmortemForm addPostmortemForm = (AddPostmortemForm) this.payload;
                    // Returns the current value of getRca()'s state, cast to String.
                    return (String) addPostmortemForm.getRca().state.getValue();
                }
                case 24: {
                    NewUpdateForm newUpdateForm = (NewUpdateForm) this.payload;
                    // Delegates the date computation to the form's static helper.
                    return NewUpdateForm.currentDateInTimezone(newUpdateForm);
                }
                case 25: {
                    UserInfoHolder userInfoHolder = (UserInfoHolder) this.payload;
                    AtomicReference<String> atomicReference = new AtomicReference<String>(null);
                    CountDownLatch latch = new CountDownLatch(1);
                    AccountsClient accountsClient = AccountsClient.factory.forContext(userInfoHolder.context);
                    // The callback receives the reference and the latch; the wait below ends early
                    // once it counts the latch down.
                    TokenFetchCallback callback = new TokenFetchCallback(userInfoHolder, atomicReference, latch);
                    ((AccountsClientImpl) accountsClient).fetchWithCallback(AccountsClientImpl.TOKEN_KEY, callback);
                    // Waits at most 15 seconds for the callback; a timeout yields whatever was set so far
                    latch.await(15000L, TimeUnit.MILLISECONDS);
                    // Null if the callback set no value before the timeout.
                    return atomicReference.get();
                }
                case 26: {
                    LazyValue lazyValue = (LazyValue) this.payload;
                    // A new wrapper is created on every call.
                    return new LazyWrapper(lazyValue);
                }
                case 27: {
                    Pair2 pair2 = (Pair2) this.payload;
                    // Computes the result on the pair's owner with the pair's argument.
                    return pair2.owner.compute(pair2.argument);
                }
                case 28: {
                    FormLoader formLoader = (FormLoader) this.payload;
                    // Delegates loading to the static FormLoader.load.
                    return FormLoader.load(formLoader);
                }
            }
            // Any kind outside 0 to 28 lands here and opens the picker.
            FilePicker filePicker = (FilePicker) this.payload;
            String[] mimeTypes = new String[]{"application/octet-stream", "*/*"};
            filePicker.launch(mimeTypes);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // No wrapping is added: the original throwable, with its stack trace, reaches the
            // caller.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions, such as an interrupted wait, without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
