/*
 * Handles a remove-account tap. It records the "Tapped_Account_Remove-MORE" event with
 * AppticsEvents and writes the matching "Event : " line with AppticsLogs. It then stores the
 * tapped UserData in stateHolder and sets successState to true. Every mode value takes these same
 * steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.analytics.AppticsEvents;
import com.zoho.apptics.feedback.AppticsLogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RemoveAccountAction implements Function0 {
    public final MutableState stateHolder;

    public final UserData userData;

    public final int mode;

    public final MutableState successState;

    public RemoveAccountAction(MutableState stateHolder, UserData userData, MutableState successState, int mode) {
        this.mode = mode;
        this.stateHolder = stateHolder;
        this.userData = userData;
        this.successState = successState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState successState = this.successState;
        UserData userData = this.userData;
        MutableState stateHolder = this.stateHolder;
        switch (this.mode) {
            case 0:
                String event = "Tapped_Account_Remove-MORE";
                AppticsEvents.INSTANCE.addEvent(event, null);
                AppticsLogs.INSTANCE.writeLog("Event : ".concat(event));
                // The account is stored before successState turns true, so code that reacts to the
                // flag on this thread finds the account already set.
                stateHolder.setValue(userData);
                successState.setValue(Boolean.TRUE);
                return unit;
            default:
                String eventName = "Tapped_Account_Remove-MORE";
                AppticsEvents.INSTANCE.addEvent(eventName, null);
                AppticsLogs.INSTANCE.writeLog("Event : ".concat(eventName));
                stateHolder.setValue(userData);
                successState.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
