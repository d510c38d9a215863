/*
 * Context element that carries a MessageSender under one static key. Lookup, combination and key
 * removal go to FlowUtils, and fold applies the given function once, to the accumulator and this
 * element.
 */
package unnamed;

public final class ContextElementHolder implements ContextElement2 {
    /**
     * Every holder returns this same instance from getKey.
     */
    public static final ResourceHelper KEY = new ResourceHelper(7);
    public final MessageSender sender;

    public ContextElementHolder(MessageSender sender) {
        this.sender = sender;
    }

    @Override
    public final ContextElementType get(ContextKey contextKey) {
        return FlowUtils.getElement(this, contextKey);
    }

    @Override
    public final ContextElementType plus(ContextElementType context) {
        return FlowUtils.plusContext(this, context);
    }

    @Override
    public final ContextElement2 minusKey(ContextKey contextKey) {
        return FlowUtils.minusElement(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }
}
