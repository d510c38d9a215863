/*
 * Contract for binding a value with a callback and later releasing it.
 */
package unnamed;

public interface EventSink {
    void bind(Object value, Callback callback, ComposeScope scope, int flags);

    void release(Object value);
}
