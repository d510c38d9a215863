package com.zoho.accounts.zohoaccounts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zoho.accounts.zohoaccounts.networking.IAMNetworkResponse
import com.zoho.accounts.zohoaccounts.networking.NetworkingUtil
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import org.json.JSONObject
import unnamed.TokenManager
import java.util.UUID

/**
 * The sign-in SDK: opens the accounts sign-in page, takes the redirect back, exchanges the code,
 * keeps the signed-in users and hands out their tokens (through TokenManager).
 */
class IAMOAuth2SDKImpl private constructor(context: Context) : IAMOAuth2SDK() {

    @JvmField
    val mContext: Context = context.applicationContext

    @JvmField
    var chromeTabActivity: ChromeTabActivity? = null

    /** True while the sign-in page is open in the SDK's own WebViewActivity. */
    var isWebViewActive = false
        private set

    fun setActive(active: Boolean) {
        isWebViewActive = active
    }

    val isChina: Boolean
        get() = IAMConfig.getInstance().isCNSetup

    val isUserSignedIn: Boolean
        get() = currentUser != null

    /** The user whose token getToken hands out; remembered by zuid across starts. */
    var currentUser: UserData?
        get() {
            if (currentUserData == null) {
                val zuid = Util.preferences(mContext).getString(CURRENT_ZUID, null)
                currentUserData = zuid?.let { AccountStore.getUser(it) }
            }
            return currentUserData
        }
        set(user) {
            currentUserData = user
            Util.preferences(mContext).edit().putString(CURRENT_ZUID, user?.zuid).apply()
        }

    /** Opens the accounts database and the token manager; OAuthUtilImpl calls it after the config is set. */
    fun start() {
        AccountStore.getInstance(mContext)
        TokenManager.accountStore = AccountStore.instance
        if (TokenManager.instance == null) {
            TokenManager.instance = TokenManager(mContext)
        }
    }

    fun getAllSignedInUsers(): ArrayList<UserData> {
        start()
        @Suppress("UNCHECKED_CAST")
        return AccountStore.getAllUsers() as ArrayList<UserData>
    }

    fun getRefreshToken(zuid: String): InternalIAMToken = AccountStore.getTokenInfo(zuid, "RT")

    fun getClientSecret(zuid: String?): String = AccountStore.getTokenInfo(zuid, "CS").token ?: ""

    /** Removes the user from this device only, without asking the server. */
    fun clearUser(unauthUser: Boolean, userData: UserData, listener: OnLogoutListener?) {
        TokenManager.instance.removeUserData(userData)
        listener?.onLogoutSuccess()
    }

    /** A random state, kept until the redirect comes back with it. */
    fun setAndGetStateForRedirection(context: Context, urlFor: Int): String {
        val state = UUID.randomUUID().toString()
        Util.preferences(context).edit().putString(STATE, state).putInt(STATE_FOR, urlFor).apply()
        return state
    }

    /** URLs are used as given: the accounts of this setup live in one data centre. */
    fun transformURL(url: String): String = url

    /** Opens the sign-in page; the outcome reaches callback. A signed-in user is kept and another is added. */
    fun presentLoginScreen(activity: Context, callback: IAMTokenCallback?, params: Map<String, String>?) {
        start()
        tokenCallback = callback
        callback?.onTokenFetchInitiated()
        val config = IAMConfig.getInstance()
        val query = HashMap<String, String>()
        query["client_id"] = config.cid
        query["redirect_uri"] = config.redirectUrl
        query["scope"] = config.initScopes
        query["response_type"] = "code"
        query["access_type"] = "offline"
        query["state"] = setAndGetStateForRedirection(activity, URL_FOR_LOGIN)
        params?.let { query.putAll(it) }
        val url = Util.appendParamMap(Uri.parse(config.accountsBaseUrl + "/oauth/v2/auth"), query)
        openInTab(activity, url.toString(), URL_FOR_LOGIN)
    }

    /** Opens the sign-in page for the sign-in in progress: the outcome reaches its callback. */
    fun presentLoginScreen(activity: Activity, params: Map<String, String>?) {
        presentLoginScreen(activity, tokenCallback, params)
    }

