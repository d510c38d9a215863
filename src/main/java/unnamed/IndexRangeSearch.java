/*
 * Records which reported span contains a fixed target index, keeping -1 in both bounds until one
 * does.
 */
package unnamed;

public final class IndexRangeSearch implements dt1 {
   public final int target;
   public int matchStart = -1;
   public int matchEnd = -1;

   public IndexRangeSearch(int target) {
      this.target = target;
   }

   @Override
   public final boolean b(CharSequence sequence, int start, int end, q57 metadata) {
      int target = this.target;
      // With target 5, span 3..7 records 3 and 7 and returns false. Span 0..3 returns true, and
      // span 6..9 returns false without recording anything.
      if (start <= target && target < end) {
         this.matchStart = start;
         this.matchEnd = end;
         return false;
      } else {
         return end <= target;
      }
   }

   @Override
   public final Object getResult() {
      return this;
   }
}
