/*
 * MessageSink subclass that keeps a PathNode and returns it from getScope. The constructor passes
 * the other three arguments to the superclass and rejects a null element or layout coordinates.
 */
package unnamed;

public final class ScopedHolder extends MessageSink {

    public final PathNode owner;

    public ScopedHolder(PathNode embeddingElement, ResourceLookup layoutCoordinates, GeneralHelper embeddingCoordinator, ParentHandle parentJob) {
        super(layoutCoordinates, embeddingCoordinator, parentJob);
        // getClass calls fail with NullPointerException on null arguments.
        embeddingElement.getClass();
        layoutCoordinates.getClass();
        this.owner = embeddingElement;
    }

    @Override
    public final PathNode getScope() {
        return this.owner;
    }
}
