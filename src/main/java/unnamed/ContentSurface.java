/*
 * Interface combining ViewModelStoreHolder and ContentSurfaceBase, adding no members of its own.
 */
package unnamed;

public interface ContentSurface extends ViewModelStoreHolder, ContentSurfaceBase {}
