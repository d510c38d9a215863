/*
 * Fills each row of the account chooser list with one UserData entry: name, email, location, a
 * tint that marks the signed-in account, and SSO markers. Tapping a row passes that account's zuid
 * to the listener. For the profile picture, the code checks whether a particular external package
 * at version 168 or later is installed. If it is, Coil loads the picture from that package's
 * content provider; if not, a placeholder is shown and UserData.getPhoto supplies a bitmap
 * asynchronously. Rows are recycled, so every visual state is set in both branches, and the
 * ImageView tag stops late photos from landing on the wrong row.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.request.ImageRequest
import com.zoho.mestatusiq.R
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary
import android.graphics.Bitmap

/**
 * Shows accounts in the chooser dialog. accounts, context and listener are read on every bind.
 */
class AccountsDialogListAdapter(
    context: Context?,
    accounts: ArrayList<UserData>,
    listener: AccountsDialogListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, so changes show on the next bind;
     * the adapter itself never calls any notify method.
     */
    var accounts: ArrayList<UserData> = accounts
    /**
     * A null context passed to the constructor throws NullPointerException here, when the adapter
     * is created.
     */
    var context: Context = context!!
    var listener: AccountsDialogListener = listener

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.account_chooser_row, parent, false)
        // The holder keeps a reference to this adapter, and onBindViewHolder reads the adapter's
        // context through it.
        return AccountsViewHolder(this, v)
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder came from onCreateViewHolder, which builds only
        // AccountsViewHolder for a single view type.
        val accountsViewHolder: AccountsViewHolder = holder as AccountsViewHolder
        val user_data = accounts[position]

        val email: TextView = accountsViewHolder.email
        val ssoView: View = accountsViewHolder.ssoView
        val ivSsoIcon: ImageView = accountsViewHolder.ivSsoIcon
        val rlSelectedView: RelativeLayout = accountsViewHolder.rlSelected

        val user_email: String? = user_data.email
        val user_zuid: String? = user_data.zuid
        email.text = user_email
        accountsViewHolder.name.text = user_data.displayName
        accountsViewHolder.dcLocation.text=user_data.location
        Util.getInstance(context)

        // Highlight the row of the account that is currently signed in
        if (IAMOAuth2SDKImpl.currentUserData?.isSignedIn==true&& IAMOAuth2SDKImpl.currentUserData!!.zuid.equals(user_zuid)) {
            // For example, if the signed-in user has zuid "7" and this row has zuid "7", the row
            // gets selected_color. If the user is not signed in, every row gets the other tint.
            // Both branches assign a tint so a recycled row never keeps its previous highlight.
            rlSelectedView.backgroundTintList = AppCompatResources.getColorStateList(context, R.color.selected_color)
        }else{
            rlSelectedView.backgroundTintList = AppCompatResources.getColorStateList(context, R.color.bottom_sheet_scroll_icon)
        }

        // Both markers are shown or hidden together, and both branches set them because recycled
        // rows keep their old visibility.
        if (user_data.isSSOAccount) {
            ivSsoIcon.visibility = View.VISIBLE
            ssoView.visibility = View.VISIBLE
        } else {
            ivSsoIcon.visibility = View.GONE
            ssoView.visibility = View.GONE
        }
        rlSelectedView.visibility = View.VISIBLE
        accountsViewHolder.ivClose.visibility = View.GONE

        // The zuid is force-unwrapped when the row is tapped, not when it is bound, so a null zuid
        // only throws on click.
        accountsViewHolder.container.setOnClickListener { view: View? ->
            listener.onItemClick(
                user_zuid!!
            )
        }

        accountsViewHolder.adapter.apply {
            // OneAuth 168 and later serves profile pictures through a content provider
            val exists:Boolean = try {
                // If the package is absent, getPackageInfo throws NameNotFoundException and the
                // result is false. A versionCode of 167 also gives false, and 168 gives true.
                val info = this.context.packageManager.getPackageInfo("com.zoho.accounts.oneauth", PackageManager.GET_ACTIVITIES)
                IAMConfig.getInstance()

                (info.versionCode >= 168)
            } catch (e: PackageManager.NameNotFoundException) {
                // Return false if not found
                false
            }

            // The tag records which account this recycled ImageView currently shows, and the
            // getPhoto callback compares against it.
            accountsViewHolder.userDP.tag = user_zuid
            if(exists) {
                // A new ImageLoader is built on each bind. The fallback drawable is used when the
                // data is null, and the error drawable when the provider load fails.
                val loader = ImageLoader.Builder(context).build()
                val uri =
                    Uri.parse("content://com.zoho.accounts.oneauth.profilepictureprovider/profile/${user_data.zuid}")
                val imageRequest = ImageRequest.Builder(context)
                    .data(uri)
                    .target(accountsViewHolder.userDP)
                    .fallback(context.getDrawable(R.drawable.profile_avatar))
                    .error(context.getDrawable(R.drawable.profile_avatar))
                    .build()

                loader.enqueue(imageRequest)
            }else {
                // The placeholder is set first, so a recycled row does not show the previous
                // account's picture while the fetch runs.
                accountsViewHolder.userDP.setImageDrawable(context.getDrawable(R.drawable.profile_avatar))
                user_data.getPhoto(
                    context, object : ImageLoadingLibrary.PhotoFetchCallback {
                        override fun photoFetchComplete(bitmap: Bitmap) {
                            // If the view was bound to zuid "1" and then rebound to "2" before the
                            // fetch finished, the tag is now "2", so the bitmap for "1" is
                            // dropped.
                            if (accountsViewHolder.userDP.tag == user_zuid) {
                                accountsViewHolder.userDP.setImageBitmap(bitmap)
                            }
                        }
                        // On failure the placeholder set before the fetch stays in place.
                        override fun photoFetchFailed(errorCode: ImageErrorCodes) {}
                    }
                )
            }
        }
    }

    internal class AccountsViewHolder(val adapter: AccountsDialogListAdapter, view: View) :
        RecyclerView.ViewHolder(view) {
        val userDP: ImageView
        val name: TextView
        val email: TextView
        val dcLocation:TextView
        val container: RelativeLayout
        val rlSelected: RelativeLayout
        val ivSsoIcon: ImageView
        val ssoView: View
        val ivClose: ImageView

        init {
            // Each lookup is force-unwrapped, so a row layout missing any of these ids throws when
            // the holder is created.
            userDP = view.findViewById<ImageView>(R.id.ivUserImage)!!
            name = view.findViewById<TextView>(R.id.tvName)!!
            email = view.findViewById<TextView>(R.id.tvEmail)!!
            dcLocation = view.findViewById<TextView>(R.id.dc_location)!!
            container = view.findViewById<RelativeLayout>(R.id.rlContainer)!!
            rlSelected = view.findViewById<RelativeLayout>(R.id.current_sign_in_view)!!
            ivSsoIcon = view.findViewById<ImageView>(R.id.iv_sso_icon)!!
            ssoView = view.findViewById<View>(R.id.profile_circle_line)!!
            ivClose = view.findViewById<ImageView>(R.id.iv_close)!!
        }
    }

}
