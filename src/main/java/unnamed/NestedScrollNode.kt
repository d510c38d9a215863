/*
 * Chains nested-scroll handling up the tree: each node answers scroll and fling callbacks with its
 * own connection y and forwards them to the nearest ancestor NestedScrollNode that R0 finds. The
 * pre-phase calls M and s0 ask the parent first and then give y the input reduced by the parent's
 * result. The post-phase calls x0 and z ask y first and pass what it reported upward. As a result,
 * outer nodes act before inner ones on the way in and after them on the way out. I0 and J0 point
 * the shared dispatcher z at this node or at the found ancestor, and Q0 hands out the coroutine
 * scope that dispatcher carries.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NestedScrollNode(
    var y: NestedScrollConnection,
    dispatcher: NestedScrollDispatcher?,
) : ModifierNode(), TraversableNode, NestedScrollConnection {
    /**
     * The ancestor found by J0; z falls back to it when x is false.
     */
    var A: NestedScrollNode? = null
    /**
     * A dispatcher is created when none is passed, so z is never null.
     */
    var z: NestedScrollDispatcher = dispatcher ?: NestedScrollDispatcher()
    /**
     * The traverse key returned by n, which R0 matches against on each ancestor.
     */
    val B: String = "androidx.compose.ui.input.nestedscroll.NestedScrollNode"

    override fun I0() {
        val dispatcher = this.z
        // Points the dispatcher at this node and clears its parent link b along with A; J0 fills
        // both with the found ancestor.
        dispatcher.a = this
        dispatcher.b = null
        this.A = null
        dispatcher.c = NodeLambda(20, this)
        dispatcher.d = E0()
    }

    override fun J0() {
        val ancestorRef = ObjectRef()
        TraversableNodes.traverseAncestors(this, RefCaptureLambda(ancestorRef, 4))
        val parent = ancestorRef.k as NestedScrollNode?
        this.A = parent
        val dispatcher = this.z
        dispatcher.b = parent
        // Clears a, d and c only while a still refers to this node, so a dispatcher whose a was
        // set by another node's I0 keeps that node's settings.
        if (dispatcher.a === this) {
            dispatcher.a = null
            dispatcher.d = null
            dispatcher.c = SharedLambdas.detachedScopeProvider
        }
    }

    override fun M(kind: Int, offset: Long): Long {
        // When x is false, no ancestor is asked and 0L stands for the parent's share.
        val parent: NestedScrollNode? = if (this.x) {
            R0()
        } else {
            null
        }
        val parentConsumed = if (parent != null) parent.M(kind, offset) else 0L
        return Offset.e(parentConsumed, this.y.M(kind, Offset.d(offset, parentConsumed)))
    }

    fun Q0(): CoroutineScope? {
        val parent = R0()
        // The recursion reaches the outermost ancestor first, so an ancestor's scope wins over
        // this node's own whenever the scope that ancestor returns is active.
        val parentScope = if (parent != null) parent.Q0() else null
        if (parentScope != null && NodeUtils.isActive(parentScope)) {
            return parentScope
        }
        val scope = this.z.d
        if (scope != null) {
            return scope
        }
        // Reached when no active ancestor scope was returned and this node's dispatcher has no d.
        ErrorUtils.fail("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
        return null
    }

    // Walks up the ancestors and returns the nearest node of this exact class with the same traverse key
    fun R0(): NestedScrollNode? {
        val attached = this.x
        var found: TraversableNode? = null
        if (!attached) {
            return null
        }
        if (!this.k.x) {
            StateChecks.fail("visitAncestors called on an unattached node")
        }
        // The walk starts at k.o and follows o links within the current layout node's chain.
        var node: ModifierNode? = this.k.o
        var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(this)
        while (layoutNode != null) {
            // A layout node whose aggregate n lacks the 0x40000 bit is skipped whole, without
            // visiting its chain.
            if (((layoutNode.P.g as ModifierNode).n and 0x40000) != 0) {
                while (node != null) {
                    if ((node.m and 0x40000) != 0) {
                        var current: ModifierNode? = node
                        var stack: MutableVector? = null
                        while (current != null) {
                            // A match needs both the same key B and the exact class
                            // NestedScrollNode, so a subclass carrying the same key is passed
                            // over.
                            if (current is TraversableNode) {
                                if (Intrinsics.areEqual(this.B, current.n())) {
                                    if (NestedScrollNode::class.java == current.javaClass) {
                                        found = current
                                        return found as NestedScrollNode
                                    }
                                }
                            }
                            // Delegates are searched depth-first. With exactly one flagged
                            // delegate, the walk moves straight into it. With two flagged
                            // delegates D1 and D2, D1 first becomes current; at D2, both are
                            // pushed onto stack and current becomes null, so they are popped one
                            // at a time.
                            if ((current.m and 0x40000) != 0 && current is DelegatingNode) {
                                var delegate: ModifierNode? = current.z
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.m and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(delegate)
                                        }
                                    }
                                    delegate = delegate.p
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = NodeUtils.pop(stack)
                        }
                    }
                    node = node.o
                }
            }
            // Once a layout node's chain is exhausted, the walk moves to w() and resumes from the
            // tail f of that node's chain.
            layoutNode = layoutNode.w()
            if (layoutNode != null) {
                val chain = layoutNode.P
                if (chain != null) {
                    node = chain.f as TailModifierNode
                    continue
                }
            }
            node = null
        }
        // found is still null here, because a match returns at once.
        return found as NestedScrollNode?
    }

    override fun n(): Any {
        // The same string for every instance, which is what R0 compares.
        return B
    }

    override suspend fun s0(available: Long): Velocity {
        val parent: NestedScrollNode? = if (this.x) R0() else null
        // Pre-fling asks the parent first; y gets Velocity.d of available and the parent's part,
        // and the two parts are joined with Velocity.e.
        val parentConsumed = if (parent != null) parent.s0(available).a else 0L
        val consumed = y.s0(Velocity.d(available, parentConsumed)).a
        val total = Velocity.e(parentConsumed, consumed)
        return Velocity(total)
    }

    override fun x0(consumed: Long, available: Long, kind: Int): Long {
        // Post-scroll asks y first and the parent only afterward, with y's part folded into both
        // of the parent's arguments.
        val consumedHere = y.x0(consumed, available, kind)
        val parent = if (this.x) R0() else null
        return Offset.e(
            consumedHere,
            if (parent != null) parent.x0(Offset.e(consumed, consumedHere), Offset.d(available, consumedHere), kind) else 0L,
        )
    }

    override suspend fun z(consumed: Long, available: Long): Velocity {
        val consumedHere = y.z(consumed, available).a
        val parent: NestedScrollNode? = if (this.x) {
            R0()
        } else {
            // Unlike x0, post-fling falls back to the ancestor cached in A when x is false, so a
            // parent can still be reached.
            this.A
        }
        val parentConsumed = if (parent == null) {
            0L
        } else {
            val totalConsumed = Velocity.e(consumed, consumedHere)
            val remaining = Velocity.d(available, consumedHere)
            parent.z(totalConsumed, remaining).a
        }
        val total = Velocity.e(consumedHere, parentConsumed)
        return Velocity(total)
    }
}
