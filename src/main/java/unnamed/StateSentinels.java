/*
 * Two distinct q9 markers, NONE and PENDING, and a helper that wraps a state in md6, putting gq4.a
 * in place of null.
 */
package unnamed;

public abstract class StateSentinels {

    public static final q9 NONE = new q9("NONE", 6);
    public static final q9 PENDING = new q9("PENDING", 6);

    public static final md6 wrapNullable(Object state) {
        return new md6(state == null ? gq4.a : state);
    }
}
