/*
 * Builds a chat search request URL, sends it through the remote data source and turns the JSON
 * reply into a chat message or an error result. ask is the entry point: it URL-encodes the
 * question, passes it to buildSearchUrl, runs the call synchronously and hands the status code and
 * body to parseResponse. The resources provider supplies the endpoint template and the fallback
 * and error texts. parseResponse catches any exception raised while reading the JSON and turns it
 * into an ErrorResult carrying the HTTP status code.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.di.ResourcesProvider;
import com.zoho.mestatusiq.network.RemoteDataSource;
import com.zoho.mestatusiq.util.SecretBytes;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public final class ChatResponseParser {

    public final RemoteDataSource apiClient;
    public final ResourcesProvider stringProvider;
    public final SecretBytes config;

    public ChatResponseParser(RemoteDataSource apiClient, ResourcesProvider stringProvider,
                             SecretBytes config, Context context) {
        this.apiClient = apiClient;
        this.stringProvider = stringProvider;
        this.config = config;
        // Builds the default serializer setup; the results are not kept.
        new Gson();
    }

    /**
     * Puts the query into the URL exactly as given, so callers must encode it first, as ask does.
     * Example: query "hi" with an empty chatId gives the formatted base followed by
     * ?no_of_results=10&q=hi&summary=true&contains=true&synonym=false&is_chat=true&is_debug=true&summarize_count=5&criteria=<encoded>&con_version_id=2,
     * with no chat_id parameter.
     */
    public final String buildSearchUrl(String query, String chatId)
            throws UnsupportedEncodingException, JSONException {
        // The criteria filter is the JSON array [{"f":"page_tags","v":["android"]}]. It is
        // URL-encoded as UTF-8 so its brackets and quotes survive in the query string.
        JSONArray criteria = new JSONArray();
        JSONObject tagFilter = new JSONObject();
        tagFilter.put("f", "page_tags");
        JSONArray tagValues = new JSONArray();
        tagValues.put("android");
        tagFilter.put("v", tagValues);
        criteria.put(tagFilter);
        String criteriaJson = URLEncoder.encode(criteria.toString(), "UTF-8");
        // The chat_api string resource is a format template, and its first placeholder receives
        // the portal identifier argument.
        String urlBase = String.format(stringProvider.getString(R.string.chat_api),
                Arrays.copyOf(new Object[]{"YOUR_PORTAL_ID"}, 1));

        List<String> paramList = new ArrayList<>();
        paramList.add("no_of_results=10");
        paramList.add("q=" + query);
        paramList.add("summary=true");
        paramList.add("contains=true");
        paramList.add("synonym=false");
        paramList.add("is_chat=true");
        paramList.add("is_debug=true");
        paramList.add("summarize_count=5");
        paramList.add("criteria=" + criteriaJson);
        // An empty chatId leaves chat_id out entirely rather than sending an empty value.
        if (chatId.length() > 0) {
            paramList.add("chat_id=".concat(chatId));
        }
        // con_version_id is always the last parameter, after the optional chat_id.
        paramList.add("con_version_id=2");

        List<String> paramListSnap = CollectionsKt.toList(paramList);
        // Parameters are joined with & as they stand; only the query and the criteria were encoded
        // beforehand.
        String params = String.join("&", paramListSnap);
        String searchUrl = urlBase + "?" + params;
        return searchUrl;
    }

    /** Sends the question (URL-encoded here) to the chat search through apiClient and parses the answer. */
    public final ApiResult<ChatMessage> ask(String query, String chatId) throws java.io.IOException, JSONException {
        Response<String> response = apiClient.getResponseString(buildSearchUrl(URLEncoder.encode(query, "UTF-8"), chatId)).execute();
        // A failed HTTP response still has its error body read, so server error JSON goes through
        // the same parser. A missing body becomes an empty string, which then fails JSON parsing
        // and yields an ErrorResult.
        String body = response.isSuccessful() ? response.body() : response.errorBody().string();
        return parseResponse(response.code(), body == null ? "" : body);
    }

    /**
     * The reply text is taken from summary, then message, then answer, then the no-response
     * resource. Example: {"response":{"chat_id":"c1","answer":"Yes"}} yields Loading with "Yes"
     * and chat id "c1". {"message":"Busy"} yields Loading with "Busy" and no chat id. {} yields
     * ErrorResult with the unexpected-response text and the status code.
     */
    public final ApiResult<ChatMessage> parseResponse(int statusCode, String responseBody) {
        try {
            JSONObject json = new JSONObject(responseBody);
            String response = null;
            String chatId = null;

            if (json.has("response")) {
                JSONObject responseObj = json.getJSONObject("response");

                if (responseObj.has("chat_id")) {
                    chatId = responseObj.getString("chat_id");
                }

                // summary wins when several of these keys are present.
                if (responseObj.has("summary")) {
                    response = responseObj.getString("summary");
                } else if (responseObj.has("message")) {
                    response = responseObj.getString("message");
                } else if (responseObj.has("answer")) {
                    response = responseObj.getString("answer");
                } else {
                    response = this.stringProvider.getString(R.string.zia_no_response);
                }

                return new Loading(new ChatMessage(Objects.requireNonNull(response), chatId));
            }

            if (json.has("message")) {
                return new Loading(new ChatMessage(Objects.requireNonNull(json.getString("message")), null));
            }

            Log.e("ChatBot", "Unexpected response structure: ".concat(responseBody));
            return new ErrorResult(this.stringProvider.getString(R.string.zia_unexpected_response), Integer.valueOf(statusCode));
        } catch (Exception e) {
            Log.e("ChatBot", "Error parsing response: " + e.getMessage());
            Log.e("ChatBot", "Raw response: ".concat(responseBody));
            return new ErrorResult("Error parsing response: " + e.getMessage(), Integer.valueOf(statusCode));
        }
    }
}
