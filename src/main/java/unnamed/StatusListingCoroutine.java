/*
 * Runs one of eight unrelated coroutine bodies, chosen by classId, behind a single suspend-lambda
 * type. Each instance captures up to five values in details, listState, params, lastUpdatedTime
 * and scheduledState, and their real types depend on classId. invoke calls create to copy the
 * captured values into a fresh instance, then runs invokeSuspend on that copy. invokeSuspend casts
 * the fields back and performs the chosen body: launching child jobs, account and feedback calls,
 * incident state updates, or fetching incident details over the network.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.feedback.ui.AppticsFeedbackViewModel;
import com.zoho.apptics.feedback.ui.IZAFeedbackActivity;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONObject;

public final class StatusListingCoroutine extends SuspendLambda2 implements Function2 {
    // Selects which of the merged coroutine bodies this instance runs.
    public final int classId;
    /**
     * Not final. For bodies 0 and 7, create assigns the received scope here after construction;
     * for bodies 1 to 6 it is the first constructor argument.
     */
    public Object details;
    /**
     * The field names do not fit every body. Each case reads these four fields under its own
     * types, so an edit must keep create and invokeSuspend in agreement for that classId.
     */
    public final Object listState;
    public final Object params;
    public final Object lastUpdatedTime;
    public final Object scheduledState;

    /**
     * Four-value form used by create for bodies 0 and 7. It leaves details unset so create can
     * fill it.
     */
    public StatusListingCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.listState = obj;
        this.params = obj2;
        this.lastUpdatedTime = obj3;
        this.scheduledState = obj4;
    }

    public StatusListingCoroutine(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.details = obj;
        this.listState = obj2;
        this.params = obj3;
        this.lastUpdatedTime = obj4;
        this.scheduledState = obj5;
    }

    /**
     * Builds a fresh instance that carries the same captured values with their types restored, so
     * each run starts from its own copy. The obj argument becomes details only for bodies 0 and 7;
     * the other bodies copy details from this instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Object obj2 = this.scheduledState;
        Object obj3 = this.lastUpdatedTime;
        Object obj4 = this.params;
        Object obj5 = this.listState;
        switch (i) {
            case 0:
                StatusListingCoroutine statusListingCoroutine = new StatusListingCoroutine((ListingState) obj5, (LayoutNode) obj4, (DispatchingFunction) obj3, (ActionDispatcher) obj2, continuation, 0);
                statusListingCoroutine.details = obj;
                return statusListingCoroutine;
            case 1:
                return new StatusListingCoroutine((AccountsClient) this.details, (UserData) obj5, (AuthResponse) obj4, (ConfigData) obj3, (RefreshReason) obj2, continuation, 1);
            case 2:
                return new StatusListingCoroutine((AccountsClient) this.details, (ApiResponse) obj5, (String) obj4, (Callback) obj3, (String) obj2, continuation, 2);
            case 3:
                return new StatusListingCoroutine((AccountsClient) this.details, (Context) obj5, (ApiResponse) obj4, (AuthResponse) obj3, (UserData) obj2, continuation, 3);
            case 4:
                return new StatusListingCoroutine((IZAFeedbackActivity) this.details, (String) obj5, (AppCompatSpinner) obj4, (SwitchCompat) obj3, (SwitchCompat) obj2, continuation, 4);
            case 5:
                return new StatusListingCoroutine((IntWrapper) this.details, (IncidentWrapper) obj5, (String) obj4, (String) obj3, (MutableStateHolder) obj2, continuation, 5);
            case 6:
                return new StatusListingCoroutine((Boolean) this.details, (IncidentWrapper) obj5, (String) obj4, (String) obj3, (String) obj2, continuation, 6);
            default:
                StatusListingCoroutine statusListingCoroutine2 = new StatusListingCoroutine((String) obj5, (String) obj4, (IncidentRepository) obj3, (String) obj2, continuation, 7);
                statusListingCoroutine2.details = obj;
                return statusListingCoroutine2;
        }
    }

    /**
     * Bodies 0 and 7 return whatever invokeSuspend returns: the second launch result or the
     * fetched incidents. Bodies 1 to 6 discard that result and return Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
            case 1:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 2:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 3:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 5:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            case 6:
                ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
                return unit;
            default:
                return ((StatusListingCoroutine) create(coroutineScope2, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.classId;
        String str = "";
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.scheduledState;
        Object obj6 = this.listState;
        Object obj3 = this.lastUpdatedTime;
        Object obj5 = this.params;
        switch (i) {
            case 0:
                // Each body first rethrows if the resumption carried a failure, before doing any
                // work.
                ResultKt.throwOnFailure(obj);
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.details;
                ListingState listingState = (ListingState) obj6;
                // Starts two child coroutines in the captured scope, both sharing the listing
                // state. One gets the layout node and dispatching function; the other gets the
                // action dispatcher. Only the second launch's result is returned.
                CoroutineLauncher.launch(coroutineScope2, null, null, new SuspendTaskLambda(listingState, (LayoutNode) obj5, (DispatchingFunction) obj3, null, 13), 3);
                return CoroutineLauncher.launch(coroutineScope2, null, null, new ResumableTask(listingState, (ActionDispatcher) obj2, null, 22), 3);
            case 1:
                ResultKt.throwOnFailure(obj);
                AccountsClient accountsClient = (AccountsClient) this.details;
                UserData userData = (UserData) obj6;
                AuthResponse authResponse = (AuthResponse) obj5;
                ConfigData configData = (ConfigData) obj3;
                // The refresh reason is passed on by its enum constant name.
                String reasonName = ((RefreshReason) obj2).name();
                Object companion = AccountsClient.companion;
                accountsClient.getClass();
                // The session refresh gets a task built from the same auth response, client, user
                // data, reason name and config data.
                accountsClient.refreshSession(userData, authResponse, new SessionRefreshTask(authResponse, accountsClient, userData, reasonName, configData));
                return unit;
            case 2:
                ResultKt.throwOnFailure(obj);
                // Bodies 2 and 3 simply forward their four captured values to the client's
                // handleResponse and storeUser.
                AccountsClient accountsClient2 = (AccountsClient) this.details;
                Object companion2 = AccountsClient.companion;
                accountsClient2.handleResponse((ApiResponse) obj6, (String) obj5, (Callback) obj3, (String) obj2);
                return unit;
            case 3:
                ResultKt.throwOnFailure(obj);
                AccountsClient accountsClient3 = (AccountsClient) this.details;
                Object companion3 = AccountsClient.companion;
                accountsClient3.storeUser((Context) obj6, (ApiResponse) obj5, (AuthResponse) obj3, (UserData) obj2);
                return unit;
            case 4:
                // Feedback submission. The activity's view model must be set; otherwise the access
                // throws before any dialog is shown.
                IZAFeedbackActivity iZAFeedbackActivity = (IZAFeedbackActivity) this.details;
                ResultKt.throwOnFailure(obj);
                ObjectRef dialogRef = new ObjectRef();
                int i2 = IZAFeedbackActivity.b0;
                dialogRef.element = iZAFeedbackActivity.A(R.string.apptics_image_processing_progress);
                AppticsFeedbackViewModel appticsFeedbackViewModel = iZAFeedbackActivity.N;
                if (appticsFeedbackViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Iterator it = ((ArrayList) appticsFeedbackViewModel.d).iterator();
                while (it.hasNext()) {
                    FeedbackAttachment attachment = (FeedbackAttachment) it.next();
                }
                int i3 = IZAFeedbackActivity.b0;
                // The progress dialog replaces the earlier value in dialogRef and is shown before
                // submitting, so the callback built with dialogRef can reach the dialog that is on
                // screen.
                Dialog progressDialog = iZAFeedbackActivity.A(R.string.apptics_feedback_progress);
                dialogRef.element = progressDialog;
                progressDialog.show();
                AppticsFeedbackViewModel appticsFeedbackViewModel2 = iZAFeedbackActivity.N;
                if (appticsFeedbackViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Each launch-intent extra falls back to a fixed default when absent, so
                // FeedbackParams receives no null strings.
                String stringExtra = iZAFeedbackActivity.getIntent().getStringExtra("orientation");
                if (stringExtra == null) {
                    stringExtra = "0";
                }
                String stringExtra2 = iZAFeedbackActivity.getIntent().getStringExtra("previousScreenName");
                if (stringExtra2 == null) {
                    stringExtra2 = "";
                }
                String stringExtra3 = iZAFeedbackActivity.getIntent().getStringExtra("type");
                if (stringExtra3 == null) {
                    stringExtra3 = "0";
                }
                String stringExtra4 = iZAFeedbackActivity.getIntent().getStringExtra("source");
                if (stringExtra4 == null) {
                    stringExtra4 = "1";
                }
                // Submits the message text, the spinner and the two switches, with a callback that
                // holds the activity and the dialog holder.
                appticsFeedbackViewModel2.h(new FeedbackParams(stringExtra, stringExtra2, stringExtra3, stringExtra4), (String) obj6, (AppCompatSpinner) obj5, (SwitchCompat) obj3, (SwitchCompat) obj2, null, new FeedbackSubmitCallback(3, iZAFeedbackActivity, dialogRef));
                FeedbackSubmitCompletion completion = FeedbackSubmitCompletion.INSTANCE;
                return unit;
            case 5:
                IncidentWrapper incidentWrapper = (IncidentWrapper) obj6;
                ResultKt.throwOnFailure(obj);
                MutableStateHolder mutableStateHolder = (MutableStateHolder) obj2;
                IntWrapper intWrapper = (IntWrapper) this.details;
                // Picks the label. It uses the incident title when the counter is positive and a
                // title exists; otherwise params for scheduled incidents and lastUpdatedTime for
                // all others. Example: counter 0 with type scheduled yields params.
                if (intWrapper.value.get() > 0 && incidentWrapper.uiState.incident.getIncidentTitle() != null) {
                    str = String.valueOf(incidentWrapper.uiState.incident.getIncidentTitle());
                } else if (incidentWrapper.uiState.type.equals("scheduled")) {
                    str = (String) obj5;
                } else {
                    str = (String) obj3;
                }
                mutableStateHolder.setValue(str);
                return unit;
            case 6:
                ResultKt.throwOnFailure(obj);
                Boolean bool = (Boolean) this.details;
                // A null or false flag skips the reload. Only an explicit true reloads with the
                // three captured strings and a callback on the same wrapper.
                if (bool != null && bool.booleanValue()) {
                    IncidentWrapper incidentWrapper2 = (IncidentWrapper) obj6;
                    incidentWrapper2.reload((String) obj5, (String) obj3, (String) obj2, new WorkCallback(incidentWrapper2, 3));
                }
                return unit;
            default:
                // Detail fetch. listState is the key string that goes into the URL and the log,
                // params is the status, and scheduledState is an optional time used only for the
                // resolved template.
                String str3 = (String) obj6;
                IncidentRepository incidentRepository = (IncidentRepository) obj3;
                Context context = incidentRepository.context;
                String str4 = (String) obj5;
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.details;
                ResultKt.throwOnFailure(obj);
                String region = AppUtils.INSTANCE.getRegion();
                // Without a region or a key, no request is made and null is returned.
                boolean isEmpty = StringUtils.isEmpty(region);
                Object result = null;
                if (!isEmpty && !StringUtils.isEmpty(str3)) {
                    String url = null;
                    // Switching on hashCode and then confirming with equals matches the status
                    // exactly. A hash match on a different string leaves url null.
                    switch (str4.hashCode()) {
                        case -1422950650:
                            // Both active and ongoing use the active-details template with the
                            // literal active as the status value.
                            if (str4.equals("active")) {
                                String string = context.getString(R.string.incident_active_details_url);
                                string.getClass();
                                url = String.format(string, Arrays.copyOf(new Object[]{region, "active", str3}, 3));
                            }
                            break;
                        case -1318566021:
                            if (str4.equals("ongoing")) {
                                String string2 = context.getString(R.string.incident_active_details_url);
                                string2.getClass();
                                url = String.format(string2, Arrays.copyOf(new Object[]{region, "active", str3}, 3));
                            }
                            break;
                        case -160710483:
                            // Scheduled items use the maintenance template with only the region
                            // and key. Example: region plus key fill its two slots.
                            if (str4.equals("scheduled")) {
                                String string3 = context.getString(R.string.update_maintenance_url);
                                string3.getClass();
                                url = String.format(string3, Arrays.copyOf(new Object[]{region, str3}, 2));
                            }
                            break;
                    }
                    // Any other status uses the resolved template. Its fourth value is the
                    // formatted time when scheduledState is present and formats; otherwise str
                    // keeps its initial value.
                    if (url == null) {
                        String string4 = context.getString(R.string.incident_resolved_details_url);
                        string4.getClass();
                        String str2 = (String) obj2;
                        if (str2 != null) {
                            String formatDateMinutes = AppUtils.formatDateMinutes(str2);
                            if (formatDateMinutes != null) {
                                str = formatDateMinutes;
                            }
                        }
                        url = String.format(string4, Arrays.copyOf(new Object[]{region, "resolved", str3, str}, 4));
                    }
                    Object fetched;
                    // Any throwable from the request or from JSON parsing becomes a failure result
                    // instead of escaping the coroutine.
                    try {
                        ApiResult execute = incidentRepository.api.fetch(url).execute();
                        String str5 = (String) execute.body;
                        // Only a successful response with a non-empty body is parsed. The
                        // incidents come from its data object, and a missing object yields null.
                        if (execute.raw.isSuccessful() && str5 != null && !StringUtils.isEmpty(str5)) {
                            JSONObject optJSONObject2 = new JSONObject(str5).optJSONObject("data");
                            if (optJSONObject2 != null) {
                                fetched = (Incidents) new JsonMapper().fromJson(optJSONObject2.toString(), Incidents.class);
                            } else {
                                fetched = null;
                            }
                        } else {
                            fetched = null;
                        }
                    } catch (Throwable th) {
                        fetched = new FailureResult3(th);
                    }
                    // On failure, the error is logged with the status and key and null is
                    // returned. On success, the parsed incidents are returned, which may also be
                    // null.
                    Throwable exception = Result2.exceptionOrNull(fetched);
                    if (exception == null) {
                        result = fetched;
                    } else {
                        Log.e("StatusListingAction", StringFormat.concat("Failed to fetch ", str4, " detail for ", str3), exception);
                    }
                }
                return result;
        }
    }
}
