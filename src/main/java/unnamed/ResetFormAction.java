/*
 * Action that clears a form when invoked, with index choosing which one. Index 0 resets only the
 * incidents form; any other index resets the incidents form and then the maintenance form. Either
 * way it records an analytics event and a matching debug log line, runs the onReset callback, and
 * then replaces the shared state with a fresh ViewState(null, false, null). It returns Unit.
 */
package unnamed;

public final class ResetFormAction
implements Action {
    public final MutableStateHolder state;
    public final MaintenanceViewModel form;
    public final Action onReset;
    public final int index;

    public ResetFormAction(MaintenanceViewModel maintenanceViewModel, Action action, MutableStateHolder mutableStateHolder, int n) {
        this.index = n;
        this.form = maintenanceViewModel;
        this.onReset = action;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        Unit unit2 = null;
        Unit unit3 = Unit.INSTANCE;
        MutableStateHolder mutableStateHolder = this.state;
        Action action = this.onReset;
        MaintenanceViewModel maintenanceViewModel = this.form;
        switch (n) {
            default: {
                AnalyticsTracker.logEvent("Reset_Schedule_Maintenance_Form-MAINTENANCE", null);
                Object object = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.debug("Event : ".concat("Reset_Schedule_Maintenance_Form-MAINTENANCE"));
                maintenanceViewModel.resetIncidentsForm();
                maintenanceViewModel.resetMaintenanceForm();
                action.invoke();
                // Both branches end the same way; they differ only in the event name and the extra
                // maintenance reset.
                mutableStateHolder.setValue(new ViewState(null, false, null));
                unit2 = unit3;
                return unit2;
            }
            // Index 0 falls through to the code after the switch.
            case 0: 
        }
        AnalyticsTracker.logEvent("Reset_Create_Incident_Form-INCIDENTS", null);
        Object object = AnalyticsLogger.INSTANCE;
        AnalyticsLogger.debug("Event : ".concat("Reset_Create_Incident_Form-INCIDENTS"));
        maintenanceViewModel.resetIncidentsForm();
        action.invoke();
        mutableStateHolder.setValue(new ViewState(null, false, null));
        return unit3;
    }
}
