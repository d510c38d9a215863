/*
 * Forwards an item click from a drop-down list to one of two owners, chosen by kind. Kind 0
 * selects the clicked row in a popup's list, replays the click on that list when it has a
 * listener, then dismisses the popup. Any other kind resolves the item for a spinner, selects it,
 * notifies the spinner's listener with the popup list as the parent, then dismisses the popup
 * controller.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class ItemClickForwarder implements AdapterView.OnItemClickListener {

    /**
     * Either a DropDownPopup (kind 0) or a DropDownSpinner (any other kind), cast in onItemClick.
     */
    public final Object target;

    public final int kind;

    public ItemClickForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View childView, int position, long id) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                DropDownPopup popup = (DropDownPopup) target;
                AdapterView listView = popup.listView;

                // Selects the row before replaying the click, so the listener sees it as selected.
                listView.setSelection(position);
                if (listView.getOnItemClickListener() != null) {
                    // The id comes from the popup's own adapter, not from the id passed to this
                    // method.
                    listView.performItemClick(childView, position, popup.adapter.getItemId(position));
                }
                // Dismisses whether or not a listener ran.
                popup.dismiss();
                break;
            }
            default: {
                DropDownSpinner spinner = (DropDownSpinner) target;
                PopupController controller = spinner.popupController;

                Object item;
                // A negative position means no row was clicked, so the list's current selection is
                // used while the popup shows, and null otherwise.
                if (position < 0) {
                    if (!controller.popup.isShowing()) {
                        item = null;
                    } else {
                        item = controller.list.getSelectedItem();
                    }
                } else {
                    item = spinner.getAdapter().getItem(position);
                }

                // Runs before the listener, so the listener already sees the new selection; item
                // may be null.
                spinner.selectItem(item);
                AdapterView.OnItemClickListener listener = spinner.getOnItemClickListener();
                if (listener != null) {
                    // Without a clicked view or position, report the popup's current selection instead.
                    if (childView == null || position < 0) {
                        // With the popup hidden, the listener gets a null view, position -1 and id
                        // Long.MIN_VALUE.
                        if (controller.popup.isShowing()) {
                            childView = controller.list.getSelectedView();
                        } else {
                            childView = null;
                        }
                        if (controller.popup.isShowing()) {
                            position = controller.list.getSelectedItemPosition();
                        } else {
                            position = -1;
                        }
                        if (controller.popup.isShowing()) {
                            id = controller.list.getSelectedItemId();
                        } else {
                            id = Long.MIN_VALUE;
                        }
                    }
                    // The parent passed is the controller's list, not the parent this method
                    // received.
                    listener.onItemClick(controller.list, childView, position, id);
                }
                // Runs whether or not a listener exists.
                controller.dismiss();
                break;
            }
        }
    }
}
