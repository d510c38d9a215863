/*
 * One pointer's state in a single input event, paired with its previous state, with mutable
 * consumption flags and optional history. A change may point at a parent, and then consume and
 * isConsumed act on the parent chain. Consumption is therefore tracked only on the root of the
 * chain. Positions, scroll delta and pan offset are longs, formatted through PackedFloats in
 * toString.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PointerInputChange {
    /**
     * Both flags start from the constructor's consumed argument and are set together by consume;
     * isConsumed is true if either one is set.
     */
    public boolean consumedDownstream;
    public boolean consumedLocally;
    /**
     * Null unless the history constructor supplies a list; getHistorical maps null to an empty
     * list.
     */
    public ArrayList historical;
    public long historicalOffset;
    public final long id;
    /**
     * When set, consumption reads and writes go to this parent instead of the local flags.
     */
    public PointerInputChange parent;
    public final long panOffset;
    public final boolean pressed;
    public final long position;
    public final float pressure;
    public final long previousPosition;
    public final long previousUptimeMillis;
    public final boolean previousPressed;
    public final float scaleFactor;
    public final long scrollDelta;
    public final int type;
    public final long uptimeMillis;

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, boolean consumed, int type, long scrollDelta, float scaleFactor, long panOffset) {
        this.id = id;
        this.uptimeMillis = uptimeMillis;
        this.position = position;
        this.pressed = pressed;
        this.pressure = pressure;
        this.previousUptimeMillis = previousUptimeMillis;
        this.previousPosition = previousPosition;
        this.previousPressed = previousPressed;
        this.type = type;
        this.scrollDelta = scrollDelta;
        this.scaleFactor = scaleFactor;
        this.panOffset = panOffset;
        // The history constructor overwrites this starting value of 0.
        this.historicalOffset = 0L;
        this.consumedLocally = consumed;
        this.consumedDownstream = consumed;
    }

    public PointerInputChange(long id, long uptimeMillis, long position, boolean pressed, float pressure, long previousUptimeMillis, long previousPosition, boolean previousPressed, int type, ArrayList historicalChanges, long scrollDelta, float scaleFactor, long panOffset, long historicalOffset) {

        // Delegates with consumed false, so changes built this way start unconsumed, then stores
        // the history list and offset.
        this(id, uptimeMillis, position, pressed, pressure, previousUptimeMillis, previousPosition, previousPressed, false, type, scrollDelta, scaleFactor, panOffset);
        this.historical = historicalChanges;
        this.historicalOffset = historicalOffset;
    }

    public final void consume() {
        PointerInputChange pointerInputChange = this.parent;
        // Recurses to the root, and only the root's flags change. Example: with chain c to p to
        // root, c.consume() sets root's two flags while c's and p's stay as they were.
        if (pointerInputChange == null) {
            this.consumedLocally = true;
            this.consumedDownstream = true;
        } else if (pointerInputChange != null) {
            pointerInputChange.consume();
        }
    }

    public final List getHistorical() {
        List historicalChanges = this.historical;
        // Returns the stored list itself when one exists, not a copy.
        return historicalChanges == null ? EmptyList.INSTANCE : historicalChanges;
    }

    public final boolean isConsumed() {
        PointerInputChange pointerInputChange = this.parent;
        // With a parent, the local flags are ignored and the answer comes from the root.
        return pointerInputChange != null ? pointerInputChange.isConsumed() : this.consumedLocally || this.consumedDownstream;
    }

    @Override
    public final String toString() {
        String idText = PointerIdFormatter.format(this.id);
        String positionText = PackedFloats.format(this.position);
        String previousPositionText = PackedFloats.format(this.previousPosition);
        // The reported consumed state is the root's, through isConsumed.
        boolean consumed = isConsumed();
        String typeName = PointerTypes.nameOf(this.type);
        List historicalChanges = getHistorical();
        String scrollDeltaText = PackedFloats.format(this.scrollDelta);
        String panOffsetText = PackedFloats.format(this.panOffset);
        StringBuilder sb = new StringBuilder("PointerInputChange(id=");
        sb.append(idText);
        sb.append(", uptimeMillis=");
        sb.append(this.uptimeMillis);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", pressed=");
        sb.append(this.pressed);
        sb.append(", pressure=");
        sb.append(this.pressure);
        sb.append(", previousUptimeMillis=");
        sb.append(this.previousUptimeMillis);
        sb.append(", previousPosition=");
        sb.append(previousPositionText);
        sb.append(", previousPressed=");
        sb.append(this.previousPressed);
        sb.append(", isConsumed=");
        sb.append(consumed);
        sb.append(", type=");
        sb.append(typeName);
        sb.append(", historical=");
        sb.append(historicalChanges);
        sb.append(", scrollDelta=");
        sb.append(scrollDeltaText);
        sb.append(", scaleFactor=");
        sb.append(this.scaleFactor);
        return RegexHelper.appendTail(sb, ", panOffset=", panOffsetText, ")");
    }
}
