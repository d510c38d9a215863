/*
 * Holds DEFAULT_VALUE, fixed at zero, and constructs an rg4 when the class is loaded.
 */
package unnamed;

public abstract class Defaults4 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new rg4(0);
    }
}
