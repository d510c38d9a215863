/*
 * Callback that takes a frame time as a Long and builds a fresh animation state for it. The state
 * is made from the stored initial value, the source's converter and velocity vector, the scope,
 * and a consumer wrapping the listener holder. It is advanced once through SpanUtils.applyUpdate
 * with the threshold and callback, then published in the shared holder.
 */
package unnamed;

public final class PositionUpdater implements UnaryFunction {
    public final ResultHolder holder;
    public final Object initialValue;
    public final Source source;
    public final ScopeHolder scope;
    public final ListenerHolder listener;
    public final float threshold;
    public final UnaryFunction callback;

    public PositionUpdater(ResultHolder holder, Object initialValue, Source source, ScopeHolder coroutineScope, ListenerHolder jobHolder, float threshold, UnaryFunction listenerCallback) {
        this.holder = holder;
        this.initialValue = initialValue;
        this.source = source;
        this.scope = coroutineScope;
        this.listener = jobHolder;
        this.threshold = threshold;
        this.callback = listenerCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        long j = ((Long) obj).longValue();
        final Source source = this.source;
        AnimationVectorizer animationVectorizer = source.getConverter();
        final Object velocity = source.getVelocityVector();
        ResetFlagAction consumer = new ResetFlagAction(1, this.listener);
        // The frame time j fills two constructor positions; a new state object is created on every
        // call.
        final StateHolder2 animationState = new StateHolder2(this.initialValue, animationVectorizer, this.scope, j, velocity, j, consumer);
        SpanUtils.applyUpdate(animationState, j, this.threshold, source, this.listener, this.callback);
        // holder.value is replaced only after applyUpdate has run, and only the latest call's
        // state is kept.
        this.holder.value = animationState;
        return UnitValue.INSTANCE;
    }

}
