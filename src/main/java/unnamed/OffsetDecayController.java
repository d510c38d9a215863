/*
 * Watches drag offsets along one orientation and starts a decay animation when the position moves
 * back toward the start. onDrag stores each new packed offset, with x in the high 32 bits and y in
 * the low 32 bits. When the offset shrinks along the axis, onDrag turns the drop into a delta and
 * asks isWithinThreshold, which goes through computeDecayOffset and the decay spec's
 * calculateDistance, whether to call launchAnimation. The animationStarted and animationRunning
 * flags stop a second launch, and an offset of -1 means no drag has been seen yet.
 * calculateDecayDelta picks bounds from the registered suppliers, falling back to boundsProvider
 * once an animation has started.
 */
package unnamed;

public final class OffsetDecayController extends ModifierNode implements DragHandler, DragDeltaListener {
    public Orientation orientation;
    public final ScrollableState scrollState;
    public boolean reverseDirection;
    public DecayAnimationSpec decaySpec;
    public final BoundsProvider boundsProvider;
    /**
     * Its value holds an ObjectList of BoundsSupplier entries, which calculateDecayDelta walks.
     */
    public final AdapterHolder boundsStore;
    /**
     * Packed pair: the high 32 bits hold the horizontal part and the low 32 bits the vertical
     * part; it is -1 until the first onDrag.
     */
    public long offset;
    /**
     * Checked by onDrag before launching; launchAnimation reports an illegal state if it is true.
     */
    public boolean animationRunning;
    /**
     * Set when onDrag launches; it blocks further launches and lets calculateDecayDelta fall back
     * to boundsProvider.
     */
    public boolean animationStarted;

    public OffsetDecayController(Orientation orientation, ScrollableState scrollState, boolean reverseDirection,
                                 DecayAnimationSpec decaySpec, BoundsProvider boundsProvider) {
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.reverseDirection = reverseDirection;
        this.decaySpec = decaySpec;
        this.boundsProvider = boundsProvider;
        this.boundsStore = new AdapterHolder((byte) 0, 7);
        this.offset = -1L;
    }

    @Override
    public final boolean canScroll() {
        // This node never reports itself as scrollable.
        return false;
    }

    /**
     * Returns the decay distance along the orientation. It passes calculateDistance the chosen
     * bounds' leading edge minus delta's component on that axis, the bounds' length on that axis,
     * and the stored offset's component as a float.
     */
    public final float calculateDecayDelta(DecayAnimationSpec spec, long delta) {
        long packedOffset = this.offset;
        RectBounds result = null;
        RectBounds bounds;
        // walk the bounds suppliers from last to first until one is larger than the container
        ObjectList suppliers = (ObjectList) this.boundsStore.value;
        int index = suppliers.size - 1; // index of last element
        Object[] elements = suppliers.elements;

        // Guards the array read; a list size beyond the backing array yields no bounds.
        if (index < elements.length) {
            bounds = null;
            for (; index >= 0; index--) {
                RectBounds candidate = (RectBounds) ((BoundsSupplier) elements[index]).currentBounds.invoke();
                if (candidate != null) {
                    long coordinates = candidate.getSize();
                    long offset2 = SizeConversions.toSize(this.getOffset());

                    int compare;
                    switch (this.orientation) {
                        case Vertical:
                            // Vertical compares the low halves (heights) and Horizontal compares
                            // the high halves (widths), both read as floats.
                            compare = Float.compare(Float.intBitsToFloat((int) (coordinates & 0xffffffffL)), Float.intBitsToFloat((int) (offset2 & 0xffffffffL)));
                            break;
                        case Horizontal:
                            compare = Float.compare(Float.intBitsToFloat((int) (coordinates >> 32)), Float.intBitsToFloat((int) (offset2 >> 32)));
                            break;
                        default:
                            ErrorReporter.reportUnreachable();
                            return 0.0F;
                    }
                    // Stops at the first candidate larger than the offset, but keeps the
                    // not-larger bounds already stored if there is one. For example, sizes 10, 20,
                    // 50 seen from last to first with an offset of 30 store 10, then 20, and then
                    // 50 stops the walk with 20 kept.
                    if (compare > 0) {
                        if (bounds == null) {
                            bounds = candidate;
                        }
                        break;
                    }

                    bounds = candidate;
                }
            }
        } else {
            bounds = null;
        }

        // With no supplier bounds, boundsProvider is consulted only after an animation has
        // started; otherwise the result is 0.
        if (bounds == null) {
            if (this.animationStarted) {
                result = (RectBounds) this.boundsProvider.invoke();
            }
            if (result == null) {
                return 0.0F;
            }
            bounds = result;
        }

        // Converts the raw stored offset to a float size, so its axis half can serve as the
        // starting value.
        packedOffset = SizeConversions.toSize(packedOffset);

        switch (this.orientation) {
            case Vertical:
                return spec.calculateDistance(bounds.top - (int) (delta & 0xffffffffL), bounds.bottom - bounds.top, Float.intBitsToFloat((int) (packedOffset & 0xffffffffL)));
            case Horizontal:
                return spec.calculateDistance(bounds.left - (int) (delta >> 32), bounds.right - bounds.left, Float.intBitsToFloat((int) (packedOffset >> 32)));
            default:
                ErrorReporter.reportUnreachable();
                return 0.0F;
        }
    }

