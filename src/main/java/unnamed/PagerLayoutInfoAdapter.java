/*
 * Answers pager layout questions by reading the PagerState's page count, current layout info and
 * viewport start offset on every call. It keeps no state of its own.
 */
package unnamed;

public final class PagerLayoutInfoAdapter implements PagerLayoutInfo {
    public final PagerState state;

    public PagerLayoutInfoAdapter(PagerState pagerState) {
        this.state = pagerState;
    }

    @Override
    public final int getLastVisiblePage() {
        PagerState pagerState = this.state;
        // Clamps the last visible page index to pageCount - 1. It needs at least one visible page,
        // because an empty list makes get(size - 1) throw.
        return Math.min(pagerState.getPageCount() - 1, ((PageInfo) pagerState.getLayoutInfo().visiblePages.get(pagerState.getLayoutInfo().visiblePages.size() - 1)).index);
    }

    @Override
    public final int getPageCount() {
        return this.state.getPageCount();
    }

    @Override
    public final int getPagesPerViewport() {
        PagerState pagerState = this.state;
        if (pagerState.getLayoutInfo().visiblePages.size() == 0) {
            return 0;
        }
        // Divides the viewport by page size plus spacing, with a floor of 1. Viewport 1000 with
        // pages of 300 and spacing 20 gives 3; a viewport of 200 gives 1. A zero stride also gives
        // 1.
        int viewportSize = PagerUtils.viewportSize(pagerState.getLayoutInfo());
        int i = pagerState.getLayoutInfo().pageSize + pagerState.getLayoutInfo().pageSpacing;
        if (i == 0) {
            return 1;
        }
        int i2 = viewportSize / i;
        if (i2 < 1) {
            return 1;
        }
        return i2;
    }

    @Override
    public final boolean hasVisiblePages() {
        return !this.state.getLayoutInfo().visiblePages.isEmpty();
    }

    @Override
    public final int getViewportStartOffset() {
        // Negative offsets are reported as 0.
        return Math.max(0, this.state.viewportStartOffset);
    }
}
