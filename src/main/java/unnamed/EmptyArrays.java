/*
 * Holds one shared zero-length int array; the static block also constructs an lg4 with 0 and
 * discards it.
 */
package unnamed;

public abstract class EmptyArrays {
    public static final int[] EMPTY_INTS;

    static {
        new lg4(0);
        EMPTY_INTS = new int[0];
    }
}
