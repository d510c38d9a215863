/*
 * Finds the text segment that follows or precedes an offset and returns the range from getRange,
 * or null when there is none. The break-iterator modes step boundary by boundary until they reach
 * one that starts (following) or ends (preceding) an acceptable segment. The line mode takes the
 * line holding the offset, moves one line on when the offset is not already at that line's edge,
 * and returns the whole line. backing must be set before any call.
 */
package unnamed;

import java.text.BreakIterator;

/**
 * Finds text segments around an offset. Modes 0 and 1 walk a BreakIterator (mode 1 only keeps
 * segments made of letters and digits); any other mode walks the lines of a text layout.
 */
public final class TextBoundaryFinder extends TextBoundaryBase {
   public static TextBoundaryFinder characterInstance;
   public static TextBoundaryFinder wordInstance;
   public static TextBoundaryFinder lineInstance;
   /**
    * These constants are passed to offsetForDirection to choose between a line's start and its
    * last offset.
    */
   public static final TextDirection rtlDirection = TextDirection.Rtl;
   public static final TextDirection ltrDirection = TextDirection.Ltr;
   // A BreakIterator in modes 0 and 1, a TextLayoutInfo otherwise
   public Object backing;
   public final int mode;

   public TextBoundaryFinder(int mode) {
      this.mode = mode;
   }

