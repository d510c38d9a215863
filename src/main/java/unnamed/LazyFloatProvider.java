/*
 * Supplies a float read from a Compose State as a no-argument function: invoke unwraps the state's
 * current value as a Number and returns it boxed as a Float. kind is stored alongside, but every
 * branch reads the same state the same way.
 */
package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class LazyFloatProvider implements Function0 {
    @Override
    public final Object invoke() {
        State state;
        // Cases 0 to 4 and any other kind behave identically.
        switch (kind) {
            case 0:
                state = lazyValue;
                // A value that is not a Number throws ClassCastException, and a null value throws
                // NullPointerException.
                return ((Number) state.getValue()).floatValue();
            case 1:
                state = lazyValue;
                return ((Number) state.getValue()).floatValue();
            case 2:
                state = lazyValue;
                return ((Number) state.getValue()).floatValue();
            case 3:
                state = lazyValue;
                return ((Number) state.getValue()).floatValue();
            case 4:
            default:
                state = lazyValue;
                return ((Number) state.getValue()).floatValue();
        }
    }

    // --------------------------------------------------------
    // -------------- constructors ----------------------------
    // --------------------------------------------------------

    public LazyFloatProvider(State state, int kind) {
        this.kind = kind;
        this.lazyValue = state;
    }

    public final int kind;
    public final State lazyValue;
}
