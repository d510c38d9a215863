/*
 * Immutable pair of an enabled flag and a packed long color, which builds a qd1 element for a d33
 * source.
 */
package unnamed;

public final class LineStyle implements zz2 {
   public final boolean enabled;
   public final long color;

   /**
    * The arguments arrive color first, while the fields are declared enabled first.
    */
   public LineStyle(long color, boolean enabled) {
      this.enabled = enabled;
      this.color = color;
   }

   @Override
   public final zc1 a(d33 source) {
      // The pd1 built here keeps a reference to this style.
      return new qd1(source, this.enabled, new pd1(3, this));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (other instanceof LineStyle) {
         LineStyle style = (LineStyle)other;
         if (this.enabled == style.enabled && zl1.b(Float.NaN, Float.NaN)) {
            int j = sr0.j;
            // The colors are compared with k67.a rather than with ==.
            return k67.a(this.color, style.color);
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = StringBuilderUtil.hashFloat(Boolean.hashCode(this.enabled) * 31, 961, Float.NaN);
      int j = sr0.j;
      return Long.hashCode(this.color) + hash;
   }
}
