/*
 * Identifies a font by typeface, name and style so equal combinations compare and hash alike, e.g.
 * as a cache key.
 */
package unnamed;

import android.graphics.Typeface;

import java.util.Objects;

public final class FontKey {
   public final Typeface typeface;
   public final String name;
   public final int style;

   public FontKey(Typeface typeface, String name, int style) {
      super();
      this.typeface = typeface;
      this.name = name;
      this.style = style;
   }

   @Override
   public final boolean equals(Object obj) {
      if (!(obj instanceof FontKey)) {
         return false;
      } else {
         FontKey other = (FontKey)obj;
         // Both object fields may be null; Objects.equals treats two nulls as equal.
         return this.style == other.style && Objects.equals(this.typeface, other.typeface) && Objects.equals(this.name, other.name);
      }
   }

   @Override
   public final int hashCode() {
      // Uses the same three fields as equals, keeping equal keys in the same hash bucket.
      return Objects.hash(this.typeface, this.name, this.style);
   }
}
