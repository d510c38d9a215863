/*
 * Lifecycle observer whose only action is running callbacks.stopAction on stop. Start and pause do
 * nothing, and resume only requires a non-null event.
 */
package unnamed;

public final class LaunchedEffectObserver extends ObserverBase {
    public final LaunchedEffectCallbacks callbacks;

    public LaunchedEffectObserver(LaunchedEffectCallbacks launchedEffectCallbacks, ObserverScope observerScope) {
        super(observerScope, false);
        this.callbacks = launchedEffectCallbacks;
    }

    @Override
    public final void onResume(BackNavigationEvent backNavigationEvent) {
        // getClass on a null event throws NullPointerException, so a null event is rejected.
        backNavigationEvent.getClass();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        this.callbacks.stopAction.invoke();
    }

    @Override
    public final void onPause(BackNavigationEvent backNavigationEvent) {
    }
}
