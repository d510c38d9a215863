/*
 * Callback whose actionId picks one behaviour for the maintenance detail screen, always acting on
 * one incident view model and one mutable state holder. The holder's value type depends on the
 * action: the delete cases read and reset a DeleteDialogState, while most others set a Boolean.
 * Cases 0 and 1 confirm deletions by launching a coroutine, cases 2 to 8 open forms, dialogs or
 * sections, case 9 refreshes, and any other id clears the status-update text. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.zoho.mestatusiq.data.IncidentStatusUpdates;
import com.zoho.mestatusiq.data.MaintenanceIncident;
import com.zoho.mestatusiq.data.Postmortem;
import com.zoho.mestatusiq.form.AddMaintenancePostmortemForm;

public final class PostmortemAction implements Action {

	public final int actionId;
	public final IncidentWrapper viewModel;
	public final MutableStateHolder state;

	/**
	 * Both constructors store the same three fields and differ only in parameter order.
	 */
	public PostmortemAction(MutableStateHolder state, IncidentWrapper viewModel, int actionId) {
		this.actionId = actionId;
		this.state = state;
		this.viewModel = viewModel;
	}

	public PostmortemAction(IncidentWrapper viewModel, MutableStateHolder state, int actionId) {
		this.actionId = actionId;
		this.viewModel = viewModel;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		int actionId = this.actionId;
		// runSetFlag and runSetText2 are constant fallbacks used only in case 9: false makes
		// !runSetFlag true, and the null text turns into the string "null" through String.valueOf.
		boolean runSetFlag = false;
		String runSetText2 = null;
		Unit unit = Unit.INSTANCE;

		MutableStateHolder state = this.state;
		IncidentWrapper viewModel = this.viewModel;
		switch (actionId) {
			// Deletes a status update only when the dialog state holds one, its action is "delete"
			// and it has a progress id.
			case 0:
				if (((DeleteDialogState) state.getValue()).statusUpdate != null) {
					IncidentStatusUpdates data = ((DeleteDialogState) state.getValue()).statusUpdate;
					data.getClass();
					String str = ((DeleteDialogState) state.getValue()).action;
					viewModel.getClass();
					if (Intrinsics.areEqual(str, "delete") && data.getEncIncStateProgressId() != null) {
						// Only this case calls onDeleteStarted before launching; case 0 passes 1
						// and case 1 passes 0 as the coroutine's last argument.
						viewModel.onDeleteStarted();
						CoroutineLauncher.launch(ScopeProvider2.scopeOf(viewModel), null, null, new DeleteIncidentUpdateCoroutine(viewModel, null, 1), 3);
					}
				}
				// The dialog state is reset to an empty one with its boolean false in every
				// outcome, including when nothing was deleted.
				state.setValue(new DeleteDialogState(null, null, null, false, null));
				return unit;
			// Same flow for a postmortem, which must have a body before deletion is launched.
			case 1:
				if (((DeleteDialogState) state.getValue()).postmortem != null) {
					Postmortem postmortem = ((DeleteDialogState) state.getValue()).postmortem;
					postmortem.getClass();
					String str2 = ((DeleteDialogState) state.getValue()).action;
					viewModel.getClass();
					if (Intrinsics.areEqual(str2, "delete") && postmortem.getBody() != null) {
						CoroutineLauncher.launch(ScopeProvider2.scopeOf(viewModel), null, null, new DeleteIncidentUpdateCoroutine(viewModel, null, 0), 3);
					}
				}
				state.setValue(new DeleteDialogState(null, null, null, false, null));
				return unit;
			case 2: {
				// Logs the post-update tap, lets the view model prepare the update, then sets the
				// Boolean to true.
				AnalyticsTracker.track("Tapped_Post_Update_Action-MAINTENANCE", null);
				Object analyticsLogger = AnalyticsLogger.INSTANCE;
				AnalyticsLogger.log("Event : ".concat("Tapped_Post_Update_Action-MAINTENANCE"));
				viewModel.preparePostUpdate();
				state.setValue(Boolean.TRUE);
				return unit;
			}
			case 3: {
				IncidentListState listState = viewModel.detailState;
				// Ignored while busy; a missing postmortem or one without a body is logged as
				// an add.
				if (!((Boolean) listState.busy.getValue()).booleanValue()) {
					if (listState.incident.getPostmortem() != null) {
						Postmortem postmortem = listState.incident.getPostmortem();
						if ((postmortem != null ? postmortem.getBody() : null) == null) {
							AnalyticsTracker.track("Tapped_Add_Postmortem_Action-MAINTENANCE_DETAILS", null);
							Object analyticsLogger2 = AnalyticsLogger.INSTANCE;
							AnalyticsLogger.log("Event : ".concat("Tapped_Add_Postmortem_Action-MAINTENANCE_DETAILS"));
						} else {
							AnalyticsTracker.track("Tapped_Edit_Postmortem_Action-MAINTENANCE_DETAILS", null);
							Object analyticsLogger3 = AnalyticsLogger.INSTANCE;
							AnalyticsLogger.log("Event : ".concat("Tapped_Edit_Postmortem_Action-MAINTENANCE_DETAILS"));
						}
					} else {
						AnalyticsTracker.track("Tapped_Add_Postmortem_Action-MAINTENANCE_DETAILS", null);
						Object analyticsLogger4 = AnalyticsLogger.INSTANCE;
						AnalyticsLogger.log("Event : ".concat("Tapped_Add_Postmortem_Action-MAINTENANCE_DETAILS"));
					}
					// Add and edit both open the same AddMaintenancePostmortemForm; only the
					// logged event differs.
					viewModel.form = new AddMaintenancePostmortemForm(viewModel);
					state.setValue(Boolean.TRUE);
				}
				return unit;
			}
			case 4:
				// Unless busy, opens the delete dialog for the incident's current postmortem with
				// action "delete", which case 1 later checks.
				if (!((Boolean) viewModel.detailState.busy.getValue()).booleanValue()) {
					AnalyticsTracker.track("Tapped_Delete_Postmortem_Action-MAINTENANCE_DETAILS", null);
					Object analyticsLogger5 = AnalyticsLogger.INSTANCE;
					AnalyticsLogger.log("Event : ".concat("Tapped_Delete_Postmortem_Action-MAINTENANCE_DETAILS"));
					state.setValue(new DeleteDialogState(null, viewModel.detailState.incident.getPostmortem(), null, true, "delete"));
				}
				return unit;
			case 5: {
				// Cases 5 and 6 differ only in the logged event and the section key stored before
				// the Boolean is set.
				AnalyticsTracker.track("Tapped_Affected_Component_View_More-MAINTENANCE_DETAILS", null);
				Object analyticsLogger6 = AnalyticsLogger.INSTANCE;
				AnalyticsLogger.log("Event : ".concat("Tapped_Affected_Component_View_More-MAINTENANCE_DETAILS"));
				viewModel.detailState.section.setValue("affectedComponents");
				state.setValue(Boolean.TRUE);
				return unit;
			}
			case 6: {
				AnalyticsTracker.track("Tapped_Update_History_View_More-MAINTENANCE_DETAILS", null);
				Object analyticsLogger7 = AnalyticsLogger.INSTANCE;
				AnalyticsLogger.log("Event : ".concat("Tapped_Update_History_View_More-MAINTENANCE_DETAILS"));
				viewModel.detailState.section.setValue("updateHistory");
				state.setValue(Boolean.TRUE);
				return unit;
			}
			case 7:
				// Cases 7 and 8 are identical and log nothing: the form opens only when
				// AppUtils.tzStore is not restricted and nothing is busy.
				if (!AppUtils.tzStore.isRestricted() && !((Boolean) viewModel.detailState.busy.getValue()).booleanValue()) {
					viewModel.form = new AddMaintenancePostmortemForm(viewModel);
					state.setValue(Boolean.TRUE);
				}
				return unit;
			case 8:
				if (!AppUtils.tzStore.isRestricted() && !((Boolean) viewModel.detailState.busy.getValue()).booleanValue()) {
					viewModel.form = new AddMaintenancePostmortemForm(viewModel);
					state.setValue(Boolean.TRUE);
				}
				return unit;
			case 9: {
				MaintenanceIncident incident = viewModel.getMaintenanceIncident();
				IncidentListState listState = viewModel.detailState;
				// Only maintenances not flagged as Site24x7 ones are refreshed here
				if ((incident != null ? incident.isSite24x7Maintenance() : null) != null) {
					MaintenanceIncident incident2 = viewModel.getMaintenanceIncident();
					// A null flag falls through to the refresh, while a non-null one returns
					// unless it is FALSE; if the incident is gone on this second read, !runSetFlag
					// is true and the refresh is skipped.
					if (incident2 != null ? !Intrinsics.areEqual(incident2.isSite24x7Maintenance(), Boolean.FALSE) : !runSetFlag) {
						return unit;
					}
				}
				AnalyticsTracker.track("Pulled_To_Refresh-MAINTENANCE_DETAILS", null);
				Object analyticsLogger8 = AnalyticsLogger.INSTANCE;
				AnalyticsLogger.log("Event : ".concat("Pulled_To_Refresh-MAINTENANCE_DETAILS"));
				// The Boolean is set true before the refresh starts, and the same holder is handed
				// to StateCallback with code 29.
				state.setValue(Boolean.TRUE);
				String valueOf;
				// The incident id wins; otherwise the maintenance id is used, and with neither the
				// id string becomes "null".
				if (listState.incident.getIncidentId() != null) {
					valueOf = String.valueOf(listState.incident.getIncidentId());
				} else {
					MaintenanceIncident incident3 = viewModel.getMaintenanceIncident();
					valueOf = String.valueOf(incident3 != null ? incident3.getMaintenanceId() : runSetText2);
				}
				viewModel.refresh(valueOf, listState.statusPage, String.valueOf(listState.incident.getIncidentBeganAt()), new StateCallback(29, state));
				return unit;
			}
			default:
				// Any other id clears the status form text and sets the Boolean false, but only
				// when it was true.
				if (((Boolean) state.getValue()).booleanValue()) {
					viewModel.statusForm.getStatusUpdate().text.setValue("");
					state.setValue(Boolean.FALSE);
				}
				return unit;
		}
	}
}
