/*
 * Moves a spacing value toward a target that depends on the shape, using an AnimationRunner.
 * updateShape picks the target for the new shape, records it as current and animates from the
 * previous shape, unless the value already equals the target. animateSpacing recomputes the target
 * for the current shape and jumps to it without animating. updateShape always records the shape as
 * previous in its finally block, even on cancellation, while animateSpacing does so only when it
 * jumps.
 */
package unnamed

class ShapeSpacingController(
    private var defaultSpacing: Float,
    private var circleSpacing: Float,
    private var lineSpacing: Float,
    private var squareSpacing: Float
) {
    private var currentShape: NavHostState? = null

    private var previousShape: NavHostState? = null

    private val spacingState: AnimationRunner = AnimationRunner(FloatHolder(defaultSpacing), SpacingConverters.standard)

    suspend fun updateShape(shape: NavHostState) {
        val target = when (shape) {
            is CircleShapeState -> circleSpacing
            is LineShapeState -> lineSpacing
            is SquareShapeState -> squareSpacing
            else -> defaultSpacing
        }
        // currentShape is set before the animation starts, so animateSpacing called during it
        // targets the new shape.
        currentShape = shape
        try {
            // On a match the method returns early, but the finally block still records the shape
            // as previous.
            if (FloatHolder.equalsFloat((spacingState.currentValue.value as FloatHolder).value, target)) {
                return
            }
            val current = previousShape
            val runner = spacingState
            AnimationDefaults2.animateFloat(runner, target, current, shape)
        } finally {
            previousShape = shape
        }
    }

    suspend fun animateSpacing() {
        val newTarget = when (currentShape) {
            is CircleShapeState -> circleSpacing
            is LineShapeState -> lineSpacing
            is SquareShapeState -> squareSpacing
            else -> defaultSpacing
        }
        // This early return comes before the try, so previousShape is left unchanged.
        if (FloatHolder.equalsFloat((spacingState.currentValue.value as FloatHolder).value, newTarget)) {
            return
        }
        try {
            val spacingAnim = spacingState
            spacingAnim.jumpTo(FloatHolder(newTarget))
        } finally {
            previousShape = currentShape
        }
    }
}
