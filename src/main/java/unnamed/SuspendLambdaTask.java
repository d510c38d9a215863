/*
 * Packs thirty coroutine bodies into one two-argument suspend lambda class, chosen by stateIndex.
 * The coroutine machinery calls invoke with a receiver and a completion. invoke calls create to
 * build a fresh instance with the same stateIndex and captured values, then runs invokeSuspend on
 * it with Unit. Each body casts firstValue and secondValue to the types its case expects, so the
 * values passed to a constructor must match the index. Each body runs to its end within one
 * invokeSuspend call, without a suspension point.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.Toast;

import com.zoho.accounts.zohoaccounts.CryptoUtil;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.core.AppticsDB;
import com.zoho.apptics.core.AppticsDB_Impl;
import com.zoho.mestatusiq.MainActivity;

import java.net.InetAddress;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Shared suspend lambda; stateIndex selects which body create/invoke/invokeSuspend run.
 */
public final class SuspendLambdaTask extends SuspendLambda implements Function2 {
    /**
     * Chooses the case in create, invoke and invokeSuspend; create turns any value outside 0 to 28
     * into 29, which runs the default body.
     */
    public final int stateIndex;
    /**
     * Not final because create assigns it after construction in the cases that take the coroutine
     * receiver (4, 8, 9, 10, 17, 18, 19, 26); in the other cases it is a captured value.
     */
    public Object firstValue;
    /**
     * Captured value fixed at construction; its real type depends on stateIndex, as the casts in
     * create show.
     */
    public final Object secondValue;

    /**
     * Leaves firstValue null; create fills it with the receiver right after calling this.
     */
    public SuspendLambdaTask(Object secondValue, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.secondValue = secondValue;
    }

    /**
     * Java picks this overload when the second argument is statically a String, as in case 27 and
     * the default of create. The first argument still goes to secondValue and the string to
     * firstValue, so each stays in the field the bodies read.
     */
    public SuspendLambdaTask(Object secondValue, String firstValue, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.secondValue = secondValue;
        this.firstValue = firstValue;
    }

