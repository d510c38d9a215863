/*
 * Holds a CoroutineScopeRef together with two initially empty hash sets of keys.
 */
package unnamed;

import java.util.HashSet;

public final class ScopeKeyRegistry {
   public final CoroutineScopeRef scope;
   public final HashSet pendingKeys = new HashSet<>();
   public final HashSet activeKeys = new HashSet<>();

   public ScopeKeyRegistry(CoroutineScopeRef scope) {
      this.scope = scope;
   }
}
