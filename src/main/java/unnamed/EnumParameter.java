/*
 * Carries an enum value next to the dispatcher handed to ParameterBase.
 */
package unnamed;

public final class EnumParameter extends ParameterBase {
    public final Enum value;

    public EnumParameter(Dispatcher dispatcher, Enum value) {
        super(dispatcher);
        this.value = value;
    }
}
