/*
 * Single Action type that dispatches on caseId to one of several ClientSession operations. Cases 0
 * to 12, cases 18 to 28 and any other value just clear the session. Cases 13 and 14 track
 * analytics events whose names depend on whether AppUtils.tzStore reports MSP. Case 15 tracks
 * fixed names, and 14 and 15 then navigate to a settings route. Case 16 recomputes whether the
 * back callback is enabled from the back queue. Case 17 returns a new NavigationResult; every
 * other case returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;

public final class LambdaFunction implements Action {
    public final int caseId;
    public final ClientSession client;

    public LambdaFunction(ClientSession clientSession, int i) {
        this.caseId = i;
        this.client = clientSession;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            // Cases 0 through 12 share one body: each only calls clearSession, so the number
            // changes nothing here.
            case 0:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 1:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 2:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 3:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 4:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 5:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 6:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 7:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 8:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 9:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 10:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 11:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 12:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 13:
                // Logs an AnalyticsEvent against home_screen on the session, then tracks an
                // incidents-screen event named for MSP or BU portal users. Each tracked name is
                // also logged with an "Event : " prefix.
                AnalyticsEvent event = new AnalyticsEvent(3);
                ClientSession clientSession = this.client;
                clientSession.logEvent(event, "home_screen");
                if (AppUtils.tzStore.isMsp()) {
                    AnalyticsTracker.track("Navigated_To_Incidents_Screen-MSP_CUSTOMERS", null);
                    Object logger = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Navigated_To_Incidents_Screen-MSP_CUSTOMERS"));
                } else {
                    AnalyticsTracker.track("Navigated_To_Incidents_Screen-BU_PORTAL", null);
                    Object logger2 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Navigated_To_Incidents_Screen-BU_PORTAL"));
                }
                return Unit.INSTANCE;
            case 14:
                ClientSession clientSession2 = this.client;
                // Only the tracked event name depends on the MSP check; the navigation route below
                // is the same in both branches.
                if (AppUtils.tzStore.isMsp()) {
                    AnalyticsTracker.track("Viewed_MSP_Settings_Screen-USER_LIFE_CYCLE", null);
                    Object logger3 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Viewed_MSP_Settings_Screen-USER_LIFE_CYCLE"));
                } else {
                    AnalyticsTracker.track("Viewed_BU_Settings_Screen-USER_LIFE_CYCLE", null);
                    Object logger4 = AnalyticsLogger.INSTANCE;
                    AnalyticsLogger.log("Event : ".concat("Viewed_BU_Settings_Screen-USER_LIFE_CYCLE"));
                }
                // Uses the same NavigationOptions as case 15 but a different route; the trailing 4
                // is passed through to navigate unchanged.
                ClientSession.navigate(clientSession2, "settings_screen_from_dashboard", new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
                return Unit.INSTANCE;
            case 15:
                ClientSession clientSession3 = this.client;
                // Two events are tracked in order, the tap and then the screen view, with no MSP
                // branch, before navigating to settings_screen.
                AnalyticsTracker.track("Tapped_Settings-MORE", null);
                Object logger5 = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : ".concat("Tapped_Settings-MORE"));
                AnalyticsTracker.track("Viewed_Settings_Screen-USER_LIFE_CYCLE", null);
                AnalyticsLogger.log("Event : ".concat("Viewed_Settings_Screen-USER_LIFE_CYCLE"));
                ClientSession.navigate(clientSession3, "settings_screen", new NavigationOptions(true, false, -1, false, false, -1, -1), 4);
                return Unit.INSTANCE;
            case 16: {
                // The back callback is enabled only when more than one non-graph entry is on the back stack
                BackCallback backCallback = this.client.backCallback;
                // The flag starts false, so when backCallbackEnabled is off the queue is not read
                // and setEnabled receives false.
                boolean enabled = false;
                if (this.client.backCallbackEnabled) {
                    EntryDeque backQueue = this.client.config.backQueue;
                    int count;
                    // Counts the back-queue entries whose destination is not a GraphDestination;
                    // the negative check stops the int count from overflowing. For example, a
                    // queue holding a graph root, a list and a detail entry gives count 2, which
                    // enables the callback.
                    if (backQueue != null && backQueue.isEmpty()) {
                        count = 0;
                    } else {
                        Iterator iterator = backQueue.iterator();
                        count = 0;
                        while (iterator.hasNext()) {
                            if (!(((BackStackEntry) iterator.next()).destination instanceof GraphDestination) && ++count < 0) {
                                CollectionUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (count > 1) {
                        enabled = true;
                    }
                }
                backCallback.setEnabled(enabled);
                return Unit.INSTANCE;
            }
            case 17:
                ClientSession clientSession4 = this.client;
                // Reads the session context and the config resources and calls getClass on each,
                // which throws NullPointerException if either is null, then returns a new
                // NavigationResult.
                Context context = clientSession4.context;
                ResourcesProvider resources = clientSession4.config.resources;
                context.getClass();
                resources.getClass();
                return new NavigationResult();
            case 18:
                // Cases 18 through 28 and the default branch match cases 0 to 12: each only clears
                // the session.
                this.client.clearSession();
                return Unit.INSTANCE;
            case 19:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 20:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 21:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 22:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 23:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 24:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 25:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 26:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 27:
                this.client.clearSession();
                return Unit.INSTANCE;
            case 28:
                this.client.clearSession();
                return Unit.INSTANCE;
            default:
                this.client.clearSession();
                return Unit.INSTANCE;
        }
    }
}
