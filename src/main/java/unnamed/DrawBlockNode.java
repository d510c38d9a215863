/*
 * Draw modifier node that builds its drawing once by running the draw block against a shared
 * cache, then replays the cached result on every draw until a lifecycle event resets it. The cache
 * points back at this node, and drawContent runs the block through DispatchingFunction case 11
 * inside observeReads.
 */
package unnamed;

public final class DrawBlockNode extends ModifierNode implements ContentDrawer, ObserverNode, LayoutAwareNode {
    public final DrawCache cache;
    public OneArgFunction drawBlock;
    /**
     * True once the cache holds a result built since the last reset.
     */
    public boolean drawn;

    public DrawBlockNode(DrawCache drawCache, OneArgFunction drawBlock) {
        this.cache = drawCache;
        this.drawBlock = drawBlock;
        drawCache.node = this;
    }

    @Override
    public final void onAttach() {
    }

    @Override
    public final void onCancel() {
        reset();
    }

    @Override
    public final void onAbort() {
        reset();
    }

    /**
     * Clears the flag and the cached result and requests a redraw, so the next drawContent
     * rebuilds. Every lifecycle callback here except onAttach calls it.
     */
    public final void reset() {
        this.drawn = false;
        this.cache.result = null;
        Invalidations.invalidateDraw(this);
    }

    @Override
    public final void onDispose() {
        reset();
    }

    @Override
    public final ScreenDensity getDensity() {
        return IncidentUiKt.getNodeCoordinator(this).density;
    }

    @Override
    public final void onClear() {
        reset();
    }

    @Override
    public final long getIntrinsicSize() {
        return IncidentScreenCompose.packedSize(IncidentUiKt.findCoordinatesFor(this, 4).size);
    }

    @Override
    public final LayoutDir getLayoutDirection() {
        return IncidentUiKt.getNodeCoordinator(this).layoutDirection;
    }

    @Override
    public final void onRelease() {
        reset();
    }

    @Override
    public final void drawContent(PaintScope drawScope) {
        boolean drawn = this.drawn;
        DrawCache drawCache = this.cache;
        if (!drawn) {
            drawCache.result = null;
            TrieIndex.observeReads(this, new DispatchingFunction(11, this, drawCache));
            // The block must set cache.result; otherwise drawing fails with an error.
            if (drawCache.result == null) {
                throw ComposerRemember.failWith("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        // Replays the cached draw function on this draw scope.
        TypedHolder typedHolder = drawCache.result;
        ((OneArgFunction) typedHolder.value).invoke(drawScope);
    }
}
