/*
 * Exposes one fixed StateValue through the StateSource type.
 */
package unnamed;

public final class StateHolder3 implements StateSource {
    public final StateValue state;

    public StateHolder3(StateValue stateValue) {
        this.state = stateValue;
    }
}
