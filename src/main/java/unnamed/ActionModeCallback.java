/*
 * Adapts a platform floating action mode to an ActionBarHost. Creating and preparing the menu both
 * go through host.updateMenu, and ending the mode closes the host's own host. The content
 * rectangle comes from host.contentRect. Item clicks are not consumed here and return false.
 */
package unnamed;

import android.graphics.Rect;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

public final class ActionModeCallback extends ActionMode.Callback2 implements ActionMode.Callback {
    public final ActionBarHost host;

    public ActionModeCallback(ActionBarHost actionBarView) {
        this.host = actionBarView;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        return false;
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        this.host.updateMenu(menu);
        // Returning false when updateMenu leaves the menu empty stops the mode from being created
        // at all.
        return menu.size() > 0;
    }

    @Override // android.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode actionMode) {
        this.host.host.close();
    }

    @Override // android.view.ActionMode.Callback2
    public final void onGetContentRect(ActionMode actionMode, View view, Rect rect) {
        RectBounds bounds = (RectBounds) this.host.contentRect.invoke();
        // The float bounds are rounded to whole pixels, e.g. left 10.4 and right 99.5 become 10
        // and 100.
        rect.set(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    @Override // android.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        return this.host.updateMenu(menu);
    }
}
