/*
 * Keeps an anchored drag controller in step with the child's size: measureFunction turns the
 * packed size and constraints into an anchors/target pair. onReset clears hasMeasured, so the next
 * lookahead pass updates the controller again.
 */
package unnamed;

/**
 * Measures its child. Outside lookahead, or before the first lookahead measure, it passes the
 * measured size to the measure function and moves the controller to the returned anchors and target.
 */
public final class MeasuredAnimatableNode extends ModifierNode implements MeasureNode {
  public boolean hasMeasured = false;
  @Override
  public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
    final Placeable placeable = measurable.measure(constraints);
    if(!scope.isLookingAhead()||!hasMeasured) {
      int width = placeable.width;
      // Width goes in the high 32 bits and height in the low 32. For example, width 100 and height
      // 40 give 0x00000064_00000028. The mask stops a negative height from filling the high half.
      long packedSize = placeable.height & 0xFFFFFFFFL | (long) width << 32;
      NameValuePair target = (NameValuePair) measureFunction.invoke(new PackedValueUtils(packedSize), new Constraints(constraints));
      Controller animatable = this.animatable;
      Anchors newAnchors = (Anchors) target.first;
      Object newTarget = target.second;
      if (!Intrinsics.areEqual(animatable.getAnchors(), newAnchors)) {
        animatable.anchorsState.setValue(newAnchors);
        LockHandle lock = ((DragMutex) animatable.dragMutex).mutex;
        // tryLock keeps measuring from waiting while a drag holds the mutex.
        boolean locked = lock.tryLock();
        if (locked) {
          try {
            DragScope dragScope = (DragScope) animatable.dragScope;
            float offset = animatable.getAnchors().positionOf(newTarget);
            // A NaN position means the target has no anchor, so no drag happens, but the current
            // value still changes.
            if (!Float.isNaN(offset)) {
              DragScope.dragTo(dragScope, offset);
              animatable.setDragTarget(null);
            }
            animatable.setCurrentValue(newTarget);
          } finally {
            lock.unlock(null);
          }
        }
        // Another drag holds the lock: only remember the target
        if (!locked) {
          animatable.setDragTarget(newTarget);
        }
      }
    }

    // Only lookahead passes set the flag, and it stays set until onReset.
    hasMeasured = scope.isLookingAhead() || hasMeasured;

    final int placeableWidth = placeable.width;
    final int placeableHeight = placeable.height;

    return scope.layout(placeableWidth, placeableHeight, Alignment.EMPTY, new PlaceChildrenLambda(scope,this,placeable,12));
  }
  public TargetFunction measureFunction;
  public Orientation sizeAnimationSpec;
  public Controller animatable;

  @Override
  public final void onReset() {
    hasMeasured = false;
  }
}