    // stored offset, or 0 while it is still unset (-1)
    public final long getOffset() {
        long offset;
        offset = this.offset;
        return PackedValueUtils.packedEquals(offset, -1L) ? 0L : offset;
    }

    /**
     * Starts the decay animation in a LaunchAnimationBlock on this node's coroutine scope, using
     * the UNDISPATCHED start mode and the given velocity.
     */
    public final void launchAnimation(long velocity) {
        DecayAnimationSpec decaySpec;
        // An explicit decaySpec wins; otherwise the spec is read from the DecayKey.LOCAL
        // composition local.
        if (this.decaySpec != null) {
            decaySpec = this.decaySpec;
        } else {
            decaySpec = (DecayAnimationSpec) IncidentUiKt.readCompositionLocal(this, DecayKey.LOCAL);
        }

        // Launching again while an animation runs is reported through Preconditions2.illegalState.
        if (this.animationRunning) {
            Preconditions2.illegalState("launchAnimation called when previous animation was running");
        }

        DecayAnimationSpec decaySpec2;
        if (this.decaySpec != null) {
            decaySpec2 = this.decaySpec;
        } else {
            decaySpec2 = (DecayAnimationSpec) IncidentUiKt.readCompositionLocal(this, DecayKey.LOCAL);
        }

        decaySpec2.getClass();
        DecayAnimationSpec.Companion.getClass();
        DispatcherType dispatcher = AnimationDefaults.spec;
        CoroutineScopeHolder coroutineScopeHolder = new CoroutineScopeHolder(dispatcher);
        CoroutineLauncher.launch(this.getCoroutineScope(), null, CoroutineStartMode.UNDISPATCHED,
                new LaunchAnimationBlock(this, coroutineScopeHolder, decaySpec, velocity, null), 1);
    }