    /**
     * Stores the arguments in the order named. Calls such as (String) firstValue, (ObjectRef)
     * secondValue resolve here rather than to the String overload, because there the String is the
     * first argument.
     */
    public SuspendLambdaTask(Object firstValue, Object secondValue, Continuation completion, int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (stateIndex) {
            case 0: return new SuspendLambdaTask((String) firstValue, (ObjectRef) secondValue, completion, 0);
            case 1: return new SuspendLambdaTask((ChatState) firstValue, (TextState) secondValue, completion, 1);
            case 2: return new SuspendLambdaTask((AssistantViewModel) firstValue, (Function0) secondValue, completion, 2);
            case 3: return new SuspendLambdaTask((Function1) firstValue, (MutableStateHolder) secondValue, completion, 3);
            case 4: {
                SuspendLambdaTask task = new SuspendLambdaTask((ModelSettings) secondValue, completion, 4);
                task.firstValue = value;
                return task;
            }
            case 5: return new SuspendLambdaTask((Callable) firstValue, (CancellableContinuation) secondValue, completion, 5);
            case 6: return new SuspendLambdaTask((StatusViewModel) firstValue, (IncidentsLoader) secondValue, completion, 6);
            case 7: return new SuspendLambdaTask((StatusViewModel) firstValue, (MaintenanceLoader) secondValue, completion, 7);
            case 8: {
                SuspendLambdaTask task = new SuspendLambdaTask((JobHolder) secondValue, completion, 8);
                task.firstValue = value;
                return task;
            }
            case 9: {
                SuspendLambdaTask task = new SuspendLambdaTask((Refreshable) secondValue, completion, 9);
                task.firstValue = value;
                return task;
            }
            case 10: {
                SuspendLambdaTask task = new SuspendLambdaTask((List) secondValue, completion, 10);
                task.firstValue = value;
                return task;
            }
            case 11: return new SuspendLambdaTask((AuthClient) firstValue, (ApiResponse) secondValue, completion, 11);
            case 12: return new SuspendLambdaTask((AuthClient) firstValue, (UserData) secondValue, completion, 12);
            case 13: return new SuspendLambdaTask((String) firstValue, (AuthError) secondValue, completion, 13);
            case 14: return new SuspendLambdaTask((AuthListener) firstValue, (AuthResponse) secondValue, completion, 14);
            case 15: return new SuspendLambdaTask((AuthClient) firstValue, (Context) secondValue, completion, 15);
            case 16: return new SuspendLambdaTask((String) firstValue, (IncidentsLoader) secondValue, completion, 16);
            case 17: {
                SuspendLambdaTask task = new SuspendLambdaTask((FactoryLambda) secondValue, completion, 17);
                task.firstValue = value;
                return task;
            }
            case 18: {
                SuspendLambdaTask task = new SuspendLambdaTask((LayoutIndexCache) secondValue, completion, 18);
                task.firstValue = value;
                return task;
            }
            case 19: {
                SuspendLambdaTask task = new SuspendLambdaTask((LifecycleCoroutineScopeImpl) secondValue, completion, 19);
                task.firstValue = value;
                return task;
            }
            case 20: return new SuspendLambdaTask((String) firstValue, (MainActivity) secondValue, completion, 20);
            case 21: return new SuspendLambdaTask((Activity) firstValue, (ClientSession) secondValue, completion, 21);
            case 22: return new SuspendLambdaTask((String) firstValue, (MaintenanceLoader) secondValue, completion, 22);
            case 23: return new SuspendLambdaTask((AccountRepository) firstValue, (UserData) secondValue, completion, 23);
            case 24: return new SuspendLambdaTask((BooleanRef) firstValue, (TokenManager) secondValue, completion, 24);
            case 25: return new SuspendLambdaTask((AccountRepository) firstValue, (AuthResult) secondValue, completion, 25);
            case 26: {
                SuspendLambdaTask task = new SuspendLambdaTask((NetworkIndicator) secondValue, completion, 26);
                task.firstValue = value;
                return task;
            }
            // Casting firstValue to String selects the String overload, which keeps the text in
            // firstValue.
            case 27: return new SuspendLambdaTask((InputFormState) secondValue, (String) firstValue, completion, 27);
            case 28: return new SuspendLambdaTask((InputFormState) firstValue, (TextState) secondValue, completion, 28);
            // Any other index, 29 included, is rebuilt as 29 through the same String overload.
            default: return new SuspendLambdaTask((Context) secondValue, (String) firstValue, completion, 29);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        switch (stateIndex) {
            case 0: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 1: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 2: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 3: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 4: { ((SuspendLambdaTask) create((PrefsEditor) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 5: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 6: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 7: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 8: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 9: return ((SuspendLambdaTask) create((Refreshable) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 10: { ((SuspendLambdaTask) create((AppticsDB) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 11: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 12: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 14: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 15: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 16: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 17: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 18: return ((SuspendLambdaTask) create((LayoutConfig) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 19: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 20: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 21: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 22: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 23: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 24: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 25: return ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 26: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 27: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            case 28: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
            default: { ((SuspendLambdaTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE); return Unit.INSTANCE; }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        switch (stateIndex) {
            // Acts only when no email was captured, fetching the session with runBlocking, which
            // blocks the current thread. If the payload has an email_address key, its
            // String.valueOf form goes into the ObjectRef (a null mapping becomes the text null)
            // and null is returned. Otherwise the session result, possibly null, is returned. A
            // non-null email returns null without fetching.
            case 0: {
                ResultKt.throwOnFailure(o);
                String email = (String) firstValue;
                Object result = null;
                if (email == null) {
                    SessionFetchTask fetchTask = new SessionFetchTask(2, null, 6);
                    SessionResult sessionResult = (SessionResult) BuildersKt__BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, fetchTask);
                    if (sessionResult != null) {
                        SessionPayload payload = sessionResult.payload;
                        if (payload != null && payload.values.containsKey("email_address")) {
                            ObjectRef model = (ObjectRef) secondValue;
                            Object obj = payload != null ? payload.values.get("email_address") : null;
                            model.element = String.valueOf(obj);
                            return null;
                        }
                        result = sessionResult;
                    }
                    return result;
                }
                return null;
            }
            // Copies the current text into the chat's table state, storing null text as an empty
            // string. Nothing changes when no table state is set.
            case 1: {
                ResultKt.throwOnFailure(o);
                ChatState chatState = (ChatState) firstValue;
                TextState snapshot = (TextState) secondValue;
                Object obj = snapshot.getValue();
                String value = (String) obj;
                TableState tableState = chatState.stateHolder.state;
                if (tableState != null) {
                    TableState updated = TableState.copy(tableState, value != null ? value : "");
                    chatState.stateHolder.state = updated;
                }
                return Unit.INSTANCE;
            }
            // Runs four steps in order on the view model. A finished engine state is reset to
            // idle. A pending prompt is taken and added as a notice. The prompt job is relaunched
            // only when the listener is active and there are no notices. Last, the config flag is
            // cleared.
            case 2: {
                ResultKt.throwOnFailure(o);
                AssistantViewModel viewModel = (AssistantViewModel) firstValue;
                StateFlowImpl turnState = viewModel.engineState;
                if (turnState.getValue() instanceof FinishedState) {
                    turnState.updateState(null, IdleState.INSTANCE);
                }
                AssistantViewModel vm = (AssistantViewModel) firstValue;
                // Setting pendingPrompt to null before addNotice means a later run finds null and
                // adds nothing, so each prompt is handled once.
                String prompt = vm.settingsStore.pendingPrompt;
                if (prompt != null) {
                    vm.settingsStore.pendingPrompt = null;
                    vm.engineCallbackHolder.reset(null);
                    AssistantViewModel.addNotice(vm, prompt, null, 6);
                }
                AssistantViewModel svm = (AssistantViewModel) firstValue;
                if (svm.engineListener.isActive() && ((Collection) svm.noticeState.getValue()).isEmpty()) {
                    l83 existing = svm.promptJob;
                    if (existing != null) {
                        existing.g(null);
                    }
                    svm.promptJob = BuildersKt__Builders_commonKt.launch(ViewModelKt.getViewModelScope(svm), null, null, new AssistantTask(svm, null, 3), 3);
                }
                AssistantConfig cfg = ((AssistantViewModel) firstValue).config;
                // Read then clear: the flag always ends false, and the Function0 runs only if the
                // flag was true. A true flag triggers the callback once; later runs see false and
                // skip it.
                boolean wasActive = (Boolean) cfg.state.getValue();
                cfg.state.setValue(Boolean.FALSE);
                if (wasActive) {
                    ((Function0) secondValue).invoke();
                }
                return Unit.INSTANCE;
            }
            // Hands non-blank text to the callback, then clears the holder so each value is
            // delivered once. Null or blank text, such as two spaces, stays in place and no
            // callback runs.
            case 3: {
                ResultKt.throwOnFailure(o);
                MutableStateHolder holder = (MutableStateHolder) secondValue;
                Pattern2 pattern2 = Assistant.TABLE_PATTERN;
                Object obj = holder.getValue();
                String text = (String) obj;
                if (text != null && !StringsKt.isBlank(text)) {
                    Function1 callback = (Function1) firstValue;
                    callback.invoke(text);
                    holder.setValue(null);
                }
                return Unit.INSTANCE;
            }
            // The receiver is the preferences editor; the selected model path is saved first, then
            // the name.
            case 4: {
                PrefsEditor prefs = (PrefsEditor) firstValue;
                ResultKt.throwOnFailure(o);
                ModelSettings settings = (ModelSettings) secondValue;
                prefs.save(settings.selectedModelPath);
                prefs.save(settings.selectedModelName);
                return Unit.INSTANCE;
            }
            // Bridges a blocking Callable to a continuation. A normal return resumes the
            // continuation with that value. Any Throwable is wrapped in Failure, so the
            // continuation resumes with the exception and this coroutine does not fail.
            case 5: {
                CancellableContinuation cont = (CancellableContinuation) secondValue;
                ResultKt.throwOnFailure(o);
                try {
                    Callable block = (Callable) firstValue;
                    cont.resumeWith(block.call());
                } catch (Throwable throwable) {
                    cont.resumeWith(new Failure(throwable));
                }
                return Unit.INSTANCE;
            }
            // Starts a load, then consumes a pending refresh flag. When the flag is true it is set
            // back to false before the incidents form is reset, so each raised flag causes one
            // reset.
            case 6: {
                ResultKt.throwOnFailure(o);
                StatusViewModel vm = (StatusViewModel) firstValue;
                vm.launchLoad();
                IncidentsLoaderBase state = (IncidentsLoader) secondValue;
                if ((Boolean) state.uiState.refreshPending.getValue()) {
                    state.uiState.refreshPending.setValue(Boolean.FALSE);
                    vm.resetIncidentsForm();
                }
                return Unit.INSTANCE;
            }
            // Same as case 6, but for the maintenance loader and form.
            case 7: {
                ResultKt.throwOnFailure(o);
                StatusViewModel vm = (StatusViewModel) firstValue;
                vm.launchLoad();
                MaintenanceLoaderBase state = (MaintenanceLoader) secondValue;
                if ((Boolean) state.uiState.refreshPending.getValue()) {
                    state.uiState.refreshPending.setValue(Boolean.FALSE);
                    vm.resetMaintenanceForm();
                }
                return Unit.INSTANCE;
            }
            // Takes the current job out of the holder, launches a JobSwapTask that is given that
            // old job, then tries to store the new job. Returns true only if the slot was still
            // null. If another job was stored in the meantime it returns false, and the new job,
            // already running, is not stored.
            case 8: {
                ResultKt.throwOnFailure(o);
                CoroutineScope scope = (CoroutineScope) firstValue;
                JobHolder holder = (JobHolder) secondValue;
                d83 oldJob = (d83) holder.job.getAndSet(null);
                AtomicReference ref = holder.job;
                qc6 newJob = BuildersKt__Builders_commonKt.launch(scope, null, null, new JobSwapTask(oldJob, holder, null, 5), 3);
                boolean stored = false;
                // Retries only when compareAndSet fails yet the slot then reads null; a non-null
                // slot ends the loop with false.
                while (true) {
                    if (ref.compareAndSet(null, newJob)) {
                        stored = true;
                    } else if (ref.get() == null) {
                        continue;
                    }
                    return stored;
                }
            }
            // True only when the receiver is a RefreshEvent whose version is not greater than the
            // captured one's: versions 3 and 5 give true, 5 and 3 give false. The captured value
            // is cast to RefreshEvent only after the receiver passes the instanceof check.
            case 9: {
                ResultKt.throwOnFailure(o);
                Refreshable refreshable = (Refreshable) firstValue;
                boolean result = refreshable instanceof RefreshEvent && ((RefreshEvent) refreshable).version <= ((RefreshEvent) (Refreshable) secondValue).version;
                return result;
            }
            // Inserts every entity of the captured list in one transaction, reusing a single
            // acquired statement. A non-empty list first logs a warning; an empty list commits a
            // transaction with no inserts.
            case 10: {
                ResultKt.throwOnFailure(o);
                AppticsDB db = (AppticsDB) firstValue;
                List values = (List) secondValue;
                boolean empty = values.isEmpty();
                if (!empty) {
                    LinkedHashSet inst = ActivityAppBase.instances;
                    LogUtils.warn();
                }
                TransactionHelper transactionHelper = db.getTransactionHelper();
                RoomDatabase db2 = (AppticsDB_Impl) transactionHelper.database;
                // Throws if called inside a suspending transaction, because the transaction below
                // uses the blocking begin and end calls.
                db2.assertNotSuspendingTransaction();
                db2.beginTransaction();
                try {
                    EntityInserter inserter = (EntityInserter) transactionHelper.inserter;
                    SupportSQLiteStatement stmt = inserter.acquire();
                    try {
                        Iterator it = values.iterator();
                        while (it.hasNext()) {
                            Object entity = it.next();
                            inserter.insertEntity(stmt, entity);
                            stmt.executeInsert();
                        }
                    } finally {
                        // The statement goes back to the inserter even when an insert throws.
                        inserter.release(stmt);
                    }
                    // Marked successful only after every insert has run. If any insert throws,
                    // endTransaction runs without this mark and SQLite rolls back the whole batch.
                    db2.setTransactionSuccessful();
                } finally {
                    db2.endTransaction();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(o);
                ApiResponse response = (ApiResponse) secondValue;
                AuthClient.handleResponse(response);
                return Unit.INSTANCE;
            }
            // Fetches auth data for the user and returns a map. On success it holds all entries of
            // the response's toMap; otherwise it holds one entry, header_error, mapped to the
            // error's name. invoke returns this map to its caller.
            case 12: {
                ResultKt.throwOnFailure(o);
                AuthClient client = (AuthClient) firstValue;
                UserData userData = (UserData) secondValue;
                AuthResponse authResponse = client.fetchAuth(userData);
                Map resultMap = new HashMap();
                boolean isSuccess = ErrorUtils.isSuccess(authResponse);
                boolean success = isSuccess;
                if (success) {
                    Map authMap = authResponse.toMap();
                    resultMap.putAll(authMap);
                } else {
                    AuthError error = authResponse.error;
                    String errorName = error.name();
                    resultMap.put("header_error", errorName);
                }
                return resultMap;
            }
            // For actions other than GSignIn and GSignUp, passes the captured error to the static
            // listener when one is set; those two actions never reach the listener here.
            case 13: {
                ResultKt.throwOnFailure(o);
                String action = (String) firstValue;
                if ("GSignIn".equals(action) || "GSignUp".equals(action)) {
                    TokenStoreFactory store = AuthClient.storeFactory;
                } else {
                    AuthListener listenerValue = AuthClient.listener;
                    if (listenerValue != null) {
                        AuthError error = (AuthError) secondValue;
                        listenerValue.onError(error);
                    }
                }
                return Unit.INSTANCE;
            }
            // Passes the response to the captured listener; with a null listener the response goes
            // nowhere.
            case 14: {
                ResultKt.throwOnFailure(o);
                AuthListener authListener = (AuthListener) firstValue;
                AuthResponse response = (AuthResponse) secondValue;
                if (authListener != null) {
                    AuthResponse response2 = response;
                    authListener.onAuth(response2);
                }
                return Unit.INSTANCE;
            }
            // Runs in this order: crypto is prepared for the client's app context, the URL is
            // built, the token store for the captured context is reset, and then the session is
            // opened with that URL.
            case 15: {
                ResultKt.throwOnFailure(o);
                AuthClient client = (AuthClient) firstValue;
                Context ctx = client.appContext;
                CryptoUtil.prepare(ctx);
                String fullUrl = UrlBuilder.buildUrl(ctx, Boolean.FALSE);
                TokenStoreFactory store = AuthClient.storeFactory;
                TokenStoreFactory factory = store;
                factory.storeFor((Context) secondValue).reset((Context) secondValue, 1);
                client.openSession(fullUrl, 1, false, null);
                return Unit.INSTANCE;
            }
            // A non-null page id only decides whether to load; the id that is loaded is the
            // default status page id from settings, not pageId.
            case 16: {
                ResultKt.throwOnFailure(o);
                String pageId = (String) firstValue;
                if (pageId != null) {
                    IncidentsLoader loader = (IncidentsLoader) secondValue;
                    StatusPageSettings settings = AppUtils.tzStore;
                    String defaultId = settings.getDefaultStatusPageId();
                    loader.load(defaultId);
                }
                return Unit.INSTANCE;
            }
            // Runs the captured block on the calling thread and returns its result. A ThreadState
            // is registered as a completion handler on the scope's job before the block starts.
            // Its interrupt is cleared in finally, whether or not the block throws.
            case 17: {
                CoroutineScope scope = (CoroutineScope) firstValue;
                ResultKt.throwOnFailure(o);
                CoroutineContext coroutineContext = scope.getCoroutineContext();
                FactoryLambda block = (FactoryLambda) secondValue;
                // Runs the block on this thread, interrupting it if the parent job is cancelled.
                try {
                    InterruptedException throwable = null;
                    if (false) throw throwable;
                    ThreadState holder = new ThreadState();
                    holder.cancelHandle = JobKt.invokeOnCompletion(JobKt.getJob(coroutineContext), true, holder);
                    while (true) {
                        // Reads the handler state. A 0 is claimed with compare-and-swap and read
                        // again if that fails. States 2 and 3 also go on to run the block, and any
                        // other value goes to ThreadState.invalidState.
                        int current = UnsafeHolder.unsafe.getIntVolatile(holder, ThreadState.stateOffset);
                        if (current != 0) {
                            boolean idle = current == 2 || current == 3;
                            if (!idle) { ThreadState.invalidState(current); throw null; }
                        } else if (!UnsafeHolder.unsafe.compareAndSwapInt(holder, ThreadState.stateOffset, current, 0)) {
                            continue;
                        }
                        try {
                            return block.invoke();
                        } finally {
                            holder.clearInterrupt();
                        }
                    }
                } catch (InterruptedException interruptedException) {
                    // An interrupt caused by the parent's cancellation reaches callers as a
                    // CancellationException, with the InterruptedException kept as its cause.
                    throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation").initCause(interruptedException);
                }
            }
            // Builds a new LayoutConfig from the receiver. The receiver is merged into a builder
            // unless it equals the default instance; its nextIndex is kept, and its layout list is
            // replaced.
            case 18: {
                ResultKt.throwOnFailure(o);
                LayoutConfig config = (LayoutConfig) firstValue;
                MessageBuilder entry = (MessageBuilder) config.dynamicMethod(5);
                if (!entry.defaultInstance.equals(config)) {
                    entry.copyOnWrite();
                    MessageBuilder.mergeFromInstance(entry.instance, config);
                }
                LayoutIndexCache index = (LayoutIndexCache) secondValue;
                // Rebuilds the layout list, keeping only indexes that are still in use.
                MessageBuilder configBuilder = (LayoutConfigBuilder) entry;
                // nextIndex is read and written back, so clearing and refilling the layout list
                // leaves it unchanged.
                int nextIndex = ((LayoutConfig) configBuilder.instance).getNextIndex();
                configBuilder.copyOnWrite();
                ((LayoutConfig) configBuilder.instance).setNextIndex(nextIndex);
                configBuilder.copyOnWrite();
                ((LayoutConfig) configBuilder.instance).clearLayout();
                // Example: layoutIndexes {A→0, B→1, C→2} with usedIndexes {0, 2} gives definitions
                // for A and C only, added in the map's iteration order.
                for (Map.Entry layoutEntry : (Set<Map.Entry>) index.layoutIndexes.entrySet()) {
                    LayoutNode key = (LayoutNode) layoutEntry.getKey();
                    int layoutIndex = ((Number) layoutEntry.getValue()).intValue();
                    if (index.usedIndexes.contains(Integer.valueOf(layoutIndex))) {
                        MessageBuilder definitionBuilder = LayoutDefinition.newBuilder();
                        definitionBuilder.copyOnWrite();
                        ((LayoutDefinition) definitionBuilder.instance).setLayout(key);
                        definitionBuilder.copyOnWrite();
                        ((LayoutDefinition) definitionBuilder.instance).setLayoutIndex(layoutIndex);
                        configBuilder.copyOnWrite();
                        ((LayoutConfig) configBuilder.instance).addLayout((LayoutDefinition) definitionBuilder.build());
                    }
                }
                return configBuilder.build();
            }
            // Registers the handle as an observer when the lifecycle state is at least
            // INITIALIZED; otherwise it cancels the job in the receiver scope's context.
            case 19: {
                ResultKt.throwOnFailure(o);
                CoroutineScope scope = (CoroutineScope) firstValue;
                LifecycleCoroutineScopeImpl handle = (LifecycleCoroutineScopeImpl) secondValue;
                Lifecycle registry = handle.lifecycle;
                LifecycleState state = registry.getCurrentState();
                boolean isActive = state.compareTo(LifecycleState.INITIALIZED) >= 0;
                if (isActive) {
                    registry.addObserver(handle);
                } else {
                    CoroutineContext ctx = scope.getCoroutineContext();
                    JobKt.cancel(ctx, null);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ResultKt.throwOnFailure(o);
                String screenName = (String) firstValue;
                boolean isHome = Intrinsics.areEqual(screenName, "home_screen");
                if (isHome || Intrinsics.areEqual(screenName, "msp_dashboard_screen")) {
                    DemoModeManager demoMode = DemoModeManager.INSTANCE;
                    boolean isDemo = DemoModeManager.isDemoModeEnabled();
                    if (!isDemo) {
                        int requestCode = MainActivity.requestCode;
                    }
                }
                return Unit.INSTANCE;
            }
            // Tracks an msp_dashboard_screen event only if the activity is null or not finishing,
            // MSP or business-unit mode is on, and the stored zaaid is empty. Example: with both
            // modes off it returns at once and tracks nothing.
            case 21: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(o);
                Activity activity = (Activity) firstValue;
                if (activity != null && activity.isFinishing()) {
                    return unit;
                }
                StatusPageSettings settings = AppUtils.tzStore;
                boolean isSettingsEnabled = settings.isMspEnabled();
                if (!isSettingsEnabled) {
                    boolean isBusinessUnit = settings.isBusinessUnit();
                    if (!isBusinessUnit) {
                        return unit;
                    }
                }
                String zaaid = settings.getMcZaaid();
                boolean isEmpty = zaaid.equals("");
                if (isEmpty) {
                    ClientSession session = (ClientSession) secondValue;
                    AnalyticsEvent event = new AnalyticsEvent(6);
                    session.track(event, "msp_dashboard_screen");
                }
                return unit;
            }
            // Same as case 16, but for the maintenance loader.
            case 22: {
                ResultKt.throwOnFailure(o);
                String pageId = (String) firstValue;
                if (pageId != null) {
                    MaintenanceLoader loader = (MaintenanceLoader) secondValue;
                    StatusPageSettings settings = AppUtils.tzStore;
                    String defaultId = settings.getDefaultStatusPageId();
                    loader.load(defaultId);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ResultKt.throwOnFailure(o);
                AccountRepository client = (AccountRepository) firstValue;
                UserData userData = (UserData) secondValue;
                client.setUser(userData);
                return Unit.INSTANCE;
            }
            // Syncs tokens, then stores in the BooleanRef whether the static current user is
            // signed in; no current user counts as signed out.
            case 24: {
                ResultKt.throwOnFailure(o);
                BooleanRef signInState = (BooleanRef) firstValue;
                TokenManager tokenManager = (TokenManager) secondValue;
                tokenManager.sync();
                UserData currentUser = AuthClient.currentUser;
                boolean signedIn = currentUser != null ? currentUser.isSignedIn() : false;
                signInState.element = signedIn;
                return Unit.INSTANCE;
            }
            // Returns the first account whose zuid equals the captured result's zuid, using
            // null-safe equality. Returns null when there is no account list or nothing matches. A
            // null account entry has a null zuid, so it matches only a null target.
            case 25: {
                ResultKt.throwOnFailure(o);
                AccountRepository client = (AccountRepository) firstValue;
                List accounts = client.getAccounts();
                if (accounts != null) {
                    AuthResult authResult = (AuthResult) secondValue;
                    String targetZuid = authResult.zuid;
                    Object match = null;
                    for (Object account : accounts) {
                        UserData userData = (UserData) account;
                        String zuid = userData != null ? userData.getZuid() : null;
                        boolean same = Intrinsics.areEqual(zuid, targetZuid);
                        if (same) { match = account; break; }
                    }
                    return (UserData) match;
                }
                return null;
            }
            // Runs the connectivity check and publishes its outcome to loadingState. No active
            // network, missing capabilities or a non-Wi-Fi transport leave the result false. Any
            // exception, such as a failed name lookup, is caught as a Failure.
            case 26: {
                CoroutineScope scope = (CoroutineScope) firstValue;
                ResultKt.throwOnFailure(o);
                NetworkIndicator indicator = (NetworkIndicator) secondValue;
                StateFlowImpl loadingState = indicator.loadingState;
                // True when on Wi-Fi and the internal host resolves to a site-local address.
                Object result;
                try {
                    Object service = indicator.application.getSystemService("connectivity");
                    ConnectivityManager connectivityManager = (ConnectivityManager) service;
                    Network network = connectivityManager.getActiveNetwork();
                    boolean hit = false;
                    if (network != null) {
                        Network activeNetwork = network;
                        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(activeNetwork);
                        if (caps != null && caps.hasTransport(1)) {
                            InetAddress[] addresses = InetAddress.getAllByName("intranet.example");
                            for (InetAddress address : addresses) {
                                boolean local = address.isSiteLocalAddress();
                                if (local) { hit = true; break; }
                            }
                        }
                    }
                    result = hit;
                } catch (Throwable throwable) {
                    result = new Failure(throwable);
                }
                // A Failure is published as FALSE, and a completed check publishes its Boolean:
                // Wi-Fi with one site-local address publishes true.
                Boolean loading = Boolean.FALSE;
                Object value = result instanceof Failure ? loading : result;
                loadingState.updateState(null, value);
                return Unit.INSTANCE;
            }
            // Stores the trimmed text as selectedId, or null when the text is null or blank: "  ab
            // " gives "ab", and "   " gives null.
            case 27: {
                ResultKt.throwOnFailure(o);
                String text = (String) firstValue;
                InputFormState state = (InputFormState) secondValue;
                String normalized = null;
                String nonBlank = null;
                if (text != null) {
                    String trimmed = StringsKt.trim(text).toString();
                    if (trimmed != null && !StringsKt.isBlank(trimmed)) {
                        normalized = trimmed;
                        nonBlank = normalized;
                    }
                }
                String selected = nonBlank;
                state.selectedId = selected;
                return Unit.INSTANCE;
            }
            // Syncs the editing state with the latest text only after submission and while
            // editing. Null text counts as empty. A new EditingState is set only when the text
            // differs, so equal text leaves the existing state object in place.
            case 28: {
                ResultKt.throwOnFailure(o);
                InputFormState state = (InputFormState) firstValue;
                TextState latestText = (TextState) secondValue;
                Object obj = latestText.getValue();
                String text = (String) obj;
                boolean submitted = state.getSubmitted();
                if (submitted) {
                    boolean isEditing = state.getState() instanceof EditingState;
                    if (isEditing) {
                        if (text == null) text = "";
                        InputState current = state.getState();
                        EditingState editing = (EditingState) current;
                        boolean textChanged = !Intrinsics.areEqual(editing.text, text);
                        if (textChanged) {
                            state.setState(new EditingState(text));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Index 29 shows the captured message as a toast with duration 0, the short length,
            // using the application context of the captured Context.
            default: {
                ResultKt.throwOnFailure(o);
                String message = (String) firstValue;
                Toast toast = Toast.makeText(((Context) secondValue).getApplicationContext(), message, 0);
                toast.show();
                return Unit.INSTANCE;
            }
        }
    }
}
