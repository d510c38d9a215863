/*
 * One fling step: it turns a velocity into a scroll through the dispatcher and returns the
 * dispatcher's result converted back to a float.
 */
package unnamed;

public final class FlingDecayAnimation implements FlingStep {
    public final xy5 animationState;
    public final ScrollDispatcher converter;

    public FlingDecayAnimation(xy5 scrollLogic, ScrollDispatcher dispatcher) {
        this.animationState = scrollLogic;
        this.converter = dispatcher;
    }

    @Override
    public final float nextVelocity(float f) {
        // A zero velocity is let through even after the animation state stops being active; any
        // other velocity then aborts the fling with CancelledOperationException.
        if (Math.abs(f) != 0.0f && !((Boolean) this.animationState.isActive.invoke()).booleanValue()) {
            throw new CancelledOperationException("The fling animation was cancelled", 0);
        }
        return this.animationState.toFloat(this.animationState.reverseOffsetIfNeeded(this.converter.dispatch(2, this.animationState.toOffset(this.animationState.reverseIfNeeded(f)))));
    }
}
