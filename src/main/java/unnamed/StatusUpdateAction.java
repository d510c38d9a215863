/*
 * Stores a set of incident status updates on the view model's filter and publishes them to a state
 * holder. Every kind runs the same code and returns Unit.
 */
package unnamed;

import com.zoho.mestatusiq.data.IncidentStatusUpdates;

public final class StatusUpdateAction implements Action {
    public final int kind;
    public final IncidentsViewModel store;
    public final IncidentStatusUpdates updates;
    public final MutableStateHolder state;

    public StatusUpdateAction(IncidentsViewModel incidentsViewModel, IncidentStatusUpdates incidentStatusUpdates, MutableStateHolder mutableStateHolder, int i) {
        this.kind = i;
        this.store = incidentsViewModel;
        this.updates = incidentStatusUpdates;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        switch (i) {
            default:
                MutableStateHolder stateHolder = this.state;
                IncidentStatusUpdates incidentStatusUpdates = this.updates;
                IncidentsViewModel incidentsViewModel = this.store;
                // The model, the updates and the filter are null-checked before any write, so a
                // null among them leaves both the filter and the holder untouched.
                incidentsViewModel.getClass();
                incidentStatusUpdates.getClass();
                IncidentFilter filter = incidentsViewModel.state;
                filter.getClass();
                filter.updates = incidentStatusUpdates;
                // The holder gets a fresh UpdatesState built from the same updates just stored on
                // the filter.
                stateHolder.setValue(new UpdatesState(incidentStatusUpdates, null, true));
        }
        return unit;
    }
}
