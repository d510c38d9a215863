/*
 * Coroutine body with two variants, selected by n_kind, that react to home-screen loading on a
 * status page. Variant 0 reports a home_screen event and saves a home_screen message once a value
 * is present, there is no bottom bar and no repository entry is current. Variant 1 reads a fetch
 * result from the view model's data manager. Depending on the result type it sets the page, view
 * model flags, three button flags through a callback, and a saved message. Both variants require a
 * live or absent activity, canShow false and LoadState.LOADED. invoke copies the instance through
 * create and runs the body straight through, with no suspension point.
 */
package unnamed;

import android.app.Activity;

public final class HomeScreenLoader extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final ClientSession analytics;
    public final boolean canShow;
    public final LoadState loadState;
    /**
     * 0 comes from the constructor taking two state holders, 1 from the one taking a Function3;
     * n_stateFlow and n_yieldCallback hold different things per kind.
     */
    public final int n_kind;
    public final MutableStateHolder n_stateFlow;
    /**
     * Holds a MutableStateHolder for kind 0 and a Function3 for kind 1, so every read casts
     * according to n_kind.
     */
    public final Object n_yieldCallback;
    public final StatusPageViewModel viewModel;

    public HomeScreenLoader(Activity activity, boolean canShow, LoadState loadState, StatusPageViewModel viewModel, ClientSession clientSession, MutableStateHolder stateFlow, MutableStateHolder yieldCallback, Continuation continuation) {
        // Arity 2 matches invoke's two arguments, the scope and the continuation.
        super(2, continuation);
        this.n_kind = 0;
        this.activity = activity;
        this.canShow = canShow;
        this.loadState = loadState;
        this.viewModel = viewModel;
        this.analytics = clientSession;
        this.n_stateFlow = stateFlow;
        this.n_yieldCallback = yieldCallback;
    }

    public HomeScreenLoader(Activity activity, boolean canShow, LoadState loadState, StatusPageViewModel viewModel, ClientSession clientSession, Function3 function3, MutableStateHolder stateFlow, Continuation continuation) {
        super(2, continuation);
        this.n_kind = 1;
        this.activity = activity;
        this.canShow = canShow;
        this.loadState = loadState;
        this.viewModel = viewModel;
        this.analytics = clientSession;
        this.n_yieldCallback = function3;
        this.n_stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.n_kind) {
            case 0:
                MutableStateHolder loadingState = this.n_stateFlow;
                MutableStateHolder yieldContent = (MutableStateHolder) this.n_yieldCallback;
                return new HomeScreenLoader(this.activity, this.canShow, this.loadState, this.viewModel, this.analytics, loadingState, yieldContent, continuation);
            default:
                Function3 showButton = (Function3) this.n_yieldCallback;
                MutableStateHolder fetchState = this.n_stateFlow;
                return new HomeScreenLoader(this.activity, this.canShow, this.loadState, this.viewModel, this.analytics, showButton, fetchState, continuation);
        }
    }

    private static Object showHomeIfReady(HomeScreenLoader that) {
        // Every check must hold: a non-null string in n_stateFlow, an activity that is null or not
        // finishing, canShow false, loadState LOADED, no bottom bar value and no current
        // repository entry. Otherwise the method returns Unit with no effect.
        if ((String) that.n_stateFlow.getValue() != null && (that.activity == null || !that.activity.isFinishing()) && !that.canShow && that.loadState == LoadState.LOADED && ((ShowBottomBar) ((MutableStateHolder) that.n_yieldCallback).getValue()) == null && that.viewModel.dataManager.repository.current.getValue() == null) {
            that.analytics.open(new AnalyticsEvent(7), "home_screen");
            that.viewModel.messageManager.saveMessage("home_screen");
        }

        return Unit.INSTANCE;
    }

    private static Object handleFetchResult(HomeScreenLoader that, Function3 showButton) {
        // Same activity, canShow and LOADED guard as kind 0, but n_stateFlow must hold a non-null
        // FetchState instead of a string.
        if ((FetchState) that.n_stateFlow.getValue() != null && (that.activity == null || !that.activity.isFinishing()) && !that.canShow && that.loadState == LoadState.LOADED) {
            StatusPageSelector data = that.viewModel.dataManager;
            Navigator navigator = that.viewModel.navigator;
            MessageStore messageManager = that.viewModel.messageManager;
            // The result is fetched fresh from the data manager; n_stateFlow serves only as the
            // guard.
            FetchState result = data.call();
            // A non-null result of any type resets the selection before branching.
            if (result != null) {
                that.viewModel.selectionManager.reset();
            }

            // On success, an optional subdomain is selected, the page is set, and a message name
            // built from name, status, message and offline is both saved and reported.
            if (result instanceof FetchSuccess) {
                FetchSuccess fetchSuccess = (FetchSuccess) result;
                String string = fetchSuccess.subdomain;
                if (string != null) {
                    that.viewModel.selectSubdomain(string);
                }

                navigator.currentPage.setValue(fetchSuccess.page);
                String name = fetchSuccess.name;
                String status = fetchSuccess.status;
                boolean offline = fetchSuccess.offline;
                String code = StatusPageViewModelKt.buildMessageName(name, status, fetchSuccess.message, offline);
                messageManager.saveMessage(StringHelpers.substringByDelimiter('/', code, code));

                // If reporting throws IllegalArgumentException, the page just set goes back to
                // null and the message store is cleared.
                try {
                    ClientSession.openWithDefaults(that.analytics, code, null, 6);
                } catch (IllegalArgumentException e) {
                    navigator.currentPage.setValue(null);
                    messageManager.clear();
                }
            }
            else if (Intrinsics.areEqual(result, SuccessWithoutResult.INSTANCE)) {
                showButton.invoke(false, false, false);

                that.viewModel.isEmpty.setValue(true);
                messageManager.saveMessage("home_screen");
            }
            else if (Intrinsics.areEqual(result, FetchSuccessWithManyResult.INSTANCE)) {
                showButton.invoke(false, false, false);

                that.viewModel.isSearching.setValue(true);
                messageManager.saveMessage("home_screen");
            }
            else if (Intrinsics.areEqual(result, ErrorNoNetwork.INSTANCE)) {
                // No network shows the first and third buttons, (true, false, true), and sets
                // isLoading.
                showButton.invoke(true, false, true);

                that.viewModel.isLoading.setValue(true);
                messageManager.saveMessage("home_screen");
            }
            else if (result instanceof FetchError) {
                FetchError fetchError = (FetchError) result;
                String string2 = fetchError.subdomain;
                if (string2 != null) {
                    that.viewModel.selectSubdomain(string2);
                }

                ButtonVisibility showState = fetchError.visibility;
                // The error carries its own three visibility flags, passed on in the same order.
                showButton.invoke(showState.primary, showState.secondary, showState.tertiary);

                messageManager.saveMessage("home_screen");
            }
            else if (result != null) {
                ErrorReporter.report();
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (this.n_kind) {
            case 0:
                ((HomeScreenLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((HomeScreenLoader) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.n_kind) {
            case 0:
                // throwOnFailure rethrows if the resumed value holds a failure; invoke always
                // passes Unit.
                ResultKt.throwOnFailure(obj);
                return HomeScreenLoader.showHomeIfReady(this);
            default:
                Function3 function3 = (Function3) this.n_yieldCallback;
                ResultKt.throwOnFailure(obj);
                return HomeScreenLoader.handleFetchResult(this, function3);
        }
    }
}
