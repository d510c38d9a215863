package unnamed;

public final class ScopedHolder extends MessageSink {

    public final PathNode owner;

    public ScopedHolder(PathNode embeddingElement, ResourceLookup layoutCoordinates, GeneralHelper embeddingCoordinator, ParentHandle parentJob) {
        // getClass calls fail with NullPointerException on null arguments before the superclass
        // constructor runs.
        embeddingElement.getClass();
        layoutCoordinates.getClass();
        super(layoutCoordinates, embeddingCoordinator, parentJob);
        this.owner = embeddingElement;
    }

    @Override
    public final PathNode getScope() {
        return this.owner;
    }
}
