/*
 * Bundles one of three UI actions into a single no-argument callback. The constructor used sets
 * kind to 0, 1 or 2 and spreads its arguments over the shared first–fifth slots and flag. invoke
 * switches on kind and casts the slots back. Kind 0 checks connectivity, validates the wrapper's
 * input and, if it is valid, launches a maintenance coroutine. Kind 1 logs a view event, makes
 * sure the incident view model is initialized and bound, then either navigates to the maintenance
 * detail route or hands the incident to a callback. Kind 2 logs an add-account tap, resets an
 * error state and starts sign-in.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;

public final class ActionRunnable implements Action {

    /**
     * Only the constructors set this, to 0, 1 or 2; invoke uses it to pick how the slots below are
     * cast and which branch runs.
     */
    public final int kind;
    /**
     * Each slot's type depends on kind; fourth is a String for kinds 0 and 1 but a
     * StatusPageViewModel for kind 2, so the casts in invoke must match the constructor that ran.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * For kind 0 it is passed into the maintenance coroutine. For kind 1, true skips navigation
     * and calls onResolved instead. For kind 2 it is passed to signIn.
     */
    public final boolean flag;

    public ActionRunnable(Context context, IncidentActionState actionState, IncidentWrapper wrapper, String staticKey, MutableStateHolder mutableStateHolder, boolean rerenderOnInvoke) {
        this.kind = 0;
        this.first = context;
        this.second = actionState;
        this.third = wrapper;
        this.fourth = staticKey;
        this.fifth = mutableStateHolder;
        this.flag = rerenderOnInvoke;
    }

    /**
     * The slot order differs from the parameter order: mode goes to fourth and onResolved to
     * fifth, which is where the kind 1 branch reads them back.
     */
    public ActionRunnable(String mode, Incidents incidentDetails, IncidentViewModel viewModel, boolean fromOngoing, ClientSession clientSession, Function1 onResolved) {
        this.kind = 1;
        this.fourth = mode;
        this.first = incidentDetails;
        this.second = viewModel;
        this.flag = fromOngoing;
        this.third = clientSession;
        this.fifth = onResolved;
    }

    /**
     * statusPageViewModel is stored in fourth and errorState in fifth, matching the casts in the
     * default branch.
     */
    public ActionRunnable(CoroutineScope2 coroutineScope, AccountViewModel accountViewModel, AppCompatActivity activity, boolean startAddAccount, MutableStateHolder errorState, StatusPageViewModel statusPageViewModel) {
        this.kind = 2;
        this.first = coroutineScope;
        this.second = accountViewModel;
        this.third = activity;
        this.flag = startAddAccount;
        this.fifth = errorState;
        this.fourth = statusPageViewModel;
    }

    @Override
    public final Object invoke() {
        final int i = this.kind;
        final boolean z = this.flag;
        Unit unit = Unit.INSTANCE;
        Object obj = this.fourth;
        Object obj2 = this.fifth;
        Object obj3 = this.third;
        Object obj4 = this.second;
        Object obj5 = this.first;
        // The default branch serves kind 2, the only other value a constructor sets.
        switch (i) {
            case 0 -> {
                Context context = (Context) obj5;
                IncidentActionState actionState = (IncidentActionState) obj4;
                IncidentWrapper wrapper = (IncidentWrapper) obj3;
                String str = (String) obj;
                MutableStateHolder stateHolder = (MutableStateHolder) obj2;
                // Without a connection nothing is reset or validated; only the toast below is
                // shown.
                if (AppUtils.isInternetAvailable(context)) {
                    // The constructor accepts a null action state, so the reset happens only when
                    // one was given.
                    if (actionState != null) {
                        ((ActionStateImpl) actionState).reset();
                    }
                    // getClass throws NullPointerException if wrapper is null, before any
                    // validation work starts.
                    wrapper.getClass();
                    wrapper.prepareValidation();
                    ValidatedInput input = wrapper.input;
                    input.validate(false);
                    input.logRawValue();
                    // The coroutine is launched only when validation passes; invalid input ends
                    // the action here and nothing is launched.
                    if (input.isValid()) {
                        // The coroutine runs in the scope tied to the wrapper and receives the key
                        // string, flag and state holder from this action.
                        CoroutineLauncher.launch(ScopeProvider2.scopeOf(wrapper), null, null, new MaintenanceActionCoroutine(wrapper, str, z, stateHolder, null, 0), 3);
                    }
                } else {
                    RegexHelper.showToast(context, R.string.no_internet, context);
                }
                return unit;
            }

            case 1 -> {
                String modeKey = (String) obj;
                Incidents incidentDetails = (Incidents) obj5;
                IncidentViewModel viewModel = (IncidentViewModel) obj4;
                ClientSession clientSession = (ClientSession) obj3;
                Function1 onResolved = (Function1) obj2;

                // The mode picks the event. "ongoing" gives the ongoing event. "scheduled" splits
                // on the incident's non-null maintenance flag, and falls back to the plain
                // scheduled event when that flag is null. Any other mode logs a completed event.
                // Example: mode "resolved" with createdBy 1 gives the site-flagged completed
                // event, and mode "resolved" with createdBy null gives the plain completed one.
                if (modeKey.equals("ongoing")) {
                    // Each event is sent to the tracker and also written to the log with an "Event
                    // : " prefix.
                    AnalyticsTracker.logEvent("Viewed_Ongoing_Maintenance_Details-MAINTENANCE", null);
                    Object logger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Viewed_Ongoing_Maintenance_Details-MAINTENANCE"));
                } else if (modeKey.equals("scheduled") && incidentDetails.isSite24x7Maintenance() != null) {
                    Boolean isSite = incidentDetails.isSite24x7Maintenance();
                    isSite.getClass();
                    if (isSite) {
                        AnalyticsTracker.logEvent("Viewed_Site24x7_Scheduled_Maintenance-MAINTENANCE", null);
                        Object logger2 = AnalyticsLogger.INSTANCE;
                        AnalyticsLogger.log("Event : ".concat("Viewed_Site24x7_Scheduled_Maintenance-MAINTENANCE"));
                    } else {
                        AnalyticsTracker.logEvent("Viewed_Scheduled_Maintenance_Details-MAINTENANCE", null);
                        Object logger3 = AnalyticsLogger.INSTANCE;
                        AnalyticsLogger.log("Event : ".concat("Viewed_Scheduled_Maintenance_Details-MAINTENANCE"));
                    }
                } else if (modeKey.equals("scheduled")) {
                    AnalyticsTracker.logEvent("Viewed_Scheduled_Maintenance_Details-MAINTENANCE", null);
                    Object logger6 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Viewed_Scheduled_Maintenance_Details-MAINTENANCE"));
                } else {
                    Integer createdBy2;
                    // createdBy is unboxed only after the null check, so a missing creator takes
                    // the plain completed event.
                    if (modeKey.equals("resolved") && (createdBy2 = incidentDetails.getCreatedBy()) != null && createdBy2 == 1) {
                        AnalyticsTracker.logEvent("Viewed_Site24x7_Completed_Maintenance-MAINTENANCE", null);
                        Object logger7 = AnalyticsLogger.INSTANCE;
                        AnalyticsLogger.log("Event : ".concat("Viewed_Site24x7_Completed_Maintenance-MAINTENANCE"));
                    } else {
                        AnalyticsTracker.logEvent("Viewed_Completed_Maintenance_Details-MAINTENANCE", null);
                        Object logger8 = AnalyticsLogger.INSTANCE;
                        AnalyticsLogger.log("Event : ".concat("Viewed_Completed_Maintenance_Details-MAINTENANCE"));
                    }
                }
                // An all-empty incident means the detail state has not been loaded yet
                if (Intrinsics.areEqual(viewModel.detailState.value,
                        new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, Integer.MAX_VALUE, null))) {
                    // Runs only while the detail state still equals the placeholder, so the view
                    // model is initialized before bindIncident and not on every tap.
                    viewModel.initialize();
                }
                CoroutineLauncher.bindIncident(incidentDetails, viewModel, modeKey);
                // When fromOngoing is false, a route is built in the form
                // maintenance_detail_screen/{id}/{mode}/{beganAt}/true/{payload}.
                if (!z) {
                    // A null or empty start time puts a literal "null" segment in the route.
                    // Example: id "42", mode "ongoing", no start time gives
                    // maintenance_detail_screen/42/ongoing/null/true/null.
                    if (incidentDetails.getIncidentId() != null && (incidentDetails.getIncidentBeganAt() == null
                            || Intrinsics.areEqual(incidentDetails.getIncidentBeganAt(), ""))) {
                        ClientSession.navigate(clientSession, "maintenance_detail_screen/" + incidentDetails.getIncidentId() + "/" + modeKey + "/null/true/null",
                                new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
                    } else if (incidentDetails.getIncidentId() != null) {
                        // With both an id and a start time, the start time fills the fourth
                        // segment and the payload segment stays "null".
                        String incidentId = incidentDetails.getIncidentId();
                        String beganAt = incidentDetails.getIncidentBeganAt();
                        ClientSession.navigate(clientSession,
                                "maintenance_detail_screen/" + incidentId + "/" + modeKey + "/" + beganAt + "/true/null", new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
                    } else {
                        // With no incident id, the route uses the maintenance id and carries the
                        // view model snapshot as JSON. Uri.encode escapes characters such as '/'
                        // so the JSON stays a single path segment.
                        String encode = Uri.encode(new JsonSerializer().toJson(viewModel.snapshot()));
                        ClientSession.navigate(clientSession, "maintenance_detail_screen/" + incidentDetails.getMaintenanceId() + "/" + modeKey + "/null/true/" + encode,
                                new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
                    }
                } else {
                    // When fromOngoing is true, the incident goes to the callback and no
                    // navigation happens.
                    onResolved.invoke(incidentDetails);
                }
                return unit;
            }

            default -> {
                CoroutineScope2 coroutineScope = (CoroutineScope2) obj5;
                AccountViewModel accountViewModel = (AccountViewModel) obj4;
                AppCompatActivity activity = (AppCompatActivity) obj3;
                MutableStateHolder errorState = (MutableStateHolder) obj2;
                StatusPageViewModel statusPageViewModel = (StatusPageViewModel) obj;

                AnalyticsTracker.logEvent("Tapped_Add_Account-MORE", null);
                Object logger9 = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : ".concat("Tapped_Add_Account-MORE"));
                // The error-state reset coroutine is started before signIn is called.
                CoroutineLauncher.launch(coroutineScope, null, null, new StateResetTask(errorState, null, 1), 3);
                // The callback passed to signIn holds the status page view model and the activity.
                accountViewModel.signIn(activity, z, new AccountAddedCallback(statusPageViewModel, activity, 0));
                return unit;
            }
        }
    }
}
