/*
 * Suspend lambda with two behaviours, selected by kind, which the constructor used fixes. Kind 1
 * posts a postmortem through PostmortemService's ApiClient and returns a PostmortemUnavailable,
 * PostmortemFailed or PostmortemPublished result. Kind 0 consumes a stored PendingRecord after
 * loading. It either discards the record when its subdomain cannot be selected, or turns it into a
 * route and navigates the ClientSession there. create copies the captured fields into a fresh
 * instance and invoke runs that copy's invokeSuspend, so each run starts from the same captured
 * values.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zoho.mestatusiq.R;

import java.util.Arrays;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class PostmortemActionCoroutine extends SuspendLambda2 implements Function2 {

    /**
     * 0 for the navigation constructor and 1 for the postmortem constructor; create and
     * invokeSuspend both switch on it.
     */
    public final int kind;

    /**
     * The four Object fields hold different types for each kind and are cast back in create and
     * invokeSuspend.
     */
    public final Object body;
    public final Object dependencies;
    public final Object version;
    public final Object incidentStart;
    public final boolean publish;
    public Object receiver;

    public PostmortemActionCoroutine(Activity activity, boolean publish, LoadState loadState, StatusPageViewModel homeState, MutableStateHolder stateHolder, ClientSession session, Continuation completion) {
        super(2, completion);
        this.kind = 0;

        this.receiver = activity;
        this.publish = publish;
        this.body = loadState;
        this.dependencies = homeState;
        this.version = stateHolder;
        this.incidentStart = session;
    }

    public PostmortemActionCoroutine(String body, PostmortemService dependencies, String version, String incidentStart, boolean publish, Continuation completion) {
        super(2, completion);
        this.kind = 1;

        this.body = body;
        this.dependencies = dependencies;
        this.version = version;
        this.incidentStart = incidentStart;
        this.publish = publish;
    }

    @Override
    public final Continuation create(Object firstArg, Continuation completion) {
        PostmortemActionCoroutine postmortemActionCoroutine;
        switch (this.kind) {
            case 0:
                Activity activity = (Activity) this.receiver;
                LoadState loadState = (LoadState) this.body;
                StatusPageViewModel homeState = (StatusPageViewModel) this.dependencies;
                MutableStateHolder stateHolder = (MutableStateHolder) this.version;
                ClientSession session = (ClientSession) this.incidentStart;

                postmortemActionCoroutine = new PostmortemActionCoroutine(activity, this.publish, loadState, homeState, stateHolder, session, completion);
                break;
            default:
                String body = (String) this.body;
                PostmortemService dependencies = (PostmortemService) this.dependencies;
                String version = (String) this.version;
                String incidentTime = (String) this.incidentStart;

                postmortemActionCoroutine = new PostmortemActionCoroutine(body, dependencies, version, incidentTime, this.publish, completion);
                // Only kind 1 stores the scope argument as receiver; kind 0 keeps the activity
                // there.
                postmortemActionCoroutine.receiver = firstArg;
        }
        return postmortemActionCoroutine;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        switch (this.kind) {
            case 0:
                // Kind 0 always returns Unit and discards the result of invokeSuspend; kind 1
                // returns whatever invokeSuspend produced.
                Unit unit = Unit.INSTANCE;
                ((PostmortemActionCoroutine) create((CoroutineScope2) o, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                return ((PostmortemActionCoroutine) create((CoroutineScope2) o, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object actionMessage;
            String msg;
            String primaryActionTitle;
            // A failed resume result is raised here, before either branch runs.
            ResultChecks.throwOnFailure(result);
            switch (this.kind) {
                case 1:
                    String body = (String) this.body;
                    PostmortemService dependencies = (PostmortemService) this.dependencies;
                    String version = (String) this.version;
                    String incidentTime = (String) this.incidentStart;

                    Context context = dependencies.context;

                    // Without a stored timezone the request URL cannot be formatted, and this is
                    // reported as unavailable rather than failed.
                    String timezone = AppUtils.tzStore.get();
                    if (StringUtils.isBlank(timezone)) {
                        return PostmortemUnavailable.INSTANCE;
                    }
                    if (StringUtils.isBlank(body)) {
                        msg = context.getString(R.string.assistant_postmortem_failed);
                        msg.getClass();
                        return new PostmortemFailed(msg);
                    }

                    JSONObject payload = new JSONObject();

                    payload.putOpt("body", body);
                    // JSONObject.putOpt ignores null values, so incident_start_time is left out
                    // entirely when no incident time was given.
                    payload.putOpt("incident_start_time", incidentTime != null ? AppUtils.formatDateMinutes(incidentTime) : null);
                    payload.putOpt("publish", publish);

                    // Subscriber notifications by email and SMS are switched off for this request.
                    payload.putOpt("notify_email_subscribers", false);
                    payload.putOpt("notify_sms_subscribers", false);

                    msg = context.getString(R.string.add_postmortem_url);
                    msg.getClass();
                    // The URL template from resources is filled with the timezone and then the
                    // version.
                    msg = String.format(msg, Arrays.copyOf(new Object[]{timezone, version}, 2));
                    ApiResult response;
                    try {
                        ApiClient apiClient = dependencies.apiClient;
                        String payloadText = payload.toString();
                        payloadText.getClass();

                        // execute() runs the request synchronously; any throwable from building or
                        // sending it is logged and turned into the generic failure message.
                        response = apiClient.addPostmortem(payloadText, msg).execute();
                    }
                    catch (Throwable error) {
                        Log.e("PostmortemAction", "Publish postmortem failed", error);
                        String errorMessage = context.getString(R.string.assistant_postmortem_failed);
                        errorMessage.getClass();
                        return new PostmortemFailed(errorMessage);
                    }

                    if (response.rawResponse.isSuccessful()) {
                        return PostmortemPublished.INSTANCE;
                    }
                    else {
                        // A non-success response tries to show the message field of the server's
                        // JSON error body. An absent body, a parse error or a blank message falls
                        // back to the generic failure text.
                        try {
                            ResponseBody responseBody = response.errorBody;
                            if (responseBody != null) {
                                String responseBodyValue = responseBody.string();
                                if (responseBodyValue != null) actionMessage = new JSONObject(responseBodyValue).optString("message");
                                else actionMessage = null;
                            }
                            else actionMessage = null;
                        }
                        catch (Throwable parseError) {
                            // Parse errors are wrapped and then discarded on the next line, so
                            // they do not escape as exceptions.
                            actionMessage = new FailureResult3(parseError);
                        }
                        if (actionMessage instanceof FailureResult3) actionMessage = null;
                        msg = (String) actionMessage;
                        msg = (String) (msg != null && !StringUtils.isBlank(msg) ? actionMessage : null);
                        if (msg == null) {
                            msg = context.getString(R.string.assistant_postmortem_failed);
                            msg.getClass();
                        }
                        return new PostmortemFailed(msg);
                    }
            }
            Activity activity = (Activity) this.receiver;
            StatusPageViewModel viewModel = (StatusPageViewModel) this.dependencies;
            MutableStateHolder recordedEvent = (MutableStateHolder) this.version;
            ClientSession session = (ClientSession) this.incidentStart;
            // Routing happens only when a recorded event exists, the activity is absent or not
            // finishing, publish is false and the load state is LOADED.
            if (recordedEvent.getValue() != null && (activity == null || !activity.isFinishing()) && !publish && (LoadState) this.body == LoadState.LOADED) {
                PendingRecord recordedEvent2 = viewModel.preferences.get();
                if (recordedEvent2 != null) {
                    String subdomain = recordedEvent2.subdomain;
                    // A non-blank subdomain that selectSubdomain rejects means the record cannot
                    // be opened here. Both stores are cleared and, when an activity is available,
                    // a toast is shown.
                    if (subdomain != null && !StringUtils.isBlank(subdomain) && !viewModel.selectSubdomain(subdomain)) {
                        viewModel.preferences.clear();
                        viewModel.resources.clear();
                        if (activity != null) {
                            msg = activity.getString(R.string.record_other_account);
                            msg.getClass();
                            AppUtils.showToast(activity, msg);
                        }
                    }
                    else {
                        // The record is cleared before routing, so it is consumed once even if
                        // navigation fails.
                        viewModel.preferences.clear();
                        // The record type picks the route: ordinal 0 builds an "active" route with
                        // detailId, 1 an "ongoing" route with detailId, and 2 a "scheduled" route
                        // without one.
                        switch (recordedEvent2.type.ordinal()) {
                            case 0: {
                                primaryActionTitle = CoroutineUtils.buildRoute(recordedEvent2.id, "active", recordedEvent2.detailId, false);

                                break;
                            }
                            case 1: {
                                primaryActionTitle = CoroutineUtils.buildRoute(recordedEvent2.id, "ongoing", recordedEvent2.detailId, true);

                                break;
                            }
                            case 2: {
                                primaryActionTitle = CoroutineUtils.buildRoute(recordedEvent2.id, "scheduled", null, true);

                                break;
                            }
                            default: {
                                ErrorReporter.noWhenBranchMatched();
                                return null;
                            }
                        }
                        // The route text before '/', or the whole route as fallback, is handed to
                        // resources.updateMessage.
                        String routeRoot = StringUtils.substringBefore('/', primaryActionTitle, primaryActionTitle);
                        viewModel.resources.updateMessage(routeRoot);
                        try {
                            ClientSession.navigate(session, primaryActionTitle, null, 6);
                        } catch (IllegalArgumentException ignored) {
                            viewModel.resources.clear();
                        }
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (such as the JSON ones) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
