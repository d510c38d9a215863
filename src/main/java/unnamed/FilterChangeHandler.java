/*
 * Callback run with a changed filter value on a maintenance form; kind selects the handling. The
 * first three kinds ignore the value and re-run form validation with false. Any other kind handles
 * a timezone change by resetting the start and end dates.
 */
package unnamed;

import com.zoho.mestatusiq.data.DayOfWeek;
import com.zoho.mestatusiq.data.Timezones;

import java.util.Date;

public final class FilterChangeHandler implements Function1 {
    public final MaintenanceViewModel form;
    public final int kind;

    public FilterChangeHandler(MaintenanceViewModel form, int kind) {
        this.kind = kind;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                DayOfWeek day = (DayOfWeek) obj;
                this.form.getMaintenanceForm().validate(false);
                return Unit.INSTANCE;
            case 1:
                Date date = (Date) obj;
                this.form.getMaintenanceForm().validate(false);
                return Unit.INSTANCE;
            case 2:
                DayOfWeek otherDay = (DayOfWeek) obj;
                this.form.getMaintenanceForm().validate(false);
                return Unit.INSTANCE;
            default:
                Timezones selected = (Timezones) obj;
                // The conversion uses the timezone currently held in the form state, not the
                // argument.
                Timezones previousValue = (Timezones) this.form.getMaintenanceForm().getTimezone().state.getValue();
                // With no previous timezone, both dates keep their current values.
                if (previousValue != null) {
                    // Both dates are derived from this one current-time string, so start and end
                    // receive the same converted date.
                    String dateAsString = new Date().toString();
                    Date startDate = ComposeColorConverter.parseDate(AppUtils.convertTimezoneDate(previousValue.getId(), dateAsString));
                    this.form.getMaintenanceForm().getStartDate().state.setValue(startDate);
                    Date endDate = ComposeColorConverter.parseDate(AppUtils.convertTimezoneDate(previousValue.getId(), dateAsString));
                    this.form.getMaintenanceForm().getEndDate().state.setValue(endDate);
                }
                return Unit.INSTANCE;
        }
    }
}
