/*
 * Two-argument predicate over animation states that is true only for a PostExit to PostExit pair
 * while the owner's state is not done.
 */
package unnamed;

public final class ExitTransitionPredicate extends LambdaBase implements Function2 {
	public final OwnerHolder owner;

	public ExitTransitionPredicate(OwnerHolder ownerHolder) {
		super(2);
		this.owner = ownerHolder;
	}

	@Override
	public final Object invoke(Object current, Object target) {
		AnimationState current2 = (AnimationState) current;
		AnimationState target2 = (AnimationState) target;
		AnimationState animationState = AnimationState.PostExit;
		// A pair where either side is not PostExit yields false without reading the owner's state.
		return current2 == animationState && target2 == animationState && !this.owner.state.done;
	}
}
