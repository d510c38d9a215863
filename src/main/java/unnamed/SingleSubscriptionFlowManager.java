/*
 * Tracks a single flow subscription, keeping committed value and observed set apart from pending
 * ones. resetPending clears the pending pair, and commitPending moves it over under the shared
 * lock. A global apply observer is added at construction. dispose calls flowManager.dispose, built
 * around that observer, and clears all state.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends SnapshotFlowManagerBase {
	public Object currentValue;
	public Object pendingValue;
	public ObservedSet snapshot;
	public ObservedSet pendingSnapshot;
	public FlowHandle subscription;
	public final DispatchingLambda updateListener;
	public final Disposer flowManager;

	public SingleSubscriptionFlowManager() {
		super(4);
		DispatchingLambda listener = new DispatchingLambda(11, this);
		this.updateListener = listener;
		ObserverLambda observer = new ObserverLambda(26, this);
		SnapshotRegistry.ensureReady(SnapshotRegistry.GLOBAL);
		// The global observer list is reassigned to include this observer while the registry lock
		// is held.
		synchronized (SnapshotRegistry.LOCK) {
			SnapshotRegistry.applyObservers = CollectionUtils.plus(SnapshotRegistry.applyObservers, observer);
		}
		this.flowManager = new Disposer(13, observer);
	}

	@Override
	public final void resetPending(FlowHandle flow) {
		this.pendingValue = null;
		this.pendingSnapshot = null;
	}

	@Override
	public final void commitPending() {
		synchronized (lock) {
			this.currentValue = this.pendingValue;
			// A null pending set clears the committed one. A null committed set is first replaced
			// by a new ObservedSet, so the swap below always leaves a non-null pending set.
			if (this.pendingSnapshot == null) {
				this.snapshot = null;
			} else {
				ObservedSet reusableSnapshot = this.snapshot;
				if (reusableSnapshot == null) {
					// The shared default is read but not used.
					ObservedSet emptyDefault = SnapshotDefaults.EMPTY;
					reusableSnapshot = new ObservedSet();
					this.snapshot = reusableSnapshot;
				}
				// Swap so the previous set is reused for the next pending snapshot.
				this.snapshot = this.pendingSnapshot;
				this.pendingSnapshot = reusableSnapshot;
			}
		}
	}

	@Override
	public final void dispose() {
		// Pending fields are cleared outside the lock, committed ones inside it.
		this.flowManager.dispose();
		this.pendingValue = null;
		this.pendingSnapshot = null;
		synchronized (lock) {
			this.subscription = null;
			this.currentValue = null;
			this.snapshot = null;
		}
	}

	@Override
	public final UnaryFunction subscribe(FlowHandle flow) {
		FlowHandle current = this.subscription;
		// Re-subscribing the same flow is allowed. A different flow while one is held is reported
		// through ErrorReporter.fail.
		if (current != null && !current.equals(flow)) {
			ErrorReporter.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
		}
		this.subscription = flow;
		return this.updateListener;
	}

	@Override
	public final void unsubscribe(CancelSignal e) {
		this.subscription = null;
		this.pendingValue = null;
		this.pendingSnapshot = null;
		// Committing after clearing sets currentValue to null and drops the committed snapshot.
		commitPending();
	}
}
