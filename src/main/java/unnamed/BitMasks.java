/*
 * Sets a zero default, and because Math.min(0, 1023) is 0, a mask with only the low 50 bits set.
 */
package unnamed;

public abstract class BitMasks {
   public static final int defaultValue;
   public static final long bitMask;

   static {
      defaultValue = 0;
      long high = (long)Math.min(0, 1023);
      bitMask = high << 50 | 0x3ffffffffffffL;
   }

}
