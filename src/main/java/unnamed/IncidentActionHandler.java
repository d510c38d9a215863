/*
 * One Action class serving three incident operations, chosen by caseId. Each case first checks
 * connectivity; when offline it shows the no-internet message and stops. Otherwise it runs the
 * optional actionState callback, then acts on the incident. Case 0 validates the update field and
 * launches an UpdateIncidentTask only if the field passes. Case 1 and every other value submit the
 * update text directly and differ only in the boolean passed to submitUpdate.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;

public final class IncidentActionHandler implements Action {
    public final int caseId;
    public final Context context;
    public final IncidentActionState actionState;
    public final IncidentWrapper incident;
    public final String updateText;
    public final MutableStateHolder loading;

    public IncidentActionHandler(Context context, IncidentActionState IncidentActionState, IncidentWrapper IncidentWrapper, String str, MutableStateHolder MutableStateHolder, int i) {
        this.caseId = i;
        this.context = context;
        this.actionState = IncidentActionState;
        this.incident = IncidentWrapper;
        this.updateText = str;
        this.loading = MutableStateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                if (!AppUtils.isInternetAvailable(this.context)) {
                    RegexHelper.showMessage(this.context, R.string.no_internet, this.context);
                    return Unit.INSTANCE;
                }
                IncidentActionState IncidentActionState = this.actionState;
                if (IncidentActionState != null) {
                    ((ActionCallback) IncidentActionState).run();
                }
                // The field is prepared, validated and logged before isValid is read, so the check
                // reflects the current input. An invalid field ends the action without launching
                // anything.
                this.incident.prepareUpdate();
                this.incident.getUpdateField().validate(false);
                this.incident.getUpdateField().logRawValue();
                if (this.incident.getUpdateField().isValid()) {
                    // The task runs in the incident's view-model scope and gets the same update
                    // text and loading holder that the direct submit paths use.
                    CoroutineBuilders.launchDefault(ViewModelScopes.scopeOf(this.incident), null, null, new UpdateIncidentTask(this.incident, this.updateText, this.loading, null), 3);
                }
                return Unit.INSTANCE;
            case 1:
                if (AppUtils.isInternetAvailable(this.context)) {
                    IncidentActionState IncidentActionState2 = this.actionState;
                    if (IncidentActionState2 != null) {
                        ((ActionCallback) IncidentActionState2).run();
                    }
                    this.incident.submitUpdate(this.updateText, this.loading, false);
                    return Unit.INSTANCE;
                }
                RegexHelper.showMessage(this.context, R.string.no_internet, this.context);
                return Unit.INSTANCE;
            default:
                // Any caseId other than 0 and 1 lands here and submits with true, its only
                // difference from case 1.
                if (AppUtils.isInternetAvailable(this.context)) {
                    IncidentActionState IncidentActionState3 = this.actionState;
                    if (IncidentActionState3 != null) {
                        ((ActionCallback) IncidentActionState3).run();
                    }
                    this.incident.submitUpdate(this.updateText, this.loading, true);
                    return Unit.INSTANCE;
                }
                RegexHelper.showMessage(this.context, R.string.no_internet, this.context);
                return Unit.INSTANCE;
        }
    }
}
