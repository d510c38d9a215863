/*
 * Holds the SDK settings in one process-wide instance whose public fields are set directly and
 * read elsewhere. getAccountsBaseUrl chooses between a fixed regional URL and the configured
 * accountsBaseUrl, depending on isCNSetup.
 */
package com.zoho.accounts.zohoaccounts;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.DataCenter;
import unnamed.RegionSettings;

/**
 * Configurations for the accounts SDK
 */

public final class IAMConfig {
    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    public static final IAMConfig instance= new IAMConfig();

    public String cid;
    public Map signUpParams;
    public String redirectUrl;
    public String initScopes;
    public int chromeTabColor = -2;
    public boolean isLoginRestricted = false, isCNSetup = false, shouldShowFeedBackTagInToolbar = false, shouldShowDCTag = false;
    public String restrictedEmail;
    public String mdmRestrictedToken, mdmDefaultDC, mdmProfileUrl;

    public String accountsBaseUrl;
    public boolean isCustomSignUp = false;
    /** Read by the sign-in WebView; this app sets none of them. */
    public RegionSettings regionSettings = new RegionSettings();
    public Object ssoConfig;
    public List<DataCenter> dataCenters = new ArrayList<>();
    private IAMConfig(){}

    public static IAMConfig getInstance() {
        return instance;
    }

    /**
     * When isCNSetup is true, accountsBaseUrl is ignored. Otherwise the method returns null if the
     * field was never assigned.
     */
    public String getAccountsBaseUrl() {
        if(isCNSetup){
            return Uri.parse("https://accounts.cn.example").toString();
        }else{
            return accountsBaseUrl;
        }
    }
}
