/*
 * Holds a zero default size and builds one SelectionSet with it when the class loads.
 */
package unnamed;

import com.google.ai.edge.litertlm.ToolKt;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class DispatchFunction implements UnaryFunction {
   /**
    * Selects the branch of invoke; it never changes after construction, so one instance performs
    * one conversion.
    */
   public final int caseId;

   /**
    * The argument is ignored; this constructor pins the instance to case 18, the type projection
    * renderer.
    */
   public DispatchFunction(ReflectedTypeReference value) {
      super();
      this.caseId = 18;
   }

   public DispatchFunction(int caseId) {
      super();
      this.caseId = caseId;
   }

   @Override
   public final Object invoke(Object p0) {
      int caseId = this.caseId;
      // Edit-distance tolerance used only by case 19; that case lowers it to 1 for names of length
      // 5 or 6.
      int tolerance = 2;
      UnitValue unit = UnitValue.INSTANCE;
      switch (caseId) {
         // Delta from the cursor's selection to its end boundary, or null when endBoundary gives
         // no boundary.
         case 0: {
            TextCursor cursor = (TextCursor) p0;
            Number target = cursor.endBoundary();
            OffsetDelta delta;
            if (target != null) {
               int intValue = target.intValue();
               long selection = cursor.selection;
               int marker = CodePointConfig.staticMarker;
               // Only the low 32 bits of the packed selection are used; e.g. a low half of 10 and
               // a boundary of 15 give OffsetDelta(0, 5).
               delta = new OffsetDelta(0, intValue - (int) (selection & 0xffffffffL));
            } else {
               delta = null;
            }
            return delta;
         }
         // Mirror of case 0 toward the start boundary: the distance is placed in the first
         // component and the second is zero.
         case 1: {
            TextCursor cursor = (TextCursor) p0;
            Number target = cursor.startBoundary();
            OffsetDelta delta;
            if (target != null) {
               int intValue = target.intValue();
               long selection = cursor.selection;
               int marker = CodePointConfig.staticMarker;
               // With a low half of 10 and a start boundary of 4, this gives OffsetDelta(6, 0).
               delta = new OffsetDelta((int) (selection & 0xffffffffL) - intValue, 0);
            } else {
               delta = null;
            }
            return delta;
         }
         // Same as case 0 but measured to the next boundary.
         case 2: {
            TextCursor cursor = (TextCursor) p0;
            Number target = cursor.nextBoundary();
            OffsetDelta delta;
            if (target != null) {
               int intValue = target.intValue();
               long selection = cursor.selection;
               int marker = CodePointConfig.staticMarker;
               delta = new OffsetDelta(0, intValue - (int) (selection & 0xffffffffL));
            } else {
               delta = null;
            }
            return delta;
         }
         // Rebuilds a ScrollerPosition from a saved two-element list: index 0 holds the Float
         // offset and index 1 holds the Boolean orientation.
         case 3: {
            List list = (List) p0;
            Object saver = ScrollerPosition.saver;
            Object vertical = list.get(1);
            vertical.getClass();
            // True restores a vertical scroller, false a horizontal one; the preceding getClass
            // call throws on a null entry.
            ScrollOrientation orientation = ((Boolean) vertical).booleanValue()
               ? ScrollOrientation.Vertical
               : ScrollOrientation.Horizontal;
            Object initial = list.get(0);
            initial.getClass();
            float floatValue = (Float) initial;
            return new ScrollerPosition(orientation, floatValue);
         }
         case 4: {
            ClipboardEntry entry = (ClipboardEntry) p0;
            return unit;
         }
         // Restores a ClipboardEntry from a list whose index 0 is saved annotated text and index 1
         // is a saved code point range.
         case 5: {
            p0.getClass();
            List list = (List) p0;
            Object textValue = list.get(0);
            StateSaver textSaver = SaverRegistry.annotatedTextSaver;
            Boolean absent = Boolean.FALSE;
            AnnotatedText text;
            // A saved Boolean.FALSE or null counts as absent; otherwise the registry saver's
            // restore function rebuilds the value.
            if (ObjectChecks.areEqual(textValue, absent) || textValue == null) {
               text = null;
            } else {
               text = (AnnotatedText) ((UnaryFunction) textSaver.restore).invoke(textValue);
            }
            // getClass throws if the text was absent, so a list without text fails here instead of
            // producing an entry.
            text.getClass();
            Object rangeValue = list.get(1);
            int marker = CodePointConfig.staticMarker;
            StateSaver rangeSaver = SaverRegistry.codePointConfigSaver;
            CodePointConfig range;
            if (ObjectChecks.areEqual(rangeValue, absent) || rangeValue == null) {
               range = null;
            } else {
               range = (CodePointConfig) ((UnaryFunction) rangeSaver.restore).invoke(rangeValue);
            }
            range.getClass();
            // The restored range contributes only its packed long to the new entry.
            long packed = range.packedValue;
            return new ClipboardEntry(text, packed, null);
         }
         case 6: {
            List list = (List) p0;
            return unit;
         }
         case 7: {
            ReceiverScope scope = (ReceiverScope) p0;
            return unit;
         }
         case 8: {
            List list = (List) p0;
            return unit;
         }
         case 9: {
            ReceiverScope scope = (ReceiverScope) p0;
            return unit;
         }
         case 10: {
            Holder holder = (Holder) p0;
            return unit;
         }
         // Expands a span whose item is a link with at least one style into two spans over the
         // same start and end.
         case 11: {
            SpanRange range = (SpanRange) p0;
            Object item = range.item;
            if (item instanceof LinkItem) {
               LinkStyles styles = ((LinkItem) item).styles();
               // A link whose four styles are all null, or whose styles() is null, falls through
               // to the single-span result.
               if (styles != null
                  && (
                     styles.primaryStyle != null
                        || styles.secondaryStyle != null
                        || styles.tertiaryStyle != null
                        || styles.quaternaryStyle != null
                  )) {
                  Object current = range.item;
                  current.getClass();
                  LinkStyles currentStyles = ((LinkItem) current).styles();
                  TextSpanStyle style;
                  if (currentStyles == null || (style = currentStyles.primaryStyle) == null) {
                     // A link without a primary style still gets a second span, using a
                     // TextSpanStyle built from these default arguments.
                     style = new TextSpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65535);
                  }
                  // The original span comes first and the styled copy second, so the copy covers
                  // the same characters.
                  SpanRange[] ranges = new SpanRange[2];
                  int start = range.start;
                  int end = range.end;
                  ranges[0] = range;
                  ranges[1] = new SpanRange(start, end, style);
                  return ListUtils.listOf(ranges);
               }
            }
            return ListUtils.listOf(new SpanRange[]{range});
         }
         // Marks the property store by setting FLAG_KEY to the unit value.
         case 12:
            ((PropertyStore) p0).set(CommonKeys.FLAG_KEY, unit);
            return unit;
         case 13:
            return ToolKt.a((ResponseWrapper) p0);
         case 14:
            return ToolKt.b((ResponseWrapper) p0);
         // Advances the statement one row and returns step's result.
         case 15: {
            SqlStatement statement = (SqlStatement) p0;
            statement.getClass();
            return statement.step();
         }
         // Reacts to a node's size changing during an observed read of that size.
         case 16: {
            MeasuredNode node = (MeasuredNode) p0;
            long previousSize = node.size;
            SnapshotObserver observer = node.observer;
            if (observer != null) {
               // Reading the size inside observeReads registers onChanged, so a later change to
               // the read state calls back into the node.
               observer.observeReads(node, ObserverCallbacks.onChanged, node.onSizeRead);
            }
            long currentSize = node.size;
            // Nothing happens when the observed read left the size unchanged.
            if (previousSize != currentSize) {
               AnimationProgress progress = node.pendingAnimation;
               if (progress != null) {
                  // A size smaller than the running animation's start value restarts the node
                  // instead of retargeting.
                  if (progress.startValue > currentSize) {
                     node.restart();
                  } else {
                     progress.target = currentSize;
                     if (progress.current == null) {
                        // Only before the animation has a current value is the remaining amount
                        // reset, to (1 - curve.valueAt(0)) times the size; e.g. a curve starting
                        // at 0.25 with size 200 gives 150.
                        progress.remaining = UtilityHelpers.roundToLong((1.0 - progress.curve.valueAt(0)) * node.size);
                     }
                  }
               } else if (currentSize != 0L) {
                  // With no animation in progress, a change to a nonzero size starts one; a change
                  // to zero does nothing.
                  node.start();
               }
            }
            return unit;
         }
         // Collects the first column of every row into a set; the long is cast to int, so values
         // beyond int range wrap and duplicate ids collapse.
         case 17: {
            SqlStatement statement = (SqlStatement) p0;
            statement.getClass();
            IntHashSet ids = new IntHashSet();
            while (statement.step()) {
               ids.add((int) statement.getLong(0));
            }
            // The set is wrapped read-only before being returned.
            return SetUtils.toReadOnly(ids);
         }
         // Renders a type projection as text; a null variance means a star projection and yields
         // "*".
         case 18: {
            TypeProjection projection = (TypeProjection) p0;
            projection.getClass();
            ProjectionVariance variance = projection.variance;
            String text;
            // A type that is a ReflectedTypeReference renders itself through render(true); any
            // other type uses String.valueOf, which gives "null" for null.
            if (variance == null) {
               text = "*";
            } else {
               ReflectedType type = projection.type;
               ReflectedTypeReference reference;
               if (type instanceof ReflectedTypeReference) {
                  reference = (ReflectedTypeReference) type;
               } else {
                  reference = null;
               }
               if (reference != null) {
                  text = reference.render(true);
               } else {
                  text = String.valueOf(type);
               }
               // Ordinal 0 leaves the type bare, 1 prefixes "in " and 2 prefixes "out "; e.g. a
               // type rendering as "String" with ordinal 2 becomes "out String".
               int ordinal = variance.ordinal();
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal == 2) {
                        text = "out ".concat(text);
                     } else {
                        ErrorReporter.noWhenBranchMatched();
                        text = null;
                     }
                  } else {
                     text = "in ".concat(text);
                  }
               }
            }
            return text;
         }
         // Returns the parameter's name, or the closest known name when it is unknown and a close
         // enough candidate exists.
         case 19: {
            ResponseWrapper parameter = (ResponseWrapper) p0;
            parameter.getClass();
            NamedParameter named = (NamedParameter) parameter;
            String lowerName = named.name().toLowerCase(Locale.ROOT);
            lowerName.getClass();
            AbstractCollection knownNames = AbstractKotlinNode.knownNames;
            String result;
            // Lookup uses the Locale.ROOT lowercase form, but an exact hit returns the name with
            // its original casing.
            if (knownNames.contains(lowerName)) {
               result = named.name();
            } else {
               // Replaces the name with the closest known name within an edit-distance tolerance
               // that depends on the name's length; otherwise the original name is kept.
               String bestMatch;
               search: {
                  // Names of 7 or more characters allow distance 2, lengths 5 and 6 allow 1, and
                  // shorter names are never corrected.
                  if (lowerName.length() < 7) {
                     if (lowerName.length() < 5) {
                        bestMatch = null;
                        break search;
                     }
                     tolerance = 1;
                  }
                  // Starting one past the tolerance means only candidates within tolerance can be
                  // chosen.
                  int bestDistance = tolerance + 1;
                  Iterator iterator = knownNames.iterator();
                  iterator.getClass();
                  bestMatch = null;
                  while (iterator.hasNext()) {
                     Object next = iterator.next();
                     next.getClass();
                     String candidate = (String) next;
                     // Candidates whose length differs from the name by more than the tolerance
                     // are skipped, as are shorter candidates that StringChecks.startsWith reports
                     // the name starts with.
                     if (Math.abs(candidate.length() - lowerName.length()) <= tolerance
                        && (lowerName.length() <= candidate.length() || !StringChecks.startsWith(lowerName, candidate, false))) {
                        // Damerau-Levenshtein distance over three rotating rows; stops early once a
                        // whole row exceeds the best distance found so far.
                        int[] rowBeforePrevious = new int[candidate.length() + 1];
                        int columns = candidate.length() + 1;
                        int[] previousRow = new int[columns];
                        for (int column = 0; column < columns; column++) {
                           previousRow[column] = column;
                        }
                        int[] currentRow = new int[candidate.length() + 1];
                        int rows = lowerName.length();
                        int distance;
                        compute: {
                           if (1 <= rows) {
                              int row = 1;
                              while (true) {
                                 currentRow[0] = row;
                                 int candidateLength = candidate.length();
                                 int rowMinimum;
                                 int[] spareRow;
                                 if (1 <= candidateLength) {
                                    int column = 1;
                                    rowMinimum = row;
                                    while (true) {
                                       int nameIndex = row - 1;
                                       char nameChar = lowerName.charAt(nameIndex);
                                       int candidateIndex = column - 1;
                                       // A matching character costs 0 on the diagonal; the minimum
                                       // also considers deletion from the row above and insertion
                                       // from the left cell.
                                       int cost = nameChar == candidate.charAt(candidateIndex) ? 0 : 1;
                                       int deletion = previousRow[column] + 1;
                                       int left = currentRow[candidateIndex];
                                       int diagonal = previousRow[candidateIndex];
                                       spareRow = rowBeforePrevious;
                                       int min = Math.min(deletion, Math.min(left + 1, diagonal + cost));
                                       // An adjacent swap is counted as a single edit, read from
                                       // the row two back; e.g. "recieve" against "receive" scores
                                       // 1 rather than 2.
                                       if (row > 1 && column > 1) {
                                          char sameChar = lowerName.charAt(nameIndex);
                                          int twoBack = column - 2;
                                          if (sameChar == candidate.charAt(twoBack)
                                             && lowerName.charAt(row - 2) == candidate.charAt(candidateIndex)) {
                                             min = Math.min(min, spareRow[twoBack] + 1);
                                          }
                                       }
                                       currentRow[column] = min;
                                       rowMinimum = Math.min(rowMinimum, min);
                                       if (column == candidateLength) {
                                          break;
                                       }
                                       column++;
                                       rowBeforePrevious = spareRow;
                                    }
                                 } else {
                                    spareRow = rowBeforePrevious;
                                    rowMinimum = row;
                                 }
                                 // Once every cell of a row exceeds the best distance, no later
                                 // row can fall below it, so the candidate is given a losing
                                 // distance.
                                 if (rowMinimum > bestDistance) {
                                    distance = bestDistance + 1;
                                    break compute;
                                 }
                                 if (row == rows) {
                                    previousRow = currentRow;
                                    break;
                                 }
                                 row++;
                                 // Rows rotate so the old two-back array is reused as the next
                                 // current row, avoiding new allocations per row.
                                 rowBeforePrevious = previousRow;
                                 previousRow = currentRow;
                                 currentRow = spareRow;
                              }
                           }
                           // The bottom-right cell of the last row is the full edit distance.
                           distance = previousRow[candidate.length()];
                        }
                        // The strict comparison keeps the first candidate found among equal
                        // distances, in the set's iteration order.
                        if (distance < bestDistance) {
                           bestDistance = distance;
                           bestMatch = candidate;
                        }
                     }
                  }
                  if (bestDistance > tolerance) {
                     bestMatch = null;
                  }
               }
               // With no close candidate the original name is returned unchanged.
               result = bestMatch == null ? named.name() : bestMatch;
            }
            return result;
         }
         // Cases 20 to 24 convert between plain numbers, DpLength and the one-float Vector1
         // holder.
         case 20: {
            float floatValue = (Float) p0;
            return new Vector1(floatValue);
         }
         case 21: {
            // The int is widened to float, which can lose precision for magnitudes above 2^24.
            float value = ((Integer) p0).intValue();
            return new Vector1(value);
         }
         case 22:
            // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            return (int) ((Vector1) p0).value;
         case 23: {
            float value = ((DpLength) p0).value;
            return new Vector1(value);
         }
         case 24: {
            float value = ((Vector1) p0).value;
            return new DpLength(value);
         }
         // Unpacks two floats from one long: the high 32 bits hold the first and the low 32 bits
         // the second.
         case 25: {
            PackedPoint point = (PackedPoint) p0;
            float first = Float.intBitsToFloat((int) (point.packed >> 32));
            float second = Float.intBitsToFloat((int) (point.packed & 0xffffffffL));
            return new Vector2(first, second);
         }
         case 26: {
            Vector2 vector = (Vector2) p0;
            float first = vector.first;
            float second = vector.second;
            // Packs in the same layout case 25 reads, so packing and unpacking round-trips the raw
            // float bits.
            long packed = (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
            return new PackedPoint(packed);
         }
         case 27: {
            PackedDimensions dimensions = (PackedDimensions) p0;
            float first = Float.intBitsToFloat((int) (dimensions.packed >> 32));
            float second = Float.intBitsToFloat((int) (dimensions.packed & 0xffffffffL));
            return new Vector2(first, second);
         }
         case 28: {
            Vector2 vector = (Vector2) p0;
            float first = vector.first;
            float second = vector.second;
            long packed = (long) Float.floatToRawIntBits(first) << 32 | Float.floatToRawIntBits(second) & 0xffffffffL;
            return new PackedDimensions(packed);
         }
         // Every caseId not listed above lands here and unpacks PackedFloats with the same
         // high-then-low layout.
         default: {
            PackedFloats floats = (PackedFloats) p0;
            float first = Float.intBitsToFloat((int) (floats.packed >> 32));
            float second = Float.intBitsToFloat((int) (floats.packed & 0xffffffffL));
            return new Vector2(first, second);
         }
      }
   }
}
