package com.zoho.mestatusiq.network

import android.content.Context
import com.zoho.mestatusiq.FakeAndroidKeyStore
import com.zoho.mestatusiq.util.preferenceUtils
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import org.json.JSONObject
import stubs.StubServers

/**
 * Test support: starts the replacement servers in stubs/ and points the app's baseDomainPtr
 * preference at them; signIn runs the stand-in's code flow (GET /oauth/v2/auth, then POST
 * /oauth/v2/token) and hands the access token to the app.
 */
object StubSession {
    var port = 0

    init {
        FakeAndroidKeyStore.install()
    }

    fun start(): String {
        port = StubServers.start(0)
        val base = "http://127.0.0.1:$port"
        preferenceUtils.writeValueToPreferences("baseDomainPtr", base)
        return base
    }

    fun stop() {
        StubServers.stop()
        signOut()
    }

    fun signIn(user: String) {
        val redirect = "statusiq://oauth"
        val auth = URL("http://127.0.0.1:$port/oauth/v2/auth?client_id=test&scope=all&redirect_uri=" +
                URLEncoder.encode(redirect, "UTF-8") + "&login_hint=" + URLEncoder.encode(user, "UTF-8"))
            .openConnection() as HttpURLConnection
        auth.instanceFollowRedirects = false
        val location = auth.getHeaderField("Location")
        val code = location.substringAfter("code=").substringBefore('&').let { URLDecoder.decode(it, "UTF-8") }
        val token = URL("http://127.0.0.1:$port/oauth/v2/token").openConnection() as HttpURLConnection
        token.requestMethod = "POST"
        token.doOutput = true
        token.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        token.outputStream.use {
            it.write("grant_type=authorization_code&client_id=test&redirect_uri=${URLEncoder.encode(redirect, "UTF-8")}&code=$code".toByteArray())
        }
        val accessToken = JSONObject(token.inputStream.bufferedReader().readText()).getString("access_token")
        handTokenToApp("Zoho-oauthtoken $accessToken")
    }

    fun signOut() = handTokenToApp(null)

    /**
     * Until the sign-in SDK stand-in joins the build, OAuthUtilImpl.getAccessToken() is the
     * network part's stand-in and reads the token from this property; with the SDK in place this
     * becomes a sign-in through it.
     */
    private fun handTokenToApp(header: String?) {
        if (header == null) System.clearProperty("zz.network.token") else System.setProperty("zz.network.token", header)
    }

    fun remoteDataSource(context: Context) = RemoteDataSource(com.zoho.mestatusiq.util.UrlUtils(), OAuthUtilImpl(context))
}
