package unnamed

import android.content.Context
import android.net.NetworkCapabilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.mestatusiq.R
import com.zoho.mestatusiq.data.Incidents
import com.zoho.mestatusiq.network.RemoteDataSource
import com.zoho.mestatusiq.util.UrlUtils
import com.zoho.mestatusiq.util.baseDomain
import com.zoho.mestatusiq.util.getLongOfDate
import com.zoho.mestatusiq.util.hasNetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl
import com.zoho.accounts.zohoaccounts.IAMToken
import com.zoho.accounts.zohoaccounts.IAMTokenCallback
import com.zoho.accounts.zohoaccounts.UserData
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads what the widget shows of one status page (active incidents, ongoing and scheduled
 * maintenance, through WidgetStatusFetcher) and the pages its configuration screen lists.
 */
@Singleton
class WidgetStatusRepository @Inject constructor(
    @ApplicationContext val context: Context,
    private val remoteDataSource: RemoteDataSource,
) {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Incidents>>() {}.type
    val tokenStore = WidgetTokenStore(context)

    /**
     * Without a token the call goes as the signed-in account (RemoteDataSource); with one, as that
     * token's account and customer.
     */
    private fun get(path: String, token: WidgetToken? = null): String {
        if (token != null) {
            val request = Request.Builder().url(baseDomain + path)
                .header("User-agent", UrlUtils.getHeaderInfo())
                .header("Authorization", token.authorization)
            if (token.zaaid.isNotBlank()) request.header("cookie", if (token.isBu) "zaaid=${token.zaaid}" else "mc_zaaid=${token.zaaid}")
            OkHttpClient().newCall(request.build()).execute().use { response ->
                val body = response.body.string()
                if (!response.isSuccessful) throw IOException("HTTP " + response.code)
                return body
            }
        }
        val response = remoteDataSource.getResponseString(path).execute()
        val body = response.body()
        if (!response.isSuccessful || body == null) throw IOException("HTTP " + response.code())
        return body
    }

    private fun list(resource: Int, pageId: String, token: WidgetToken? = null): List<Incidents> {
        val data = JSONObject(get(context.getString(resource, pageId), token)).optJSONArray("data") ?: JSONArray()
        return gson.fromJson<List<Incidents>>(data.toString(), listType) ?: emptyList()
    }

    /** An account's status pages; the list comes bare or under "data". */
    private fun pagesOf(token: WidgetToken?): List<StatusPageDto> {
        val body = get(context.getString(R.string.statuspages_license), token).trim()
        val items = if (body.startsWith("[")) JSONArray(body) else JSONObject(body).optJSONArray("data") ?: JSONArray()
        return gson.fromJson<List<StatusPageDto>>(items.toString(), object : TypeToken<List<StatusPageDto>>() {}.type) ?: emptyList()
    }

    /** The signed-in account's status pages. */
    suspend fun statusPages(): List<StatusPageDto> = withContext(Dispatchers.IO) { pagesOf(null) }

    /** True when the signed-in account lists the page, false when not, null when unknown. */
    suspend fun belongsToAccount(pageId: String): Boolean? =
        runCatching { statusPages().any { it.getStatusPageId() == pageId } }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()

    /** The customer that owns the page; the customer list carries no pages, so none is found. */
    fun findCustomer(pageId: String): WidgetSettingsData? = null

    /** The page's snapshot, by the rules of [WidgetStatusFetcher]. */
    suspend fun fetchSnapshot(
        pageId: String,
        accountId: String,
        pageName: String,
        binding: WidgetSettingsData?,
    ): StatusWidgetSnapshot = coroutineScope {
        WidgetStatusFetcher(pageId, this@WidgetStatusRepository, accountId, pageName, binding).fetch(this)
    }

    /**
     * False only when the signed-in account's list leaves the page out; an unreadable list (no
     * connection, the server down) leaves it to the lists' fetch to tell offline from unreachable.
     */
    suspend fun hasAccount(pageId: String): Boolean = belongsToAccount(pageId) != false

    /** The page's name: the stored one, else the name the account's page list gives it. */
    suspend fun pageName(pageId: String, token: WidgetToken?, stored: String): String =
        stored.takeUnless { it.isBlank() }
            ?: runCatching { pagesOf(token).firstOrNull { it.getStatusPageId() == pageId }?.getDisplayName() }.getOrNull()
            ?: stored

    /** One of the page's lists (active incidents, ongoing or scheduled maintenance). */
    suspend fun fetchList(resource: Int, pageId: String, token: WidgetToken?): Result<List<Incidents>> =
        withContext(Dispatchers.IO) { runCatching { list(resource, pageId, token) } }

    /** The signed-in account's pages (the config screen's list). */
    suspend fun fetchActive(): List<StatusPageDto> = statusPages()

    /** The pages another signed-in account, or one of its customers ([zaaid]), shows. */
    suspend fun search(accountId: String, zaaid: String, isBu: Boolean): List<StatusPageDto> =
        withContext(Dispatchers.IO) { pagesOf(tokenStore.fetchToken(accountId, zaaid, isBu) ?: throw IOException("no token")) }

    companion object {
        /** Times come as "yyyy-MM-dd'T'HH:mm:ssZ"; an absent or unreadable one gives 0. */
        fun parseMillis(value: String?): Long =
            value?.let { runCatching { getLongOfDate(it) }.getOrNull() } ?: 0L
    }
}

/** A token of one signed-in account, with the customer its calls are for. */
class WidgetToken(val authorization: String, val zaaid: String, val isBu: Boolean)

/** The signed-in accounts of the sign-in SDK, and a token for any of them. */
class WidgetTokenStore(private val context: Context) {
    fun signedInUsers(): List<UserData> = IAMOAuth2SDKImpl.getInstance(context).getAllSignedInUsers()

    fun isSignedIn(accountId: String): Boolean = signedInUsers().any { it.zuid == accountId }

    /** Null when the account is not signed in here or its token can't be had. */
    suspend fun fetchToken(accountId: String, zaaid: String, isBu: Boolean): WidgetToken? {
        val user = signedInUsers().firstOrNull { it.zuid == accountId } ?: return null
        val token = suspendCoroutine<IAMToken?> { continuation ->
            IAMOAuth2SDKImpl.getInstance(context).getToken(user, object : IAMTokenCallback() {
                override fun onTokenFetchInitiated() {}
                override fun onTokenFetchComplete(iamToken: IAMToken?) = continuation.resume(iamToken)
                override fun onTokenFetchFailed(errorCodes: IAMErrorCodes?) = continuation.resume(null)
            })
        }
        return token?.token?.let { WidgetToken("Zoho-oauthtoken $it", zaaid, isBu) }
    }
}

/**
 * The widget's row order: 10 newest incident first, 8 the maintenance that ends soonest first, 9
 * the scheduled maintenance that starts soonest first.
 */
class IncidentComparator(private val kind: Int, private val repository: WidgetStatusRepository) : Comparator<Incidents> {
    override fun compare(a: Incidents, b: Incidents): Int = when (kind) {
        10 -> WidgetStatusRepository.parseMillis(b.incidentBeganAt).compareTo(WidgetStatusRepository.parseMillis(a.incidentBeganAt))
        8 -> WidgetStatusRepository.parseMillis(a.maintenanceEndedAt ?: a.scheduledEndTime)
            .compareTo(WidgetStatusRepository.parseMillis(b.maintenanceEndedAt ?: b.scheduledEndTime))
        else -> WidgetStatusRepository.parseMillis(a.maintenanceBeganAt).compareTo(WidgetStatusRepository.parseMillis(b.maintenanceBeganAt))
    }
}
