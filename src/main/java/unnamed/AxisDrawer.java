/*
 * Draws a vertical accent bar beside each line of one text block, then a full-width horizontal
 * rule at each separator offset, all in the single color given at construction. The kind chosen by
 * the constructor decides where the text and block come from. Kind 0 takes the text of the first
 * BlockLayout in a list and the first entry of the state's list. Kind 1 takes a RichTextValue
 * directly and the state's value as one Holder3. Both branches then run the same two drawing
 * loops, and invoke always returns the unit value.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AxisDrawer implements OneArgFunction {

    /**
     * Read on every invoke rather than at construction, so each draw uses the state's current
     * value: a list in kind 0, a single Holder3 in kind 1.
     */
    public final WritableState state;

    /**
     * 0 selects the list branch; any other value, including the 1 set by the rich-text
     * constructor, falls to the default branch.
     */
    public final int kind;
    /**
     * Holds a List or a RichTextValue, matching kind, and is cast back in invoke.
     */
    public final Object input;

    public final long color;

    /**
     * Sets kind 1, so invoke casts input to RichTextValue and expects the state to hold a Holder3
     * or null.
     */
    public AxisDrawer(RichTextValue input, WritableState state, long color) {
        kind = 1;
        this.input = input;
        this.state = state;
        this.color = color;
    }

    /**
     * Sets kind 0, so input must be a non-empty list whose first element is a BlockLayout.
     */
    public AxisDrawer(WritableState state, List input, long color) {
        kind = 0;
        this.state = state;
        this.input = input;
        this.color = color;
    }

    // Offsets and sizes are packed as two floats in one long: x in the high bits, y in the low bits.
    @Override
    public final Object invoke(Object scope) {
        UnitValue unit = UnitValue.INSTANCE;
        StateFlow2 state = this.state;
        Object input = this.input;
        switch (kind) {
            case 0: {
                List list = (List) input;
                PaintScope drawScope = (PaintScope) scope;
                // getClass() throws a NullPointerException when scope is null, so nothing is drawn
                // for a missing scope.
                drawScope.getClass();

                // Only the first entry of the state's list is drawn; when it comes back null, both
                // loops are skipped.
                Holder3 block = (Holder3) ListHelpers.getOrNull(0, (List) state.getValue());
                if (block != null) {
                    // Both values convert 2 units to pixels: padPx is the bar width, and gapPx is
                    // trimmed from the top and from the bottom of each bar.
                    float padPx = drawScope.toPx(2.0f);
                    float gapPx = drawScope.toPx(2.0f);

                    Iterator iterator = RichTextEditorKt.blockLineBounds(((BlockLayout) list.get(0)).text, block).iterator();
                    long color;
                    // color is assigned before the exit test so that it also holds this.color when
                    // there are no lines, because the separator loop below reuses it.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        color = this.color;
                        if (!hasNext) break;

                        LineBounds lineBounds = (LineBounds) iterator.next();
                        float bottom = lineBounds.bottom;
                        float top = lineBounds.top;
                        // A heading line is raised to at least its font size in pixels, so short
                        // heading lines still get a bar as tall as the type.
                        float height = bottom - top;
                        float headingSize = RichTextEditorKt.headingFontSize(lineBounds.type);
                        if (headingSize > 0.0f) {
                            height = Math.max(height, drawScope.textSizeToPx(UnitPacking.pack(headingSize, 0x100000000L)));
                        }
                        float innerHeight = height - (gapPx * 2.0f);
                        float centerY = (top + lineBounds.bottom) / 2.0f;
                        if (innerHeight > 0.0f) {
                            // Bar at x 0 with size (padPx, innerHeight), drawn on the left edge.
                            PaintScope.drawRect(drawScope, color,
                                    ((long) Float.floatToRawIntBits(0.0f) << 32) | (((long) Float.floatToRawIntBits(centerY - innerHeight / 2.0f)) & 0xffffffffL),
                                    ((long) Float.floatToRawIntBits(padPx) << 32) | (((long) Float.floatToRawIntBits(innerHeight)) & 0xffffffffL),
                                    0.0f, 120);
                        }
                    }
                    // Rules are 1 unit thick, converted to pixels.
                    float thicknessPx = drawScope.toPx(1.0f);
                    Iterator positions = RichTextEditorKt.separatorOffsets(((BlockLayout) list.get(0)).text, block).iterator();
                    while (positions.hasNext()) {
                        // Centers the rule on the offset: an offset of 100 with thickness 2 puts
                        // its top at 99.
                        float y = ((Number) positions.next()).floatValue() - thicknessPx / 2.0f;
                        PaintScope.drawRect(drawScope, color,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xffffffffL),
                                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32) | (((long) Float.floatToRawIntBits(thicknessPx)) & 0xffffffffL),
                                0.0f, 120);
                    }
                }
                break;
            }
            default: {
                RichTextValue richText = (RichTextValue) input;
                PaintScope drawScope = (PaintScope) scope;
                drawScope.getClass();

                // Unlike kind 0, the state holds the block itself; a null value skips drawing.
                Holder3 value = (Holder3) state.getValue();
                if (value != null) {
                    float padPx = drawScope.toPx(2.0f);
                    float gapPx = drawScope.toPx(2.0f);
                    // From here the steps repeat the kind 0 branch, with richText in place of the
                    // first layout's text.
                    Iterator iterator = RichTextEditorKt.blockLineBounds(richText, value).iterator();
                    long color;
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        color = this.color;
                        if (!hasNext) break;

                        LineBounds lineBounds = (LineBounds) iterator.next();
                        float bottom = lineBounds.bottom;
                        float top = lineBounds.top;
                        float height = bottom - top;
                        float headingSize = RichTextEditorKt.headingFontSize(lineBounds.type);
                        if (headingSize > 0.0f) {
                            height = Math.max(height, drawScope.textSizeToPx(UnitPacking.pack(headingSize, 0x100000000L)));
                        }
                        float innerHeight = height - (gapPx * 2.0f);
                        float centerY = (top + lineBounds.bottom) / 2.0f;
                        if (innerHeight > 0.0f) {
                            PaintScope.drawRect(drawScope, color,
                                    ((long) Float.floatToRawIntBits(0.0f) << 32) | (((long) Float.floatToRawIntBits(centerY - innerHeight / 2.0f)) & 0xffffffffL),
                                    ((long) Float.floatToRawIntBits(padPx) << 32) | (((long) Float.floatToRawIntBits(innerHeight)) & 0xffffffffL),
                                    0.0f, 120);
                        }
                    }

                    float thicknessPx = drawScope.toPx(1.0f);
                    Iterator positions = RichTextEditorKt.separatorOffsets(richText, value).iterator();

                    while (positions.hasNext()) {
                        float y = ((Number) positions.next()).floatValue() - thicknessPx / 2.0f;
                        // Same full-width rule as in kind 0, centered on each separator offset.
                        PaintScope.drawRect(drawScope, color,
                                ((long) Float.floatToRawIntBits(0.0f) << 32) | (((long) Float.floatToRawIntBits(y)) & 0xffffffffL),
                                ((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32) | (((long) Float.floatToRawIntBits(thicknessPx)) & 0xffffffffL),
                                0.0f, 120);
                    }
                }
                break;
            }
        }
        return unit;
    }
}
