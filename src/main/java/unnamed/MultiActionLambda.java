/*
 * Packs a kind number and up to four captured objects into a single no-argument callback. invoke
 * casts the fields back to the types its kind expects and runs that one action. The actions cover
 * UI state updates (the like toggle, score validation, bottom sheet callbacks and hiding, incident
 * dialogs, animation retargeting), account and customer switching that reset session preferences
 * and launch view-model coroutines, shutting down an inference conversation, and moving background
 * work to the foreground. Which field holds which object depends on the constructor. Every branch
 * returns the unit value except the foreground-work branch, which returns null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.impl.foreground.SystemForegroundService;

import com.google.ai.edge.litertlm.Conversation;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Customer;
import com.zoho.mestatusiq.data.Incidents;

import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiActionLambda implements NoArgLambda {
    /**
     * Picks the branch in invoke. Kinds 0 to 13 each have their own case, and any other value runs
     * the foreground-work branch.
     */
    public final int kind;
    /**
     * The type of each captured object is fixed by kind; when kind and contents don't match, the
     * casts in invoke throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiActionLambda(Object object, Object object2, Object object3, Object object4, int kind) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    /**
     * Stores the callback in second, so object2 and object3 land in third and fourth. Cases 12 and
     * 13 read their callback from second to match.
     */
    public MultiActionLambda(Object object, Object object2, Object object3, NoArgLambda callback, int n) {
        this.kind = n;
        this.first = object;
        this.third = object2;
        this.fourth = object3;
        this.second = callback;
    }

    /**
     * Fixes kind 6 and stores the latch, conversation, flag and session that the shutdown branch
     * reads back.
     */
    public MultiActionLambda(CountDownLatch countDownLatch, Conversation conversation, AtomicBoolean atomicBoolean, SuspendBlock block, InferenceSession session) {
        this.kind = 6;
        this.first = countDownLatch;
        this.second = conversation;
        this.third = atomicBoolean;
        this.fourth = session;
    }

    /**
     * Fixes kind 1. The like callback goes into first and the unlike callback into second, which
     * is how case 1 reads them.
     */
    public MultiActionLambda(NoArgLambda onUnlike, NoArgLambda onLike, WritableState likeState, WritableState feedbackShown) {
        this.kind = 1;
        this.second = onUnlike;
        this.first = onLike;
        this.third = likeState;
        this.fourth = feedbackShown;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        int n2 = 0;
        switch (n) {
            // Foreground promotion is allowed only while the work spec exists and is not finished;
            // in any other case an illegal-state error is thrown.
            default: {
                ForegroundInfoUpdater updater = (ForegroundInfoUpdater) this.first;
                UUID uUID = (UUID) this.second;
                ForegroundNotification foregroundInfo = (ForegroundNotification) this.third;
                Context context = (Context) this.fourth;
                String string = uUID.toString();
                WorkSpecEntry workSpec = updater.workSpecDao.getWorkSpec(string);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    WorkProcessor processor = updater.processor;
                    // While holding the processor lock, the wrapper moves from the enqueued map to
                    // the foreground map and the foreground service is started for it.
                    synchronized (processor.lock) {
                        WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + string + ") to the foreground");
                        // remove returns null when this id is not enqueued; then no wake lock, map
                        // entry or service start happens here, but the notify intent below is
                        // still sent.
                        WorkerWrapperEntry wrapper = (WorkerWrapperEntry) processor.enqueuedWorkMap.remove(string);
                        if (wrapper != null) {
                            // The wake lock is created and acquired only when none is held yet,
                            // and is then reused.
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = WakeLockFactory.newWakeLock(processor.appContext)).acquire();
                            }
                            processor.foregroundWorkMap.put(string, wrapper);
                            Intent intent = ForegroundIntents.startForegroundIntent(processor.appContext, WorkSpecIds.idOf(wrapper.workSpec), foregroundInfo);
                            processor.appContext.startForegroundService(intent);
                        }
                    }
                    // Separately from the map move, an ACTION_NOTIFY intent carries the
                    // notification id, service type, notification, work spec id and generation to
                    // the system foreground service.
                    GenerationalWorkId workId = WorkSpecIds.idOf(workSpec);
                    String tag = ForegroundIntents.TAG;
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.serviceType);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent.putExtra("KEY_WORKSPEC_ID", workId.workSpecId);
                    intent.putExtra("KEY_GENERATION", workId.generation);
                    context.startService(intent);
                } else {
                    Errors.throwIllegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
            }
            // Switches to another signed-in account. When online, it clears the selected portal
            // and session data, copies the current user's id, email and display name into the
            // store, picks the base URL, and then launches the switch job.
            case 13: {
                Activity activity = (Activity) this.first;
                MoreViewModel viewModel = (MoreViewModel) this.third;
                SessionPreferences prefs = viewModel.preferences;
                AccountCallback onFailure = (AccountCallback) this.fourth;
                NoArgLambda onSwitched = (NoArgLambda) this.second;
                Analytics.logEvent("Account_Switched-MORE", null);
                Object log = DebugLog.INSTANCE;
                DebugLog.log("Event : ".concat("Account_Switched-MORE"));
                if (AppUtils.isNetworkAvailable(activity)) {
                    // Empty strings reset the customer and portal selection, so nothing selected
                    // under the previous account carries over.
                    prefs.setZaaid("");
                    prefs.setCustomerName("");
                    prefs.setPortalName("");
                    SessionCleaner.INSTANCE.clear(viewModel.context.getApplicationContext());
                    UserData user = AccountSession.currentUser;
                    // A missing user, or a user with no zuid, counts as a failed switch: the
                    // failure event is logged and onFailure runs.
                    if ((user != null ? user.getZuid() : null) != null) {
                        String zuid = user.getZuid();
                        KeyValueStore store = prefs.store;
                        store.putString("zuid", zuid);
                        String email = user.getEmail();
                        store.putString("mailId", email);
                        String displayName = user.getDisplayName();
                        store.putString("display_name", displayName);
                        String accountsBaseURL = user.getAccountsBaseURL();
                        String baseUrl;
                        // Local development accounts use a fixed portal address
                        if (!StringChecks.endsWith(accountsBaseURL, ".localdev-accounts.example", false)) {
                            String location = user.getLocation();
                            // For every other accounts host, the base URL is derived from the
                            // user's location.
                            baseUrl = AppUtils.baseUrlFor(location);
                        } else {
                            baseUrl = "https://portal.localdev.example";
                        }
                        prefs.setBaseUrl(baseUrl);
                        // onSwitched is wrapped as the success callback, and onFailure is passed
                        // to the same job beside it.
                        AccountCallback callback = new AccountCallback(2, onSwitched);
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelJob(viewModel, callback, onFailure, activity, null, 5), 3);
                    } else {
                        Analytics.logEvent("Failed_Switch_Account-MORE", null);
                        DebugLog.log("Event : ".concat("Failed_Switch_Account-MORE"));
                        onFailure.invoke();
                    }
                } else {
                    // Offline, the same failure event is logged, onFailure runs and a no-internet
                    // toast is shown.
                    Analytics.logEvent("Failed_Switch_Account-MORE", null);
                    DebugLog.log("Event : ".concat("Failed_Switch_Account-MORE"));
                    onFailure.invoke();
                    AppUtils.showToast(activity, R.string.no_internet);
                }
                return UnitResult.INSTANCE;
            }
            // Adds a new account. It does the same selection reset and base-URL choice as
            // switching, but clears the session with the view model's context as is, needs only a
            // non-null user and stores no user fields.
            case 12: {
                AppCompatActivity activity = (AppCompatActivity) this.first;
                MoreViewModel viewModel = (MoreViewModel) this.third;
                SessionPreferences prefs = viewModel.preferences;
                String source = (String) this.fourth;
                NoArgLambda onAdded = (NoArgLambda) this.second;
                Analytics.logEvent("Added_New_Account-MORE", null);
                Object log = DebugLog.INSTANCE;
                DebugLog.log("Event : ".concat("Added_New_Account-MORE"));
                if (AppUtils.isNetworkAvailable(activity)) {
                    prefs.setZaaid("");
                    prefs.setCustomerName("");
                    prefs.setPortalName("");
                    SessionCleaner.INSTANCE.clear(viewModel.context);
                    UserData user = AccountSession.currentUser;
                    // With no current user, nothing further happens and no failure callback runs.
                    if (user != null) {
                        String accountsBaseURL = user.getAccountsBaseURL();
                        String baseUrl;
                        // Local development accounts use a fixed portal address
                        if (!StringChecks.endsWith(accountsBaseURL, ".localdev-accounts.example", false)) {
                            String location = user.getLocation();
                            baseUrl = AppUtils.baseUrlFor(location);
                        } else {
                            baseUrl = "https://portal.localdev.example";
                        }
                        prefs.setBaseUrl(baseUrl);
                        // On success the callback gets the view model, the source string and
                        // onAdded. Failures go to an ErrorCallback built with 26.
                        AccountAddedCallback callback = new AccountAddedCallback(viewModel, source, onAdded);
                        ErrorCallback errorCallback = new ErrorCallback(26);
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelJob(viewModel, callback, errorCallback, activity, null, 5), 3);
                    }
                } else {
                    AppUtils.showToast(activity, R.string.no_internet);
                }
                return UnitResult.INSTANCE;
            }
            // Checks two text fields as integers from 1 to 10 inclusive, and text that does not
            // parse counts as 0 and so fails. For "3" and "7", onSubmit gets 3 and 7. For "3" and
            // "12", the range check fails and showError becomes true.
            case 11: {
                TwoArgLambda onSubmit = (TwoArgLambda) this.first;
                ReadableState firstText = (WritableState) this.second;
                ReadableState secondText = (WritableState) this.third;
                WritableState showError = (WritableState) this.fourth;
                Integer parsedFirst = StringParsing.toIntOrNull((String) firstText.getValue());
                int firstValue;
                if (parsedFirst != null) {
                    firstValue = parsedFirst;
                } else {
                    firstValue = 0;
                }
                Integer parsedSecond = StringParsing.toIntOrNull((String) secondText.getValue());
                if (parsedSecond != null) {
                    // n2 starts at 0, so a second field that does not parse leaves it at 0.
                    n2 = parsedSecond;
                }
                if (1 <= firstValue && firstValue <= 10 && 1 <= n2 && n2 <= 10) {
                    onSubmit.invoke(firstValue, n2);
                } else {
                    showError.setValue(Boolean.TRUE);
                }
                return UnitResult.INSTANCE;
            }
            // Copies the three captured callbacks onto the sheet state, replacing whatever it held
            // before.
            case 10: {
                BottomSheetState sheetState = (BottomSheetState) this.first;
                SheetCallback valueChangeCheck = (SheetCallback) this.second;
                SheetCallback positionalThreshold = (SheetCallback) this.third;
                SheetCallback velocityThreshold = (SheetCallback) this.fourth;
                sheetState.valueChangeCheck = valueChangeCheck;
                sheetState.positionalThreshold = positionalThreshold;
                sheetState.velocityThreshold = velocityThreshold;
                return UnitResult.INSTANCE;
            }
            // Hides the sheet in one of two ways. When the sheet is fully expanded and has a
            // partially expanded anchor, it launches an animation task and a sheet task and
            // returns without running onHidden.
            case 9: {
                BottomSheetState sheetState = (BottomSheetState) this.first;
                TaskScope scope = (TaskScope) this.third;
                SheetAnimatable animatable = (SheetAnimatable) this.fourth;
                NoArgLambda onHidden = (NoArgLambda) this.second;
                if ((SheetPosition) sheetState.draggableState.currentValue.getValue() == SheetPosition.Expanded) {
                    SheetAnchors anchors = sheetState.draggableState.anchors();
                    SheetPosition partial = SheetPosition.PartiallyExpanded;
                    if (anchors.positions.containsKey(partial)) {
                        Coroutines.launch(scope, null, null, new AnimationTask(animatable, null, 27), 3);
                        Coroutines.launch(scope, null, null, new SheetTask(sheetState, null, 6), 3);
                        return UnitResult.INSTANCE;
                    }
                }
                // In every other case, one sheet task is launched and onHidden is attached as its
                // completion callback, not run at once.
                Coroutines.launch(scope, null, null, new SheetTask(sheetState, null, 7), 3).onCompletion(new CompletionLambda(3, onHidden));
                return UnitResult.INSTANCE;
            }
            // Applies the chosen action to the incident, then opens the incident dialog for it
            // with the flag true and no extra action.
            case 8: {
                Incidents incident = (Incidents) this.first;
                IncidentActions actions = (IncidentActions) this.second;
                String action = (String) this.third;
                WritableState dialog = (WritableState) this.fourth;
                Coroutines.updateIncident(incident, actions, action);
                dialog.setValue(new IncidentDialogState(incident, true, null));
                return UnitResult.INSTANCE;
            }
            // Selects a customer. When online, it clears the portal name, stores the customer's
            // zaaid and name, logs an MSP or business-unit event, and then launches the switch
            // task if the session gate is ready.
            case 7: {
                Context context = (Context) this.first;
                Customer customer = (Customer) this.second;
                CustomersViewModel viewModel = (CustomersViewModel) this.third;
                ScreenNavigator navigator = (ScreenNavigator) this.fourth;
                if (AppUtils.isNetworkAvailable(context)) {
                    SessionPreferences prefs = AppUtils.PREFERENCES;
                    prefs.setPortalName("");
                    String zaaid = customer.getZaaid();
                    prefs.setZaaid(zaaid);
                    String name = customer.getName();
                    prefs.setCustomerName(name);
                    if (prefs.isMspAccount()) {
                        Analytics.logEvent("Tapped_On_Customer-MSP_CUSTOMERS", null);
                        Object log = DebugLog.INSTANCE;
                        DebugLog.log("Event : ".concat("Tapped_On_Customer-MSP_CUSTOMERS"));
                    } else {
                        Analytics.logEvent("Tapped_On_Business_Unit-BU_PORTAL", null);
                        Object log = DebugLog.INSTANCE;
                        DebugLog.log("Event : ".concat("Tapped_On_Business_Unit-BU_PORTAL"));
                    }
                    CallbackLambda callback = new CallbackLambda(navigator, 13);
                    SyncGate gate = viewModel.session.gate;
                    boolean ready;
                    // On the main thread the gate is taken as ready without checking. On other
                    // threads the gate check runs through runBlocking and fills the holder that is
                    // read next.
                    if (ThreadChecks.isMainThread()) {
                        ready = true;
                    } else {
                        BooleanHolder holder = new BooleanHolder();
                        SharedHelpers.runBlocking(new SuspendTask(holder, gate, null, 24));
                        ready = holder.value;
                    }
                    // When the gate is not ready, no switch task is launched, but the preference
                    // writes above stay in place.
                    if (ready) {
                        Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new CustomerSwitchTask(viewModel, callback, null, 1), 3);
                    }
                } else {
                    ToastHelper.show(context, R.string.no_internet, context);
                }
                return UnitResult.INSTANCE;
            }
            // Shuts down an inference conversation. If processing is still running it asks for
            // cancellation and waits, then it closes the conversation and signals release once.
            case 6: {
                CountDownLatch latch = (CountDownLatch) this.first;
                Conversation conversation = (Conversation) this.second;
                AtomicBoolean active = (AtomicBoolean) this.third;
                InferenceSession session = (InferenceSession) this.fourth;
                // A count of zero means processing already finished, so the cancel and the wait
                // are skipped.
                if (latch.getCount() > 0L) {
                    try {
                        conversation.cancelProcess();
                    }
                    catch (Throwable throwable) {
                        Log.w("LlmInferenceManager", "cancelProcess failed", throwable);
                    }
                    try {
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        // The wait is capped at 10000 ms and its result is ignored, so close runs
                        // even if the latch never reaches zero.
                        latch.await(10000L, timeUnit);
                    }
                    catch (InterruptedException interruptedException) {
                        // Sets the interrupt flag again so code further up can still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                    }
                }
                try {
                    conversation.close();
                }
                catch (Throwable throwable) {
                    Log.w("LlmInferenceManager", "conversation close failed", throwable);
                }
                // compareAndSet lets only the first call complete releaseSignal; any later or
                // concurrent call finds the flag already false. Errors from complete are
                // swallowed.
                if (active.compareAndSet(true, false)) {
                    try {
                        session.releaseSignal.complete(null);
                    }
                    catch (Throwable throwable) {
                    }
                }
                return UnitResult.INSTANCE;
            }
            // Launches a view-model job that gets an activity callback built from the activity and
            // launcher, with the result handler beside it.
            case 5: {
                MoreViewModel viewModel = (MoreViewModel) this.first;
                ResultHandler handler = (ResultHandler) this.second;
                Activity activity = (Activity) this.third;
                ActivityLauncher launcher = (ActivityLauncher) this.fourth;
                ActivityCallback callback = new ActivityCallback(29, activity, launcher);
                Coroutines.launch(ViewModelScopes.scopeOf(viewModel), null, null, new ViewModelJob(viewModel, callback, handler, null, 6), 3);
                return UnitResult.INSTANCE;
            }
            // Retargets an animation entry. Only when the initial or target value differs from the
            // stored one does it rebuild the animation, mark the transition running, clear
            // finished and ask for a restart on the next frame. With stored 0 and 1, passing 0 and
            // 1 changes nothing, while 0 and 2 rebuilds.
            case 4: {
                Number initial = (Number) this.first;
                TransitionAnimationEntry entry = (TransitionAnimationEntry) this.second;
                Number target = (Number) this.third;
                InfiniteSpec spec = (InfiniteSpec) this.fourth;
                // Number.equals also compares boxed types, so an Integer 1 against a Float 1.0
                // counts as a change.
                if (!initial.equals(entry.initialValue) || !target.equals(entry.targetValue)) {
                    entry.initialValue = initial;
                    entry.targetValue = target;
                    entry.animation = new TargetAnimation(spec, entry.typeConverter, initial, target, null);
                    entry.transition.running.setValue(Boolean.TRUE);
                    entry.finished = false;
                    entry.restartOnNextFrame = true;
                }
                return UnitResult.INSTANCE;
            }
            // Selects the incident in the details view model, saves the requested action in its UI
            // state, then opens the dialog for that incident.
            case 3: {
                IncidentsBaseViewModel viewModel = (IncidentDetailsViewModel) this.first;
                Incidents incident = (Incidents) this.second;
                String action = (String) this.third;
                WritableState dialog = (WritableState) this.fourth;
                viewModel.selectIncident(incident);
                IncidentsUiState state = viewModel.uiState;
                state.pendingAction = action;
                dialog.setValue(new IncidentDialogState(incident, true, null));
                return UnitResult.INSTANCE;
            }
            // Sets the fourth state to false first. It then opens a delete dialog for the selected
            // incident when online, or shows a no-internet toast when offline.
            case 2: {
                IncidentsBaseViewModel viewModel = (HistoricIncidentsViewModel) this.first;
                Context context = (Context) this.second;
                WritableState dialog = (WritableState) this.third;
                ((WritableState) this.fourth).setValue(Boolean.FALSE);
                // A placeholder incident with every field null except one Integer.MAX_VALUE entry.
                // When the selection equals it, no dialog or toast appears.
                Incidents deleteIncidents = new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Integer.MAX_VALUE, null);
                if (!KotlinChecks.areEqual(viewModel.uiState.selectedIncident, deleteIncidents)) {
                    if (AppUtils.isNetworkAvailable(context)) {
                        Analytics.logEvent("Tapped_Historic_Delete_Action-INCIDENTS", null);
                        Object log = DebugLog.INSTANCE;
                        DebugLog.log("Event : ".concat("Tapped_Historic_Delete_Action-INCIDENTS"));
                        dialog.setValue(new IncidentDialogState(viewModel.uiState.selectedIncident, true, "delete"));
                    } else {
                        ToastHelper.show(context, R.string.no_internet, context);
                    }
                }
                return UnitResult.INSTANCE;
            }
            // Toggles the like state. From LIKED it calls onUnlike and moves to NONE. From any
            // other value it marks feedback as shown, calls onLike and moves to LIKED.
            case 1: {
                NoArgLambda onUnlike = (NoArgLambda) this.second;
                NoArgLambda onLike = (NoArgLambda) this.first;
                WritableState likeState = (WritableState) this.third;
                WritableState feedbackShown = (WritableState) this.fourth;
                LikeState value = (LikeState) likeState.getValue();
                LikeState next = LikeState.LIKED;
                if (value == next) {
                    onUnlike.invoke();
                    next = LikeState.NONE;
                } else {
                    feedbackShown.setValue(Boolean.TRUE);
                    onLike.invoke();
                }
                // The new state is written after the callback has run, so the callback still sees
                // the old value.
                likeState.setValue(next);
                return UnitResult.INSTANCE;
            }
            // Hands the three captured objects to the dispatcher.
            case 0: {
                ((ActionDispatcher) this.first).dispatch((NoArgLambda) this.second, (ActionTarget) this.third, (ActionContext) this.fourth);
                return UnitResult.INSTANCE;
            }
        }
    }
}
