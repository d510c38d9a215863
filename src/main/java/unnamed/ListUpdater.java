/*
 * Reads the list stored at an offset inside an object and, when its k flag is false, replaces it
 * with list.a at double its size (10 when it is empty), writing that back at the same offset.
 */
package unnamed;

public final class ListUpdater {

   public static p33 getOrGrowList(long offset, Object message) {
      p33 list = (p33)i87.j(offset, message);
      if(!((h2)list).k) {
         int capacity = list.size();
         if(capacity == 0) {
            capacity = 10;
         } else {
            capacity *= 2;
         }

         list = list.a(capacity);
         i87.q(offset, message, list);
      }

      return list;
   }
}
