/*
 * Pairs a ContextKey with an Interceptor2 element; fold hands the accumulator and this element to
 * the function exactly once, while lookup, combining and key removal are delegated to shared
 * helpers.
 */
package unnamed;

public final class ContextElement implements ContextElement2 {

    public final ContextKey key;
    public final Interceptor2 element;

    public ContextElement(ContextKey key, Interceptor2 element) {
        // Throws NullPointerException for a null element before any field is set.
        element.getClass();
        this.key = key;
        this.element = element;
    }

    @Override
    public final Object fold(Function2 function, Object obj) {
        return function.invoke(obj, this);
    }

    @Override
    public final ContextElementType get(ContextKey key) {
        return IncidentDetailScreenCompose.elementGet(this, key);
    }

    @Override
    public final ContextElementType plus(ContextElementType modifier) {
        return IncidentDetailScreenCompose.elementPlus(this, modifier);
    }

    @Override
    public final ContextElement2 minusKey(ContextKey key) {
        return IncidentDetailScreenCompose.elementMinusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }
}
