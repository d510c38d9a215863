/*
 * Marker interface that adds no members to MutableCollectionMarker.
 */
package unnamed;

public interface FlowMarker extends MutableCollectionMarker {}
