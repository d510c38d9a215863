/*
 * Color provider that returns one of two packed long colors, depending on whether the Android
 * configuration is in night mode, with value equality and a readable toString.
 */
package unnamed;

import android.content.Context;

public final class DayNightColorProvider implements ColorProvider {
    public final long dayColor;
    public final long nightColor;

    public DayNightColorProvider(long dayColor, long nightColor) {
        this.dayColor = dayColor;
        this.nightColor = nightColor;
    }

    @Override
    public final long resolve(Context context) {
        // uiMode & 48 keeps the night bits (UI_MODE_NIGHT_MASK), and 32 is UI_MODE_NIGHT_YES. For
        // example, uiMode 0x21 masks to 0x20, so the night color is returned, while night-no or
        // undefined fall back to the day color.
        return (context.getResources().getConfiguration().uiMode & 48) == 32 ? this.nightColor : this.dayColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DayNightColorProvider)) {
            return false;
        }
        DayNightColorProvider that = (DayNightColorProvider) other;
        if (!ColorEquality.isSameColor(this.dayColor, that.dayColor)) {
            return false;
        }
        if (ColorEquality.isSameColor(this.nightColor, that.nightColor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n;
        // Example: day 1 and night 2 hash to 1 * 31 + 2 = 33.
        n = (Long.hashCode(this.dayColor) * 31) + Long.hashCode(this.nightColor);
        return n;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DayNightColorProvider(day=");
        TextBuilders.appendColor(this.dayColor, builder, ", night=");
        return builder.append(ColorValue.colorToString(this.nightColor)).append(')').toString();
    }
}
