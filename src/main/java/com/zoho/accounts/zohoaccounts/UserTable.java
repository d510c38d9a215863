/*
 * Mutable holder for one user row, with public fields and no logic, so each field stays null, 0 or
 * false until set. It carries columns UserData lacks, such as enhancedVersion, infoUpdatedTime and
 * status.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * One row of APPUSER, the accounts database's user table.
 */
public class UserTable {
    public String zuid;
    public String email;
    public String displayName;
    public int oneAuthLoggedIn;
    public String location;
    public int enhancedVersion;
    public String infoUpdatedTime;
    public String currScopes;
    public String baseUrl;
    public int signedIn;
    public int status;
    public String appLockStatus;
    public boolean mfaWithBiometricConfigured;
    public boolean mfaSetupCompleted;
    public String locale;
    public String gender;
    public String firstName;
    public String lastName;
    public String timeZone;
    public String profileUpdatedTime;
    public String locationMeta;
}
