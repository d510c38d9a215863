/*
 * Wraps a fixed Session as a SessionSource that always returns it and never reports itself closed.
 */
package unnamed;

public final class SessionHolder implements SessionSource {
    public final Session session;

    @Override
    public final Session getSession() {
        return this.session;
    }

    @Override
    public final boolean isClosed() {
        return false;
    }

    public SessionHolder(Session session) {
        this.session = session;
    }
}
