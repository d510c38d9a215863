/*
 * Provider2 subtype that exposes a ContentSurface through getProvider.
 */
package unnamed;

public interface InsetsProvider extends Provider2 {

    public abstract ContentSurface getProvider();
}
