/*
 * Wraps the accounts sign-in SDK. init() fills the SDK's shared IAMConfig and starts it.
 * isLoggedIn and getAccessToken answer synchronously by blocking the calling thread on the SDK,
 * and launchUserLogin and addUser open the SDK's sign-in screens with callbacks. Only the
 * application context is kept, so the instance never holds on to an Activity. The file-level
 * suppression lets loadBlocking reach Compose's internal TypefaceCompatApi26 paint. loadBlocking
 * turns a ResourceFont into a Typeface with its variation settings and the system font-weight
 * adjustment applied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.mestatusiq.network

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.util.Log
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.TypefaceCompatApi26
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.fastJoinToString
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import com.zoho.accounts.zohoaccounts.AccountStore
import com.zoho.accounts.zohoaccounts.IAMConfig
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.accounts.zohoaccounts.Util
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.util.baseDomain
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Locale

class OAuthUtilImpl(
    context: Context,
) {
    private val mContext = context.applicationContext
    val context: Context get() = mContext

    /**
     * A font with no variation settings is returned as loaded; otherwise the settings go through a
     * Paint and the Paint's resulting typeface is returned. The !! throws NullPointerException
     * when ResourcesCompat returns no font.
     */
    fun loadBlocking(font: ResourceFont): Typeface? {
        return if (font is ResourceFont) {
            val typeface = ResourcesCompat.getFont(mContext, font.resId)!!
            val variationSettings = font.variationSettings
            val settings = variationSettings.settings
            if (settings.isEmpty()) {
                typeface
            } else {
                // There is one Paint per thread, created on first use and reused on later calls
                // from that thread.
                val threadLocalPaint = TypefaceCompatApi26.threadLocalPaint
                var paint = threadLocalPaint.get()
                if (paint == null) {
                    paint = Paint()
                    threadLocalPaint.set(paint)
                }
                // Clearing settings left on the reused Paint by an earlier call stops them from
                // carrying over into this font.
                paint.fontVariationSettings = null
                paint.typeface = typeface
                val density = Density(mContext)
                // Before API 31 the field does not exist, and Int.MAX_VALUE is Android's undefined
                // value for it; both cases count as no adjustment.
                val fontWeightAdjustment =
                    if (Build.VERSION.SDK_INT >= 31 &&
                        mContext.resources.configuration.fontWeightAdjustment != Int.MAX_VALUE
                    ) {
                        mContext.resources.configuration.fontWeightAdjustment
                    } else {
                        0
                    }
                val variationString = if (fontWeightAdjustment == 0) {
                    settings.fastJoinToString { setting ->
                        "'${setting.axisName}' ${setting.toVariationValue(density)}"
                    }
                } else {
                    // explicit variation settings are kept and the weight adjustment is appended
                    val explicitSettings = settings.fastJoinToString { setting ->
                        "'${setting.axisName}' ${setting.toVariationValue(density)}"
                    }
                    // The adjustment is added to a normal weight of 400 and clamped to 1..1000. An
                    // adjustment of 300 appends 'wght' 700.0, while -500 gives -100, which is
                    // clamped to 1.0.
                    val weight = (fontWeightAdjustment + 400f).coerceIn(1f, 1000f)
                    explicitSettings + (if (settings.isNotEmpty()) "," else "") + "'wght' " + weight
                }
                // Setting variation settings gives the Paint a typeface with those axes applied,
                // and that typeface is what the next line returns.
                paint.fontVariationSettings = variationString
                paint.typeface
            }
        } else null
    }

    fun init() {
        defaultZohoAccountsSDK(mContext)
    }

    fun isLoggedIn(): Boolean {
        // runBlocking holds the calling thread while the SDK is asked on Dispatchers.Default.
        return runBlocking {
            withContext(Dispatchers.Default) {
                IAMOAuth2SDKImpl.getInstance(mContext).isUserSignedIn
            }
        }
    }

    private fun defaultZohoAccountsSDK(context: Context) {
        // Client id and accounts server depend only on whether the lowercased baseDomain contains
        // the local-site domain. Each R.string template is filled in with String.format.
        val lowerCaseBase = baseDomain.lowercase()
        val cid: String
        var accountsURL: String
        if (lowerCaseBase.contains(".localsite24x7.com")) {
            cid = String.format(context.getResources().getString(R.string.c_id), "<LOCAL_CLIENT_ID>")
            accountsURL = String.format(context.getResources().getString(R.string.iam_server_url), "https://accounts.local.example")
        } else {
            cid = String.format(context.getResources().getString(R.string.c_id), "<CLIENT_ID>")
            accountsURL = String.format(context.getResources().getString(R.string.iam_server_url), "https://accounts.zoho.com")
        }
        // Runs and tests point the accounts server elsewhere (the stand-in on 127.0.0.1) with this property.
        System.getProperty("iam.server.url")?.let {
            accountsURL = it
        }

        var iamSdk = Util.getInstance(context)
        val appname = context.resources.getString(R.string.app_name)
        val redirectURL = context.resources.getString(R.string.redir_url)

        val scope =
            "Site24x7.Internal.ALL,Site24x7.Account.ALL,StatusPages.Operations.All,StatusPages.Admin.All,StatusPages.Account.Read,StatusPages.Msp.All,Site24x7.Bu.ALL"
        val iamConfig = IAMConfig.getInstance()

        iamConfig.cid = cid
        // Trimming characters <= ' ' strips leading and trailing spaces and control characters, as
        // Java's String.trim does.
        iamConfig.accountsBaseUrl = accountsURL.trim { it <= ' ' }
        if (redirectURL.endsWith("://"))
            iamConfig.redirectUrl = redirectURL
        else
            iamConfig.redirectUrl = "$redirectURL://"
        // Profile and photo scopes are appended to the app scopes. Lowercasing with Locale.ENGLISH
        // keeps the result the same whatever the device language, for example for Turkish dotless
        // i.
        iamConfig.initScopes = AccountStore.normalizeScopes(
            (scope + "," + "aaaserver.profile.read,zohoprofile.userphoto.read,zohoprofile.userphoto.update,profile.userinfo.READ")
                .lowercase(Locale.ENGLISH)
        )
        // The settings above are in IAMConfig before start() runs. The tab color, DC tag flag and
        // China flag are set after it, and the China flag is read from the started Util instance.
        iamSdk.start()
        iamConfig.chromeTabColor = R.color.appColor

        iamConfig.shouldShowDCTag = true
        iamConfig.isCNSetup = iamSdk.isChina
    }

    fun getAccessToken(): String? {
        // The token leaves the callback through this box. The value resumed from suspendCoroutine
        // is discarded, and the box is what gets returned.
        val token = Ref.ObjectRef<String?>()
        // With nobody signed in the SDK is not asked and null is returned. Otherwise the calling
        // thread waits until a callback resumes. CookieInterceptor calls this for every request,
        // so OkHttp's thread waits too.
        if (isLoggedIn()) runBlocking {
            suspendCoroutine<String?> {
                IAMOAuth2SDKImpl.getInstance(mContext)
                    .getToken(object : IAMTokenCallback() {
                        override fun onTokenFetchInitiated() {
                            Log.e("iAM", "onTokenFetchInitiated")
                        }

                        override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                            errorCodes?.let {
                                Log.e(
                                    "iAM",
                                    "${errorCodes.name} ${errorCodes.description} ${errorCodes.trace}"
                                )
                            }
                            // Resuming with the box's value, still null here, makes a failed fetch
                            // return null, and CookieInterceptor then sends the request without an
                            // Authorization header.
                            it.resume(token.element)
                        }

                        override fun onTokenFetchComplete(iamToken: IAMToken?) {
                            // The result is the SDK token after a Zoho-oauthtoken prefix, and
                            // CookieInterceptor uses it as the Authorization header as it stands.
                            val accessToken = "Zoho-oauthtoken ${iamToken?.token}"
                            token.element = accessToken
                            it.resume(accessToken)
                        }
                    })
            }
        }
        return token.element
    }

    /** The signed-in user the app works as, or null before sign-in. */
    fun readUserData(): UserData? = IAMOAuth2SDKImpl.getInstance(mContext).currentUser

    /**
     * Goes on as the current user: with one signed in, callback runs once its token is had; with
     * none, or when its token is refused, the sign-in page opens and callback runs after sign-in.
     */
    fun launchUserLogin(activity: Activity, navController: NavHostController, callback: () -> Unit) {
        val sdk = IAMOAuth2SDKImpl.getInstance(mContext)
        // Only success is wired to callback; starting the sign-in page and failing it both do
        // nothing.
        val signIn = AddUserTokenCallback({}, this, callback, {})
        val user = sdk.currentUser
        if (user == null) {
            sdk.presentLoginScreen(activity, signIn, null)
            return
        }
        sdk.getToken(user, object : IAMTokenCallback() {
            override fun onTokenFetchInitiated() {}

            override fun onTokenFetchComplete(iamToken: IAMToken?) {
                // Both outcomes are posted to the activity's UI thread before the callback runs or
                // the sign-in page opens.
                activity.runOnUiThread { callback() }
            }

            override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) {
                activity.runOnUiThread { sdk.presentLoginScreen(activity, signIn, null) }
            }
        })
    }

    /**
     * Opens the sign-in SDK's account chooser: a signed-in account to go on with, or another one to
     * sign in; the three functions hear the sign-in start, succeed or fail.
     */
    fun addUser(
        activity: FragmentActivity,
        darkMode: Boolean,
        addAccountInitiated: () -> Unit,
        addAccountSuccess: () -> Unit,
        addAccountReqFailed: () -> Unit
    ) {
        // Failures reach addAccountReqFailed only after AddUserTokenCallback has logged any error
        // codes.
        IAMOAuth2SDKImpl.getInstance(mContext).presentAccountChooser(
            activity, AddUserTokenCallback(addAccountInitiated, this, addAccountSuccess, addAccountReqFailed)
        )
    }
}
