/*
 * Encodes bytes to Base64 text and decodes Base64 text back to bytes, using the lookup tables in
 * Base64Alphabet. Decoding reads the input as UTF-8 bytes and takes four digits at a time on a
 * fast path. It falls back to a per-character state machine for skipped characters, '=' padding
 * and a partial last group. Encoding packs each three bytes into four alphabet characters and pads
 * the last group with '='.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class Base64Codec {
   public static final Charset UTF8 = Charset.forName("UTF-8");

   /**
    * The result is trimmed to the bytes written. These inputs all end at Checks.badInput: a
    * misplaced '=', a character marked neither -1 nor -2, a lone leftover digit, or a single '='
    * after two digits.
    */
   public static final byte[] decodeBase64(String input) {
      byte[] bytes = input.getBytes(UTF8);
      int length = bytes.length;
      // Gives an upper bound, since four characters yield at most three bytes; for example, 8
      // characters allow 6 bytes. Skipped characters and padding can only lower the real count.
      int capacity = length * 3 / 4;
      byte[] out = new byte[capacity];
      int[] table = Base64Alphabet.decodeTable;
      int pos = 0;
      // state counts digits taken in the current group (0 to 3). Value 4 means one '=' came after
      // two digits, and 5 means padding is done so only skipped characters may follow.
      int state = 0;
      int bits = 0;
      int outPos = 0;
      while (true) {
         tail: {
            if (pos < length) {
               if (state == 0) {
                  // Fast path: whole quads made only of alphabet characters.
                  while (true) {
                     int next = pos + 4;
                     if (next <= length) {
                        bits = table[bytes[pos] & 0xff] << 18 | table[bytes[pos + 1] & 0xff] << 12
                              | table[bytes[pos + 2] & 0xff] << 6 | table[bytes[pos + 3] & 0xff];
                        // A skip or padding lookup is negative, and a negative value keeps the
                        // sign bit through the shift and OR. So bits >= 0 exactly when all four
                        // characters are digits.
                        if (bits >= 0) {
                           out[outPos + 2] = (byte) bits;
                           out[outPos + 1] = (byte) (bits >> 8);
                           out[outPos] = (byte) (bits >> 16);
                           outPos += 3;
                           pos = next;
                           continue;
                        }
                     }
                     // A short tail or a quad holding a non-digit drops to the per-character path.
                     // An exhausted input goes straight to the end checks.
                     if (pos >= length) {
                        break tail;
                     }
                     break;
                  }
               }
               int next = pos + 1;
               // -1 marks skipped characters, -2 marks the '=' padding
               int digit = table[bytes[pos] & 0xff];
               if (state != 0) {
                  if (state != 1) {
                     if (state != 2) {
                        if (state != 3) {
                           if (state != 4) {
                              if (state == 5 && digit != -1) {
                                 break;
                              }
                           } else if (digit == -2) {
                              state++;
                           } else if (digit != -1) {
                              break;
                           }
                        } else if (digit >= 0) {
                           // A fourth digit completes 24 bits; for example, digits 16,16,16,16
                           // give 0x410410 and the bytes 0x41, 0x04, 0x10. Resetting state to 0
                           // re-enables the fast path.
                           digit |= bits << 6;
                           out[outPos + 2] = (byte) digit;
                           out[outPos + 1] = (byte) (digit >> 8);
                           out[outPos] = (byte) (digit >> 16);
                           outPos += 3;
                           state = 0;
                           bits = digit;
                        } else if (digit == -2) {
                           // After three digits, the 18 bits hold two bytes plus two spare low
                           // bits, so bits >> 10 and bits >> 2 extract them.
                           out[outPos + 1] = (byte) (bits >> 2);
                           out[outPos] = (byte) (bits >> 10);
                           outPos += 2;
                           state = 5;
                        } else if (digit != -1) {
                           break;
                        }
                     } else if (digit < 0) {
                        if (digit == -2) {
                           // After two digits, the 12 bits hold one byte plus four spare bits; for
                           // example, digits 16,16 give 1040 and the byte 1040 >> 4 = 65. State 4
                           // then requires a second '='.
                           out[outPos] = (byte) (bits >> 4);
                           state = 4;
                           outPos++;
                        } else if (digit != -1) {
                           break;
                        }
                     } else {
                        digit |= bits << 6;
                        state++;
                        bits = digit;
                     }
                  } else if (digit < 0) {
                     if (digit != -1) {
                        break;
                     }
                  } else {
                     digit |= bits << 6;
                     state++;
                     bits = digit;
                  }
               } else if (digit < 0) {
                  if (digit != -1) {
                     break;
                  }
               } else {
                  state++;
                  bits = digit;
               }
               pos = next;
               continue;
            }
         }
         // At end of input, state 1 and state 4 fail. States 2 and 3 flush an unpadded group
         // exactly like its padded form, and states 0 and 5 have nothing to flush.
         if (state != 1) {
            if (state != 2) {
               if (state != 3) {
                  if (state == 4) {
                     break;
                  }
               } else {
                  int next = outPos + 1;
                  out[outPos] = (byte) (bits >> 10);
                  outPos += 2;
                  out[next] = (byte) (bits >> 2);
               }
            } else {
               out[outPos] = (byte) (bits >> 4);
               outPos++;
            }
            if (outPos == capacity) {
               return out;
            }
            byte[] trimmed = new byte[outPos];
            System.arraycopy(out, 0, trimmed, 0, outPos);
            return trimmed;
         }
         break;
      }
      Checks.badInput("bad base-64");
      return null;
   }

   public static final String encodeBase64(byte[] data) {
      int length = data.length;
      byte[] table = Base64Alphabet.encodeTable;
      int fullSize = length / 3 * 4;
      // One extra group of 4 is added for any leftover bytes; for example, 5 bytes give 4 + 4 = 8
      // characters.
      byte[] out = new byte[length % 3 > 0 ? fullSize + 4 : fullSize];
      int pos = 0;
      int outPos = 0;
      int lineCountdown = -1;
      while (true) {
         int next = pos + 3;
         if (next > length) {
            break;
         }
         // Three bytes form a 24-bit chunk, which is split into four 6-bit indices, most
         // significant first.
         int high = (data[pos] & 0xff) << 16 | (data[pos + 1] & 0xff) << 8;
         pos += 2;
         int chunk = data[pos] & 0xff | high;
         out[outPos] = table[chunk >> 18 & 0x3f];
         out[outPos + 1] = table[chunk >> 12 & 0x3f];
         out[outPos + 2] = table[chunk >> 6 & 0x3f];
         out[outPos + 3] = table[chunk & 0x3f];
         int after = outPos + 4;
         if (--lineCountdown == 0) {
            outPos += 5;
            out[after] = 10;
            lineCountdown = 19;
         } else {
            outPos = after;
         }
         pos = next;
      }
      // 61 is the '=' padding character
      if (pos == length - 1) {
         // A single leftover byte is shifted into 12 bits, giving two characters followed by two
         // '='.
         int chunk = (data[pos] & 0xff) << 4;
         out[outPos] = table[chunk >> 6 & 0x3f];
         int padAt = outPos + 2;
         out[outPos + 1] = table[chunk & 0x3f];
         outPos += 3;
         out[padAt] = 61;
         out[outPos] = 61;
      } else {
         // Lowering length by 2 tests for exactly two leftover bytes. With none left, neither
         // branch writes anything and no padding is added.
         length -= 2;
         if (pos == length) {
            int shifted = (data[pos] & 0xff) << 10;
            // Two leftover bytes become 18 bits; for example, 77 and 97 give 79236, then indices
            // 19, 22 and 4, then one '='.
            int chunk = (data[pos + 1] & 0xff) << 2 | shifted;
            out[outPos] = table[chunk >> 12 & 0x3f];
            int lastAt = outPos + 2;
            out[outPos + 1] = table[chunk >> 6 & 0x3f];
            outPos += 3;
            out[lastAt] = table[chunk & 0x3f];
            out[outPos] = 61;
         }
      }
      Charset charset = StandardCharsets.US_ASCII;
      return new String(out, charset);
   }
}
