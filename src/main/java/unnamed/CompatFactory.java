/*
 * Class loading builds one CompatHolder; create() returns a new one each call.
 */
package unnamed;

public abstract class CompatFactory {
    static {
        new CompatHolder(0);
    }

    public static final CompatHolder create() {
        return new CompatHolder(6);
    }
}
