/*
 * A property reference whose get reads the inherited state object. For most kinds it casts that
 * object to ItemListState and returns its value. Kind 2 returns the object's simple class name
 * instead. invoke simply calls get. Reflection data is resolved through the type registry, and the
 * owner type comes from that resolved property.
 */
package unnamed;

public final class StateValueReference extends PropertyBase implements StateProperty {
    public final int kind;

    /**
     * Parameters are reordered for the superclass, with flags moved last; kind is kept separately
     * for get.
     */
    public StateValueReference(int flags, int i, Class cls, Object obj, String str, String str2) {
        super(obj, cls, str, str2, flags);
        this.kind = i;
    }

    @Override
    public final Provider2 buildReflected() {
        return TypeRegistry.INSTANCE.resolveProperty(this);
    }

    @Override
    public final OwnerType ownerType() {
        // Requires the reflected object to be a StateProperty, otherwise ClassCastException.
        return ((StateProperty) reflected()).ownerType();
    }

    @Override
    public final Object get() {
        // Kind 2 reports the receiver's class name instead of a state value
        switch (this.kind) {
            case 0:
                // Every kind except 2 casts the state object, so a non-ItemListState receiver
                // raises ClassCastException.
                return ((ItemListState) state).getValue();
            case 1:
                return ((ItemListState) state).getValue();
            case 2:
                return state.getClass().getSimpleName();
            case 3:
                return ((ItemListState) state).getValue();
            case 4:
                return ((ItemListState) state).getValue();
            case 5:
                return ((ItemListState) state).getValue();
            default:
                return ((ItemListState) state).getValue();
        }
    }

    @Override
    public final Object invoke() {
        return this.get();
    }
}
