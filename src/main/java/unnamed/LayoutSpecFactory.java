/*
 * Builds a kv4 from the stored source and ignores the requested size, layout direction and
 * density.
 */
package unnamed;

public final class LayoutSpecFactory implements o36 {
   public final di source;

   public LayoutSpecFactory(di source) {
      this.source = source;
   }

   @Override
   public final aj3 a(long size, tl3 layoutDirection, de1 density) {
      return new kv4(this.source);
   }
}
