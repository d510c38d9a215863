/*
 * Callback that either applies a scroll delta to a ListScrollState (kind 0) or runs a listener
 * against the state's event source under the current snapshot (any other kind). The scroll path
 * rounds the delta to whole pixels and clamps the new position to the state's bounds. It then
 * shifts the cached layout when it can, and otherwise adjusts the page offset and asks for a
 * remeasure. It returns the consumed amount only when clamping cut the scroll short, and the
 * incoming delta otherwise.
 */
package unnamed;

public final class ScrollDeltaHandler implements ve2 {
    public final int kind;
    public final ListScrollState scrollState;

    public ScrollDeltaHandler(ListScrollState listScrollState, int i) {
        this.kind = i;
        this.scrollState = listScrollState;
    }

    @Override
    public final Object invoke(Object obj) {
        Object valueOf;
        h77 unit = h77.a;
        ListScrollState state = this.scrollState;
        switch (this.kind) {
            case 0: {
                Float delta = (Float) obj;
                float fFloatValue = delta;
                long positionChange = ScrollPositions.currentPosition(state);
                float f = state.pendingFraction + fFloatValue;
                long jRoundToLong = UtilityHelpers.roundToLong(f);
                // Only whole pixels are applied; the fraction is carried over to the next delta
                state.pendingFraction = f - jRoundToLong;
                // A delta under 0.0001 is returned as is without moving anything, although its
                // fraction has already been added to pendingFraction.
                if (Math.abs(fFloatValue) < 0.0001f) {
                    valueOf = Float.valueOf(fFloatValue);
                } else {
                    // Example: with position 10, bounds 0..12, pendingFraction 0.3 and delta 2.4,
                    // the sum 2.7 rounds to 3 and leaves -0.3 pending. The target 13 clamps to 12,
                    // so consumed is 2 and 2.0 is returned. With an upper bound of 100, consumed
                    // would be 3 and the original 2.4 would be returned.
                    long j = positionChange + jRoundToLong;
                    long jH = RangeMath.clamp(j, state.lowerBound, state.upperBound);
                    boolean z = j != jH;
                    long consumed = jH - positionChange;
                    float consumedFloat = consumed;
                    state.lastConsumed = consumedFloat;
                    if (Math.abs(consumed) != 0) {
                        state.scrolledForward.setValue(Boolean.valueOf(consumedFloat > 0.0f));
                        state.scrolledBackward.setValue(Boolean.valueOf(consumedFloat < 0.0f));
                    }
                    int consumedInt = (int) consumed;
                    // The layout is shifted by the negated consumed pixels. When that shift yields
                    // null, or the approach layout cannot be shifted too, the cached layout is not
                    // applied.
                    ListLayoutSnapshot shifted = ((ListLayoutSnapshot) state.layoutState.getValue()).shiftedBy(-consumedInt);
                    ListLayoutSnapshot applied = null;
                    if (shifted != null) {
                        ListLayoutSnapshot approach = state.approachLayout;
                        if (approach != null) {
                            ListLayoutSnapshot approachShifted = approach.shiftedBy(-consumedInt);
                            if (approachShifted != null) {
                                state.approachLayout = approachShifted;
                                applied = shifted;
                            }
                        } else {
                            applied = shifted;
                        }
                    }
                    if (applied != null) {
                        state.applyLayout(applied, state.lookaheadMode, true);
                        state.layoutInvalidation.setValue(unit);
                    } else {
                        PageOffsetHolder holder = state.offsetHolder;
                        ListScrollState owner = (ListScrollState) holder.owner;
                        FloatCell offset = (FloatCell) holder.offset;
                        // Without a usable layout, the consumed pixels become a fraction of one
                        // item size; a zero item size adds nothing instead of dividing by zero.
                        float ratio = owner.itemSize() != 0 ? (float) consumedInt / owner.itemSize() : 0.0f;
                        offset.set(offset.get() + ratio);
                        Remeasurer remeasurer = (Remeasurer) state.remeasurerState.getValue();
                        if (remeasurer != null) {
                            remeasurer.forceRemeasure();
                        }
                    }
                    valueOf = z ? Long.valueOf(consumed) : delta;
                }
                return Float.valueOf(((Number) valueOf).floatValue());
            }
            default: {
                StateListener listener = (StateListener) obj;
                StateSnapshot snapshot = ApiClientProvider.currentSnapshot();
                ve2 readObserver = snapshot != null ? snapshot.readObserver() : null;
                StateSnapshot previous = ApiClientProvider.makeCurrent(snapshot);
                try {
                    listener.accept(state.eventSource);
                    return unit;
                } finally {
                    // Restores the previous snapshot and its read observer even when the listener
                    // throws.
                    ApiClientProvider.restoreCurrent(snapshot, previous, readObserver);
                }
            }
        }
    }
}
