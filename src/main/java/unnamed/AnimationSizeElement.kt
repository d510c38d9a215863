/*
 * Carries a fixed width and height into a node: g builds a new x04 holding both values, h writes
 * them onto an existing one, and equals and hashCode compare by both fields.
 */
package unnamed

/** Modifier element that carries the animation width and height to its node. */
class AnimationSizeElement(
    val width: Int,
    val height: Int,
) : xd4() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationSizeElement) return false
        if (width != other.width) return false
        return height == other.height
    }

    override fun g(): rd4 {
        val node = x04()
        node.y = width
        node.z = height
        return node
    }

    override fun h(node: rd4) {
        val x = node as x04
        x.y = width
        x.z = height
    }

    /**
     * Width 2 and height 3 hash to 2*31+3 = 65.
     */
    override fun hashCode(): Int =
        Integer.hashCode(width) * 31 + Integer.hashCode(height)

    override fun toString(): String =
        StringOutline.concat(width, height, "LottieAnimationSizeElement(width=", ", height=", ")")
}
