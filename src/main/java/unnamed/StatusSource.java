/*
 * Marker interface that adds nothing to qa7.
 */
package unnamed;

public interface StatusSource extends qa7 {}
