/*
 * Resets one status-update message when a flag is set. Mode 0 targets the resolved status update
 * of the incidents form, and any other mode targets the plain status update.
 */
package unnamed;

public final class StateResetAction implements Action {
    public final int mode;
    public final MutableStateHolder flag;
    public final MaintenanceViewModel viewModel;

    public StateResetAction(MutableStateHolder flag, MaintenanceViewModel viewModel, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                MutableStateHolder flag = this.flag;
                // Nothing changes while the flag is false. When it is true, the message is cleared
                // to an empty string first and then the flag is set back to false, so a second
                // call does nothing.
                if (((Boolean) flag.getValue()).booleanValue()) {
                    this.viewModel.getIncidentsForm().getResolvedStatusUpdate().message.setValue("");
                    flag.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;

            default:
                MutableStateHolder flag2 = this.flag;
                if (((Boolean) flag2.getValue()).booleanValue()) {
                    this.viewModel.getIncidentsForm().getStatusUpdate().message.setValue("");
                    flag2.setValue(Boolean.FALSE);
                }
                return UnitValue.INSTANCE;
        }
    }
}
