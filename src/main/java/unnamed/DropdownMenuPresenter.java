/*
 * Presents a MenuBuilder's items through a MenuAdapter and forwards item clicks and menu closing
 * between the menu and a MenuCallback. initForMenu binds the menu and context and refreshes any
 * existing adapter. onItemClick then routes the clicked adapter item back to the menu, with this
 * presenter as the caller. A submenu with visible items opens in a dialog. onSubMenuSelected
 * builds a MenuDialogHelper and a fresh presenter for the submenu, and makes the helper that
 * presenter's callback. The same helper handles the dialog's clicks, keys and dismissal. Finally
 * the dialog is shown and this presenter's own callback is told the submenu opened.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class DropdownMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
    /**
     * Null until onSubMenuSelected creates it for a child presenter. While it is null, adapter
     * refreshes are skipped. onItemClick needs both adapter and menu to be set.
     */
    public MenuAdapter adapter;
    public MenuCallback callback;
    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menu;
    public ExpandedMenuView menuView;

    public DropdownMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // The incoming context replaces the stored one only when a context is already held. The
        // inflater is built from it only if none exists yet.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        this.menu = menuBuilder;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        MenuCallback menuCallback = this.callback;
        if (menuCallback != null) {
            menuCallback.onCloseMenu(menuBuilder, z);
        }
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }

    @Override
    public final void updateMenuView() {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void setCallback(MenuCallback menuCallback) {
        throw null;
    }

    @Override
    public final boolean flagActionItems() {
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // A submenu with no visible items opens no dialog and reports false.
        if (!subMenuBuilder.hasVisibleItems()) {
            return false;
        }
        MenuDialogHelper menuDialogHelper = new MenuDialogHelper();
        menuDialogHelper.menu = subMenuBuilder;
        Context context = subMenuBuilder.context;
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(context, 0, false);
        AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
        DropdownMenuPresenter dropdownMenuPresenter = new DropdownMenuPresenter(alertParams.context);
        menuDialogHelper.presenter = dropdownMenuPresenter;
        dropdownMenuPresenter.callback = menuDialogHelper;
        // The child presenter is attached to the submenu before its adapter is read, so the
        // MenuAdapter created next is built over an already-registered presenter.
        subMenuBuilder.addMenuPresenter(dropdownMenuPresenter, context);
        DropdownMenuPresenter dropdownMenuPresenter2 = menuDialogHelper.presenter;
        MenuAdapter menuAdapter = dropdownMenuPresenter2.adapter;
        if (menuAdapter == null) {
            menuAdapter = new MenuAdapter(dropdownMenuPresenter2);
            dropdownMenuPresenter2.adapter = menuAdapter;
        }
        alertParams.adapter = menuAdapter;
        alertParams.onClickListener = menuDialogHelper;
        // A custom header view takes precedence. The icon and title are used only when no header
        // view is set.
        View view = subMenuBuilder.headerView;
        if (view != null) {
            alertParams.view = view;
        } else {
            alertParams.icon = subMenuBuilder.headerIcon;
            alertParams.title = subMenuBuilder.headerTitle;
        }
        alertParams.onKeyListener = menuDialogHelper;
        // The dismiss listener can only be attached once create has produced the dialog object.
        menuDialogHelper.dialog = alertDialogBuilder.create();
        menuDialogHelper.dialog.setOnDismissListener(menuDialogHelper);
        WindowManager.LayoutParams attributes = menuDialogHelper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 131072;
        menuDialogHelper.dialog.show();
        // Only the parent presenter's callback is told about the open; the child presenter's
        // callback is the dialog helper.
        MenuCallback menuCallback2 = this.callback;
        if (menuCallback2 != null) {
            menuCallback2.onOpenSubMenu(subMenuBuilder);
        }
        return true;
    }
}
