/*
 * Runs as a no-argument callback that records the consent-popup-shown event and writes a debug
 * line for it. It then moves the session to "analytics_on_launch" unless the config's destination
 * route already names that screen. It always returns the unit singleton.
 */
package unnamed;

public final class AnalyticsLaunchAction implements NoArgFunction {
    public final int kind;
    public final MaintenanceItem config;
    public final ClientSession analytics;

    public AnalyticsLaunchAction(MaintenanceItem config, ClientSession analytics, int kind) {
        this.kind = kind;
        this.config = config;
        this.analytics = analytics;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        // Every value of kind, including 0 and 1, tracks the same event name with no properties.
        switch (kind) {
            case 0: {
                String eventName = "Apptics_Consent_Popup_Shown-USER_LIFE_CYCLE";
                AnalyticsTracker.trackEvent(eventName, null);
                break;
            }
            case 1:
            default: {
                String eventName = "Apptics_Consent_Popup_Shown-USER_LIFE_CYCLE";
                AnalyticsTracker.trackEvent(eventName, null);
                break;
            }
        }

        Object analyticsLogger = AnalyticsLogger.INSTANCE;
        AnalyticsLogger.debug("Event : " + "Apptics_Consent_Popup_Shown-USER_LIFE_CYCLE");
        MaintenanceItem entity = this.config;
        DestinationEntry destination;
        // A null config gives a null destination, and a null destination gives a null route, so a
        // missing config always leads to navigation.
        if (entity != null) {
            destination = entity.destination;
        } else {
            destination = null;
        }

        String route;
        if (destination != null) {
            route = (String) destination.details.route;
        } else {
            route = null;
        }

        // A null route never equals the target, so the session navigates. Navigation is skipped
        // only when the route is exactly "analytics_on_launch", which avoids pushing the same
        // screen twice.
        if (!ObjectUtils.areEqual(route, "analytics_on_launch")) {
            ClientSession.navigateWithDefaults(this.analytics, "analytics_on_launch", null, 6);
        }

        return unit;
    }
}
