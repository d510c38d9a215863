/*
 * Value object pairing a width class code and a height class code, with field-wise equality, a
 * matching hash and a string built from both class names.
 */
package unnamed;

public final class WindowSizeClass {
   public final int widthSizeClass;
   public final int heightSizeClass;

   public WindowSizeClass(int widthSizeClass, int heightSizeClass) {
      this.widthSizeClass = widthSizeClass;
      this.heightSizeClass = heightSizeClass;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && WindowSizeClass.class == other.getClass()) {
         WindowSizeClass that = (WindowSizeClass) other;
         if (this.widthSizeClass == that.widthSizeClass && this.heightSizeClass == that.heightSizeClass) {
            return true;
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode returns the int itself, so (1, 2) hashes to 1*31+2 = 33.
      return Integer.hashCode(this.widthSizeClass) * 31 + Integer.hashCode(this.heightSizeClass);
   }

   @Override
   public final String toString() {
      return "WindowSizeClass(" + WidthSizeClasses.toString(this.widthSizeClass) + ", "
            + HeightSizeClasses.toString(this.heightSizeClass) + ")";
   }
}
