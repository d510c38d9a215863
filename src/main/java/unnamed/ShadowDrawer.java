/*
 * Draw callback that converts size to pixels and passes the colour, two packed float pairs and the
 * full pixel size to drawShadowPath; mode 0 and every other mode build the pairs along different
 * axes.
 */
package unnamed;

public final class ShadowDrawer implements Function1 {
    public final float size;
    /**
     * Colour in packed long form, passed unchanged to drawShadowPath.
     */
    public final long packedColor;
    public final int mode;

    public ShadowDrawer(float f, int n, long l) {
        this.mode = n;
        this.size = f;
        this.packedColor = l;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.mode) {
            case 0: {
                DrawScopeLike scope2 = (DrawScopeLike)scope;
                float semiMajor = scope2.toPx(this.size);
                float halfSize = scope2.toPx(this.size) / 2.0F;
                int realSemiMajorBits = Float.floatToRawIntBits(0.0F);
                long[] realSemiMajor = new long[1];
                // Masking with 0xFFFFFFFF keeps the float bits in the low half without sign
                // extension; with halfSize in the high half, the pair is (size/2, 0).
                long realSemiMajorRaw = (long)realSemiMajorBits & 4294967295L;
                long realSemiMajorMaj = (long)Float.floatToRawIntBits(halfSize) << 32;
                realSemiMajor[0] = realSemiMajorMaj | realSemiMajorRaw;
                float h = scope2.toPx(this.size) / 2.0F;
                // Height taken from the low 32 bits of the packed size
                int heightBits = Float.floatToRawIntBits(Float.intBitsToFloat((int)(scope2.getSize() & 4294967295L)));
                long[] semiMinor = new long[1];
                // Second pair is (size/2, height); e.g. a size of 8px and a height of 100 give (4,
                // 0) and (4, 100), with 8 as the last argument.
                semiMinor[0] = (long)Float.floatToRawIntBits(h) << 32 | (long)heightBits & 4294967295L;
                scope2.drawShadowPath(this.packedColor, realSemiMajor[0], semiMinor[0], semiMajor);
                return Unit.INSTANCE;
            }
        }
        // Every mode other than 0 swaps the axes to the pairs (0, size/2) and (width, size/2); a
        // size of 8px and a width of 200 give (0, 4) and (200, 4), with 8 as the last argument.
        DrawScopeLike canvas2 = (DrawScopeLike)scope;
        float centerDelta = canvas2.toPx(this.size);
        float semiMinor = canvas2.toPx(this.size) / 2.0F;
        int realSemiMajorBits = Float.floatToRawIntBits(semiMinor);
        long f2 = (long)Float.floatToRawIntBits(0.0F);
        long[] semiMajor = new long[1];
        semiMajor[0] = f2 << 32 | (long)realSemiMajorBits & 4294967295L;
        // Width taken from the high 32 bits of the packed size
        float width = Float.intBitsToFloat((int)(canvas2.getSize() >> 32));
        float halfSize = canvas2.toPx(this.size) / 2.0F;
        long[] realSemiMinor = new long[1];
        realSemiMinor[0] = (long)Float.floatToRawIntBits(width) << 32 | (long)Float.floatToRawIntBits(halfSize) & 4294967295L;
        canvas2.drawShadowPath(this.packedColor, semiMajor[0], realSemiMinor[0], centerDelta);
        return Unit.INSTANCE;
    }
}
