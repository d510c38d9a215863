package unnamed;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.appactions.MaintenanceExtendIncidentListToken;
import com.zoho.mestatusiq.data.Incidents;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MaintenanceActionRepository {
    public final ApiService api;
    public final Context context;
    public final MaintenanceRepository viewState;
    public final ApiClient2 storage;
    public static final List mnpKeys = ListUtils.listOf(new String[]{"mnp_1", "mnp_11", "mnp_21", "mnp_31", "mnp_41", "mnp_2", "mnp_12",
            "mnp_22", "mnp_32", "mnp_42"});

    public MaintenanceActionRepository(ApiService api, ApiClient2 apiClient2, MaintenanceRepository maintenanceRepository, Context context) {
        // getClass serves as a null check, so a null client or repository throws
        // NullPointerException here.
        apiClient2.getClass();
        maintenanceRepository.getClass();
        this.api = api;
        this.storage = apiClient2;
        this.viewState = maintenanceRepository;
        this.context = context;
    }

    /**
     * Returns incidentId from the "data" object, or maintenanceId when incidentId is null. Returns
     * null for null input, missing data, any parse failure or a blank result. A blank incidentId
     * does not fall back to maintenanceId.
     */
    public static String extractIncidentId(String json) {
        Object incidentId;
        if (json != null) {
            try {
                JSONObject jsonObjectOptJSONObject = new JSONObject(json).optJSONObject("data");
                if (jsonObjectOptJSONObject != null) {
                    Incidents incidents = (Incidents) new JsonMapper().fromJson(jsonObjectOptJSONObject.toString(), Incidents.class);
                    if (incidents == null || (incidentId = incidents.getIncidentId()) == null) {
                        incidentId = incidents != null ? incidents.getMaintenanceId() : null;
                    }
                } else {
                    incidentId = null;
                }
            } catch (Throwable th) {
                incidentId = new ErrorWrapper(th);
            }
        } else {
            incidentId = null;
        }
        String id = (String) (incidentId instanceof ErrorWrapper ? null : incidentId);
        return id != null && !StringUtils.isBlank(id) ? id : null;
    }

    /**
     * Moves the scheduled end time forward by additionalMinutes. A missing or blank id, a null end
     * time or an unparsable date gives a FailureResult with the default text. Request and JSON
     * errors are rethrown unchecked.
     */
    public final MaintenanceActionResult extendMaintenance(String orgId, Incidents incident, int additionalMinutes) {
        try {
            String incidentId = incident.getIncidentId();
            Context context = this.context;
            if (incidentId != null && !StringUtils.isBlank(incidentId)) {
                String scheduledEndTime = incident.getScheduledEndTime();
                if (scheduledEndTime != null) {
                    Object parsed;
                    try {
                        parsed = SessionUtils.parseDate(scheduledEndTime);
                    } catch (Throwable th) {
                        parsed = new ErrorWrapper(th);
                    }
                    Object noMessage = null;
                    Date date = (Date) (parsed instanceof ErrorWrapper ? null : parsed);
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // Field 12 is Calendar.MINUTE. For example, 10:00:00 plus 30 gives
                        // 10:30:00, and 23:50:00 plus 20 rolls over to the next day. Negative
                        // values shorten the maintenance.
                        calendar.add(12, additionalMinutes);
                        Date time = calendar.getTime();
                        // Formatted with the default locale and the default time zone.
                        String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(time);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("end_time", str);
                        jsonObject.put("mnp_1", false);
                        jsonObject.put("mnp_2", false);
                        String string = context.getString(R.string.extend_maintenance_url);
                        string.getClass();
                        // The resource is a format string that takes orgId, then incidentId.
                        String strFormat = String.format(string, Arrays.copyOf(new Object[]{orgId, incidentId}, 2));
                        String string2 = jsonObject.toString();
                        string2.getClass();
                        ApiResponse apiResponse = this.api.postJson(string2, strFormat).execute();
                        MaintenanceActionResult result;
                        if (apiResponse.raw.isSuccessful()) {
                            EventTracker.track("Extended_Maintenance_Duration-MAINTENANCE_ACTIONS", null);
                            Object lock = DebugLog.LOCK;
                            DebugLog.log("Event : Extended_Maintenance_Duration-MAINTENANCE_ACTIONS");
                            // Observers are told to refresh only after a successful response.
                            this.viewState.refreshEvents.emit(Unit.INSTANCE);
                            String maintenanceTitle = incident.getMaintenanceTitle();
                            if (maintenanceTitle == null) {
                                maintenanceTitle = incident.getIncidentTitle();
                            }
                            result = new SuccessResult(additionalMinutes, maintenanceTitle);
                        } else {
                            Object message;
                            try {
                                // Prefers the server's "message" field. A missing body, unreadable
                                // JSON or blank message falls back to the default failure text.
                                ResponseBody responseBody = apiResponse.errorBody;
                                if (responseBody != null) {
                                    String strString = responseBody.string();
                                    if (strString != null) {
                                        message = new JSONObject(strString).optString("message");
                                    } else {
                                        message = null;
                                    }
                                } else {
                                    message = null;
                                }
                            } catch (Throwable th) {
                                message = new ErrorWrapper(th);
                            }
                            if (message instanceof ErrorWrapper) {
                                message = null;
                            }
                            String messageText = (String) message;
                            String str2 = (String) (messageText != null && !StringUtils.isBlank(messageText) ? message : noMessage);
                            if (str2 == null) {
                                str2 = context.getString(R.string.assistant_extend_failed);
                                str2.getClass();
                            }
                            result = new FailureResult(str2);
                        }
                        return result;
                    }
                }
                return new FailureResult(Objects.requireNonNull(context.getString(R.string.assistant_extend_failed)));
            }
            return new FailureResult(Objects.requireNonNull(context.getString(R.string.assistant_extend_failed)));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the "data" array as a list, and an empty list when the array is absent or empty. A
     * non-success status, or a success with a blank body, goes to illegalState with the response
     * code.
     */
    public final List fetchOngoing(String orgId) {
        try {
            String string = this.context.getString(R.string.ongoing_maintenance);
            string.getClass();
            String strFormat = String.format(string, Arrays.copyOf(new Object[]{orgId}, 1));
            ApiResponse apiResponse = this.api.fetch(strFormat).execute();
            String str = (String) apiResponse.body;
            Response response = apiResponse.raw;
            if (response.isSuccessful() && str != null && !StringUtils.isBlank(str)) {
                JSONArray jsonArrayOptJSONArray = new JSONObject(str).optJSONArray("data");
                if (jsonArrayOptJSONArray != null && jsonArrayOptJSONArray.length() != 0) {
                    // The anonymous TypeToken subclass carries the generic element type that Gson
                    // needs to build the list.
                    Type type = new MaintenanceExtendIncidentListToken().getType();
                    List list = (List) new JsonMapper().fromJsonToken(jsonArrayOptJSONArray.toString(), TypeToken.get(type));
                    if (list != null) {
                        return list;
                    }
                }
                return EmptyList.INSTANCE;
            }
            ComposeError.illegalState(Texts.prefixed(response.code(), "Ongoing list request failed: "));
            return null;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
