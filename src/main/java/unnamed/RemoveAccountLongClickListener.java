/*
 * Handles a long press on an account row by showing a popup menu with a single "Remove Account"
 * item. The item's handler receives the context holder, the activity's progress bar and this row's
 * user data.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.ManageActivity;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;

public final class RemoveAccountLongClickListener implements View.OnLongClickListener {
    public final AccountChooserAdapter menuHolder;
    public final UserData userData;

    public RemoveAccountLongClickListener(AccountChooserAdapter accountChooserAdapter, UserData userData) {
        this.menuHolder = accountChooserAdapter;
        this.userData = userData;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        // With no context holder the press is still consumed and no menu appears.
        ContextHolder contextHolder = (ContextHolder) this.menuHolder.extra;
        if (contextHolder != null) {
            // The holder's context must be a ManageActivity, or this cast throws
            // ClassCastException.
            AppCompatActivity activity = (ManageActivity) contextHolder.context;
            ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.pbProgress);
            MenuPopup popupMenu = new MenuPopup(activity, v);
            MenuBuilder menuBuilder = (MenuBuilder) popupMenu.menu;
            menuBuilder.add(0, 0, 0, "Remove Account").clickListener = new RemoveAccountClickHandler(contextHolder, progressBar, this.userData);
            MenuPopupHelper helper = (MenuPopupHelper) popupMenu.popup;
            // Shows the popup only if it is not already showing. Without an anchor view it reports
            // an illegal state and returns false, so the press is not consumed.
            if (!helper.isShowing()) {
                if (helper.anchorView == null) {
                    ComposeError.illegalState("MenuPopupHelper cannot be used without an anchor");
                    return false;
                }
                helper.showPopup(0, 0, false, false);
            }
        }
        return true;
    }
}
