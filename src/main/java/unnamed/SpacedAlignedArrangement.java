/*
 * Positions children along one axis with a fixed gap, converted from spacing to pixels. When room
 * is left over, it shifts the whole group by an alignment offset. The four-argument arrange
 * assumes left-to-right and delegates to the five-argument one, which writes each child's start
 * position into the output array. equals, hashCode and toString all use spacing, reverseLayout and
 * alignment.
 */
package unnamed;

public final class SpacedAlignedArrangement implements HorizontalArrangement, NestedArrangement {
    public final Checks alignment;
    /**
     * Always equal to spacing; getSpacing returns this copy.
     */
    public final float cachedSpacing;
    public final boolean reverseLayout;
    public final float spacing;

    public SpacedAlignedArrangement(float f, boolean z, Checks checks) {
        this.spacing = f;
        this.reverseLayout = z;
        this.alignment = checks;
        this.cachedSpacing = f;
    }

    @Override
    public final void arrange(Density density, int i, int[] iArr, int[] iArr2) {
        arrange(density, i, iArr, LayoutDirection.Ltr, iArr2);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpacedAlignedArrangement) {
                SpacedAlignedArrangement spacedAlignedArrangement = (SpacedAlignedArrangement) obj;
                if (FloatUtils.areEqual(this.spacing, spacedAlignedArrangement.spacing) && this.reverseLayout == spacedAlignedArrangement.reverseLayout && Intrinsics.areEqual(this.alignment, spacedAlignedArrangement.alignment)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the spacing hash, reverseLayout and a null-safe alignment hash, so it stays
        // consistent with the fields equals compares.
        int combine = HashCodes.combine(Float.hashCode(this.spacing) * 31, this.reverseLayout, 31);
        Checks checks = this.alignment;
        return combine + (checks == null ? 0 : checks.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix is empty when reverseLayout is true and "Absolute" when it is false.
        sb.append(this.reverseLayout ? "" : "Absolute");
        sb.append("Arrangement#spacedAligned(");
        sb.append(FloatUtils.format(this.spacing));
        sb.append(", ");
        sb.append(this.alignment);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final void arrange(Density density, int i, int[] iArr, LayoutDirection layoutDirection, int[] iArr2) {
        if (iArr.length == 0) {
            return;
        }
        int px = density.toPx(this.spacing);
        // The mirrored path is taken only when reverseLayout is set and the direction is Rtl.
        // Every other combination fills from the start.
        int i3 = this.reverseLayout && layoutDirection == LayoutDirection.Rtl ? 1 : 0;
        int i13;
        if (i3 != 0) {
            // Mirrored: place items from the end towards the start
            int length = iArr.length;
            int i4 = 0;
            int i5 = 0;
            int i6 = 0;
            // Each child is placed before the previous child's gap. With total 100, sizes 20 and
            // 30 and gap 10, the positions are 80 then 40. i ends at 30, so i13 = 40, which is the
            // free space.
            while (i4 < length) {
                iArr2[i5] = Math.max(0, i - iArr[i4]);
                i6 = Math.min(px, iArr2[i5]);
                i = iArr2[i5] - i6;
                i4++;
                i5++;
            }
            i13 = i + i6;
        } else {
            int i8 = 0;
            int i9 = 0;
            int i10 = 0;
            // Advances from 0 by size plus gap, clamping so a child never starts past the total
            // minus its size. Sizes 20 and 30 in 100 with gap 10 give 0 and 30. The trailing gap
            // is removed, so i13 = 100 - 60 = 40.
            for (int i12 : iArr) {
                iArr2[i10] = Math.min(i8, i - i12);
                i9 = Math.min(px, i - iArr2[i10] - i12);
                i8 = iArr2[i10] + i12 + i9;
                i10++;
            }
            i13 = i - (i8 - i9);
        }
        Checks checks = this.alignment;
        // A null alignment or no free space leaves positions as they are. Both branches below give
        // 0 for Ltr and the full free space otherwise; for example, 40 free in Rtl gives 40.
        if (checks != null && i13 > 0) {
            int i14 = checks.kind;
            LayoutDirection ltr = LayoutDirection.Ltr;
            int round;
            switch (i14) {
                case 8:
                    round = Math.round((1.0f + (layoutDirection != ltr ? 1.0f : -1.0f)) * (i13 / 2.0f));
                    break;
                default:
                    round = Math.round((1.0f + (layoutDirection != ltr ? -1.0f * -1.0f : -1.0f)) * ((i13 + 0) / 2.0f));
                    break;
            }
            // On the mirrored path the offset is reduced by i13, so Rtl with 40 free gives 40 - 40
            // = 0 and the items stay at the end.
            if (i3 != 0) {
                round -= i13;
            }
            if (round != 0) {
                int length3 = iArr2.length;
                for (int i15 = 0; i15 < length3; i15++) {
                    iArr2[i15] = iArr2[i15] + round;
                }
            }
        }
    }

    @Override
    public final float getSpacing() {
        return this.cachedSpacing;
    }
}
