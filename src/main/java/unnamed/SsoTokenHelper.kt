/*
 * Groups several unrelated helpers behind one class whose kind code is chosen by the constructor
 * and read only by toString. The companion turns strings or files into FilePath values. It also
 * opens the close-account page in a ChromeTabActivity from a token result. fetchTempToken calls
 * buildHeaders first and posts only when an Authorization header is present. For DC accounts it
 * stores the returned temp token before returning it with a four-minute expiry. The remaining
 * overrides supply a value handler, rethrow failures, build type substitutions, fill display
 * bounds, create key pair generators and give a view tag ID.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import com.zoho.accounts.zohoaccounts.ChromeTabActivity
import com.zoho.accounts.zohoaccounts.UserData
import com.zoho.mestatusiq.R
import java.io.File
import java.security.KeyPairGenerator
import java.security.Provider
import java.util.Calendar
import java.util.Locale
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class SsoTokenHelper : HandlerProvider, EngineFactory, FailureHandler, ViewTagProvider {
    /**
     * Fixed at construction: 14 for a HelperSource, 19 for a HandlerSource, or any value through
     * the Int constructor.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(source: HelperSource) {
        kind = 14
    }

    constructor(source: HandlerSource) {
        kind = 19
        Handler(Looper.getMainLooper())
    }

    companion object {
        @JvmField
        var sharedInstance: SsoTokenHelper? = null

        @JvmField
        var fallbackInstance: SsoTokenHelper? = null

        @JvmStatic
        fun parseUrl(url: String): FilePath {
            // The string is written as UTF-8 into a buffer and parsed with the false flag;
            // parseFile goes through the same path using the file's path string.
            val buffer = TextBuffer()
            buffer.writeUtf8(url)
            return PathParser.parse(buffer, false)
        }

        @JvmStatic
        fun parseFile(file: File): FilePath {
            return parseUrl(file.toString())
        }

        @JvmStatic
        fun closeAccount(context: Context, result: TokenResult, listener: StatementListener?) {
            val status = result.errorCode
            // Only an OK result opens the page. Any other code goes to listener.onFailure, and
            // with a null listener the failure is dropped.
            if (ErrorCode.OK == status) {
                // Stored on AuthSdk, replacing any listener set by an earlier call.
                AuthSdk.closeAccountListener = listener
                val urlString: String? = AccountsUrls.baseUrl(context, AuthSdk.accountsServer)
                val tempToken: String? = result.token
                val params = HashMap<String, String?>()
                params["temp_token"] = tempToken
                // The temp token travels as the temp_token query parameter on the base URL plus
                // /ssokit/closeaccount.
                val url = AccountsUrls.appendParams(Uri.parse(urlString + "/ssokit/closeaccount"), params).toString()

                val intent = Intent(context, ChromeTabActivity::class.java).apply {
                    putExtra("com.zoho.accounts.url", url)
                    putExtra("com.zoho.accounts.url.state.parameter", false)
                    putExtra("com.zoho.accounts.color", AccountsConfig.current.toolbarColor)
                    flags = 268435456
                }

                if (context !is Activity) {
                    intent.addFlags(268435456)
                    context.startActivity(intent)
                } else {
                    context.startActivity(intent)
                }
            } else {
                listener?.onFailure(status)
            }
        }
    }

    override fun createHandler(spec: HandlerSpec): ValueHandler {
        // A new handler is returned on every call, and spec is not read.
        return DefaultValueHandler()
    }

    override fun handleFailure(failure: WrappedFailure): Any {
        // Never returns normally; the failure is rethrown to the caller.
        throw failure
    }

    open fun createSubstitution(constructor: TypeConstructor, arguments: List<TypeArgument>): TypeSubstitution {
        val parameters = constructor.parameters
        val lastParameter = parameters.lastOrNull()
        // An empty parameter list gives null here and falls through to the indexed substitution.
        if (lastParameter != null && lastParameter.isInner()) {
            // zip pairs by position and stops at the shorter list. For example, parameters A and B
            // with one argument x give only A to x. A repeated type constructor keeps its last
            // argument.
            val map = constructor.parameters.map { it.typeConstructor() }.zip(arguments).toMap()
            return MapSubstitution(1, map)
        }
        return IndexedSubstitution(parameters.toTypedArray(), arguments.toTypedArray(), false)
    }

    open suspend fun buildHeaders(context: Context, userData: UserData?): Map<String, String> {
        val sdk = AuthSdk.provider.getInstance(context)
        // The IO call's result is cast and then edited in place, so it must really be a
        // MutableMap<String, String>.
        @Suppress("UNCHECKED_CAST")
        val headers = CoroutineBuilders.withContextOn(
            IoDispatcher.instance,
            SdkCallTask(sdk, userData, null, 12)
        ) as MutableMap<String, String>
        val clientId: String = AccountsConfig.current.clientId
        headers["X-Client-Id"] = clientId
        // Added after X-Client-Id, so a device header with the same key overwrites it.
        headers.putAll(HeaderUtils.deviceHeaders(context))
        return headers
    }

    open suspend fun fetchTempToken(
        context: Context,
        userData: UserData?,
        token: JSONObject,
        isDC: Boolean,
        iamClientID: String
    ): TokenResult {
        val url = Uri.parse(AccountsUrls.baseUrl(context, AuthSdk.accountsServer) + "/api/v1/ssokit/token").toString()
        val payload = JSONObject()
        // The token object is nested under the "token" key rather than sent as the body itself.
        payload.put("token", token)

        AuthSdk.provider.getInstance(context)
        val finalHeaders: Map<String, String> = buildHeaders(context, userData)
        var response: NetworkResponse? = null

        // Without an Authorization header no request is made, and invalid_authtoken is returned.
        if (finalHeaders.containsKey("Authorization")) {
            val connController = NetworkProvider.clientFor(context)
            if (connController != null) {
                response = connController.post(
                    url,
                    payload.toString().toRequestBody(connController.mediaType),
                    finalHeaders
                )
            }
            // A missing network client leaves response null, which yields null_pointer_exception.
            val result = response ?: return TokenResult(ErrorCode.null_pointer_exception)

            val jsonData: JSONObject? = result.json
            // optString returns "" for an absent status_code, so only an explicit "500" fails that
            // test. Bodies that fail any test fall through to the error branches below.
            if (result.isSuccess && jsonData != null && jsonData.has("message") && !jsonData.has("errors") &&
                jsonData.optString("status_code") != "500"
            ) {
                val tempToken = jsonData.optString("message")
                val expiryCalendar = Calendar.getInstance(Locale.ENGLISH)
                // The expiry is computed once as now plus four minutes, so the stored row and the
                // returned AccessToken carry the same time.
                expiryCalendar.add(Calendar.MINUTE, 4)

                if (isDC) {
                    // isDC requires non-null userData; the !! throws otherwise.
                    val zuid: String? = userData!!.zuid
                    val expiryTime = expiryCalendar.timeInMillis

                    // c.j is used when no TT token is found or the TT count is anything but one,
                    // such as two. Only exactly one row takes the update path below.
                    if (com.zoho.accounts.zohoaccounts.c.c.z().findToken(zuid, "TT") == null) {
                        com.zoho.accounts.zohoaccounts.c.j(zuid, "-1", "TT", tempToken, expiryTime, "", iamClientID)
                    } else if (com.zoho.accounts.zohoaccounts.c.c.z().findTokens(zuid, "TT").size != 1) {
                        com.zoho.accounts.zohoaccounts.c.j(zuid, "-1", "TT", tempToken, expiryTime, "", iamClientID)
                    } else {
                        // Exactly one stored temp token: update it in place
                        val dao: TokenDao = com.zoho.accounts.zohoaccounts.c.c.z()
                        val database = dao.database as TokenDatabase
                        database.assertNotMainThread()
                        val statement: StatementListener = dao.updateStatement as TokenUpdateStatement
                        val sqlStatement = statement.acquire()
                        // Bind positions 1 to 7 hold the token, "-1", expiry, "", client ID, zuid
                        // and "TT"; a null token or zuid is bound as SQL NULL.
                        if (tempToken == null) {
                            sqlStatement.bindNull(1)
                        } else {
                            sqlStatement.bindString(1, tempToken)
                        }
                        sqlStatement.bindString(2, "-1")
                        sqlStatement.bindLong(3, expiryTime)
                        sqlStatement.bindString(4, "")
                        sqlStatement.bindString(5, iamClientID)
                        if (zuid == null) {
                            sqlStatement.bindNull(6)
                        } else {
                            sqlStatement.bindString(6, zuid)
                        }
                        sqlStatement.bindString(7, "TT")
                        // setTransactionSuccessful is reached only if the update succeeds,
                        // otherwise endTransaction rolls it back. finally releases the acquired
                        // statement either way.
                        database.beginTransaction()
                        try {
                            sqlStatement.executeUpdateDelete()
                            database.setTransactionSuccessful()
                        } finally {
                            database.endTransaction()
                            statement.release(sqlStatement)
                        }
                    }
                }

                // Returned the same way whether or not isDC stored the token.
                return TokenResult(AccessToken(expiryCalendar.timeInMillis, tempToken, "-1", "AT"))
            }

            // An unparsed body keeps the response's own error code, or null_pointer_exception if
            // it has none, and attaches the response error as its throwable.
            if (jsonData == null) {
                var errorCode = result.errorCode
                if (errorCode == null) {
                    errorCode = ErrorCode.null_pointer_exception
                }
                errorCode.throwable = result.error
                return TokenResult(errorCode)
            }

            // Only an errors body whose message equals invalid_external_url's description maps to
            // that code. An errors body with any other message, or a "500" status, ends in
            // temp_token_not_available.
            if (jsonData.has("errors")) {
                val invalidExternalUrl = ErrorCode.invalid_external_url
                if (invalidExternalUrl.description == jsonData.optString("message")) {
                    invalidExternalUrl.throwable = Throwable("Temp Token not available")
                    return TokenResult(invalidExternalUrl)
                }
            }

            val errorResponse = ErrorCode.temp_token_not_available
            errorResponse.throwable = Throwable("Temp Token not available")
            return TokenResult(errorResponse)
        }

        val authHeaderError = ErrorCode.invalid_authtoken
        authHeaderError.throwable = Throwable("Invalid header")
        return TokenResult(authHeaderError)
    }

    open fun computeDisplayBounds(view: View, rect: Rect) {
        // Takes the full display size in pixels from resources; the view's own position and size
        // are not used.
        val displayMetrics: DisplayMetrics = view.resources.displayMetrics
        rect.set(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
    }

    override fun getInstance(algorithm: String, provider: Provider?): Any {
        if (provider == null) {
            // A null provider uses the default provider lookup. Both forms throw
            // NoSuchAlgorithmException when the algorithm is unavailable.
            return KeyPairGenerator.getInstance(algorithm)
        }
        return KeyPairGenerator.getInstance(algorithm, provider)
    }

    override fun tagId(): Int {
        return R.id.view_tree_navigation_event_dispatcher_owner
    }

    // Intentionally does nothing
    open fun onRangeChanged(source: RangeSource, start: Int, count: Int) {}

    override fun toString(): String {
        return when (kind) {
            // Only kinds 12 and 18 get fixed names, and only the Int constructor can produce them;
            // every other kind uses the default toString.
            12 -> "SharingStarted.Eagerly"
            18 -> "NULL_VALUE"
            else -> super.toString()
        }
    }
}
