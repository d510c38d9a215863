/*
 * Abstract base for color spaces, each identified by a name, a packed long model and an id in
 * -1..63. Subclasses supply conversion, packing, luminance and per-component ranges. equals and
 * hashCode use all three fields, and toString renders the model through h91.P.
 */
package unnamed;

public abstract class ColorSpace2 {
   public final String name;
   public final long model;
   public final int id;

   public ColorSpace2(int id, String name, long model) {
      this.name = name;
      this.model = model;
      this.id = id;
      // The fields are assigned before these checks run. An empty name, or an id outside -1..63
      // such as 64, makes the constructor end by throwing.
      if (name.length() == 0) {
         jb.p("The name of a color space cannot be null and must contain at least 1 character");
         throw null;
      }
      if (id < -1 || id > 63) {
         jb.p("The id must be between -1 and 63");
         throw null;
      }
   }

   public abstract long convert(float x, float y, float z, float alpha, ColorSpace2 target);

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ColorSpace2 colorSpace = (ColorSpace2)other;
         if (this.id != colorSpace.id) {
            return false;
         } else {
            return this.name.equals(colorSpace.name) ? h91.x(this.model, colorSpace.model) : false;
         }
      } else {
         return false;
      }
   }

   public abstract float getLuminance(float x, float y, float z);

   public abstract float getMaxValue(int component);

   public abstract float getMinValue(int component);

   public int hashCode() {
      return StringFormat.hashLong(this.name.hashCode() * 31, 31, this.model) + this.id;
   }

   public boolean isWideGamut() {
      return false;
   }

   public abstract long pack(float x, float y, float z);

   public final String toString() {
      String modelName = h91.P(this.model);
      StringBuilder builder = new StringBuilder();
      builder.append(this.name);
      builder.append(" (id=");
      builder.append(this.id);
      builder.append(", model=");
      builder.append(modelName);
      builder.append(")");
      return builder.toString();
   }
}
