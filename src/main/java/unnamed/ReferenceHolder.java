/*
 * Pairs an AtomicReference that starts empty with a gi4 instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference(null);
    public final gi4 mutex = new gi4();
}
