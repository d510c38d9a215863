/*
 * Holds a store, a callback and its own ChannelDispatcher built per instance, while the pending
 * set and its lock are static and shared by every instance.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ActionQueue {

    public final Dispatcher store;
    public final Function1 dispatcher;
    public final Action listener;
    public static final LinkedHashSet pending = new LinkedHashSet();
    public static final Object lock = new Object();

    public ActionQueue(Dispatcher store, Action callback) {
        ChannelDispatcher defaultDispatcher = new ChannelDispatcher(11);
        this.store = store;
        this.dispatcher = defaultDispatcher;
        this.listener = callback;
    }
}
