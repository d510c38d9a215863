/*
 * Ties an observable value to one ListenerState. Building it claims the listener as its owner, and
 * the start and stop hooks turn the listener's active flag on and off. attach reconnects the
 * secondary observer to the primary loader once both are set.
 */
package unnamed;

public final class LoaderInfoHolder extends ObservableValue {
    public PrimaryLoader primary;
    public SecondaryLoader secondary;
    public final ListenerState listener;

    public LoaderInfoHolder(ListenerState listenerState) {
        this.listener = listenerState;
        // A listener may have only one owner, so a second holder fails here.
        if (listenerState.owner != null) {
            Checks.fail("There is already a listener registered");
            throw null;
        } else {
            listenerState.owner = this;
        }
    }

    @Override
    public final void onStart() {
        this.listener.active = true;
        this.listener.pending = false;
        this.listener.ready = false;
        this.listener.permits.drainPermits();
        this.listener.dispatch();
    }

    @Override
    public final void onStop() {
        this.listener.active = false;
    }

    @Override
    public final void onDestroy(ValueObserver observer) {
        super.onDestroy(observer);
        this.primary = null;
        this.secondary = null;
    }

    public final void attach() {
        PrimaryLoader primaryLoader = this.primary;
        SecondaryLoader secondaryLoader = this.secondary;
        // Runs only when both are set: the secondary is passed to the base onDestroy, then observe
        // is called with both.
        if (primaryLoader != null && secondaryLoader != null) {
            super.onDestroy(secondaryLoader);
            observe(primaryLoader, secondaryLoader);
        }
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder(64);
        sb2.append("LoaderInfo{");
        sb2.append(Integer.toHexString(System.identityHashCode(this)));
        sb2.append(" #");
        sb2.append(0);
        sb2.append(" : ");

        Class<?> cls = this.listener.getClass();
        sb2.append(cls.getSimpleName());
        sb2.append("{");
        sb2.append(Integer.toHexString(System.identityHashCode(cls)));

        sb2.append("}}");
        return sb2.toString();
    }
}
