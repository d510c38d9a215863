/*
 * Shows each account in the accounts list as a row with its name, email, photo, SSO marker and a
 * tick on the current user. Tapping a row sends an account that has an error token to
 * invalid-token handling. Any other tap makes that account current if it is not already, returns
 * it to the caller and finishes the hosting activity. A long press offers a single remove option.
 * The accounts, currentUserZUID, context and listener fields are filled in from outside before the
 * RecyclerView binds rows, and listener.activity must be a ManageActivity.
 */
package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;

import unnamed.PhotoErrorType;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.mestatusiq.R;

import java.util.ArrayList;

import unnamed.ManageAccountsState;
import unnamed.RemoveAccountClickHandler;

/**
 * Adapter for holding the account list view
 */
public final class AccountsManageListAdapter extends RecyclerView.Adapter<AccountsManageListAdapter.AccountsViewHolder> {

    /**
     * Every element must be a UserData, because onBindViewHolder casts it. The list must be
     * non-null before the RecyclerView asks getItemCount for the size.
     */
    public ArrayList accounts;
    /**
     * Compared with each row's zuid to decide which row gets the tick; when it is null, no row is
     * ticked.
     */
    public String currentUserZUID;
    /**
     * Passed to the photo fetch, which reaches it through holder.adapter.context.
     */
    public Context context;
    /**
     * When this is null, taps and long presses do nothing. A tap reads its activity, currentZuid
     * and accountsProvider.
     */
    public ManageAccountsState listener;
    
    /**
     * Class to handle account row views
     */
    public final class AccountsViewHolder extends RecyclerView.ViewHolder{
        public final AccountsManageListAdapter adapter;
        public final ImageView userDP, checkedImage, ssoIcon;
        public final TextView name, email;
        public final RelativeLayout container;

        /**
         * Looks up the child views once for each inflated row, so binding a recycled row only sets
         * values.
         */
        public AccountsViewHolder(final AccountsManageListAdapter adapter, View itemView) {
            super(itemView);
            this.adapter = adapter;
            name = itemView.findViewById(R.id.tvName);
            email = itemView.findViewById(R.id.tvEmail);
            userDP = itemView.findViewById(R.id.ivUserImage);
            checkedImage = itemView.findViewById(R.id.ivIsCurrentImage);
            ssoIcon = itemView.findViewById(R.id.iv_sso_icon);
            container = itemView.findViewById(R.id.rlContainer);
        }
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AccountsViewHolder holder, int position) {
        // Throws ClassCastException if the list holds anything other than UserData.
        final UserData data = (UserData) accounts.get(position);

        TextView tvEmail = holder.email;
        TextView tvName = holder.name;
        RelativeLayout rlContainer = holder.container;
        ImageView ivIsSSO = holder.ssoIcon;
        ImageView ivIsCurrent = holder.checkedImage;

        tvEmail.setText(data.getEmail());
        tvName.setText(data.getDisplayName());

        final AccountsViewHolder tempHolder = holder;
        // The placeholder and zuid tag are set before the asynchronous fetch because rows are
        // recycled. For example, a holder bound to account A and then rebound to B carries B's
        // zuid as its tag, so when A's photo arrives late the check fails and B's row keeps its
        // own image.
        tempHolder.userDP.setImageResource(R.drawable.profile_avatar);
        tempHolder.userDP.setTag(data.getZuid());
        data.getPhoto(holder.adapter.context, new ImageLoadingLibrary.PhotoFetchCallback() {
            @Override
            public void photoFetchComplete(Bitmap bitmap) {
                if (data.getZuid().equals(tempHolder.userDP.getTag())) {
                    tempHolder.userDP.setImageBitmap(bitmap);
                }
            }

            @Override
            public void photoFetchFailed(PhotoErrorType errorCode) {
                // A failure restores the placeholder only if the row still shows the same account.
                if (data.getZuid().equals(tempHolder.userDP.getTag())) {
                    tempHolder.userDP.setImageResource(R.drawable.profile_avatar);
                }
            }
        });

        // INVISIBLE keeps the icon's space, so names line up whether or not the account is SSO.
        if (data.isSSOAccount()) {
            ivIsSSO.setVisibility(View.VISIBLE);
        }else{
            ivIsSSO.setVisibility(View.INVISIBLE);
        }

        // Each branch sets the image explicitly, because a recycled row may still show the tick
        // from an earlier binding.
        if (currentUserZUID != null) {
            if (data.getZuid().equals(currentUserZUID)) {
                ivIsCurrent.setImageResource(R.drawable.ic_selected);
            }else{
                ivIsCurrent.setImageBitmap(null);
            }
        }else{
            ivIsCurrent.setImageBitmap(null);
        }

        /*
         * Handles click for an account row view in container
         */

        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    ManageActivity activityContext = (ManageActivity) listener.activity;
                    // An account with a pending error token is handed to invalid-token handling,
                    // and the activity stays open without switching users.
                    if (data.errorToken != null) {
                        Util.getInstance(activityContext).handleInvalidToken(data, data.errorToken, null);
                        return;
                    }
                    boolean currentChanged = false;
                    // The current user is changed only when the tapped zuid differs from
                    // listener.currentZuid; SWITCHED tells the caller whether that happened.
                    if (!data.getZuid().equals(listener.currentZuid)) {
                        currentChanged = true;
                        ((IAMOAuth2SDKImpl) listener.accountsProvider).setCurrentUser(data);
                    }
                    // SWITCHED is false when the tapped account was already current, so the caller
                    // can skip any switch work.
                    Intent intent = new Intent();
                    intent.putExtra("USER", data);
                    intent.putExtra("SWITCHED", currentChanged);
                    // The result is set before finish so that the caller receives RESULT_OK
                    // together with the extras.
                    activityContext.setResult(Activity.RESULT_OK, intent);
                    activityContext.finish();
                }
            }
        });

        /*
         * Handles long press for an account row view in container
         */

        rlContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    ManageActivity activityContext = (ManageActivity) listener.activity;
                    ProgressBar pbProgress = activityContext.findViewById(R.id.pbProgress);
                    PopupMenu popup = new PopupMenu(activityContext, v);
                    // The menu holds one item with Menu.NONE ids. RemoveAccountClickHandler gets
                    // the listener, the progress bar and this row's data to carry out the removal.
                    popup.getMenu().add(Menu.NONE, Menu.NONE, Menu.NONE, "Remove Account").setOnMenuItemClickListener(new RemoveAccountClickHandler(listener, pbProgress, data));
                    popup.show();
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            }
        });

    }

    @NonNull
    @Override
    public AccountsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.account_chooser_row, viewGroup, false);

        return new AccountsViewHolder(this, v);
    }

}
