/*
 * Runs one of several incident actions, chosen by the type code, against a view model and a shared
 * state holder. What the holder contains depends on the code. Cases 0, 2, 3, 4, 5 and the default
 * store or read a Boolean, case 1 stores a PostmortemState, and cases 6 and 7 read a
 * PostmortemState back. A caller must therefore pass a holder that matches the code, or a cast
 * fails. Opening actions record an analytics event and then set the holder. Confirming actions may
 * launch a DeleteActionLambda and then reset the holder.
 */
package unnamed;

import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.data.Postmortem;
import com.zoho.mestatusiq.form.AddPostmortemForm;

public final class PostmortemActionLambda implements se2 {
    public final int type;
    public final qh4 resultState;
    public final IncidentActionsViewModel viewModel;

    public PostmortemActionLambda(qh4 resultState, IncidentActionsViewModel viewModel, int type) {
        this.type = type;
        this.resultState = resultState;
        this.viewModel = viewModel;
    }

    /**
     * Differs from the other constructor only in parameter order; both store the same three
     * fields.
     */
    public PostmortemActionLambda(IncidentActionsViewModel viewModel, qh4 resultState, int type) {
        this.type = type;
        this.viewModel = viewModel;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        int i = this.type;
        IncidentActionsViewModel incidentActionsViewModel = this.viewModel;
        qh4 mutableStateHolder = this.resultState;
        switch (i) {
            case 0:
                // Cases 0, 1, 3 and 4 do nothing while the filter's loadingState is true, so taps
                // during a load are dropped.
                if (!((Boolean) incidentActionsViewModel.incidentFilter.loadingState.getValue()).booleanValue()) {
                    IncidentFilter incidentFilter = incidentActionsViewModel.incidentFilter;
                    String event;
                    if (incidentFilter.incident.getPostmortem() != null) {
                        Postmortem postmortem = incidentFilter.incident.getPostmortem();
                        // The edit event is chosen only when a postmortem exists and its body is
                        // non-null. A missing postmortem, or one with a null body, records the add
                        // event.
                        event = (postmortem != null ? postmortem.getBody() : null) == null ? "Tapped_Add_Postmortem_Action-INCIDENT_DETAILS" : "Tapped_Edit_Postmortem_Action-INCIDENT_DETAILS";
                    } else {
                        event = "Tapped_Add_Postmortem_Action-INCIDENT_DETAILS";
                    }
                    AnalyticsTracker.addEvent(event, null);
                    Logger3.d("Event : ".concat(event));
                    incidentActionsViewModel.addPostmortemForm = new AddPostmortemForm(incidentActionsViewModel);
                    mutableStateHolder.setValue(Boolean.TRUE);
                }
                return unit;
            case 1:
                if (((Boolean) incidentActionsViewModel.incidentFilter.loadingState.getValue()).booleanValue()) {
                    return unit;
                }
                AnalyticsTracker.addEvent("Tapped_Delete_Postmortem_Action-INCIDENT_DETAILS", null);
                Logger3.d("Event : Tapped_Delete_Postmortem_Action-INCIDENT_DETAILS");
                // Stores the current postmortem, the boolean true and the action "delete". Case 7
                // later reads these same fields to decide on the delete.
                mutableStateHolder.setValue(new PostmortemState(null, incidentActionsViewModel.incidentFilter.incident.getPostmortem(), null, true, "delete"));
                return unit;
            case 2:
                AnalyticsTracker.addEvent("Tapped_Post_Update_Action-INCIDENTS", null);
                Logger3.d("Event : Tapped_Post_Update_Action-INCIDENTS");
                incidentActionsViewModel.resetNewUpdateForm();
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // Cases 3 and 4 share one body. Besides the loading check, they are blocked when
                // tzStore is read-only, and unlike case 0 they record no event.
                if (AppUtils.tzStore.isReadOnly() || ((Boolean) incidentActionsViewModel.incidentFilter.loadingState.getValue()).booleanValue()) {
                    return unit;
                }
                incidentActionsViewModel.addPostmortemForm = new AddPostmortemForm(incidentActionsViewModel);
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 4:
                if (AppUtils.tzStore.isReadOnly() || ((Boolean) incidentActionsViewModel.incidentFilter.loadingState.getValue()).booleanValue()) {
                    return unit;
                }
                incidentActionsViewModel.addPostmortemForm = new AddPostmortemForm(incidentActionsViewModel);
                mutableStateHolder.setValue(Boolean.TRUE);
                return unit;
            case 5:
                AnalyticsTracker.addEvent("Pulled_To_Refresh-INCIDENT_DETAILS", null);
                Logger3.d("Event : Pulled_To_Refresh-INCIDENT_DETAILS");
                // The holder becomes true before the request starts. A StateUpdateLambda with code
                // 5 over the same holder is given to sendIncidentUpdate.
                mutableStateHolder.setValue(Boolean.TRUE);
                incidentActionsViewModel.sendIncidentUpdate(String.valueOf(incidentActionsViewModel.incidentFilter.incident.getIncidentId()), incidentActionsViewModel.incidentFilter.pageId, String.valueOf(incidentActionsViewModel.incidentFilter.incident.getIncidentBeganAt()), new StateUpdateLambda(5, mutableStateHolder));
                return unit;
            case 6:
                // A delete starts only if a status update is held, o43.u matches its action
                // against "delete", and getEncIncStateProgressId is non-null. onDeleteStarted runs
                // before the launch.
                if (((PostmortemState) mutableStateHolder.getValue()).statusUpdates != null) {
                    IncidentStatusUpdates statusUpdates = ((PostmortemState) mutableStateHolder.getValue()).statusUpdates;
                    String action = ((PostmortemState) mutableStateHolder.getValue()).action;
                    if (o43.u(action, "delete") && statusUpdates.getEncIncStateProgressId() != null) {
                        incidentActionsViewModel.onDeleteStarted();
                        // DeleteActionLambda code 1 is used here for status updates; case 7 uses
                        // code 0 for postmortems.
                        rn7.S(sd7.a(incidentActionsViewModel), null, null, new DeleteActionLambda(incidentActionsViewModel, null, 1), 3);
                    }
                }
                // The reset happens whether or not a delete was launched, so both outcomes leave
                // the same empty PostmortemState with false.
                mutableStateHolder.setValue(new PostmortemState(null, null, null, false, null));
                return unit;
            case 7:
                if (((PostmortemState) mutableStateHolder.getValue()).postmortem != null) {
                    Postmortem postmortem = ((PostmortemState) mutableStateHolder.getValue()).postmortem;
                    String action = ((PostmortemState) mutableStateHolder.getValue()).action;
                    // Unlike case 6, nothing runs before the launch, and a postmortem with a null
                    // body is never deleted.
                    if (o43.u(action, "delete") && postmortem.getBody() != null) {
                        rn7.S(sd7.a(incidentActionsViewModel), null, null, new DeleteActionLambda(incidentActionsViewModel, null, 0), 3);
                    }
                }
                mutableStateHolder.setValue(new PostmortemState(null, null, null, false, null));
                return unit;
            default:
                // Clears the status update text and sets the flag false only when it is currently
                // true, so repeated calls change nothing.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    incidentActionsViewModel.newUpdateForm.getStatusUpdate().text.setValue("");
                    mutableStateHolder.setValue(Boolean.FALSE);
                }
                return unit;
        }
    }
}
