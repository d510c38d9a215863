/*
 * Routes one auth callback to whichever caller built it: each ActionTask holds an integer kind and
 * an untyped target, and execute, onError and onFinish each switch on kind and cast target to the
 * type that kind expects. Kind 1 relays everything to a wrapped MessageSink. Kind 2 follows a
 * response with a request to the accounts inactive-token endpoint. Kind 3 returns the current user
 * from a ManageActivity, kind 4 drives HomeViewModel startup, and other kinds launch
 * AccountViewModel work. Kind 0 only reacts to errors, reporting to an account chooser sheet.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.StatusIqApplication;

import java.util.HashMap;

public final class ActionTask extends MessageSink {
    /**
     * Picks the branch in every callback; 0 through 4 have their own cases, and in execute and
     * onError any other value takes the default branch, which expects an AccountViewModel.
     */
    public final int kind;
    /**
     * Cast per kind: a MessageSink for 1 (may be null), a TypedHolder for 2 in execute, a
     * ManageHolder for 3, a HomeViewModel for 4, an AccountChooserAdapter for 0 in onError.
     */
    public final Object target;

    /**
     * Nothing checks that kind and target agree; a mismatched target fails with ClassCastException
     * at the first cast in the chosen branch.
     */
    public ActionTask(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    // "kind" selects which caller this callback serves; "target" is that caller's state.
    @Override
    public final void execute(AuthResponse response) {
        int kind = this.kind;
        ClientResponse noResponse = null;
        Object target = this.target;
        switch (kind) {
            // Kind 0 ignores successful responses.
            case 0:
                break;
            case 1:
                {
                    // getClass() only forces a NullPointerException when response is null, before
                    // anything is forwarded.
                    response.getClass();
                    MessageSink delegate = (MessageSink) target;
                    // A null delegate silently drops the response, unlike onFinish, which requires
                    // one.
                    if (delegate != null) {
                        delegate.execute(response);
                    }
                    break;
                }
            case 2:
                {
                    response.getClass();
                    TypedHolder holder = (TypedHolder) target;
                    // Headers from the response travel with the follow-up request, plus
                    // X-Client-Id for SSO accounts.
                    HashMap headers = response.getHeaders();
                    AccountParser parser = (AccountParser) holder.value;
                    HashMap params = new HashMap<>();
                    params.put("new_verify", "true");
                    UserData currentUser = AccountParser.currentUser;
                    if (currentUser != null && currentUser.isSSOAccount()) {
                        String clientId = AuthStrategy.instance.clientId;
                        // The client id must be non-null here, or getClass() throws.
                        clientId.getClass();
                        headers.put("X-Client-Id", clientId);
                    }
                    UserData user = AccountParser.currentUser;
                    // Unlike the check above, a null currentUser throws here, so this branch needs
                    // a signed-in user.
                    user.getClass();
                    String accountsBaseURL = user.getAccountsBaseURL();
                    HashMap query = new HashMap<>();
                    query.put("handshakeId", null);
                    String url = UriUtils.appendQueryParameters(Uri.parse(accountsBaseURL + "/oauth/v2/internal/inactive/token"), query).toString();
                    // Both paths send the same url, params and headers: asynchronously through
                    // AuthTask on the IO scheduler, or directly through the client registered
                    // under the parser's clientKey.
                    if (UrlBuilder.shouldUseCoroutines()) {
                        TaskDispatcher io = AppDispatchers.io;
                        IoScheduler scheduler = IoScheduler.instance;
                        AuthTask task = new AuthTask(parser, url, params, headers, null, 20);
                        CoroutineLauncher.launch(AppCoroutineScope.instance, scheduler, null, task, 2);
                    } else {
                        PersistentClientMessage client = ApiClientProvider.getClient(parser.clientKey);
                        // When no client is registered for clientKey, handleResponse is still
                        // called, with a null response.
                        AccountParser.handleResponse(client != null ? client.request(url, params, headers) : noResponse);
                    }
                    return;
                }
            case 3:
                {
                    Intent intent = new Intent();
                    ManageActivity activity = (ManageActivity) ((ManageHolder) target).activity;
                    // AuthClient.init gets the application context, not the activity, before the
                    // activity finishes.
                    AuthClient.init(activity.getApplicationContext());
                    intent.putExtra("USER", AccountParser.currentUser);
                    intent.putExtra("SWITCHED", true);
                    // -1 is Activity.RESULT_OK; the caller receives the current user under USER
                    // and SWITCHED set to true.
                    activity.setResult(-1, intent);
                    activity.finish();
                    return;
                }
            case 4:
                {
                    HomeViewModel viewModel = (HomeViewModel) target;
                    StatusPageSettings navigator = viewModel.navigator;
                    StatusIqApplication application = viewModel.application;
                    AuthClient.instance.setup(application);
                    UserData currentUser = AccountParser.currentUser;
                    // With no signed-in user nothing is configured and no startup task runs.
                    if (currentUser != null) {
                        String accountsBaseURL = currentUser.getAccountsBaseURL();
                        accountsBaseURL.getClass();
                        String baseDomain;
                        // Accounts hosts ending in .localaccounts.example use the fixed local
                        // status domain; any other host derives its domain from the user's
                        // location, which must be non-null.
                        if (!StringUtils.hasSuffix(accountsBaseURL, ".localaccounts.example", false)) {
                            String location = currentUser.getLocation();
                            location.getClass();
                            baseDomain = AppUtils.baseUrlForRegion(location);
                        } else {
                            baseDomain = "https://status.localmonitor.example";
                        }
                        // The base domain is set before the navigator's email is read and the
                        // startup task is launched.
                        navigator.setBaseDomain(baseDomain);
                        String emailAddress = navigator.getEmailAddress();
                        boolean demoMode = DemoModeManager.isDemoModeEnabled();
                        CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new HomeStartupTask(viewModel, demoMode, emailAddress, null, 4), 3);
                    }
                    return;
                }
            default:
                {
                    AccountViewModel viewModel = (AccountViewModel) target;
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new AccountViewModelTask(viewModel, null, 4), 3);
                    return;
                }
        }
    }

    /**
     * Errors are routed by kind like successes, except that kind 0 acts here and kind 2 reports to
     * the shared AccountParser.callback instead of using its holder.
     */
    @Override
    public final void onError(AuthError error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    // The adapter's selectedKey must be a DialogHolder whose sheet is an
                    // AccountChooserSheet.
                    DialogHolder dialogHolder = (DialogHolder) ((AccountChooserAdapter) target).selectedKey;
                    dialogHolder.getClass();
                    error.getClass();
                    AccountChooserSheet sheet = (AccountChooserSheet) dialogHolder.sheet;
                    MessageSink resultCallback = sheet.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.onError(error);
                    }
                    // The sheet is dismissed even without a resultCallback; allowing state loss
                    // lets this run after the host has saved its state.
                    sheet.dismissAllowingStateLoss();
                    return;
                }
            case 1:
                {
                    error.getClass();
                    MessageSink delegate = (MessageSink) target;
                    if (delegate != null) {
                        delegate.onError(error);
                    }
                    return;
                }
            case 2:
                {
                    error.getClass();
                    MessageSink callback = AccountParser.callback;
                    if (callback != null) {
                        callback.onError(error);
                    }
                    return;
                }
            case 3:
                // Duration 0 is Toast.LENGTH_SHORT; error.name() makes a null error throw here.
                Toast.makeText((ManageActivity) ((ManageHolder) target).activity, "Could not add new Account " + error.name(), 0).show();
                return;
            case 4:
                {
                    HomeViewModel viewModel = (HomeViewModel) target;
                    int mapped;
                    // A null error maps to -1, so it is handled like any unmapped error and
                    // reported.
                    if (error == null) {
                        mapped = -1;
                    } else {
                        mapped = AuthErrorSwitchMap.$SwitchMap$unnamed$AuthError[error.ordinal()];
                    }
                    // Errors mapped to 1 or 2 get no analytics, log or follow-up; every other
                    // error, null included, is tracked and logged.
                    if (mapped != 1 && mapped != 2) {
                        String description = error != null ? error.description : null;
                        AddressingMessageHeader[] eventParams = new AddressingMessageHeader[1];
                        // String.valueOf turns a missing description into the text null.
                        String value = String.valueOf(description);
                        eventParams[0] = new AddressingMessageHeader("Error", value);
                        AnalyticsProvider.trackEvent("IAM_Token_Fetch_Failed-FAILURES", AnalyticsEvents.getAnalyticsBundle(eventParams));
                        Log.e("onTokenFetchFailed - ",
                                TextJoiner.join("onTokenFetchFailed errorName: ", error != null ? error.name() : null, " desc: ",
                                error != null ? error.description : null, "}"));
                        // While offline no HomeViewModelTask is launched, though the failure is
                        // still tracked and logged.
                        if (AppUtils.isInternetAvailable(viewModel.application)) {
                            CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new HomeViewModelTask(viewModel, null, 5), 3);
                        }
                    } else {
                        String description = error.description;
                    }
                    return;
                }
            default:
                {
                    AccountViewModel viewModel = (AccountViewModel) target;
                    // Default-kind errors build AccountViewModelTask with 6, where success used 4.
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new AccountViewModelTask(viewModel, null, 6), 3);
                    return;
                }
        }
    }

    /**
     * Only kinds 1 and 4 react to completion.
     */
    @Override
    public final void onFinish() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                break;
            case 1:
                {
                    MessageSink delegate = (MessageSink) target;
                    // Unlike execute and onError, a null delegate throws here.
                    delegate.getClass();
                    delegate.onFinish();
                    break;
                }
            case 4:
                {
                    HomeViewModel viewModel = (HomeViewModel) target;
                    // After launching, kind 4 falls through to the shared return; kinds 2, 3 and
                    // any other kind do nothing on finish.
                    CoroutineLauncher.launch(ViewModelScopes.of(viewModel), null, null, new HomeViewModelTask(viewModel, null, 7), 3);
                }
            case 2:
            case 3:
                return;
            default:
                return;
        }
    }
}
