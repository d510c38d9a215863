/*
 * Moves a pager one page back for kind 0 or one page forward for kind 1, and for any other kind
 * runs a scroll task at default priority. The bounds checks turn a move past the first or last
 * page into a no-op rather than an out-of-range request.
 */
package unnamed

class ShiftIndexCoroutine(
    private val kind: Int,
    private val pager: PagerController
) {

    suspend fun run() {
        when (kind) {
            0 -> {
                if (pager.currentPage() - 1 >= 0) {
                    pager.animateToPage(pager.currentPage() - 1)
                }
            }

            1 -> {
                if (pager.currentPage() + 1 < pager.pageCount()) {
                    pager.animateToPage(pager.currentPage() + 1)
                }
            }

            else -> {
                pager.scroll(ScrollPriority.Default, ScrollTask(2, null, 4))
            }
        }
    }
}
