/*
 * Holds one signed-in account: its zuid, email, name, location, scopes, accounts server and
 * sign-in flags, plus optional profile fields. The short constructor sets the final fields; the
 * long one calls it first, then fills the mutable profile fields and the data-centre metadata.
 * Getters return the stored values. getPhoto builds the photo address from the account's own
 * server and zuid and hands the request to Coil, which reports back asynchronously. The class is
 * Serializable, so the whole object can be written out as one value.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import com.zoho.accounts.zohoutil.ImageUtilConfig;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibraryGetImageRequestBuilder1;
import com.zoho.mestatusiq.R;

import java.io.Serializable;

import coil.Coil;
import coil.request.ImageRequest;

/**
 * A signed-in account as the sign-in SDK keeps it (one APPUSER row).
 */
public class UserData implements Serializable {
    /**
     * These final fields are set only by the short constructor; zuid is the key AccountStore looks
     * users up and stores tokens by.
     */
    private final String zuid;
    private final String email;
    private final String displayName;
    private final boolean ssoAccount;
    private final String location;
    private final String currScopes;
    private final String accountsBaseURL;
    private final boolean signedIn;
    /**
     * Set only by the long constructor; with the short one these stay null.
     */
    private String locale;
    private String gender;
    private String firstName;
    private String lastName;
    private String timeZone;
    /**
     * Public and mutable, unlike the other fields; setUserInfoFetched passes null for both.
     */
    public String profilePicUpdatedTime;
    public String profileDataUpdatedTime;
    /**
     * A String, not a boolean: setUserInfoFetched stores the text "false".
     */
    private final String appLockStatus;
    private final boolean mfaWithBioMetricConfigured;
    private final boolean mfaSetupCompleted;
    private String locationMetaString;
    /** The error the server gave for this account's token, when it must sign in again; null while its token is good. */
    public IAMErrorCodes errorToken;

    /**
     * Leaves locale, gender, names, time zone, the update times and locationMetaString null.
     */
    public UserData(String zuid, String email, String displayName, boolean ssoAccount, String location,
                    String currScopes, String accountsBaseURL, boolean signedIn, String appLockStatus,
                    boolean mfaWithBioMetricConfigured, boolean mfaSetupCompleted) {
        this.zuid = zuid;
        this.email = email;
        this.displayName = displayName;
        this.ssoAccount = ssoAccount;
        this.location = location;
        this.currScopes = currScopes;
        this.accountsBaseURL = accountsBaseURL;
        this.signedIn = signedIn;
        this.appLockStatus = appLockStatus;
        this.mfaWithBioMetricConfigured = mfaWithBioMetricConfigured;
        this.mfaSetupCompleted = mfaSetupCompleted;
    }

    public UserData(String zuid, String email, String displayName, boolean ssoAccount, String location,
                    String currScopes, String accountsBaseURL, boolean signedIn, String locale, String gender,
                    String firstName, String lastName, String timeZone, String profilePicUpdatedTime,
                    String profileDataUpdatedTime, String appLockStatus, boolean mfaWithBioMetricConfigured,
                    boolean mfaSetupCompleted, String locationMetaString) {
        // Delegates first, so the final fields are set once, by the short constructor.
        this(zuid, email, displayName, ssoAccount, location, currScopes, accountsBaseURL, signedIn, appLockStatus,
                mfaWithBioMetricConfigured, mfaSetupCompleted);
        this.locale = locale;
        this.gender = gender;
        this.firstName = firstName;
        this.lastName = lastName;
        this.timeZone = timeZone;
        this.profilePicUpdatedTime = profilePicUpdatedTime;
        this.profileDataUpdatedTime = profileDataUpdatedTime;
        this.locationMetaString = locationMetaString;
    }

    public String getZuid() { return zuid; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public boolean isSSOAccount() { return ssoAccount; }
    public String getLocation() { return location; }
    public String getCurrScopes() { return currScopes; }
    public String getAccountsBaseURL() { return accountsBaseURL; }
    public boolean isSignedIn() { return signedIn; }
    public String getLocale() { return locale; }
    public String getGender() { return gender; }
    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getTimeZone() { return timeZone; }
    public String getAppLockStatus() { return appLockStatus; }
    public boolean isMfaWithBioMetricConfigured() { return mfaWithBioMetricConfigured; }
    public boolean isMfaSetupCompleted() { return mfaSetupCompleted; }
    public String getLocationMetaString() { return locationMetaString; }

    /**
     * Loads this account's profile photo from its accounts server (the photo path plus the zuid)
     * with the SDK's cache policies; the bitmap or the failure reaches callback.
     */
    public void getPhoto(Context context, ImageLoadingLibrary.PhotoFetchCallback callback) {
        // The cache policies are read from the shared config at each call, so a changed config
        // affects later photo loads.
        ImageUtilConfig config = ImageUtilConfig.instance;
        // This one object is passed below as both target and listener, so a loaded bitmap and a
        // failed load both reach callback.
        ImageLoadingLibraryGetImageRequestBuilder1 target = new ImageLoadingLibraryGetImageRequestBuilder1(callback);
        // The address is accountsBaseURL, then the profile_status string resource, then zuid,
        // joined with no separator added, so any slashes must come from the resource.
        ImageRequest request = new ImageRequest.Builder(context)
                .data(accountsBaseURL + context.getString(R.string.profile_status) + zuid)
                .memoryCachePolicy(config.memoryCachePolicy)
                .diskCachePolicy(config.diskCachePolicy)
                .networkCachePolicy(config.networkCachePolicy)
                .target(target)
                .listener(target)
                .build();
        // enqueue returns at once; callback runs later, when Coil finishes or fails.
        Coil.imageLoader(context).enqueue(request);
    }

    /** The data-centre metadata from the token response, or null when the server sent none. */
    public String getDCLData() { return locationMetaString; }
}
