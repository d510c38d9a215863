/*
 * Holds a float value and an int priority, and notifies an array of listeners. setValue stores the
 * value, marks it pending and calls update on each listener. dispatch calls apply on each listener
 * instead. Both then drop every registration, so a listener must be added again to hear the next
 * change. Instances sort by priority.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityNotifier implements Comparable {
    public int type;
    public int priority;
    public int lastIndex;
    public int generation;
    public float value;
    public boolean pending;
    public final float[] currentMatrix;
    public final float[] scratchMatrix;
    public Listener[] listeners;
    public int listenerCount;
    public int mark;
    public boolean changed;

    public PriorityNotifier(int type) {
        this.priority = -1;
        this.lastIndex = -1;
        this.generation = 0;
        this.pending = false;
        this.currentMatrix = new float[9];
        this.scratchMatrix = new float[9];
        // The array starts with 16 slots and doubles when full, so the 17th listener moves the
        // contents into 32 slots.
        this.listeners = new Listener[16];
        this.listenerCount = 0;
        this.mark = 0;
        this.type = type;
    }

    public final void addListener(Listener listener) {
        // Check for duplicates
        for (int i = 0; i < this.listenerCount; ++i) {
            if (this.listeners[i] == listener) return;
        }
        if (this.listenerCount >= this.listeners.length) {
            this.listeners = Arrays.copyOf(this.listeners, this.listeners.length * 2);
        }
        this.listeners[this.listenerCount++] = listener;
    }

    /**
     * Removes only the first match and shifts later listeners down one slot to keep their order.
     * An unregistered listener leaves the array unchanged.
     */
    public final void removeListener(Listener listener) {
        int count = this.listenerCount;
        for (int i = 0; i < count; ++i) {
            if (this.listeners[i] == listener) {
                for (int j = i; j < count - 1; ++j) {
                    this.listeners[j] = this.listeners[j + 1];
                }
                this.listenerCount--;
                return;
            }
        }
    }

    /**
     * type is set to 5 whatever the constructor was given. Of the two matrices, only scratchMatrix
     * is zeroed.
     */
    public final void reset() {
        this.type = 5;
        this.generation = 0;
        this.priority = -1;
        this.lastIndex = -1;
        this.value = 0.0f;
        this.pending = false;
        int count = this.listenerCount;
        for (int i = 0; i < count; ++i) {
            this.listeners[i] = null;
        }
        this.listenerCount = 0;
        this.mark = 0;
        this.changed = false;
        Arrays.fill(this.scratchMatrix, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        PriorityNotifier other = (PriorityNotifier) o;
        // Lower priorities sort first, so the default -1 comes before 0.
        return this.priority - other.priority;
    }

    public final void setValue(Target target, float value) {
        this.value = value;
        this.pending = true;
        int count = this.listenerCount;
        this.lastIndex = -1;
        // Listeners run in the order they were added. lastIndex is reset to -1 before they run,
        // and the count is reset to 0 only after they all finish.
        for (int i = 0; i < count; ++i) {
            this.listeners[i].update(target, this, false);
        }
        this.listenerCount = 0;
    }

    public final void dispatch(Target target, Listener baseTarget) {
        int count = this.listenerCount;
        for (int i = 0; i < count; ++i) {
            this.listeners[i].apply(target, baseTarget, false);
        }
        this.listenerCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.priority;
    }
}
