/*
 * Click handler for maintenance actions, where kind selects notify subscribers (0), edit (1) or
 * delete (any other value). Each branch tracks and logs an analytics event named after the action,
 * then proceeds only when the network is available. Otherwise it shows message as a toast. On
 * success it prepares state on the view model and writes to the shared mutable state to open the
 * matching screen: Boolean.TRUE for notify and edit, an IncidentState for delete. The caller must
 * therefore supply a state holder whose value type fits the chosen kind.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.data.MaintenanceIncident;
import com.zoho.mestatusiq.form.NotifySubscribersForm;

public final class MaintenanceActionTask implements NoArgFunction {
    /**
     * Set by the first constructor. The four-argument constructor always uses 0.
     */
    public final int kind;
    public final IncidentListViewModel viewModel;
    public final Context context;
    public final MutableValue state;
    public final String message;

    public MaintenanceActionTask(IncidentListViewModel incidentListViewModel, Context context, MutableValue mutableState, String str, int i) {
        this.kind = i;
        this.viewModel = incidentListViewModel;
        this.context = context;
        this.state = mutableState;
        this.message = str;
    }

    @Override
    public final Object invoke() {
        UnitResult unit = UnitResult.INSTANCE;
        final MutableValue mutableState = this.state;
        final IncidentListViewModel incidentListViewModel = this.viewModel;
        final Context context = this.context;
        final String str = this.message;
        switch (this.kind) {
            case 0: {
                // The event is tracked before the connectivity check, so it is recorded even when
                // offline.
                AnalyticsTracker.track("Tapped_Notify_Subscribers_Action-MAINTENANCE", null);
                Object logger = Logger3.INSTANCE;
                Logger3.log("Event : Tapped_Notify_Subscribers_Action-MAINTENANCE");
                if (AppUtils.isInternetAvailable(context)) {
                    // The form is stored on the view model before the state flips to true, so
                    // whatever opens on that change finds the form ready. It takes the view
                    // model's error reporter, the timezones loaded from the app, and the list
                    // state's components and subscribers.
                    incidentListViewModel.notifyForm = new NotifySubscribersForm(incidentListViewModel.errorReporter, AppUtils.loadTimezones(incidentListViewModel.app), incidentListViewModel.listState.components, incidentListViewModel.listState.subscribers, incidentListViewModel);
                    mutableState.setValue(Boolean.TRUE);
                } else {
                    AppUtils.showToast(context, str);
                }
                return unit;
            }
            case 1: {
                IncidentListState listState = incidentListViewModel.listState;
                // A listed incident equal to a placeholder built from null arguments is treated as
                // no incident, and the maintenance incident is used instead.
                boolean isEmptyIncident = Equality.areEqual(listState.incident, new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2147483647, null));
                String str3 = "Tapped_Scheduled_Edit_Action-MAINTENANCE";
                if (!isEmptyIncident) {
                    if (AppUtils.isInternetAvailable(context)) {
                        // "ongoing" picks the ongoing name, "scheduled" keeps the default
                        // scheduled name, and any other status is reported as completed. status
                        // must be non-null because equals is called on it.
                        if (listState.status.equals("ongoing")) {
                            str3 = "Tapped_Ongoing_Maintenance_Edit_Action-MAINTENANCE_DETAILS";
                        } else if (!listState.status.equals("scheduled")) {
                            str3 = "Tapped_Completed_Edit_Action-MAINTENANCE";
                        }
                        AnalyticsTracker.track(str3, null);
                        Object logger = Logger3.INSTANCE;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("Event : ");
                        sb2.append(str3);
                        Logger3.log(sb2.toString());
                        String status = listState.status;
                        // Only "scheduled" calls editScheduled. Every other status, including
                        // completed, calls editOngoing.
                        if (status.equals("scheduled")) {
                            incidentListViewModel.editScheduled();
                        } else if (status.equals("ongoing")) {
                            incidentListViewModel.editOngoing();
                        } else {
                            incidentListViewModel.editOngoing();
                        }
                        mutableState.setValue(Boolean.TRUE);
                    } else {
                        AppUtils.showToast(context, str);
                    }
                } else if (!Equality.areEqual(incidentListViewModel.getMaintenanceIncident(), new MaintenanceIncident(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16383, null)) && incidentListViewModel.getMaintenanceIncident() != null) {
                    if (!AppUtils.isInternetAvailable(context)) {
                        AppUtils.showToast(context, str);
                    } else {
                        AnalyticsTracker.track("Tapped_Scheduled_Edit_Action-MAINTENANCE", null);
                        Object logger = Logger3.INSTANCE;
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("Event : ");
                        sb3.append("Tapped_Scheduled_Edit_Action-MAINTENANCE");
                        Logger3.log(sb3.toString());
                        incidentListViewModel.editScheduled();
                        mutableState.setValue(Boolean.TRUE);
                    }
                }
                return unit;
            }
            default: {
                IncidentListState listState = incidentListViewModel.listState;
                // Delete has no fallback. With a placeholder incident it does nothing at all.
                if (!Equality.areEqual(listState.incident, new Incidents(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 2147483647, null))) {
                    if (AppUtils.isInternetAvailable(context)) {
                        String str2;
                        if (listState.status.equals("ongoing")) {
                            str2 = "Tapped_Ongoing_Delete_Action-MAINTENANCE";
                        } else if (listState.status.equals("scheduled")) {
                            str2 = "Tapped_Scheduled_Delete_Action-MAINTENANCE";
                        } else {
                            str2 = "Tapped_Completed_Delete_Action-MAINTENANCE";
                        }
                        AnalyticsTracker.track(str2, null);
                        Object logger = Logger3.INSTANCE;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Event : ");
                        sb.append(str2);
                        Logger3.log(sb.toString());
                        // The state receives the incident to delete, a true flag and the action
                        // name "delete" instead of a Boolean.
                        mutableState.setValue(new IncidentState(listState.incident, true, "delete"));
                    } else {
                        AppUtils.showToast(context, str);
                    }
                }
                return unit;
            }
        }
    }

    /**
     * Same fields as the first constructor, with kind fixed to 0 for the notify-subscribers
     * action.
     */
    public MaintenanceActionTask(Context context, IncidentListViewModel incidentListViewModel, MutableValue mutableState, String str) {
        this.kind = 0;
        this.context = context;
        this.viewModel = incidentListViewModel;
        this.state = mutableState;
        this.message = str;
    }
}
