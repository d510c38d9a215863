/*
 * A slot that one holder can take at a time. tryAcquire succeeds only while owner is null, and it
 * marks the slot PENDING. release clears the owner and reports no continuations to resume.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveSessionGuard extends FlowSlot {
    public final AtomicReference owner = new AtomicReference<>(null);

    @Override
    public final boolean tryAcquire(SlotPool slotPool) {
        MutableSharedFlowLike state = (MutableSharedFlowLike) slotPool;
        AtomicReference ref = owner;
        // The slot is already held, so the request is refused without changing anything.
        if (ref.get() != null) {
            return false;
        }
        ref.set(SlotStates.PENDING);
        return true;
    }

    @Override
    public final Continuation[] release(SlotPool slotPool) {
        MutableSharedFlowLike state = (MutableSharedFlowLike) slotPool;
        owner.set(null);
        return ScopeProvider.EMPTY_CONTINUATIONS;
    }
}
