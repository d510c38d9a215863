/*
 * Exposes one BoundSource as both the provider and the sink view; both accessors return the same
 * object.
 */
package unnamed;

public final class SourceBridge extends BridgeBase {

    public final BoundSource source;

    public SourceBridge(BoundSource source) {
        this.source = source;
    }

    @Override
    public final InsetsProvider asProvider() {
        return source;
    }

    @Override
    public final DataSink asSink() {
        return source;
    }
}
