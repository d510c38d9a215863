/*
 * Only onItemMove must be implemented; onItemMoved does nothing by default.
 */
package unnamed;

public interface ItemChangeListener {
    void onItemMove(kn4 item, int index);

    default void onItemMoved(kn4 item, int index) {
    }
}
