/*
 * Holds a values map and an entries list. EMPTY shares Java's immutable empty map and list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ExtraData {
   public final Map values;
   public final List entries;
   public static final ExtraData EMPTY = new ExtraData(Collections.EMPTY_MAP, Collections.EMPTY_LIST);

   public ExtraData(Map values, List entries) {
      this.values = values;
      this.entries = entries;
   }
}
