/*
 * Pairs a mutable count with an item list that always starts empty, whatever the count.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemBuffer {
   public int count;
   public final ArrayList items;

   public ItemBuffer(int count) {
      this.count = count;
      this.items = new ArrayList(0);
   }

}
