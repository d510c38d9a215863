/*
 * A one-argument function that converts its argument to a long and passes it with a fixed index to
 * a LongSetter, returning whatever set returns.
 */
package unnamed;

public final class PropertyInvoker extends LambdaBase implements Function1 {
    public final int type;
    public final LongSetter receiver;
    public final int index;

    @Override
    public final Object invoke(Object packed) {
        int type = this.type;
        int index = this.index;
        LongSetter receiver = this.receiver;

        // Every value of type takes the same path.
        switch (type) {
            case 0:
                // An argument that is not a Number fails with ClassCastException.
                return receiver.set(index, ((Number) packed).longValue());
            default:
                return receiver.set(index, ((Number) packed).longValue());
        }
    }

    public PropertyInvoker(LongSetter receiver, int index, int type) {
        super(1);
        this.type = type;
        this.receiver = receiver;
        this.index = index;
    }
}
