/*
 * Provides one shared DispatcherBase instance, DEFAULT, built with the value 3.
 */
package unnamed;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher DEFAULT = new DefaultDispatcher(3);

    public DefaultDispatcher(int var) {
        super(var);
    }
}
