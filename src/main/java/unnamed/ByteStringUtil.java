/*
 * Holds shared charset and empty-byte constants, a null-check helper and a long hash helper, and
 * reads one tag from an empty CodedInput at class load.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStringUtil {
   public static final Charset UTF_8;
   public static final byte[] EMPTY_BYTES;

   static {
      Charset.forName("US-ASCII");
      UTF_8 = Charset.forName("UTF-8");
      Charset.forName("ISO-8859-1");
      EMPTY_BYTES = new byte[0];
      ByteBuffer.wrap(EMPTY_BYTES);
      CodedInput input = new CodedInput(EMPTY_BYTES, 0, 0, false);

      // An InvalidInputException here becomes an IllegalArgumentException, so class initialization
      // fails.
      try {
         input.readTag(0);
      } catch (InvalidInputException e) {
         throw new IllegalArgumentException(e);
      }
   }

   public static void checkNotNull(Object value, String message) {
      if (value == null) {
         NullChecks.throwNull(message);
      }
   }

   /**
    * XORs the high 32 bits into the low 32: 4294967297 gives 4294967296, which truncates to 0.
    */
   public static int hashLong(long value) {
      return (int)(value ^ value >>> 32);
   }
}