   @Override
   public final int[] getFollowingSegment(int offset) {
      int mode = this.mode;
      int[] segment = null;
      switch (mode) {
         case 0: {
            int length = this.getText().length();
            // Empty text or an offset at or past the end gives null; a negative offset is clamped
            // to 0.
            if (length > 0 && offset < length) {
               if (offset < 0) {
                  offset = 0;
               }

               do {
                  BreakIterator iterator = (BreakIterator)this.backing;
                  // backing is read again and null-checked before each use; a null backing ends
                  // the call with an exception naming impl.
                  if (iterator == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  // At a boundary, the segment runs to the next boundary; otherwise the offset
                  // jumps to the next boundary and the test repeats. With boundaries 0, 2, 3 and
                  // 5, offset 1 moves to 2 and returns 2 to 3.
                  boolean boundary = iterator.isBoundary(offset);
                  BreakIterator current = (BreakIterator)this.backing;
                  if (boundary) {
                     if (current == null) {
                        LateinitChecks.throwUninitialized("impl");
                        throw null;
                     }

                     int following = current.following(offset);
                     if (following == -1) {
                        return segment;
                     }

                     return this.getRange(offset, following);
                  }

                  if (current == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  offset = current.following(offset);
               } while (offset != -1);
            }

            return segment;
         }
         case 1:
            if (this.getText().length() > 0 && offset < this.getText().length()) {
               if (offset < 0) {
                  offset = 0;
               }

               do {
                  // Both halves of the test need isWordChar(offset), so the loop stops at the
                  // first letter or digit at or after the offset.
                  if (this.isWordChar(offset) || this.isWordChar(offset) && (offset == 0 || !this.isWordChar(offset - 1))) {
                     BreakIterator iterator = (BreakIterator)this.backing;
                     if (iterator == null) {
                        LateinitChecks.throwUninitialized("impl");
                        throw null;
                     }

                     int following = iterator.following(offset);
                     // The segment is returned only if the next boundary is a word end; otherwise
                     // the result is null even though a letter was found. For "ab cd" with
                     // boundaries 0, 2, 3 and 5, offset 2 is a space, so it moves to 3, and
                     // following(3) is 5, a word end, which gives 3 to 5.
                     if (following != -1 && this.isWordEnd(following)) {
                        segment = this.getRange(offset, following);
                     }

                     return segment;
                  }

                  BreakIterator iterator = (BreakIterator)this.backing;
                  if (iterator == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  offset = iterator.following(offset);
               } while (offset != -1);
            }

            return segment;
         default:
            if (this.getText().length() > 0 && offset < this.getText().length()) {
               TextLayoutInfo layout = (TextLayoutInfo)this.backing;
               // rtlDirection yields the line start in a left-to-right paragraph and the line's
               // last offset in a right-to-left one.
               TextDirection startDirection = rtlDirection;
               int line;
               if (offset < 0) {
                  if (layout == null) {
                     LateinitChecks.throwUninitialized("layoutResult");
                     throw null;
                  }

                  line = layout.paragraphs.lineForOffset(0);
               } else {
                  if (layout == null) {
                     LateinitChecks.throwUninitialized("layoutResult");
                     throw null;
                  }

                  line = layout.paragraphs.lineForOffset(offset);
                  if (this.offsetForDirection(line, startDirection) != offset) {
                     line++;
                  }
               }

               TextLayoutInfo current = (TextLayoutInfo)this.backing;
               if (current == null) {
                  LateinitChecks.throwUninitialized("layoutResult");
                  throw null;
               }

               if (line < current.paragraphs.lineCount) {
                  // The end is the line's last offset plus one, which makes the range
                  // end-exclusive.
                  segment = this.getRange(this.offsetForDirection(line, startDirection), this.offsetForDirection(line, ltrDirection) + 1);
               }
            }

            return segment;
      }
   }

   @Override
   public final int[] getPrecedingSegment(int offset) {
      int mode = this.mode;
      int[] segment = null;
      switch (mode) {
         case 0: {
            int length = this.getText().length();
            // Empty text or an offset at or before 0 gives null; an offset past the end is clamped
            // to the length.
            if (length > 0 && offset > 0) {
               if (offset > length) {
                  offset = length;
               }

               do {
                  BreakIterator iterator = (BreakIterator)this.backing;
                  if (iterator == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  boolean boundary = iterator.isBoundary(offset);
                  BreakIterator current = (BreakIterator)this.backing;
                  // Mirror of the forward search: at a boundary, the segment starts at the
                  // previous boundary. With boundaries 0, 2, 3 and 5, offset 4 steps back to 3 and
                  // returns 2 to 3.
                  if (boundary) {
                     if (current == null) {
                        LateinitChecks.throwUninitialized("impl");
                        throw null;
                     }

                     int preceding = current.preceding(offset);
                     if (preceding == -1) {
                        return segment;
                     }

                     return this.getRange(preceding, offset);
                  }

                  if (current == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  offset = current.preceding(offset);
               } while (offset != -1);
            }

            return segment;
         }
         case 1: {
            int length = this.getText().length();
            if (length > 0 && offset > 0) {
               if (offset > length) {
                  offset = length;
               }

               do {
                  // isWordEnd(offset) already requires isWordChar(offset - 1), so the loop stops
                  // when offset reaches 0 or when the character before it is a letter or digit.
                  if (offset <= 0 || this.isWordChar(offset - 1) || this.isWordEnd(offset)) {
                     BreakIterator iterator = (BreakIterator)this.backing;
                     if (iterator == null) {
                        LateinitChecks.throwUninitialized("impl");
                        throw null;
                     }

                     int preceding = iterator.preceding(offset);
                     // The previous boundary must start a word, meaning a letter or digit with no
                     // such character before it. For "ab cd", offset 5 finds the preceding
                     // boundary 3, which starts cd, and gives 3 to 5.
                     if (preceding != -1 && this.isWordChar(preceding) && (preceding == 0 || !this.isWordChar(preceding - 1))) {
                        segment = this.getRange(preceding, offset);
                     }

                     return segment;
                  }

                  BreakIterator iterator = (BreakIterator)this.backing;
                  if (iterator == null) {
                     LateinitChecks.throwUninitialized("impl");
                     throw null;
                  }

                  offset = iterator.preceding(offset);
               } while (offset != -1);
            }

            return segment;
         }
         default:
            if (this.getText().length() > 0 && offset > 0) {
               int length = this.getText().length();
               TextLayoutInfo layout = (TextLayoutInfo)this.backing;
               TextDirection endDirection = ltrDirection;
               int line;
               // An offset past the end is treated as the text length.
               if (offset > length) {
                  if (layout == null) {
                     LateinitChecks.throwUninitialized("layoutResult");
                     throw null;
                  }

                  int textLength = this.getText().length();
                  line = layout.paragraphs.lineForOffset(textLength);
               } else {
                  if (layout == null) {
                     LateinitChecks.throwUninitialized("layoutResult");
                     throw null;
                  }

                  line = layout.paragraphs.lineForOffset(offset);
                  if (this.offsetForDirection(line, endDirection) + 1 != offset) {
                     line--;
                  }
               }

               // Before the first line nothing precedes, so the result stays null.
               if (line >= 0) {
                  segment = this.getRange(this.offsetForDirection(line, rtlDirection), this.offsetForDirection(line, endDirection) + 1);
               }
            }

            return segment;
      }
   }

   /**
    * Returns the line start when direction differs from the paragraph direction at that start, and
    * lineEnd minus one when they match.
    */
   public int offsetForDirection(int line, TextDirection direction) {
      TextLayoutInfo layout = (TextLayoutInfo)this.backing;
      if (layout == null) {
         LateinitChecks.throwUninitialized("layoutResult");
         throw null;
      }

      int lineStart = layout.lineStart(line);
      TextLayoutInfo current = (TextLayoutInfo)this.backing;
      if (current == null) {
         LateinitChecks.throwUninitialized("layoutResult");
         throw null;
      }

      TextDirection paragraphDirection = current.paragraphDirection(lineStart);
      TextLayoutInfo latest = (TextLayoutInfo)this.backing;
      if (direction != paragraphDirection) {
         if (latest == null) {
            LateinitChecks.throwUninitialized("layoutResult");
            throw null;
         }

         return latest.lineStart(line);
      }

      if (latest == null) {
         LateinitChecks.throwUninitialized("layoutResult");
         throw null;
      }

      return latest.paragraphs.lineEnd(line, false) - 1;
   }

   public void setText(String text) {
      switch (this.mode) {
         case 0: {
            // The text is stored and handed to the iterator together, so that isWordChar and the
            // iterator's boundaries read the same string.
            this.text = text;
            BreakIterator iterator = (BreakIterator)this.backing;
            if (iterator == null) {
               LateinitChecks.throwUninitialized("impl");
               throw null;
            }

            iterator.setText(text);
            return;
         }
         default: {
            this.text = text;
            BreakIterator iterator = (BreakIterator)this.backing;
            if (iterator == null) {
               LateinitChecks.throwUninitialized("impl");
               throw null;
            }

            iterator.setText(text);
            return;
         }
      }
   }

   public boolean isWordEnd(int offset) {
      // Example for "ab cd": offset 2 is a word end, since b is a letter and the space is not;
      // offset 0 never is.
      return offset > 0 && this.isWordChar(offset - 1) && (offset == this.getText().length() || !this.isWordChar(offset));
   }

   public boolean isWordChar(int offset) {
      // Offsets outside the text count as non-word characters; the code point at the offset is
      // tested, so a surrogate pair is read as one character.
      return offset >= 0 && offset < this.getText().length() ? Character.isLetterOrDigit(this.getText().codePointAt(offset)) : false;
   }
}
