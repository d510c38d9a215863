/*
 * Extends an ongoing maintenance window through the remote API and reports the outcome as a
 * MaintenanceActionResult. extendOngoing reads the default status page id, and fetchOngoing
 * downloads and parses that page's ongoing list. extendMaintenance then moves the one entry's
 * scheduled end time and sends it in a PUT. A successful extension records an analytics event and
 * emits on refreshEvents. Both requests run synchronously on the calling thread.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.zoho.apptics.analytics.AppticsEvents;
import com.google.gson.reflect.TypeToken;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.appactions.MaintenanceExtendIncidentListToken;
import com.zoho.mestatusiq.data.Incidents;
import com.zoho.mestatusiq.network.RemoteDataSource;
import com.zoho.mestatusiq.util.GeneralUtilsKt;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.ResponseBody;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaintenanceActionRepository {
    public final RemoteDataSource api;
    public final Context context;
    /** Told after each extension, so maintenance lists reload. */
    public static final MutableSharedFlow<Unit> refreshEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    public static final List mnpKeys = CollectionsKt.listOf(new String[]{"mnp_1", "mnp_11", "mnp_21", "mnp_31", "mnp_41", "mnp_2", "mnp_12",
            "mnp_22", "mnp_32", "mnp_42"});

    public MaintenanceActionRepository(RemoteDataSource api, Context context) {
        // getClass serves as a null check, so a null client throws NullPointerException here.
        api.getClass();
        this.api = api;
        this.context = context;
    }

    /**
     * The app action's job: extends the page's one ongoing maintenance by minutes. No chosen page
     * asks for sign-in; a failed fetch gives the default failure text; none or several ongoing
     * extend nothing.
     */
    public final MaintenanceActionResult extendOngoing(int minutes) {
        // The status page id also serves as the org id in both request URLs.
        String pageId = GeneralUtilsKt.getDefaultStatusPageId();
        if (StringsKt.isBlank(pageId)) {
            return SignInRequired.INSTANCE;
        }
        List ongoing;
        try {
            ongoing = fetchOngoing(pageId);
        } catch (Throwable e) {
            android.util.Log.e("MaintenanceExtendAction", "Failed to fetch ongoing maintenance", e);
            return new FailureResult(context.getString(R.string.assistant_extend_failed));
        }
        if (ongoing.isEmpty()) {
            return NoOngoingResult.INSTANCE;
        }
        // For example, three ongoing entries return MultipleOngoing(3) and change nothing.
        if (ongoing.size() > 1) {
            return new MultipleOngoing(ongoing.size());
        }
        return extendMaintenance(pageId, (Incidents) ongoing.get(0), minutes);
    }

    /**
     * Reads an id from a response's data object, preferring the incident id and falling back to
     * the maintenance id. Null input, malformed JSON, a missing data object or a blank id all
     * return null.
     */
    public static String extractIncidentId(String json) {
        Object incidentId;
        if (json != null) {
            try {
                JSONObject data = new JSONObject(json).optJSONObject("data");
                if (data != null) {
                    Incidents incidents = (Incidents) new Gson().fromJson(data.toString(), Incidents.class);
                    // A null incident id falls back to the maintenance id, and a null parse result
                    // leaves the id null.
                    if (incidents == null || (incidentId = incidents.getIncidentId()) == null) {
                        incidentId = incidents != null ? incidents.getMaintenanceId() : null;
                    }
                } else {
                    incidentId = null;
                }
            } catch (Throwable th) {
                incidentId = null;
            }
        } else {
            incidentId = null;
        }
        String id = (String) incidentId;
        // A blank id such as "  " counts as absent.
        return id != null && !StringsKt.isBlank(id) ? id : null;
    }

    /**
     * A null or blank incident id, a missing scheduled end or an end time that cannot be parsed
     * each return the default failure text. Exceptions from building or sending the request reach
     * the caller unchanged through sneakyThrow.
     */
    public final MaintenanceActionResult extendMaintenance(String orgId, Incidents incident, int additionalMinutes) {
        try {
            String incidentId = incident.getIncidentId();
            Context context = this.context;
            if (incidentId != null && !StringsKt.isBlank(incidentId)) {
                String scheduledEndTime = incident.getScheduledEndTime();
                if (scheduledEndTime != null) {
                    Object parsed;
                    try {
                        // A parse failure is treated the same as a missing end time.
                        parsed = GeneralUtilsKt.parseDate(scheduledEndTime);
                    } catch (Throwable th) {
                        parsed = null;
                    }
                    Object noMessage = null;
                    Date date = (Date) parsed;
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // For example, 10:00:00 plus 30 gives
                        // 10:30:00, and 23:50:00 plus 20 rolls over to the next day. Negative
                        // values shorten the maintenance.
                        calendar.add(Calendar.MINUTE, additionalMinutes);
                        Date time = calendar.getTime();
                        // Formatted with the US locale (ASCII digits) and the default time zone.
                        String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(time);
                        // The request body carries the new end time and sets mnp_1 and mnp_2 to
                        // false.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("end_time", endTime);
                        jsonObject.put("mnp_1", false);
                        jsonObject.put("mnp_2", false);
                        String urlFormat = context.getString(R.string.extend_maintenance_url);
                        urlFormat.getClass();
                        // Fills the URL format with the org id first and the incident id second.
                        String url = String.format(urlFormat, Arrays.copyOf(new Object[]{orgId, incidentId}, 2));
                        String body = jsonObject.toString();
                        body.getClass();
                        // execute blocks the calling thread until the response arrives.
                        Response<String> apiResponse = this.api.getPutResponseString(body, url).execute();
                        MaintenanceActionResult result;
                        if (apiResponse.isSuccessful()) {
                            AppticsEvents.INSTANCE.addEvent("Extended_Maintenance_Duration-MAINTENANCE_ACTIONS", null);
                            AppLogger.debug("Event : Extended_Maintenance_Duration-MAINTENANCE_ACTIONS");
                            // With one buffer slot and DROP_OLDEST, tryEmit does not suspend.
                            // Because replay is zero, a collector that subscribes later never sees
                            // this signal.
                            refreshEvents.tryEmit(Unit.INSTANCE);
                            // Falls back to the incident title when the maintenance title is null,
                            // and the result may still carry null.
                            String maintenanceTitle = incident.getMaintenanceTitle();
                            if (maintenanceTitle == null) {
                                maintenanceTitle = incident.getIncidentTitle();
                            }
                            result = new MaintenanceExtended(additionalMinutes, maintenanceTitle);
                        } else {
                            Object message;
                            try {
                                // Takes the error body's "message" field. A missing body,
                                // unparseable JSON or a blank message all fall back to the default
                                // text.
                                ResponseBody responseBody = apiResponse.errorBody();
                                if (responseBody != null) {
                                    String errorJson = responseBody.string();
                                    if (errorJson != null) {
                                        message = new JSONObject(errorJson).optString("message");
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th) {
                                message = null;
                            }
                            String messageText = (String) message;
                            String failureText = (String) (messageText != null && !StringsKt.isBlank(messageText) ? message : noMessage);
                            if (failureText == null) {
                                failureText = context.getString(R.string.assistant_extend_failed);
                                failureText.getClass();
                            }
                            result = new FailureResult(failureText);
                        }
                        return result;
                    }
                }
                // Reached when the scheduled end time is null or cannot be parsed.
                return new FailureResult(Objects.requireNonNull(context.getString(R.string.assistant_extend_failed)));
            }
            // Reached when the incident id is null or blank.
            return new FailureResult(Objects.requireNonNull(context.getString(R.string.assistant_extend_failed)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Requests the ongoing list for orgId and parses its data array with Gson. A missing or empty
     * array gives an empty list. A non-success status or a blank body throws IllegalStateException
     * with the code, for example "Ongoing list request failed: 503".
     */
    public final List fetchOngoing(String orgId) {
        try {
            String urlFormat = this.context.getString(R.string.ongoing_maintenance);
            urlFormat.getClass();
            String url = String.format(urlFormat, Arrays.copyOf(new Object[]{orgId}, 1));
            Response<String> response = this.api.getResponseString(url).execute();
            String body = response.body();
            if (response.isSuccessful() && body != null && !StringsKt.isBlank(body)) {
                JSONArray data = new JSONObject(body).optJSONArray("data");
                if (data != null && data.length() != 0) {
                    Type type = new MaintenanceExtendIncidentListToken().getType();
                    // The type token supplies the generic list type Gson needs, and extendOngoing
                    // casts each element to Incidents.
                    List list = (List) new Gson().fromJson(data.toString(), TypeToken.get(type));
                    if (list != null) {
                        return list;
                    }
                }
                return Collections.emptyList();
            }
            throw new IllegalStateException("Ongoing list request failed: " + response.code());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(th), although this
        // method never returns normally.
        throw (T) thrown;
    }
}
