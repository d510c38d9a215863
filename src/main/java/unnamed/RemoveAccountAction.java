package unnamed;

import androidx.compose.runtime.MutableState;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.apptics.analytics.AppticsEvents;
import com.zoho.apptics.feedback.AppticsLogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Logs the removal tap, stores the chosen account, then sets successState to true.
 */
public final class RemoveAccountAction implements Function0 {
    public final MutableState stateHolder;

    public final UserData userData;

    public final int mode;

    public final MutableState successState;

    public RemoveAccountAction(MutableState mutableState, UserData userData, MutableState mutableState2, int mode) {
        this.mode = mode;
        this.stateHolder = mutableState;
        this.userData = userData;
        this.successState = mutableState2;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState2 = this.successState;
        UserData userData = this.userData;
        MutableState mutableState = this.stateHolder;
        // Both branches are identical, so the value of mode does not change the behaviour.
        switch (i) {
            case 0:
                String str2 = "Tapped_Account_Remove-MORE";
                AppticsEvents.INSTANCE.addEvent(str2, null);
                Object obj = AppticsLogs.INSTANCE;
                AppticsLogs.INSTANCE.writeLog("Event : ".concat(str2));
                // The account is stored before the flag is raised, so anything reacting to the
                // flag already sees it.
                mutableState.setValue(userData);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
            default:
                String str3 = "Tapped_Account_Remove-MORE";
                AppticsEvents.INSTANCE.addEvent(str3, null);
                Object obj2 = AppticsLogs.INSTANCE;
                AppticsLogs.INSTANCE.writeLog("Event : ".concat(str3));
                mutableState.setValue(userData);
                mutableState2.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
