/*
 * Describes a vertical drag modifier. g builds a DragNode from the seven constructor values, h
 * copies them into an existing DragNode, and equals and hashCode compare those same seven values,
 * so elements built from equal values count as the same. The orientation is always
 * Orientation.Vertical, and it is passed to the node on creation and on every update.
 */
package unnamed

class DraggableElement(
    val a: DragState,
    val b: Boolean,
    val c: EventFlowHolder?,
    val d: Boolean,
    e: ErrorCallback,
    val f: Function3<*, *, *, *>,
    val g: Boolean,
) : NodeElement() {

    val e: Function3<*, *, *, *> = e

    companion object {
        @JvmField
        val h = EnumLabelFunction(18)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares the exact runtime class, so an instance of a subclass never equals a
        // DraggableElement.
        if (other == null || DraggableElement::class.java != other.javaClass) return false
        val element = other as DraggableElement
        return Intrinsics.areEqual(a, element.a) &&
                b == element.b &&
                Intrinsics.areEqual(c, element.c) &&
                d == element.d &&
                Intrinsics.areEqual(e, element.e) &&
                Intrinsics.areEqual(f, element.f) &&
                g == element.g
    }

    override fun g(): ModifierNode {
        val node = DragNode(h, b, c, Orientation.Vertical)
        node.T = a
        node.U = d
        node.V = e
        node.W = f
        node.X = g
        return node
    }

    override fun h(existing: ModifierNode) {
        val node = existing as DragNode
        var changed = false
        // Only a change in a or g sets changed; e, f and d are copied every time without touching
        // the flag handed to k1.
        if (!Intrinsics.areEqual(node.T, a)) {
            node.T = a
            changed = true
        }
        if (node.X != g) {
            node.X = g
            changed = true
        }
        node.V = e
        node.W = f
        node.U = d
        node.k1(h, b, c, Orientation.Vertical, changed)
    }

    override fun hashCode(): Int {
        val stateHash = a.hashCode() * 31
        // Orientation.Vertical's hash is folded in although equals does not compare it; it is the
        // same for every instance, so equal elements still hash alike.
        val withEnabled = Formatter.combine((Orientation.Vertical.hashCode() + stateHash) * 31, b, 31)
        val source = c
        val withSource = Formatter.combine((withEnabled + (source?.hashCode() ?: 0)) * 31, d, 31)
        val withStart = (e.hashCode() + withSource) * 31
        val withStop = (f.hashCode() + withStart) * 31
        return g.hashCode() + withStop
    }
}
