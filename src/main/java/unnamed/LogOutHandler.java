/*
 * Handles the two steps of logging out, chosen by kind. Kind 1 runs when the logout button is
 * tapped: in demo mode it logs out at once, otherwise it records an analytics event and, if the
 * network is up, sets logoutState to true. Kind 0 runs on confirmation: it records its own event,
 * sets logoutState back to false and, when online with a non-null activity, asks the view model to
 * log out. Offline, both kinds show the no_internet message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.zoho.mestatusiq.R;

public final class LogOutHandler implements Action {

    // 0 = logout confirmed, 1 = logout button tapped
    public final int kind;
    public final Context context;
    public final Activity activity;
    public final AccountViewModel actions;
    public final MutableStateHolder logoutState;

    /**
     * Parameter order alone picks kind 0 here; the other constructor takes the same types in a
     * different order and sets kind 1.
     */
    public LogOutHandler(Context context, Activity activity, AccountViewModel actions, MutableStateHolder logoutState) {
        this.kind = 0;
        this.context = context;
        this.activity = activity;
        this.actions = actions;
        this.logoutState = logoutState;
    }

    public LogOutHandler(AccountViewModel actions, Activity activity, Context context, MutableStateHolder logoutState) {
        this.kind = 1;
        this.actions = actions;
        this.activity = activity;
        this.context = context;
        this.logoutState = logoutState;
    }

    @Override
    public final Object invoke() {
        h77 unit = h77.a;
        MutableStateHolder logoutState = this.logoutState;
        switch (this.kind) {
            case 0:
                AnalyticsTracker.logEvent("LogOut_Confirmation_Tapped-USER_LIFE_CYCLE", null);
                Object logger = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : ".concat("LogOut_Confirmation_Tapped-USER_LIFE_CYCLE"));
                // The state is cleared before the network check, so it ends false even when the
                // logout itself is not started.
                logoutState.setValue(false);
                Context context = this.context;
                Activity activity = this.activity;
                AccountViewModel actions = this.actions;
                if (AppUtils.isNetworkAvailable(context) && activity != null) {
                    actions.logOut(activity, new LogOutCallback(actions, activity, 1));
                } else {
                    RegexHelper.showMessage(context, R.string.no_internet, context);
                }
                return unit;
            default:
                DemoModeManager demoModeManager = DemoModeManager.INSTANCE;
                Context context2 = this.context;
                AccountViewModel accountViewModel = this.actions;
                Activity activity2 = this.activity;
                if (DemoModeManager.isDemoModeEnabled()) {
                    // Throws NullPointerException here when the activity is null, before logOut is
                    // reached; the demo path skips analytics and the network check.
                    activity2.getClass();
                    accountViewModel.logOut(activity2, new SyncCallbacks(24));
                } else {
                    AnalyticsTracker.logEvent("Tapped_Log_Out_Button-USER_LIFE_CYCLE", null);
                    Object logger2 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Tapped_Log_Out_Button-USER_LIFE_CYCLE"));
                    if (AppUtils.isNetworkAvailable(context2)) {
                        logoutState.setValue(true);
                    } else {
                        RegexHelper.showMessage(context2, R.string.no_internet, context2);
                    }
                }
                return unit;
        }
    }
}