    /** Opens the accounts page with the app's sign-up parameters; the outcome reaches callback. */
    fun showSignUpScreen(activity: Activity, callback: IAMTokenCallback?) {
        @Suppress("UNCHECKED_CAST")
        presentLoginScreen(activity, callback, IAMConfig.getInstance().signUpParams as Map<String, String>?)
    }

    /**
     * Shows the account chooser: the signed-in accounts to go on with, and a way to sign in another.
     * The outcome reaches callback; with no account stored, the sign-in page opens at once.
     */
    fun presentAccountChooser(activity: FragmentActivity, callback: IAMTokenCallback?) {
        start()
        tokenCallback = callback
        val chooser = AccountChooserBottomSheetDialog()
        chooser.tokenCallback = callback
        chooser.show(activity.supportFragmentManager, "")
    }

    /** Goes on as user, picked in the account chooser: it becomes the current user and its token reaches callback. */
    fun loginUser(user: UserData?, callback: IAMTokenCallback?) {
        tokenCallback = callback
        if (user == null) {
            handleFailureTokenCallback(null, IAMErrorCodes.no_user)
            return
        }
        currentUser = user
        getToken(user, object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {
                mainHandler.post { callback?.onTokenFetchInitiated() }
            }

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                sendTokenToApp(user, iamToken, callback)
            }

            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                mainHandler.post { callback?.onTokenFetchFailed(errorCodes) }
            }
        })
    }

    /** Drops the stored accounts signed in through OneAuth whose account has left this device. */
    fun refreshSSOUserDB() {
        getAllSignedInUsers().filter { it.isSSOAccount && Util.getSSOAccount(mContext, it) == null }
            .forEach { TokenManager.instance.removeUserData(it) }
    }

    /** An account whose token the server refused signs in again, with its email filled in. */
    fun handleInvalidToken(user: UserData, errorCode: IAMErrorCodes?, callback: IAMTokenCallback?) {
        presentLoginScreen(mContext, callback, mapOf("login_id" to (user.email ?: "")))
    }

    private fun openInTab(context: Context, url: String, urlFor: Int) {
        val intent = Intent(context, ChromeTabActivity::class.java)
        intent.putExtra("com.zoho.accounts.url", url)
        intent.putExtra("com.zoho.accounts.url_for", urlFor)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Takes the accounts server's redirect back to the app (SSORedirectActivity). */
    fun handleRedirection(activity: Activity) {
        val uri = activity.intent?.data
        activity.finish()
        handleRedirection(uri)
    }

    /** Takes the redirect back to the app, from SSORedirectActivity or the sign-in WebView. */
    fun handleRedirection(uri: Uri?) {
        chromeTabActivity?.let {
            it.redirected = true
            it.finish()
        }
        chromeTabActivity = null
        val prefs = Util.preferences(mContext)
        val expected = prefs.getString(STATE, null)
        val urlFor = prefs.getInt(STATE_FOR, URL_FOR_LOGIN)
        prefs.edit().remove(STATE).apply()
        if (uri == null) {
            handleFailureTokenCallback(null, IAMErrorCodes.nodata)
            return
        }
        if (expected == null || expected != uri.getQueryParameter("state")) {
            handleFailureTokenCallback(uri.toString(), IAMErrorCodes.invalid_redirection)
            return
        }
        if (urlFor == URL_FOR_CLOSE_ACCOUNT) {
            finishCloseAccount()
            return
        }
        val error = uri.getQueryParameter("error")
        val code = uri.getQueryParameter("code")
        if (error != null || code == null) {
            handleFailureTokenCallback(uri.toString(), if (error != null) Util.getErrorCode(error) else IAMErrorCodes.nodata)
            return
        }
        val config = IAMConfig.getInstance()
        val accountsServer = uri.getQueryParameter("accounts-server") ?: config.getAccountsBaseUrl()
        val location = uri.getQueryParameter("location") ?: "us"
        val clientSecret = UUID.randomUUID().toString().replace("-", "")
        val params = HashMap<String, String>()
        params["client_id"] = config.cid
        params["client_secret"] = clientSecret
        params["grant_type"] = "authorization_code"
        params["code"] = code
        params["redirect_uri"] = config.redirectUrl
        val exchange = FetchOauthAndLoginLambda(
            this, Util.getTokenUrl(accountsServer), params, Util.getHeaders(mContext, false),
            config.initScopes, location, accountsServer, uri.toString(), clientSecret, null
        )
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO, block = exchange as suspend CoroutineScope.() -> Unit)
    }

    /** The signed-in user's profile from the accounts server. */
    fun callToFetchUserInfo(accessToken: String, accountsBaseUrl: String): IAMNetworkResponse? {
        val headers = hashMapOf("Authorization" to "Zoho-oauthtoken $accessToken")
        return NetworkingUtil.getInstance(mContext)?.post("$accountsBaseUrl/oauth/v2/userinfo", HashMap(), headers)
    }

    /** Stores the newly signed-in user and its tokens, makes it current and tells the app. */
    fun setUserInfoFetched(info: IAMNetworkResponse?, location: String, settings: ClientSettings, accountsBaseUrl: String) {
        val body = info?.response
        if (info == null || !info.success || body == null || !body.has("zuid")) {
            handleFailureTokenCallback(settings.urlForErrorHandler, info?.iamErrorCodes ?: IAMErrorCodes.invalid_json_response)
            return
        }
        val zuid = body.optString("zuid")
        val token = settings.accessToken
        val user = UserData(
            zuid, body.optString("email"), body.optString("display_name"), false, location,
            token.scopes, accountsBaseUrl, true, body.optString("locale"), body.optString("gender"),
            body.optString("first_name"), body.optString("last_name"), body.optString("time_zone"),
            null, null, "false", false, false, settings.dcLocationsMeta
        )
        AccountStore.saveUser(user)
        AccountStore.saveToken(-1L, zuid, token.scopes, "RT", settings.refreshToken, "")
        AccountStore.saveToken(-1L, zuid, "AaaServer.CSec.ALL", "CS", settings.clientSecret, "")
        AccountStore.saveToken(token.validUpto, zuid, token.scopes, "AT", token.token, token.apiDomain)
        token.zuid = zuid
        TokenManager.cacheToken(zuid, token)
        currentUser = user
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.Main, block = HandleRedirectionLambda(this, IAMToken(token), null, 1) as suspend CoroutineScope.() -> Unit)
    }

    /** Hands the token that the inactive-token activation returned to the sign-in in progress. */
    fun sendActivatedTokenToApp(info: IAMNetworkResponse?) {
        val body = info?.response
        if (info == null || !info.success || body == null || !body.has("access_token")) {
            handleFailureTokenCallback(null, info?.iamErrorCodes ?: IAMErrorCodes.invalid_json_response)
            return
        }
        sendTokenToApp(currentUser, IAMToken(body.optString("access_token"), IAMErrorCodes.OK, 0), tokenCallback)
    }

    fun sendTokenToApp(user: UserData?, token: IAMToken?, callback: IAMTokenCallback?) {
        if (callback == null) return
        mainHandler.post { callback.onTokenFetchComplete(token) }
    }

    /** The current user's token, refreshed first when it has expired; delivered on a background thread. */
    fun getToken(callback: IAMTokenCallback) {
        val user = currentUser
        if (user == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user)
            return
        }
        getToken(user, callback)
    }

    fun getToken(user: UserData, callback: IAMTokenCallback) {
        start()
        callback.onTokenFetchInitiated()
        val task = CheckAndLogoutTokenLambda(TokenManager.instance, user, null, 1)
        GlobalScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            val token = (task as suspend CoroutineScope.() -> Any?).invoke(this) as IAMToken
            if (token.status == IAMErrorCodes.OK) callback.onTokenFetchComplete(token)
            else callback.onTokenFetchFailed(token.status)
        }
    }

    /** Revokes the user's refresh token at the server, then removes the user from this device. */
    fun logout(unauthUser: Boolean, user: UserData, listener: OnLogoutListener?) {
        start()
        TokenManager.instance.revokeUser(unauthUser, user, listener)
    }

    fun logoutAndRemoveCurrentUser(unauthUser: Boolean, listener: OnLogoutListener?) {
        val user = currentUser
        if (user == null) {
            listener?.onLogoutFailed()
            return
        }
        logout(unauthUser, user, listener)
    }

    /** Keeps the user when a token can still be had; otherwise the user is signed out. */
    fun checkAndLogout(user: UserData, callback: CheckAndLogoutCallBack) {
        getToken(user, object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {}

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                mainHandler.post { callback.retainUser(iamToken) }
            }

            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                if (AccountStore.getUser(user.zuid) != null) {
                    TokenManager.instance.removeUserData(user)
                }
                mainHandler.post { callback.logoutUser() }
            }
        })
    }

    /**
     * Closes the current user's account once CloseAccountDialogFragment's Close confirms it
     * (requestCloseAccount); the outcome reaches listener when the accounts server redirects back.
     */
    fun closeAccount(activity: FragmentActivity, listener: OnLogoutListener?) {
        val user = currentUser
        if (user == null) {
            listener?.onLogoutFailed()
            return
        }
        closeAccountListener = listener
        closeAccountUser = user
        val dialog = CloseAccountDialogFragment()
        dialog.userData = user
        dialog.tokenCallback = listener
        dialog.show(activity.supportFragmentManager, "")
    }

    /**
     * CloseAccountDialogFragment's Close: a temporary token for json's action (close_account, with
     * its redirect) opens the accounts server's close-account page, which redirects back to the app
     * once the account is closed.
     */
    fun requestCloseAccount(user: UserData, json: JSONObject, context: Context, listener: OnLogoutListener?) {
        getToken(user, object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {}

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                val payload = JSONObject().put("token", json).toString()
                val headers = Util.getHeaders(mContext, true)
                headers.putAll(iamToken!!.headers)
                val response = NetworkingUtil.getInstance(mContext)?.postWithRequest(
                    user.accountsBaseURL + "/api/v1/ssokit/token",
                    payload.toRequestBody("application/json".toMediaType()), headers
                )
                val body = response?.response
                if (response == null || !response.success || body == null || !body.has("message") || body.has("errors")) {
                    mainHandler.post { listener?.onLogoutFailed() }
                    return
                }
                val url = Util.appendParamMap(
                    Uri.parse(user.accountsBaseURL + "/ssokit/closeaccount"),
                    mapOf("temp_token" to body.optString("message"))
                )
                mainHandler.post { openInTab(context, url.toString(), URL_FOR_CLOSE_ACCOUNT) }
            }

            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                mainHandler.post { listener?.onLogoutFailed() }
            }
        })
    }

    private fun finishCloseAccount() {
        val user = closeAccountUser
        val listener = closeAccountListener
        closeAccountUser = null
        closeAccountListener = null
        if (user == null) {
            listener?.onLogoutFailed()
            return
        }
        TokenManager.instance.removeUserData(user)
        listener?.onLogoutSuccess()
    }

    companion object {
        private const val CURRENT_ZUID = "current_zuid"
        private const val STATE = "redirection_state"
        private const val STATE_FOR = "redirection_state_for"
        const val URL_FOR_LOGIN = 0
        /** The state CloseAccountDialogFragment keeps for its redirect. */
        const val URL_FOR_CLOSE_ACCOUNT = -1

        private val mainHandler: Handler
            get() = Handler(Looper.getMainLooper())
        private var sdk: IAMOAuth2SDKImpl? = null
        private var closeAccountListener: OnLogoutListener? = null
        private var closeAccountUser: UserData? = null

        @JvmField
        var currentUserData: UserData? = null

        /** The callback of the sign-in in progress. */
        @JvmField
        var tokenCallback: IAMTokenCallback? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): IAMOAuth2SDKImpl {
            return sdk ?: IAMOAuth2SDKImpl(context).also { sdk = it }
        }

        @JvmStatic
        fun handleFailureTokenCallback(url: String?, errorCodes: IAMErrorCodes) {
            val callback = tokenCallback ?: return
            mainHandler.post { callback.onTokenFetchFailed(errorCodes) }
        }
    }
}
