/*
 * Callback that receives two long bounds and a float fraction.
 */
package unnamed;

public interface ValueChangeListener {
    void onRangeChanged(long start, long end, float fraction);
}
