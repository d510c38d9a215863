/*
 * Handles a tap on one incident action menu entry. It first clears uiState, then picks a branch by
 * the action's key string; each branch sends an analytics event and writes the same event name to
 * the debug log before updating shared state holders or starting an activity. Maintenance and
 * delete requests go to actionState as a ViewState carrying the incident and the chosen action.
 * Post-update and edit only raise their dialog flags, and view-in-browser opens an external URL.
 * An unknown key does nothing beyond the initial reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.form.EditIncidentsForm;

import java.util.Arrays;

public final class IncidentActionHandler2 implements Action {
    /**
     * Receives the incident and a pending action name in the mark-as-maintenance and delete cases.
     */
    public final MutableStateHolder actionState;
    public final MutableStateHolder editDialogState;
    public final Incidents incident;
    public final IncidentActionsViewModel viewModel;
    public final MutableStateHolder postUpdateState;
    public final MutableStateHolder uiState;
    /**
     * A value of 1 selects the Historic variants of the edit and delete event names; any other
     * value selects the Active ones.
     */
    public final int isHistoric;
    public final ActionEvent action;
    public final Activity activity;

    public IncidentActionHandler2(MutableStateHolder mutableStateHolder, ActionEvent actionEvent, IncidentActionsViewModel incidentActionsViewModel, MutableStateHolder mutableStateHolder2, Activity activity, Incidents incidents, int i, MutableStateHolder mutableStateHolder3, MutableStateHolder mutableStateHolder4) {
        this.uiState = mutableStateHolder;
        this.action = actionEvent;
        this.viewModel = incidentActionsViewModel;
        this.postUpdateState = mutableStateHolder2;
        this.activity = activity;
        this.incident = incidents;
        this.isHistoric = i;
        this.editDialogState = mutableStateHolder3;
        this.actionState = mutableStateHolder4;
    }

    @Override
    public final Object invoke() {
        // Runs for every key, including unknown ones, before any branch.
        this.uiState.setValue(new ViewState(null, false, null));
        String str = this.action.key;

        int hashCode = str.hashCode();

        IncidentActionsViewModel incidentActionsViewModel = this.viewModel;
        Incidents incidents = this.incident;
        int i = this.isHistoric;
        MutableStateHolder mutableStateHolder = this.postUpdateState;
        MutableStateHolder mutableStateHolder2 = this.actionState;
        // Switching on the hash code narrows the candidates, and each case still checks equals, so
        // a different key with a colliding hash falls through without acting.
        switch (hashCode) {
            case -1234454092:
                if (str.equals("markAsMaintenance")) {
                    AnalyticsTracker.trackEvent("Tapped_Mark_As_Maintenance_Action-INCIDENTS", null);
                    Object markLogger = Logger3.instance;
                    Logger3.d("Event : Tapped_Mark_As_Maintenance_Action-INCIDENTS");
                    mutableStateHolder2.setValue(new ViewState(incidents, true, "markAsMaintenance"));
                    break;
                }
                break;
            case -629235287:
                if (str.equals("PostUpdate")) {
                    AnalyticsTracker.trackEvent("Tapped_Post_Update_Action-INCIDENTS", null);
                    Object postLogger = Logger3.instance;
                    Logger3.d("Event : Tapped_Post_Update_Action-INCIDENTS");
                    // resetNewUpdateForm is called before the post-update flag is raised.
                    incidentActionsViewModel.resetNewUpdateForm();
                    mutableStateHolder.setValue(Boolean.TRUE);
                    break;
                }
                break;
            case -356790018:
                if (str.equals("ViewInBrowser")) {
                    AnalyticsTracker.trackEvent("Tapped_Preview_In_Browser_Action-INCIDENTS", null);
                    Object browserLogger = Logger3.instance;
                    Logger3.d("Event : Tapped_Preview_In_Browser_Action-INCIDENTS");
                    Activity activity = this.activity;
                    String string = activity.getString(R.string.view_in_browser_url);
                    string.getClass();
                    // Fills the view_in_browser_url template with the stored default status page
                    // subdomain (or an empty string if none is stored) and the value of
                    // getEncIncId, in that order.
                    String string2 = String.format(string, Arrays.copyOf(new Object[]{AppUtils.tzStore.prefs.getString("default_status_page_subdomain", ""), incidents.getEncIncId()}, 2));
                    Intent intent = new Intent("android.intent.action.VIEW");
                    Uri uri = Uri.parse(string2);
                    uri.getClass();
                    intent.setData(uri);
                    // resolveActivity returns null when no installed app handles the VIEW intent,
                    // and starting the intent then would throw, so a no_browser toast is shown
                    // instead.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(intent);
                        break;
                    } else {
                        String string3 = activity.getString(R.string.no_browser);
                        string3.getClass();
                        AppUtils.showToast(activity, string3);
                        break;
                    }
                }
                break;
            case 2155050:
                // Editing is skipped while no incident is selected (the selection equals an empty Incidents)
                if (str.equals("Edit") && !o43.u(incidentActionsViewModel.state.selectedIncident,
                        new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, Integer.MAX_VALUE, null))) {
                    AnalyticsTracker.trackEvent(i == 1 ? "Tapped_Historic_Edit_Action-INCIDENTS" : "Tapped_Active_Edit_Action-INCIDENTS", null);
                    Object editLogger = Logger3.instance;
                    Logger3.d("Event : " + (i == 1 ? "Tapped_Historic_Edit_Action-INCIDENTS" : "Tapped_Active_Edit_Action-INCIDENTS"));
                    // A fresh EditIncidentsForm is built on each tap from the view model's scope,
                    // the timezones loaded from its timezone data, and the form source and config
                    // in its state, and only then is the edit dialog flag set.
                    incidentActionsViewModel.editIncidentsForm = new EditIncidentsForm(incidentActionsViewModel.scope, AppUtils.loadTimezones(incidentActionsViewModel.timezoneData), incidentActionsViewModel.state.formSource, incidentActionsViewModel.state.formConfig, incidentActionsViewModel);
                    this.editDialogState.setValue(Boolean.TRUE);
                    break;
                }
                break;
            case 2043376075:
                if (str.equals("Delete")) {
                    AnalyticsTracker.trackEvent(i == 1 ? "Tapped_Historic_Delete_Action-INCIDENTS" : "Tapped_Active_Delete_Action-INCIDENTS", null);
                    Object deleteLogger = Logger3.instance;
                    Logger3.d("Event : " + (i == 1 ? "Tapped_Historic_Delete_Action-INCIDENTS" : "Tapped_Active_Delete_Action-INCIDENTS"));
                    mutableStateHolder2.setValue(new ViewState(incidents, true, "delete"));
                    break;
                }
                break;
        }
        // The same h77.a value is returned whichever branch ran.
        return h77.a;
    }
}
