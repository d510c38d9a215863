/*
 * Holds one pointer's state within an input event as immutable fields and gives it value
 * semantics. Positions, offsets and scroll deltas are floats packed into `long` values, compared
 * through `PackedFloats.isEqual` and printed through `PackedFloats.format`. The `id` is compared
 * and printed through `HtmlUtils`, and `type` is printed through `PointerKind.describe`. `equals`,
 * `hashCode` and `toString` cover the same thirteen fields, so a field added to one must be added
 * to all three.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Snapshot of a single pointer's state within a pointer input event.
 */
public final class PointerInputEventData {
    public final long id;
    public final long uptime;
    /**
     * Packed coordinate pair; read it only through the `PackedFloats` helpers, not as a plain
     * number.
     */
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int type;
    public final boolean activeHover;
    /**
     * Compared with `equals` and hashed directly, so a null list makes both methods throw.
     */
    public final ArrayList historical;
    public final long scrollDelta;
    public final float scaleGestureFactor;
    public final long panGestureOffset;
    public final long originalEventPosition;

    public PointerInputEventData(long id, long uptime, long positionOnScreen, long position, boolean down,
            float pressure, int type, boolean activeHover, ArrayList historical,
            long scrollDelta, float scaleGestureFactor, long panGestureOffset, long originalEventPosition) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.type = type;
        this.activeHover = activeHover;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.scaleGestureFactor = scaleGestureFactor;
        this.panGestureOffset = panGestureOffset;
        this.originalEventPosition = originalEventPosition;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof PointerInputEventData)) return false;
        final PointerInputEventData that = (PointerInputEventData) o;
        return HtmlUtils.pointerIdEquals(this.id, that.id)
                && this.uptime == that.uptime
                && PackedFloats.isEqual(this.positionOnScreen, that.positionOnScreen)
                && PackedFloats.isEqual(this.position, that.position)
                && this.down == that.down
                && Float.compare(this.pressure, that.pressure) == 0
                && this.type == that.type
                && this.activeHover == that.activeHover
                && this.historical.equals(that.historical)
                && PackedFloats.isEqual(this.scrollDelta, that.scrollDelta)
                && Float.compare(this.scaleGestureFactor, that.scaleGestureFactor) == 0
                && PackedFloats.isEqual(this.panGestureOffset, that.panGestureOffset)
                && PackedFloats.isEqual(this.originalEventPosition, that.originalEventPosition);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, each time multiplying the running result by 31
        // and adding the next field's hash. The chain starts from `Long.hashCode(id) * 31`.
        int result = CommonHelpers.hashFloat(BooleanHashing.hashBoolean(HashUtils.hashLong(HashUtils.hashLong(
                HashUtils.hashLong(Long.hashCode(this.id) * 31, 31, this.uptime), 31, this.positionOnScreen), 31,
                this.position), this.down, 31), 31, this.pressure);
        result = BooleanHashing.hashBoolean(HashUtils.hashInt(this.type, result, 31), this.activeHover, 31);
        // Adds the `historical` hash before multiplying by 31, keeping the same fold order as the
        // fields above.
        result = HashUtils.hashLong(CommonHelpers.hashFloat(HashUtils.hashLong((this.historical.hashCode() + result) * 31,
                31, this.scrollDelta), 31, this.scaleGestureFactor), 31, this.panGestureOffset);
        // The last field is added without a further multiply, which ends the fold.
        return Long.hashCode(this.originalEventPosition) + result;
    }

    @Override
    public final String toString() {
        String idText = HtmlUtils.pointerIdToString(this.id);
        String positionOnScreenText = PackedFloats.format(this.positionOnScreen);
        String positionText = PackedFloats.format(this.position);
        String typeText = PointerKind.describe(this.type);
        String scrollDeltaText = PackedFloats.format(this.scrollDelta);
        String panGestureOffsetText = PackedFloats.format(this.panGestureOffset);
        String originalEventPositionText = PackedFloats.format(this.originalEventPosition);
        StringBuilder builder = new StringBuilder("PointerInputEventData(id=");
        builder.append(idText);
        builder.append(", uptime=");
        builder.append(this.uptime);
        // Adds the two position pairs to the builder; `appendAndBuild` below adds the final pair
        // and the closing parenthesis.
        CommonHelpers.appendPairs(builder, ", positionOnScreen=", positionOnScreenText, ", position=", positionText);
        return BuilderUtils.appendAndBuild(builder.append(", down=").append(this.down)
                .append(", pressure=").append(this.pressure)
                .append(", type=").append(typeText)
                .append(", activeHover=").append(this.activeHover)
                .append(", historical=").append(this.historical)
                .append(", scrollDelta=").append(scrollDeltaText)
                .append(", scaleGestureFactor=").append(this.scaleGestureFactor)
                .append(", panGestureOffset=").append(panGestureOffsetText),
                ", originalEventPosition=", originalEventPositionText, ")");
    }
}
