/*
 * RecyclerView adapter whose mode field, fixed at construction, picks one of three row kinds in
 * every method. Mode 0 lists accounts and tints a selection indicator for the signed-in user. Mode
 * 1 lists accounts and shows a selected-tick image beside the account whose zuid is in
 * selectedKey. Any other mode lists alert types and shows a check on the one equal to extra. The
 * list-and-handler constructor sets mode 2 and fills items and extra itself. The int constructor
 * leaves items, selectedKey and extra unset, so they must be assigned before the adapter is
 * counted or bound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.mestatusiq.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AccountChooserAdapter
extends RecyclerAdapter {
    /**
     * Rows to show; modes 0 and 1 cast it to ArrayList, so for those modes it must be one.
     */
    public List items;
    /**
     * Mode 1 reads it as the selected account's zuid string; the mode 2 constructor stores the
     * ResultHandler here instead.
     */
    public Object selectedKey;
    /**
     * Holds a Context in mode 0 and the currently chosen AlertType in mode 2.
     */
    public Object extra;
    public final int mode;

    public AccountChooserAdapter(List items, ResultHandler resultHandler) {
        this.mode = 2;
        this.items = items;
        this.selectedKey = resultHandler;
        // The alert type saved in the client preferences becomes the one shown as selected.
        this.extra = ClientConfig.instance.preferences.alertType;
    }

    public AccountChooserAdapter(int n) {
        this.mode = n;
    }

    @Override
    public final int getItemCount() {
        int n = this.mode;
        switch (n) {
            default: {
                return this.items.size();
            }
            case 1: 
            case 0: 
        }
        // Modes 0 and 1 fall through to here; both branches return the size of the same list.
        return ((ArrayList)this.items).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder viewHolder, int position) {
        switch (this.mode) {
            case 0: {
                AccountRowHolder holder = (AccountRowHolder)viewHolder;
                UserData userData = (UserData)((ArrayList)this.items).get(position);
                TextView textView = holder.emailView;
                View view = holder.ssoLabel;
                View view2 = holder.selectionIndicator;
                textView.setText(userData.getEmail());
                holder.nameView.setText(userData.getDisplayName());
                holder.locationView.setText(userData.getLocation());
                Context context = (Context)this.extra;
                // The returned instance is not used; the signed-in user is read from the static
                // AccountsClient.currentUser right after.
                AccountsClientProvider.getInstance(context);
                UserData currentUser = AccountsClient.currentUser;
                // A null or signed-out current user leaves every row with the unselected tint;
                // only a row whose zuid matches the signed-in user gets selected_color.
                if (currentUser != null ? currentUser.isSignedIn() : false) {
                    AccountsClientProvider.getInstance(context);
                    if (AccountsClient.currentUser.getZuid().equals(userData.getZuid())) {
                        view2.setBackgroundTintList(ThemeColors.stateList(context, R.color.selected_color));
                    } else {
                        view2.setBackgroundTintList(ThemeColors.stateList(context, R.color.bottom_sheet_scroll_icon));
                    }
                } else {
                    view2.setBackgroundTintList(ThemeColors.stateList(context, R.color.bottom_sheet_scroll_icon));
                }
                // Visibility 0 is VISIBLE and 8 is GONE, so rows for non-SSO accounts collapse
                // both the SSO icon and its label.
                boolean bl = userData.isSSOAccount();
                ImageView ssoIcon = holder.ssoIcon;
                if (bl) {
                    ssoIcon.setVisibility(0);
                    view.setVisibility(0);
                } else {
                    ssoIcon.setVisibility(8);
                    view.setVisibility(8);
                }
                // In this mode the indicator is always shown and the status view always hidden.
                view2.setVisibility(0);
                holder.statusView.setVisibility(8);
                holder.container.setOnClickListener(new com.zoho.accounts.zohoaccounts.a(this, userData));
                userData.fetchPhotoForLoginScreen(holder.userImage, Boolean.TRUE);
                return;
            }
            case 1: {
                AccountSwitchRowHolder holder = (AccountSwitchRowHolder)viewHolder;
                String selectedZuid = (String)this.selectedKey;
                UserData userData = (UserData)((ArrayList)this.items).get(position);
                TextView textView = holder.emailView;
                View container = holder.container;
                ImageView currentImage = holder.currentImage;
                textView.setText(userData.getEmail());
                holder.nameView.setText(userData.getDisplayName());
                userData.fetchPhotoForLoginScreen(holder.userImage, Boolean.TRUE);
                boolean bl = userData.isSSOAccount();
                ImageView ssoIcon = holder.ssoIcon;
                if (bl) {
                    ssoIcon.setVisibility(0);
                } else {
                    // 4 is INVISIBLE, so unlike mode 0 the icon still takes up layout space on
                    // non-SSO rows.
                    ssoIcon.setVisibility(4);
                }
                // The tick appears only when selectedZuid is non-null and equals this row's zuid;
                // every other case clears the image, so a recycled row does not keep an earlier
                // row's tick.
                if (selectedZuid != null) {
                    if (userData.getZuid().equals(selectedZuid)) {
                        currentImage.setImageResource(R.drawable.ssokit_selected_tick);
                    } else {
                        currentImage.setImageBitmap(null);
                    }
                } else {
                    currentImage.setImageBitmap(null);
                }
                container.setOnClickListener(new com.zoho.accounts.zohoaccounts.b(this, userData));
                // Long press is handled apart from a tap, through RemoveAccountLongClickListener
                // with the same row data.
                container.setOnLongClickListener(new RemoveAccountLongClickListener(this, userData));
                return;
            }
            default: {
                AlertTypeHolder holder = (AlertTypeHolder)viewHolder;
                ImageView selectedIcon = holder.selectedIcon;
                StatusIqAlert alert = (StatusIqAlert)this.items.get(position);
                TextView titleView = holder.titleView;
                AlertType alertType = alert.type;
                Context context = holder.itemView.getContext();
                ErrorUtils.prepare(context);
                String string = context.getString(alertType.titleRes);
                titleView.setText(string);
                // Rows whose type equals extra show the check icon; only the other rows get a
                // click listener, built with 0 as the listener's first argument.
                if (alert.type.equals((AlertType)this.extra)) {
                    selectedIcon.setVisibility(0);
                } else {
                    selectedIcon.setVisibility(8);
                    holder.rowView.setOnClickListener(new AlertTypeClickListener(0, this, alert));
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        switch (this.mode) {
            case 0: {
                // Modes 0 and 1 inflate the same row layout; only mode 1 looks up its child views
                // here, by id.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ssokit_account_chooser_row, viewGroup, false);
                return new AccountRowHolder(view);
            }
            case 1: {
                View view2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ssokit_account_chooser_row, viewGroup, false);
                AccountSwitchRowHolder holder = new AccountSwitchRowHolder(view2);
                holder.nameView = (TextView)view2.findViewById(R.id.tvName);
                holder.emailView = (TextView)view2.findViewById(R.id.tvEmail);
                holder.userImage = (ImageView)view2.findViewById(R.id.ivUserImage);
                holder.currentImage = (ImageView)view2.findViewById(R.id.ivIsCurrentImage);
                holder.ssoIcon = (ImageView)view2.findViewById(R.id.iv_sso_icon);
                holder.container = (RelativeLayout)view2.findViewById(R.id.rlContainer);
                return holder;
            }
            default: {
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dc_switch_item, viewGroup, false);
                // requireNonNull throws NullPointerException if inflation returned null, rather
                // than passing null to the holder.
                return new AlertTypeHolder(Objects.requireNonNull(view));
            }
        }
    }
}
