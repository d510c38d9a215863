/*
 * Chooses a duration spec for animating a float to the target f and runs it through the given
 * runner. If the second state is non-null, only it decides the spec; otherwise the first state
 * decides. The three shared specs are built once when the class loads. If no spec is chosen, the
 * runner's own runAnimation is used instead. A suspended result is returned as is, otherwise the
 * unit value.
 */
package unnamed;

public abstract class AnimationDefaults2 {
    public static final DurationSpec fastSpec;
    public static final DurationSpec slowSpec;
    public static final DurationSpec tweenSpec;

    static {
        // One cubic curve shared by slowSpec and tweenSpec. fastSpec uses linear easing instead.
        CubicEasing between = new CubicEasing(0.4f, 0.0f, 0.6f, 1.0f);
        fastSpec = new DurationSpec(120, Easings.linear, 2);
        slowSpec = new DurationSpec(150, between, 2);
        tweenSpec = new DurationSpec(120, between, 2);
    }

    public static final Object animateFloat(AnimationRunner animationRunner, float f, NavHostState navHostState, NavHostState navHostState2, o11 continuation) {
        DurationSpec durationSpec = null;
        if (navHostState2 != null) {
            boolean z = navHostState2 instanceof WidgetState;
            DurationSpec durationSpec2 = fastSpec;
            // All four state kinds map to fastSpec, and any other kind gives no spec.
            if (!z && !(navHostState2 instanceof FocusState) && !(navHostState2 instanceof PressState) && !(navHostState2 instanceof HoverState)) {
                durationSpec2 = null;
            }
            durationSpec = durationSpec2;
        } else if (navHostState != null) {
            boolean z2 = navHostState instanceof WidgetState;
            DurationSpec durationSpec3 = slowSpec;
            // Widget, focus and hover map to slowSpec and press maps to tweenSpec. For example, a
            // PressState first with a null second gives the duration-120 tweenSpec.
            if (!z2 && !(navHostState instanceof FocusState)) {
                if (navHostState instanceof PressState) {
                    durationSpec3 = tweenSpec;
                } else if (!(navHostState instanceof HoverState)) {
                    durationSpec3 = null;
                }
            }
            durationSpec = durationSpec3;
        }
        CoroutineSingletons2 coroutineSingletons2 = CoroutineSingletons2.COROUTINE_SUSPENDED;
        if (durationSpec != null) {
            Object animate = AnimationRunner.animate(animationRunner, new FloatValue(f), durationSpec, null, continuation, 12);
            // Passing the suspension marker back lets the caller resume later.
            if (animate == coroutineSingletons2) {
                return animate;
            }
        } else {
            Object runAnimation = animationRunner.runAnimation(continuation, new FloatValue(f));
            if (runAnimation == coroutineSingletons2) {
                return runAnimation;
            }
        }
        return h77.a;
    }
}
