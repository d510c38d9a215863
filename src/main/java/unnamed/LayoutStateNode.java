/*
 * Acts as a layout modifier node that owns a ScrollingNode delegate and an optional effect
 * delegate, taken from primaryNode or alternateNode depending on isAlternate. onAttach caches the
 * effective direction and builds the ScrollingNode once. updateParams, onDirectionChanged and
 * onKeyChanged each rebuild the effect delegate when needed and push the current parameters into
 * that ScrollingNode. attachedNode is the single record of which effect delegate is currently
 * delegated, so every path undelegates it before clearing it.
 */
package unnamed;

public final class LayoutStateNode extends DelegatingNodeBase implements ConsumerNode, ReadObserverNode {
    public ContentAnimator config;
    public Orientation orientation;
    public boolean reverse;
    public MotionBehavior density;
    public EventFlowHolder alignment;
    public ContainerSpec arrangement;
    public boolean isAlternate;
    public EffectHolder primaryNode;
    public ScrollingNode node;
    public DelegateNode attachedNode;
    public EffectFactory lastKey;
    public EffectHolder alternateNode;
    public boolean isLtrCached;

    @Override
    public final boolean isTrimmed() {
        return false;
    }

    @Override
    public final void onAttach() {
        // The cached direction must be set first because it is passed to the ScrollingNode
        // constructor.
        this.isLtrCached = this.isLayoutLtr();
        this.resolveAttachedNode();
        // The ScrollingNode is built only on the first attach; later attaches reuse it, and it is
        // then only updated.
        if (this.node == null) {
            EffectHolder effect = this.isAlternate ? this.alternateNode : this.primaryNode;
            ScrollingNode created = new ScrollingNode(effect, this.arrangement, this.density, this.alignment,
                    this.orientation, this.config, this.reverse, this.isLtrCached);
            this.delegate(created);
            this.node = created;
        }
    }

    @Override
    public final void detachNode() {
        // Only the effect delegate is removed here; the ScrollingNode stays delegated and is
        // reused on the next attach.
        DelegateNode s = this.attachedNode;
        if (s != null) {
            this.undelegate(s);
        }
    }

    @Override
    public final void onDirectionChanged() {
        boolean ltr = this.isLayoutLtr();
        // Parameters are pushed again only when the effective direction flips. Running
        // updateParams with the current values then refreshes the ScrollingNode's direction flag.
        if (this.isLtrCached != ltr) {
            this.isLtrCached = ltr;
            boolean alternate = this.isAlternate;
            EffectHolder effect = alternate ? this.alternateNode : this.primaryNode;
            this.updateParams(effect, this.arrangement, this.density, this.alignment, this.orientation, this.config,
                    alternate, this.reverse);
        }
    }

    /**
     * With nothing attached, this picks the effect for the current mode and delegates its node. In
     * alternate mode it first registers a read observer on this node. With a node already
     * recorded, it only re-delegates that node when it has come detached.
     */
    public final void resolveAttachedNode() {
        DelegateNode current = this.attachedNode;
        if (current == null) {
            if (this.isAlternate) {
                ObserverUtils.observeReads(this, new NodeCallback(9, this));
            }

            EffectHolder effect;
            if (this.isAlternate) {
                effect = this.alternateNode;
            } else {
                effect = this.primaryNode;
            }

            if (effect != null) {
                EffectNode sources = effect.node;
                // An effect node already attached elsewhere is left alone and not recorded, so
                // attachedNode stays null.
                if (!sources.node.isAttached) {
                    this.delegate(sources);
                    this.attachedNode = sources;
                    return;
                }
            }
        } else if (!((EffectNode) current).node.isAttached) {
            this.delegate(current);
        }
    }

    /**
     * Returns false only for a right-to-left layout with a non-vertical orientation. For example,
     * Rtl plus Horizontal gives false, while Rtl plus Vertical gives true. An unattached node is
     * treated as Ltr, so it always gets true.
     */
    public final boolean isLayoutLtr() {
        LayoutDirection direction;
        if (this.isAttached) {
            direction = IncidentUiKt.getNodeCoordinator(this).layoutDirection;
        } else {
            direction = LayoutDirection.Ltr;
        }

        Orientation currentOrientation = this.orientation;
        return direction != LayoutDirection.Rtl || currentOrientation == Orientation.Vertical;
    }

    /**
     * Stores the new parameters, rebuilds the effect delegate when the mode or the primary effect
     * changed, then recomputes direction and updates the ScrollingNode if it exists.
     */
    public final void updateParams(EffectHolder base, ContainerSpec primary, MotionBehavior density, EventFlowHolder eventHolder, Orientation orientation, ContentAnimator alignment, boolean alternate, boolean param) {
        this.config = alignment;
        this.orientation = orientation;
        boolean effectChanged = true;
        boolean modeChanged;
        if (this.isAlternate != alternate) {
            this.isAlternate = alternate;
            modeChanged = true;
        } else {
            modeChanged = false;
        }

        if (!ObjectUtils.areEqual(this.primaryNode, base)) {
            this.primaryNode = base;
        } else {
            effectChanged = false;
        }

        // Parsed as modeChanged || (effectChanged && !alternate). A new primary effect matters
        // only outside alternate mode, because alternate mode delegates alternateNode instead.
        if (modeChanged || effectChanged && !alternate) {
            DelegateNode exists = this.attachedNode;
            if (exists != null) {
                this.undelegate(exists);
            }

            this.attachedNode = null;
            this.resolveAttachedNode();
        }

        this.reverse = param;
        this.density = density;
        this.alignment = eventHolder;
        this.arrangement = primary;
        // Direction is recomputed after orientation is stored, because isLayoutLtr reads the new
        // orientation.
        boolean ltr = this.isLtrCached = this.isLayoutLtr();
        ScrollingNode current = this.node;
        if (current != null) {
            current.update(this.isAlternate ? this.alternateNode : this.primaryNode, primary, density, eventHolder,
                    orientation, alignment, param, ltr);
        }
    }

    @Override
    public final void onKeyChanged() {
        // Reads the current composition-local value and acts only when it differs from the last
        // one seen.
        EffectFactory key = (EffectFactory) IncidentUiKt.readCompositionLocal(this, ComposeHelpers.localConfig);
        if (!ObjectUtils.areEqual(key, this.lastKey)) {
            this.lastKey = key;
            // alternateNode is cleared, so in alternate mode resolveAttachedNode then finds no
            // effect and leaves attachedNode null.
            this.alternateNode = null;
            DelegateNode attached = this.attachedNode;
            if (attached != null) {
                this.undelegate(attached);
            }

            this.attachedNode = null;
            this.resolveAttachedNode();
            ScrollingNode current = this.node;
            if (current != null) {
                EffectHolder effect = this.isAlternate ? this.alternateNode : this.primaryNode;
                current.update(effect, this.arrangement, this.density, this.alignment, this.orientation, this.config,
                        this.reverse, this.isLtrCached);
            }
        }
    }
}
