/*
 * Holds prefetch bookkeeping for one outer prefetcher state and its list of item prefetcher
 * states, with counters for progress and a flag for the resolved outer window.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchController {
    public final List itemPrefetcherStates;
    public final PrefetcherState outerPrefetcherState;
    public final List[] pendingPrefetchRequestsPerState;
    public boolean resolvedOuterNestedPrefetchWindow;
    public int totalItemsToPrefetch;
    public int currentPrefetchIndex;

    public NestedPrefetchController(PrefetcherState outerPrefetcherState, List itemPrefetcherStates) {
        this.outerPrefetcherState = outerPrefetcherState;
        this.itemPrefetcherStates = itemPrefetcherStates;
        // One slot of pending requests per item state, in the same index order as
        // itemPrefetcherStates.
        this.pendingPrefetchRequestsPerState = new List[itemPrefetcherStates.size()];
        // true ^ isEmpty is !isEmpty. A non-empty list returns, while an empty one reaches
        // StateErrors.raise.
        if (true ^ itemPrefetcherStates.isEmpty()) {
            return;
        }
        StateErrors.raise("NestedPrefetchController shouldn't be created with no states");
    }
}
