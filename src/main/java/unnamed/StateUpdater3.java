/*
 * Function that casts its argument to Incidents, stores it in a Compose MutableState and returns
 * Unit. Both variant values lead to the same store. A non-Incidents argument throws
 * ClassCastException, and null is stored as is.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zoho.mestatusiq.data.Incidents;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateUpdater3 implements Function1 {
    public final int variant;
    public final MutableState state;

    public StateUpdater3(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableStateHolder = this.state;
        switch (this.variant) {
            case 0:
                Incidents incidents = (Incidents) obj;
                mutableStateHolder.setValue(incidents);
                break;
            default:
                Incidents latest = (Incidents) obj;
                mutableStateHolder.setValue(latest);
                break;
        }
        return unit;
    }
}
