/*
 * Immutable holder for two long values and a boolean flag, all set by the constructor.
 */
package unnamed;

public final class LongPairEntry {
    public final long first;
    public final long second;
    public final boolean flag;

    public LongPairEntry(long first, long second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }
}
