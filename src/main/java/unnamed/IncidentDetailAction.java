/*
 * Zero-argument action whose behaviour is fixed by kind, set by the constructor used. The seven
 * fields are shared slots whose meaning depends on kind, and invoke casts them back to the types
 * that constructor stored. Kind 0 checks connectivity, validates the edit-incident form and then
 * either launches an IncidentUpdateTask in the view model's scope or shows errors. Kind 1 logs an
 * analytics event and then either hands the incident to two callbacks or selects it and navigates
 * to the detail route.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;
import com.zoho.mestatusiq.data.Incidents;

public final class IncidentDetailAction implements se2 {
    /**
     * 0 selects the form-submission branch of invoke; 1, or any other value, selects the
     * detail-navigation branch.
     */
    public final int kind;
    /**
     * Kind 0 stores the Context here; kind 1 stores the callback that runs only when active is
     * true.
     */
    public final Object contextField;
    public final Object target;
    /**
     * Kind 0: IncidentActionsViewModel; kind 1: the callback invoked on both the active and
     * inactive paths.
     */
    public final Object navigation;
    public final String status;
    /**
     * Kind 0: second string passed to IncidentUpdateTask; kind 1: IncidentLoaderViewModel.
     */
    public final Object extra;
    /**
     * Kind 0: state holder passed to IncidentUpdateTask; kind 1: controller used for the detail
     * route.
     */
    public final Object navigator;
    public final boolean active;

    public IncidentDetailAction(String str, boolean z, ve2 function1, Incidents incidents, ve2 function12, IncidentLoaderViewModel incidentLoaderViewModel, mj4 navController) {
        this.kind = 1;
        this.status = str;
        this.active = z;
        this.contextField = function1;
        this.target = incidents;
        this.navigation = function12;
        this.extra = incidentLoaderViewModel;
        this.navigator = navController;
    }

    public IncidentDetailAction(Context context, sa6 controller, IncidentActionsViewModel incidentActionsViewModel, String str, String str2, qh4 mutableStateHolder, boolean z) {
        this.kind = 0;
        this.contextField = context;
        this.target = controller;
        this.navigation = incidentActionsViewModel;
        this.status = str;
        this.extra = str2;
        this.navigator = mutableStateHolder;
        this.active = z;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        h77 unit = h77.a;
        Object obj = this.navigator;
        Object obj2 = this.extra;
        Object obj3 = this.navigation;
        Object obj4 = this.target;
        Object obj5 = this.contextField;
        switch (i) {
            case 0:
                Context context = (Context) obj5;
                sa6 controller = (sa6) obj4;
                IncidentActionsViewModel incidentActionsViewModel = (IncidentActionsViewModel) obj3;
                String str = (String) obj2;
                qh4 mutableStateHolder = (qh4) obj;
                // Without connectivity only the no_internet toast is shown; no validation runs and
                // no task starts.
                if (AppUtils.isInternetAvailable(context)) {
                    if (controller != null) {
                        ((md1) controller).a();
                    }
                    // getClass() throws NullPointerException for a null view model or holder
                    // before any form state is touched.
                    incidentActionsViewModel.getClass();
                    mutableStateHolder.getClass();
                    // The status is reset and the form is validated and logged before isValid is
                    // read, so isValid reflects this validation pass.
                    incidentActionsViewModel.resetStatus();
                    incidentActionsViewModel.getEditIncidentsForm().validate(false);
                    incidentActionsViewModel.getEditIncidentsForm().logRawValue();
                    if (incidentActionsViewModel.getEditIncidentsForm().isValid()) {
                        rn7.S(sd7.a(incidentActionsViewModel), null, null, new IncidentUpdateTask(incidentActionsViewModel, this.status, str, this.active, mutableStateHolder, null), 3);
                    } else {
                        incidentActionsViewModel.showValidationErrors();
                        StatusIqApplication statusIqApplication = incidentActionsViewModel.application;
                        StringBuilderUtil.showToast(statusIqApplication, R.string.invalid_entries, statusIqApplication);
                    }
                } else {
                    AppUtils.showStringResToast(context, R.string.no_internet);
                }
                return unit;
            default:
                ve2 function1 = (ve2) obj5;
                Incidents incidents = (Incidents) obj4;
                ve2 function12 = (ve2) obj3;
                IncidentLoaderViewModel incidentLoaderViewModel = (IncidentLoaderViewModel) obj2;
                mj4 navController = (mj4) obj;
                String str2 = this.status;
                // Any status other than exactly "active", including an empty string, logs the
                // resolved event; a null status throws here.
                if (str2.equals("active")) {
                    AnalyticsTracker.trackEvent("Viewed_Active_Incident_Details-INCIDENTS", null);
                    AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : Viewed_Active_Incident_Details-INCIDENTS");
                } else {
                    AnalyticsTracker.trackEvent("Viewed_Resolved_Incident_Details-INCIDENTS", null);
                    AnalyticsLogger analyticsLogger2 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : Viewed_Resolved_Incident_Details-INCIDENTS");
                }
                // When active is true there is no selectIncident and no navigation, and function1
                // runs before function12.
                if (this.active) {
                    function1.invoke(incidents);
                    function12.invoke(incidents);
                } else {
                    function12.invoke(incidents);
                    incidentLoaderViewModel.selectIncident(incidents);
                    IncidentFilter incidentFilter = incidentLoaderViewModel.state;
                    incidentFilter.getClass();
                    // The filter status is set to the same string that forms the route's status
                    // segment.
                    incidentFilter.incidentStatus = str2;
                    // The start time segment of the detail route is "null" when the incident has none.
                    if (incidents.getIncidentBeganAt() == null || o43.u(incidents.getIncidentBeganAt(), "")) {
                        mj4.d(navController, "incident_detail_screen/" + incidents.getIncidentId() + "/" + str2 + "/null/true", new wj4(true, false, -1, false, false, -1, -1), 4);
                    } else {
                        String incidentId = incidents.getIncidentId();
                        String incidentBeganAt = incidents.getIncidentBeganAt();
                        // Example: id "42", status "active", start "abc" gives
                        // "incident_detail_screen/42/active/abc/true"; both branches pass
                        // identical wj4 options and 4.
                        mj4.d(navController, "incident_detail_screen/" + incidentId + "/" + str2 + "/" + incidentBeganAt + "/true", new wj4(true, false, -1, false, false, -1, -1), 4);
                    }
                }
                return unit;
        }
    }
}
