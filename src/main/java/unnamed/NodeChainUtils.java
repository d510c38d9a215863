/*
 * Builds bit masks recording which node kinds a modifier element or node implements, and uses
 * those bits to choose invalidation calls on a node's layout node, owner and focus manager.
 * getNodeKindMask returns a node's stored kindMask or derives one from its interfaces, caching it
 * per class; calculateAggregateMask ORs masks across an aggregate's delegates. propagateFlags
 * splits a mask between an aggregate and its delegates, and applyNodeFlags acts on each bit
 * according to an action code. autoInvalidateNode runs this with every bit and action 0.
 */
package unnamed;

public abstract class NodeChainUtils {
    public static final NodeKindRegistry nodeKindRegistry;

    static {
        NodeKindRegistry empty = RegistryDefaults.EMPTY;
        // Shared cache from node class to mask, written on each getNodeKindMask miss and read on
        // later calls for the same class.
        nodeKindRegistry = new NodeKindRegistry();
    }

    public static final void propagateFlags(ModifierNode node, int mask, int action) {
        // Bits in selfKindMask are applied to the aggregate itself and only the remaining bits go
        // to its delegates; e.g. selfKindMask 0x5 with mask 0x7 applies 0x5 here and passes 0x2 to
        // each delegate.
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            int aggregateMask = aggregate.selfKindMask;
            applyNodeFlags(node, aggregateMask & mask, action);
            int childMask = ~aggregateMask & mask;
            for (ModifierNode child = aggregate.firstDelegate; child != null; child = child.next) {
                propagateFlags(child, childMask, action);
            }
        } else {
            applyNodeFlags(node, mask & node.kindMask, action);
        }
    }

    public static final void applyNodeFlags(ModifierNode node, int mask, int action) {
        // With action 0 nothing happens unless the node auto-invalidates; any nonzero action runs
        // the checks below, each bit also requiring the matching node type.
        if (action != 0 || node.autoInvalidates()) {
            // Bit 0x2 is set by getNodeKindMask for LayoutCapableNode; measurement is invalidated
            // for every action, and action 2 also invalidates the coordinator's layer.
            if ((mask & 2) != 0 && (node instanceof LayoutCapableNode)) {
                LayoutNodeUtils.invalidateMeasurement((LayoutCapableNode) node);
                if (action == 2) {
                    NodeAccess.requireCoordinator(node, 2).invalidateLayer();
                }
            }
            // Bits 0x80 and 0x400000 are skipped for action 2.
            if ((mask & 0x80) != 0 && action != 2) {
                NodeAccess.requireLayoutNode(node).invalidateCallbacks();
            }
            if ((0x400000 & mask) != 0 && action != 2) {
                NodeAccess.requireLayoutNode(node).invalidateLayers(false);
            }
            // Action 1 adds one to the layout node's positionAwareCount and action 2 removes one;
            // other actions leave the count alone.
            if ((mask & 0x100) != 0 && (node instanceof PositionAwareNode)) {
                if (action != 1) {
                    if (action == 2) {
                        LayoutTreeNode layoutNode = NodeAccess.requireLayoutNode(node);
                        layoutNode.setPositionAwareCount(layoutNode.positionAwareCount - 1);
                    }
                } else {
                    LayoutTreeNode layoutNode = NodeAccess.requireLayoutNode(node);
                    layoutNode.setPositionAwareCount(layoutNode.positionAwareCount + 1);
                }
                // For any action other than 2, the layout node is queued at most once, guarded by
                // positionCallbackScheduled, and only while the count is nonzero and no measure or
                // layout is running; a negative count still calls requestUpdate but queues
                // nothing.
                if (action != 2) {
                    LayoutTreeNode layoutNode = NodeAccess.requireLayoutNode(node);
                    if (layoutNode.positionAwareCount != 0 && !layoutNode.isMeasuring() && !layoutNode.isLayingOut() && !layoutNode.positionCallbackScheduled) {
                        OwnerView owner = (OwnerView) LayoutOwners.require(layoutNode);
                        PendingNodeQueue queue = (PendingNodeQueue) owner.layoutCallbacks.pending;
                        if (layoutNode.positionAwareCount > 0) {
                            ((ObjectList) queue.nodes).add(layoutNode);
                            layoutNode.positionCallbackScheduled = true;
                        }
                        owner.requestUpdate(null);
                    }
                }
            }
            if ((mask & 4) != 0 && (node instanceof DrawingNode)) {
                DrawUtils.invalidate((DrawingNode) node);
            }
            if ((mask & 8) != 0 && (node instanceof SemanticsProvider)) {
                NodeAccess.requireLayoutNode(node).semanticsInvalid = true;
            }
            // Both the measure pass and, when one exists, the lookahead pass are marked
            // parentDataDirty.
            if ((mask & 0x40) != 0 && (node instanceof ParentDataProvider)) {
                LayoutDelegate delegate = NodeAccess.requireLayoutNode((ParentDataProvider) node).layoutDelegate;
                delegate.measurePass.parentDataDirty = true;
                LookaheadPass lookahead = delegate.lookaheadPass;
                if (lookahead != null) {
                    lookahead.parentDataDirty = true;
                }
            }
            if ((mask & 0x800) != 0 && (node instanceof FocusConfigNode)) {
                FocusConfigNode configNode = (FocusConfigNode) node;
                // captured is cleared before applyConfig so that a non-null value afterwards was
                // written during this call through the shared receiver.
                FocusConfigCapture.captured = null;
                configNode.applyConfig(FocusConfigCapture.receiver);
                if (FocusConfigCapture.captured != null) {
                    // Queue every focus target below this node for invalidation.
                    ModifierNode focusNode = (ModifierNode) configNode;
                    if (!focusNode.root.attached) {
                        Checks.failState("visitChildren called on an unattached node");
                    }
                    ObjectList stack = new ObjectList(new ModifierNode[16]);
                    ModifierNode root = focusNode.root;
                    ModifierNode next = root.next;
                    // With no next node the stack is seeded from the root's children via
                    // pushChildren; otherwise the walk starts at root.next.
                    if (next == null) {
                        NodeAccess.pushChildren(stack, root);
                    } else {
                        stack.add(next);
                    }
                    while (true) {
                        int size = stack.size;
                        if (size == 0) {
                            break;
                        }
                        size--;
                        ModifierNode current = (ModifierNode) stack.removeAt(size);
                        // When current's childKindMask lacks bit 0x400, set for FocusTarget, the
                        // walk descends into its children; otherwise it scans along next for the
                        // first node whose kindMask has the bit, handles it, and breaks without
                        // pushing its children.
                        if ((current.childKindMask & 0x400) == 0) {
                            NodeAccess.pushChildren(stack, current);
                        } else {
                            for (; current != null; current = current.next) {
                                if ((current.kindMask & 0x400) != 0) {
                                    ObjectList pending = null;
                                    while (current != null) {
                                        if (current instanceof FocusTarget) {
                                            FocusTarget target = (FocusTarget) current;
                                            FocusInvalidationQueue invalidations = ((FocusManagerImpl) ((OwnerView) NodeAccess.requireOwner(target)).getFocusOwner()).invalidations;
                                            // schedule runs only when add reports the target as
                                            // newly added, so a target already queued does not
                                            // reschedule.
                                            if (invalidations.targets.add(target)) {
                                                invalidations.schedule();
                                            }
                                        } else if ((current.kindMask & 0x400) != 0 && (current instanceof AggregateNode)) {
                                            // Delegates carrying bit 0x400 are collected: a single
                                            // one becomes current and the loop continues with it;
                                            // with two or more, the first moves from current into
                                            // pending with the rest, e.g. delegates A and B give
                                            // pending [A, B] and current null.
                                            ModifierNode child = ((AggregateNode) current).firstDelegate;
                                            int count = 0;
                                            for (; child != null; child = child.next) {
                                                if ((child.kindMask & 0x400) != 0) {
                                                    if (++count == 1) {
                                                        current = child;
                                                    } else {
                                                        if (pending == null) {
                                                            pending = new ObjectList(new ModifierNode[16]);
                                                        }
                                                        if (current != null) {
                                                            pending.add(current);
                                                            current = null;
                                                        }
                                                        pending.add(child);
                                                    }
                                                }
                                            }
                                            if (count == 1) {
                                                continue;
                                            }
                                        }
                                        // Takes the next node from pending; the inner loop ends
                                        // once this yields null.
                                        current = NodeAccess.popNext(pending);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            if ((mask & 0x1000) != 0 && (node instanceof FocusObserver)) {
                FocusObserver observer = (FocusObserver) node;
                FocusInvalidationQueue invalidations = ((FocusManagerImpl) ((OwnerView) NodeAccess.requireOwner(observer)).getFocusOwner()).invalidations;
                if (invalidations.observers.add(observer)) {
                    invalidations.schedule();
                }
            }
            // onRemoved fires only for action 2, and only when bit 0x200000, set for
            // RemovalAwareNode, is in the mask.
            if ((0x200000 & mask) != 0 && (node instanceof RemovalAwareNode) && action == 2) {
                ((RemovalAwareNode) node).onRemoved();
            }
        }
    }

    public static final void autoInvalidateNode(ModifierNode modifierNode) {
        if (!modifierNode.attached) {
            Checks.failState("autoInvalidateUpdatedNode called on unattached node");
        }
        // Mask -1 has every bit set, and action 0 means applyNodeFlags does work only for nodes
        // whose autoInvalidates() is true.
        propagateFlags(modifierNode, -1, 0);
    }

    /**
     * Uses the same bit values as getNodeKindMask; bit 0x1 is always set and LayoutElement adds
     * 0x2. Example: an element that is both DrawElement and SemanticsElement gives 1 | 4 | 8 = 13.
     */
    public static final int calculateModifierMask(ModifierElement modifier) {
        int mask;
        if (modifier instanceof LayoutElement) {
            mask = 3;
        } else {
            mask = 1;
        }
        if (modifier instanceof DrawElement) {
            mask |= 0x4;
        }
        if (modifier instanceof SemanticsElement) {
            mask |= 0x8;
        }
        if (modifier instanceof PointerInputElement) {
            mask |= 0x10;
        }
        if (modifier instanceof LocalsElement) {
            mask |= 0x20;
        }
        if (modifier instanceof ParentDataElement) {
            mask |= 0x40;
        }
        if (modifier instanceof DualKindNode) {
            return mask | 0x80000;
        }
        return mask;
    }

    public static final int getNodeKindMask(ModifierNode node) {
        int m = node.kindMask;
        // A nonzero stored kindMask is returned as is; zero falls through to the class cache,
        // where only a non-negative index counts as a hit.
        if (m != 0) {
            return m;
        }
        Class c = node.getClass();
        NodeKindRegistry registry = nodeKindRegistry;
        int d = registry.findKeyIndex(c);
        if (d >= 0) {
            return registry.values[d];
        }
        int mask;
        if (node instanceof LayoutCapableNode) {
            mask = 3;
        } else {
            mask = 1;
        }
        if (node instanceof DrawingNode) {
            mask |= 0x4;
        }
        if (node instanceof SemanticsProvider) {
            mask |= 0x8;
        }
        if (node instanceof PointerInputNode) {
            mask |= 0x10;
        }
        if (node instanceof LocalsNode) {
            mask |= 0x20;
        }
        if (node instanceof ParentDataProvider) {
            mask |= 0x40;
        }
        // LayerCallbackNode sets 0x80 together with 0x400000, so hasSpecialMask is true for it; a
        // PlacementCallbackNode that is not a LayerCallbackNode adds only 0x80.
        if (node instanceof LayerCallbackNode) {
            mask |= 0x400080;
        } else if (node instanceof PlacementCallbackNode) {
            mask |= 0x80;
        }
        if (node instanceof PositionAwareNode) {
            mask |= 0x100;
        }
        // FocusTarget also sets 0x100000 further down, so a focus target always carries both 0x400
        // and 0x100000.
        if (node instanceof FocusTarget) {
            mask |= 0x400;
        }
        if (node instanceof FocusConfigNode) {
            mask |= 0x800;
        }
        if (node instanceof FocusObserver) {
            mask |= 0x1000;
        }
        if (node instanceof KeyEventNode) {
            mask |= 0x2000;
        }
        if (node instanceof InputEventNode) {
            mask |= 0x4000;
        }
        if (node instanceof LocalConsumerNode) {
            mask |= 0x8000;
        }
        if (node instanceof TraversalNode) {
            mask |= 0x40000;
        }
        if (node instanceof DualKindNode) {
            mask |= 0x80000;
        }
        if (node instanceof FocusTarget) {
            mask |= 0x100000;
        }
        if (node instanceof RemovalAwareNode) {
            mask |= 0x200000;
        }
        if (node instanceof OverlayKindNode) {
            mask |= 0x800000;
        }
        // Caching by class holds because every check above depends only on the node's runtime
        // type; e.g. a class that is only LayoutCapableNode and DrawingNode maps to 3 | 4 = 7.
        registry.set(mask, c);
        return mask;
    }

    public static final int calculateAggregateMask(ModifierNode node) {
        // The result is selfKindMask ORed with every delegate's mask, recursing into nested
        // aggregates; e.g. selfKindMask 0x1 with delegates of 0x4 and 0x8 gives 0xD.
        if (node instanceof AggregateNode) {
            AggregateNode aggregate = (AggregateNode) node;
            int mask = aggregate.selfKindMask;
            for (ModifierNode child = aggregate.firstDelegate; child != null; child = child.next) {
                mask |= calculateAggregateMask(child);
            }
            return mask;
        } else {
            return getNodeKindMask(node);
        }
    }

    public static final boolean hasSpecialMask(int i) {
        // Both sides are evaluated since | is used, and the result is true when either 0x80 or
        // 0x400000 is set; e.g. 0x400000 gives true and 0x4 gives false.
        return (i & 0x80) != 0 | (i & 0x400000) != 0;
    }
}
