/*
 * Supplies a Random obtained from an s9 built with argument 6, by implementing f2's a.
 */
package unnamed;

import java.util.Random;

public final class PerThreadRandom extends f2 {
    public final s9 randoms = new s9(6);

    @Override
    public final Random a() {
        Object obj = randoms.get();
        return (Random)obj;
    }
}
