/*
 * Modifier node holding a PrefetchState, identified by the fixed string returned from getKey.
 */
package unnamed;

public final class TraversablePrefetchStateNode extends ModifierNode implements PrefetchStateOwner {
  public PrefetchState prefetchState;

  @Override
  public final Object getKey() {
    return "androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode";
  }
}
