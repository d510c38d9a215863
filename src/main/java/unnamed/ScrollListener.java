/*
 * Two scroll callbacks sharing visible-range arguments; one adds an isTop flag, the other dy.
 */
package unnamed;

public interface ScrollListener {
    void onScrollLimit(int firstVisibleItem, int visibleItemCount, int totalItemCount, boolean isTop);

    void onScrollProgress(int firstVisibleItem, int visibleItemCount, int totalItemCount, int dy);
}
