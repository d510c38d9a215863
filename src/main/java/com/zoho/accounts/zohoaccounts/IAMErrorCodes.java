/*
 * Lists the outcomes the SDK reports, from network, sign-in, OAuth, device-lock and photo failures
 * to the OK success value, each paired with a readable description. A constant also carries
 * mutable zuid and trace fields, which let a caller attach the affected user and the underlying
 * throwable. Every constant is a single shared instance, so a value set on these fields is seen
 * wherever that constant is used.
 */
package com.zoho.accounts.zohoaccounts;

/**
 * Error codes list for the failures during execution of the methods are defined in this enum
 */

public enum IAMErrorCodes {

    NETWORK_ERROR("BAD request or network error"),
    SSL_ERROR("SSL Handshake error"),
    /**
     * IAMToken reports this status when it holds a non-null token, and invalid_authtoken when it
     * does not.
     */
    OK("OK"),
    user_cancelled("User cancelled"),
    no_google_credentials_found("No Google credentials found"),
    nodata("No data in redirection"),
    general_error("Something went wrong"),
    app_signature_failed("Different App signature"),
    no_user("No User present"),
    one_auth_token_fetch_failure("Disable battery saver or disable Doze in OneAuth"),
    user_change_dc("User requested to change Data center"),
    invalid_json_response("Invalid Json Response"),
    seamless_enhance_failed("manual authentication needed"),
    photo_fetch_failed("photo fetch failed"),
    custom_sign_up_exception("Custom SignUp URL is empty"),
    main_thread_exception("Network call from Main thread"),
    remote_token_error("Error when getting remote token"),
    iam_network_response_error("IAM network response null"),
    chrome_tab_dismissed("chromeTab dismissed"),
    google_sign_in_request_code_failed("Request code failed"),
    google_sign_in_authCode_failed("Could not able to get the auth code"),
    google_sign_in_failed("Google sign_in failed"),

    /**
     * Several names from here on match OAuth 2.0 error strings such as invalid_client and
     * invalid_grant. Constant names mix upper and lower case, and valueOf is case-sensitive, so
     * any lookup by name must match the exact casing.
     */
    unauthorized_client("OAuth Client is Invalid"),
    invalid_client("Invalid Client ID (or) client Credentials did not match"),
    invalid_redirect_uri("Invalid Redirect Url configured"),
    invalid_client_secret("Client Secret did not match"),
    /**
     * invalid_code and INVALID_OAUTHTOKEN share one description, as do UNAUTHORISED_USER and
     * UNAUTHORISED_DEVICE. Code that needs to tell them apart must compare the constants, not the
     * descriptions.
     */
    invalid_code("Code Expired (or) Invalid Refresh Token"),
    INVALID_OAUTHTOKEN("Code Expired (or) Invalid Refresh Token"),
    access_denied("Multiple requests failed with same Refresh Token"),
    invalid_scope("Invalid Scopes"),
    scope_enhancement_failed("Scope enhancement Failed"),
    invalid_fcm_token("FCM token is invalid"),
    invalid_mobile_code("Refresh token revoked from web, Logout!"),
    invalid_grant("Invalid grant type"),
    token_limit_reached("Refresh token limit reached"),
    refresh_token_limit_reached("Limit for refresh token reached"),
    inactive_refreshtoken("Invalid Refresh Token"),
    inactive_refreshtoken_failed("Inactive Refresh Token Activation Failed"),
    access_token_limit_reached("Limit for access token reached"),
    invalid_client_type("Invalid client type"),
    invalid_authtoken("Authtoken invalidated"),
    invalid_operation_type("Scope does has an invalid operation"),
    UNAUTHORISED_USER("This user account is unauthorised, contact IT Admin"),
    UNAUTHORISED_DEVICE("This user account is unauthorised, contact IT Admin"),
    unconfirmed_user("User has not confirmed account for more than 7 days"),
    invalid_timestamp("invalid_timestamp"),
    user_feedback("User requested to provide feedback"),
    unconfirmed_user_refresh_failed("Unconfirmed user fetch failed"),
    duplicate_request("Duplicate Request"),
    user_already_logged_in("User already logged in"),
    scope_already_enhanced("Scope already enhanced in server"),
    inactive_user("Unconfirmed user"),
    limit_reached("limit_reached"),
    close_account("close account"),
    authorization_failed("authorization_failed"),
    no_device_lock_enrolled("No device lock enrolled in the device"),
    device_lock_authentication_failed("Device lock authentication failed"),
    invalid_external_url("Invalid Redirect URL"),
    no_pending_notification("No pending notification found"),
    notification_process_error("Error in processing notification data"),
    invalid_redirection("invalid_redirection"),
    temp_token_not_available("Temp Token not available"),
    federated_sign_in_failed("Federated_Sign_in_Failed"),
    null_pointer_exception("null_pointer_exception"),
    illegal_State_Exception("Illegal_State_Exception"),
    rooted_device("We suspect that the device might be rooted!!. Login Restricted"),
    invalid_timezone("Invalid Timezone"),
    activity_closing("The activity passed is not available"),
    user_not_signed_in("User not signed in "),
    setup_device_lock("Device lock is required to access SSO Accounts!! .Kindly configure device Lock"),
    /**
     * Despite the enum's name, this constant reports a successful upload.
     */
    photo_update_success("Photo uploaded to server successfully"),
    photo_update_failure("Photo upload failed check status code."),
    permission_change_not_allowed("Permission Denied"),
    device_verification_failed("something went wrong during device verification");

    /**
     * Assigned once by the constructor but not final, so a later assignment changes the text for
     * every use of that constant.
     */
    public String description = null;
    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public String zuid;
    /**
     * Each constant starts with its own placeholder exception, created when the enum class
     * initialises; callers may replace it with the real cause.
     */
    public Throwable trace = new Exception("No Exception");

    /**
     * Enum constructors are implicitly private, so the constants listed above are the only
     * instances.
     */
    IAMErrorCodes(String description){
        this.description = description;
    }

}
