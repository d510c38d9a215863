/*
 * Hands out slot objects from a growable array guarded by the pool's monitor, with subclasses
 * creating the slots and the first array. acquire picks a slot whose a(this) succeeds, counts it
 * and adds 1 to the optional ij6. release lowers the count, collects the continuations returned by
 * the slot's b(this) and resumes them after leaving the lock, then subtracts 1. getOrCreateFlow
 * creates that ij6 lazily, seeded with the current count.
 */
package unnamed;

import java.util.Arrays;

public abstract class SlotPool {
    public x2[] slots;
    public int count;
    public int nextIndex;
    public ij6 flow;

    public abstract x2 createSlot();

    public abstract x2[] createSlotArray();

    public final x2 acquire() {
        x2 slot;
        ij6 stateFlow;
        synchronized (this) {
            x2[] slotArray = this.slots;
            if (slotArray == null) {
                slotArray = createSlotArray();
                this.slots = slotArray;
            } else if (this.count >= slotArray.length) {
                slotArray = Arrays.copyOf(slotArray, slotArray.length * 2);
                this.slots = slotArray;
            }
            int n = this.nextIndex;
            // Walk the ring from the last position until a slot can be taken
            do {
                slot = slotArray[n];
                // Positions are filled lazily, so a fresh or newly grown array holds null until
                // the search first visits them.
                if (slot == null) {
                    slot = createSlot();
                    slotArray[n] = slot;
                }
                n++;
                if (n >= slotArray.length) {
                    n = 0;
                }
            } while (!slot.a(this));
            // The next search starts just after the slot taken here, wrapping to 0 at the end.
            this.nextIndex = n;
            this.count++;
            stateFlow = this.flow;
        }
        // The ij6 is updated outside the synchronized block, using the reference read inside it.
        if (stateFlow != null) {
            stateFlow.v(1);
        }
        return slot;
    }

    public final void release(x2 slot) {
        ij6 stateFlow;
        int n;
        m11[] continuationArray;
        synchronized (this) {
            int remaining = --this.count;
            stateFlow = this.flow;
            n = 0;
            // Once no slot is counted as taken, searches start again at position 0.
            if (remaining == 0) {
                this.nextIndex = 0;
            }
            slot.getClass();
            // The continuations are gathered while the lock is held but resumed only after it is
            // released, so resumed code never runs inside this pool's monitor.
            continuationArray = slot.b(this);
        }
        int n2 = continuationArray.length;
        while (n < n2) {
            m11 continuation = continuationArray[n];
            if (continuation != null) {
                continuation.resumeWith(h77.a);
            }
            ++n;
        }
        if (stateFlow != null) {
            stateFlow.v(-1);
        }
    }

    public final ij6 getOrCreateFlow() {
        ij6 stateFlow;
        synchronized (this) {
            stateFlow = this.flow;
            if (stateFlow == null) {
                int n = this.count;
                hc0 hc02 = hc0.DROP_OLDEST;
                // The ij6 is built with 1, Integer.MAX_VALUE and DROP_OLDEST, and p(n) seeds it
                // with the count at creation, so later +1 and -1 updates start from the right
                // total.
                stateFlow = new ij6(1, Integer.MAX_VALUE, hc02);
                stateFlow.p(n);
                this.flow = stateFlow;
            }
        }
        return stateFlow;
    }
}
