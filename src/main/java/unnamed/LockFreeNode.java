/*
 * Node of a doubly linked list whose links are volatile fields read and written through Unsafe at
 * offsets computed in the static block. getNext treats Sentinel.MARKER as having no successor, and
 * subclasses decide through isRemoved whether a node counts as removed. remove splices a node out
 * without locks: it finds the nearest predecessor and successor that are not removed and links
 * them to each other, retrying when a neighbour changes.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class LockFreeNode {
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public static final int NONE = 0;

    public LockFreeNode(Node prev) {
        this._prev$volatile = (Object)prev;
    }

    public final void clearPrev() {
        UnsafeHolder.UNSAFE.putObjectVolatile(this, PREV_OFFSET, (Object)null);
    }

    public final LockFreeNode getNext() {
        Object next = UnsafeHolder.UNSAFE.getObjectVolatile(this, NEXT_OFFSET);
        return next == Sentinel.MARKER ? (LockFreeNode)null : (LockFreeNode)next;
    }

    public abstract boolean isRemoved();

    public final void remove() {
        // A node with no successor is left in place.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            long prevOffset = PREV_OFFSET;
            LockFreeNode prev;
            // skip predecessors that are removed themselves
            for (prev = (LockFreeNode) unsafe.getObjectVolatile(this, prevOffset); prev != null && prev.isRemoved(); prev = (LockFreeNode) UnsafeHolder.UNSAFE.getObjectVolatile(prev, prevOffset)) {
            }
            LockFreeNode next = this.getNext();
            next.getClass();
            while (true) {
                LockFreeNode current = next;
                if (current.isRemoved()) {
                    next = current.getNext();
                    if (next != null) {
                        continue;
                    }
                }
                // The successor's prev is replaced by compare-and-swap. The do-while retries while
                // the observed prev is still the same, and a changed prev is reloaded by this
                // loop.
                while (true) {
                    Object oldPrev = UnsafeHolder.UNSAFE.getObjectVolatile(current, prevOffset);
                    // A successor whose prev is null keeps null; otherwise it gets the live
                    // predecessor found above.
                    LockFreeNode newPrev = (LockFreeNode) oldPrev == null ? null : prev;
                    Unsafe casUnsafe;
                    do {
                        casUnsafe = UnsafeHolder.UNSAFE;
                        if (casUnsafe.compareAndSwapObject(current, PREV_OFFSET, oldPrev, newPrev)) {
                            if (prev != null) {
                                casUnsafe.putObjectVolatile(prev, NEXT_OFFSET, current);
                            }
                            // If the successor or the predecessor was removed in the meantime, the
                            // whole splice starts over so that no removed node stays linked.
                            if (current.isRemoved() && current.getNext() != null || prev != null && prev.isRemoved()) {
                                continue retry;
                            }
                            return;
                        }
                    } while (casUnsafe.getObjectVolatile(current, prevOffset) == oldPrev);
                }
            }
        }
    }

    public static final long NEXT_OFFSET;
    public static final long PREV_OFFSET;

    static {
        try {
            Unsafe unsafe = UnsafeHolder.UNSAFE;
            NEXT_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_next$volatile"));
            PREV_OFFSET = unsafe.objectFieldOffset(LockFreeNode.class.getDeclaredField("_prev$volatile"));
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it, by casting to the type
     * parameter.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
