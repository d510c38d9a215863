/*
 * Supplies the calling thread's ThreadLocalRandom as the default Random, giving each thread its
 * own generator without shared locking.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomSourceBase {
   @Override
   public final Random getDefaultRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      return random;
   }
}
