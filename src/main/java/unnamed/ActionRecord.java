/*
 * Holds one action event with its session start time, trigger time and update id, and writes it as
 * a JSON object with lowercase keys. edge and networkStatus are public and mutable, so a caller
 * can set them after construction and before toJson or size runs. size builds the same JSON again
 * just to measure it.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionRecord implements EventPayload {
    public final String action;
    public String edge;
    public final String updateId;
    public final long sessionStartTime;
    public final long triggeredTime;
    public int networkStatus;

    public ActionRecord(String str, long j, long j2, String str2) {
        this.action = str;
        this.sessionStartTime = j;
        this.triggeredTime = j2;
        this.updateId = str2;
        // Until a caller assigns them, the JSON carries an empty edge and a networkstatus of -1.
        this.edge = "";
        this.networkStatus = -1;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        String str = this.action;
        if (th6.g0(str)) {
            return null;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("action", str);
        jSONObject.put("sessionstarttime", this.sessionStartTime);
        jSONObject.put("triggeredtime", this.triggeredTime);
        jSONObject.put("updateid", this.updateId);
        jSONObject.put("edge", this.edge);
        jSONObject.put("networkstatus", this.networkStatus);
        jSONObject.put("networkbandwidth", 0);
        return jSONObject;
    }

    @Override
    public final int size() throws JSONException {
        JSONObject json = toJson();
        String jSONObject = null;
        if (json != null) {
            jSONObject = json.toString();
        }
        // size is the character count of the JSON text, and 0 when toJson returns null because
        // th6.g0 is true for the action.
        return jSONObject != null ? jSONObject.length() : 0;
    }

    @Override
    public final int type() {
        return 5;
    }
}
