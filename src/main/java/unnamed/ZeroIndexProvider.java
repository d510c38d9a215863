/*
 * Singleton IndexProvider, shared through INSTANCE, whose index() always returns 0.
 */
package unnamed;

public final class ZeroIndexProvider extends IndexProvider {
    public static final ZeroIndexProvider INSTANCE = new ZeroIndexProvider();

    @Override
    public final int index() {
        return 0;
    }
}
