/*
 * Republishes the arrangement keys and default arrangement from PercentDefaults as its own
 * constants, then validates a percent once during class initialization.
 */
package unnamed;

public abstract class PercentConstants {
   public static final ArrangementKey START;
   public static final ArrangementKey END;
   public static final ArrangementKey CENTER;
   public static final ArrangementKey TOP;
   public static final ArrangementKey BOTTOM;
   public static final ArrangementKey STRETCH;
   public static final ArrangementKey FILL;
   public static final ArrangementKey WRAP;
   public static final ArrangementSpec DEFAULT_ARRANGEMENT;

   static {
      START = PercentDefaults.START;
      END = PercentDefaults.END;
      CENTER = PercentDefaults.CENTER;
      TOP = PercentDefaults.TOP;
      BOTTOM = PercentDefaults.BOTTOM;
      STRETCH = PercentDefaults.STRETCH;
      FILL = PercentDefaults.FILL;
      WRAP = PercentDefaults.WRAP;
      DEFAULT_ARRANGEMENT = PercentDefaults.DEFAULT_ARRANGEMENT;
      // The percent checked is the constant 100, which lies inside the closed range [0, 100]; a
      // value outside it would reach Preconditions2.require with the message.
      boolean inRange;
      if (100.0F >= 0.0F && 100.0F <= 100.0F) {
         inRange = true;
      } else {
         inRange = false;
      }

      if (!inRange) {
         Preconditions2.require("The percent should be in the range of [0, 100]");
      }
   }
}
