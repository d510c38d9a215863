/*
 * Empty final marker type implementing MarkerInterface; it adds no state or behaviour.
 */
package unnamed;

public final class PlaceholderMarker implements MarkerInterface {}
