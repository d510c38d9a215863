/*
 * Base for context elements that run Runnables on some execution mechanism, stored in a coroutine
 * context under CoroutineDispatchers.KEY. getElement and minusKey accept two kinds of key. One is
 * that key, compared by identity. The other is a ContextKey2 whose identity or topKey matches; for
 * it, the key's element function decides whether this instance qualifies. Subclasses implement
 * dispatch. dispatchYield routes through DispatchHelper.safeDispatch, and limitedParallelism wraps
 * this dispatcher in a DispatchedContinuation.
 */
package unnamed;

public abstract class CoroutineDispatcher extends AbstractCoroutineContextElement implements ContextElement2 {

    public static final ContextKey2 Key = new ContextKey2(CoroutineDispatchers.KEY, new SwitchFunction(28));

    public CoroutineDispatcher() { super(CoroutineDispatchers.KEY); }

    @Override
    public final ContextElementType minusKey(ContextKey key) {
        key.getClass();
        if (key instanceof ContextKey2) {
            ContextKey2 contextKey = (ContextKey2) key;
            ContextKey topKey = this.key;
            // A ContextKey2 applies when it is this element's key itself or a subkey whose topKey
            // is that key.
            if (topKey == contextKey || contextKey.topKey == topKey) {
                // A non-null result from the key's element function means the key selects this
                // instance, so removing it leaves EmptyContext; a null result keeps this element.
                ContextElement2 element = (ContextElement2) contextKey.element.invoke(this);
                if (element != null) return EmptyContext.INSTANCE;
                return this;
            }
            return this;
        }
        if (CoroutineDispatchers.KEY == key) return EmptyContext.INSTANCE;
        return this;
    }

    @Override
    public final ContextElement2 getElement(ContextKey key) {
        key.getClass();
        if (key instanceof ContextKey2) {
            ContextKey2 contextKey = (ContextKey2) key;
            ContextKey topKey = this.key;
            if (topKey == contextKey || contextKey.topKey == topKey) {
                ContextElement2 element = (ContextElement2) contextKey.element.invoke(this);
                if (element != null) return element;
            }
            return null;
        }
        if (CoroutineDispatchers.KEY == key) return this;
        return null;
    }

    public abstract void dispatch(ContextElementType context, Runnable runnable);

    public void dispatchYield(ContextElementType context, Runnable runnable) { DispatchHelper.safeDispatch(this, context, runnable); }

    /**
     * Returns false for UndispatchedMarker instances and true for every other dispatcher.
     */
    public boolean isDispatchNeeded(ContextElementType context) { return !(this instanceof UndispatchedMarker); }

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        CheckUtils.checkParallelism(parallelism);
        return new DispatchedContinuation(this, parallelism);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + '@' + ChunkKeys.hexAddress(this); }
}
