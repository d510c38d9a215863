/*
 * Listener extension that receives each Event through a single dispatch method.
 */
package unnamed;

public interface EventReceiver extends BaseListener {
    void dispatch(Event event);
}
