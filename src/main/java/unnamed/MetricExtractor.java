/*
 * Maps an item to an int by casting it to yx1 and calling a().
 */
package unnamed;

import java.util.function.ToIntFunction;

public final class MetricExtractor implements ToIntFunction {
   @Override
   public final int applyAsInt(Object item) {
      return ((yx1)item).a();
   }
}
