/*
 * Closeable session that exposes a primary and a secondary source.
 */
package unnamed;

import java.io.Closeable;

public abstract class StreamSession implements Closeable {
    public abstract ComposeHelpers2 getPrimarySource();

    public abstract pc0 getSecondarySource();
}