    /**
     * Returns a packed float pair with only the orientation's half set and the other half 0.0; for
     * example, vertical puts calculateDistance's result in the low 32 bits. The offset, converted
     * to a size, supplies the axis value, and velocity's matching half is subtracted from the
     * bounds' leading edge.
     */
    public final long computeDecayOffset(RectBounds bounds, long offset, long velocity) {
        long offsetVector = SizeConversions.toSize(offset);
        long delta;
        float componentVelocity;
        float targetOffset;
        DecayAnimationSpec spec;
        switch (this.orientation) {
            case Vertical:
                spec = this.decaySpec != null ? this.decaySpec : (DecayAnimationSpec) IncidentUiKt.readCompositionLocal(this, DecayKey.LOCAL);

                componentVelocity = Float.intBitsToFloat((int) (offsetVector & 0xffffffffL));
                targetOffset = spec.calculateDistance(bounds.top - (int) (velocity & 0xffffffffL), bounds.bottom - bounds.top, componentVelocity);

                delta = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(targetOffset) & 0xffffffffL;
                return delta;
            case Horizontal:
                spec = this.decaySpec != null ? this.decaySpec : (DecayAnimationSpec) IncidentUiKt.readCompositionLocal(this, DecayKey.LOCAL);

                componentVelocity = Float.intBitsToFloat((int) (offsetVector >> 32));
                targetOffset = spec.calculateDistance(bounds.left - (int) (velocity >> 32), bounds.right - bounds.left, componentVelocity);

                delta = (long) Float.floatToRawIntBits(targetOffset) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                return delta;
            default:
                ErrorReporter.reportUnreachable();
                return 0L;
        }
    }

    @Override
    public final void onDrag(long offset) {
        // Reads the previous offset, or 0 if none is set yet, before it is overwritten.
        long packedOffset = this.getOffset();
        this.offset = offset;

        boolean invoke;
        long maxDelta;
        switch (this.orientation) {
            case Vertical:
                // Compares integer halves; this is true only when the new position on the axis is
                // smaller than the previous one.
                invoke = Intrinsics.compare((int) (offset & 0xffffffffL), (int) (packedOffset & 0xffffffffL)) < 0;
                break;
            case Horizontal:
                invoke = Intrinsics.compare((int) (offset >> 32), (int) (packedOffset >> 32)) < 0;
                break;
            default:
                ErrorReporter.reportUnreachable();
                return;
        }

        if (invoke) {
            if (!this.reverseDirection) {
                // The drop goes into the axis half. For example, a previous y of 100 and a new y
                // of 60 give 40 in the low bits, while horizontal shifts the difference into the
                // high bits. With reverseDirection the delta is 0.
                maxDelta = this.orientation == Orientation.Vertical
                        ? (int) (packedOffset & 0xffffffffL) - (int) (offset & 0xffffffffL) & 0xffffffffL
                        : (long) ((int) (packedOffset >> 32) - (int) (offset >> 32)) << 32;
            } else {
                maxDelta = 0L;
            }

            RectBounds bounds2 = (RectBounds) this.boundsProvider.invoke();
            // Launches only when bounds exist, nothing has started or is running, the previous
            // offset settles within the threshold at zero velocity, and the new offset with the
            // drop as velocity does not.
            if (bounds2 != null && !this.animationRunning && !this.animationStarted
                    && isWithinThreshold(this, bounds2, packedOffset, 0L, 2)
                    && !isWithinThreshold(this, bounds2, 0L, maxDelta, 1)) {
                this.animationStarted = true;
                this.launchAnimation(maxDelta);
            }
        }
    }

    /**
     * Flag bit 1 replaces offset with getOffset and bit 2 replaces velocity with 0. The result is
     * true when both halves of computeDecayOffset are at most 0.5 in magnitude; for example, flags
     * 2 with an axis result of 0.3 returns true.
     */
    public static boolean isWithinThreshold(OffsetDecayController controller, RectBounds bounds, long offset, long velocity, int flags) {
        if ((flags & 1) != 0) {
            offset = controller.getOffset();
        }

        if ((flags & 2) != 0) {
            velocity = 0L;
        }

        long unpackedDeltas = controller.computeDecayOffset(bounds, offset, velocity);

        float deltaTick = Float.intBitsToFloat((int) (unpackedDeltas >> 32));
        float deltaColumn = Float.intBitsToFloat((int) (unpackedDeltas & 0xffffffffL));

        // The off-axis half is always 0.0, so only the axis value decides the result.
        return Math.abs(deltaTick) <= 0.5F && Math.abs(deltaColumn) <= 0.5F;

    }
}
