/*
 * Exposes DEFAULT_STYLE, fixed at class load to PathNodes.EMPTY.
 */
package unnamed;

public abstract class ThemeDefaults {
   public static final PathNode DEFAULT_STYLE;

   static {
      DEFAULT_STYLE = PathNodes.EMPTY;
   }
}
