/*
 * Contract for starting a drag from an initial to a target float value.
 */
package unnamed;

public interface DragSource {
    Object startDrag(DragScope scope, Float initialValue, Float targetValue, ve2 onValue, DragCompletion completion);
}
