/*
 * One-argument callback that updates a state holder with an incoming value and forwards a result
 * to callback, with the steps chosen by kind. Both constructors store the same two things and
 * differ only in parameter order.
 */
package unnamed;

import com.zoho.mestatusiq.data.Incidents;

public final class ValueSyncAction implements ve2 {
    public final int kind;
    public final qh4 state;
    public final ve2 callback;

    public ValueSyncAction(qh4 mutableStateHolder, ve2 function1, int i) {
        this.kind = i;
        this.state = mutableStateHolder;
        this.callback = function1;
    }

    public ValueSyncAction(ve2 function1, qh4 mutableStateHolder, int i) {
        this.kind = i;
        this.callback = function1;
        this.state = mutableStateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        h77 unit = h77.a;
        qh4 mutableStateHolder = this.state;
        ve2 function1 = this.callback;
        switch (i) {
            // Stores the value first, then forwards the same object.
            case 0:
                bs6 holder3 = (bs6) obj;
                mutableStateHolder.setValue(holder3);
                function1.invoke(holder3);
                return unit;
            case 1:
                // Nothing is forwarded while no bs6 is stored. Otherwise packedFloats.a is
                // converted through the stored holder's b.g and that result is forwarded.
                sr4 packedFloats = (sr4) obj;
                bs6 holder32 = (bs6) mutableStateHolder.getValue();
                if (holder32 != null) {
                    function1.invoke(holder32.b.g(packedFloats.a));
                }
                return unit;
            case 2:
                Incidents incidents = (Incidents) obj;
                // Logs the chosen-incident event, clears the holder to null and only then forwards
                // the incident.
                AnalyticsTracker.trackEvent("Post_Update_Incident_Chosen-CONTROL_PANEL_TILE", null);
                AnalyticsLogger analyticsLogger = AnalyticsLogger.INSTANCE;
                AnalyticsLogger.log("Event : Post_Update_Incident_Chosen-CONTROL_PANEL_TILE");
                mutableStateHolder.setValue(null);
                function1.invoke(incidents);
                return unit;
            case 3:
                Boolean bool = (Boolean) obj;
                // A null Boolean throws here, before the holder is reset to false.
                bool.getClass();
                mutableStateHolder.setValue(Boolean.FALSE);
                function1.invoke(bool);
                return unit;
            default:
                Boolean bool2 = (Boolean) obj;
                // Unboxing throws if the argument or the stored value is null.
                boolean zBooleanValue = bool2;
                // Only a change of the stored flag is reported: 1 when switched on, -1 when switched off.
                if (zBooleanValue != ((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    mutableStateHolder.setValue(bool2);
                    function1.invoke(zBooleanValue ? 1 : -1);
                }
                return unit;
        }
    }
}
