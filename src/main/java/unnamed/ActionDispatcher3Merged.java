package unnamed;

/**
 * The library kinds of ActionDispatcher3 (an R8 Function1 group) that can't be compiled against the
 * real libraries: kinds 0-2, 10, 11 and 25 take or make types whose members don't identify the
 * library class, kinds 3, 19 and 20 set Compose semantics keys the file doesn't name, kinds 4 and 5
 * are Compose's unspecified-safe Offset/AnimationVector2D converter over the Offset value class, and
 * kinds 27 and up are Compose foundation's text-field delete boundaries over its internal
 * TextFieldPreparedSelection (value-class selection); Java reaches neither. Left out of the build.
 */
public final class ActionDispatcher3Merged implements Function1 {
    public final int variant;

    public ActionDispatcher3Merged(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
            Unit unit = Unit.INSTANCE;
            switch (this.variant) {
                case 0:
                    return ((FieldHolder) obj).value;
                case 1:
                    return ((FieldHolder) obj).state.get();
                case 2:
                    int intValue = (Integer) obj;
                    return new Value(intValue);
                case 3:
                    ((PropertyStore) obj).put(CommonKeys.ENABLED, unit);
                    return unit;
                // The mask clears each half's sign bit, so the unspecified marker is still
                // recognised when either sign bit is set. Example: x=1.0f, y=2.0f packs as
                // 0x3f80000040000000.
                case 4:
                    final long packedValue = ((PackedFloats) obj).bits;
                    // 0x7fc000007fc00000: both halves hold the NaN marker of an unspecified value
                    return (packedValue & 0x7fffffff7fffffffL) == 9205357640488583168L ? UnspecifiedValue.INSTANCE : new AnimationVector2D(Float.intBitsToFloat((int) (packedValue >> 32)), Float.intBitsToFloat((int) (packedValue & 4294967295L)));
                case 5:
                    AnimationVector2D animationVector2D = (AnimationVector2D) obj;
                    // x goes into the upper 32 bits, y into the lower 32 bits
                    long highBits = Float.floatToRawIntBits(animationVector2D.x);
                    // The low half is masked so a negative y cannot sign-extend over x: y=-1.0f
                    // (0xbf800000) would otherwise fill the upper 32 bits with ones.
                    return new PackedFloats((Float.floatToRawIntBits(animationVector2D.y) & 4294967295L) | highBits << 32);
                case 10:
                    CallbackHolder callbackHolder = (CallbackHolder) obj;
                    return unit;
                case 11:
                    ValueHolder valueHolder = (ValueHolder) obj;
                    return unit;
                case 19:
                    ((PropertyStore) obj).put(CommonKeys.FLAG, Boolean.TRUE);
                    return unit;
                case 20:
                    ((PropertyStore) obj).put(CommonKeys.FLAG, Boolean.TRUE);
                    return unit;
                case 25:
                    ((Integer) obj).intValue();
                    return EmptyValue.INSTANCE;
                case 27:
                    TextCursor cursor = (TextCursor) obj;
                    String strLabel = cursor.content.text;
                    // The low 32 bits of selection are used as the cursor offset.
                    int end = (int) (cursor.selection & 4294967295L);
                    int previous;
                    // At offset 0 there is nothing before the cursor, so the result is null.
                    // Without a finder, or when it returns a negative value, the fallback steps
                    // back one code point, which covers two chars for a surrogate pair.
                    if (end > 0) {
                        BoundaryFinder finder = StringUtils2.boundaryFinder();
                        if (finder == null) {
                            if (end > 0) {
                                previous = Character.offsetByCodePoints(strLabel, end, -1);
                            } else {
                                previous = -1;
                            }
                        } else {
                            previous = finder.previousBoundary(end - 1, strLabel);
                            if (previous < 0) {
                                if (end > 0) {
                                    previous = Character.offsetByCodePoints(strLabel, end, -1);
                                } else {
                                    previous = -1;
                                }
                            }
                        }
                    } else {
                        previous = -1;
                    }
                    if (previous != -1) {
                        // The range reaches back from the cursor: offset 5 and previous boundary 3
                        // give TextRange(2, 0).
                        return new TextRange(((int) (cursor.selection & 4294967295L)) - previous, 0);
                    }
                    return null;
                case 28:
                    TextCursor cursor2 = (TextCursor) obj;
                    String strLabel2 = cursor2.content.text;
                    int next = StringUtils2.nextBoundary((int) (cursor2.selection & 4294967295L), strLabel2);
                    // A boundary of -1 gives null. Otherwise the range runs forward: offset 3 and
                    // next boundary 5 give TextRange(0, 2).
                    if (next != -1) {
                        return new TextRange(0, next - ((int) (cursor2.selection & 4294967295L)));
                    }
                    return null;
                default:
                    TextCursor cursor3 = (TextCursor) obj;
                    Number numValue = cursor3.getValue();
                    // A null value gives null instead of a range.
                    if (numValue != null) {
                        return new TextRange(((int) (cursor3.selection & 4294967295L)) - numValue.intValue(), 0);
                    }
                    return null;
            }
    }
}
