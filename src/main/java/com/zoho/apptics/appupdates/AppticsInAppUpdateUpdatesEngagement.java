/*
 * Describes one in-app update prompt event, recording which action was taken on which update and
 * when, as a JSON engagement record. asJSON and size share one rule: an action that is empty or
 * only whitespace produces no JSON and a size of 0.
 */
package com.zoho.apptics.appupdates;

import com.zoho.apptics.core.engage.AppticsEngagement;
import com.zoho.apptics.core.engage.EngagementType;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppticsInAppUpdateUpdatesEngagement implements AppticsEngagement {

    public String edge;
    public final long sessionStartTime;
    public final long triggeredTime;
    public int networkStatus;
    public final String action;
    public final String updateId;

    @Override
    public final JSONObject asJSON() throws JSONException {
        // isBlank treats empty and whitespace-only text alike, so either kind of action is
        // dropped.
        if (StringsKt.isBlank(this.action)) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("action", this.action);
        jsonObject.put("sessionstarttime", this.sessionStartTime);
        jsonObject.put("triggeredtime", this.triggeredTime);
        jsonObject.put("updateid", this.updateId);
        jsonObject.put("edge", this.edge);
        jsonObject.put("networkstatus", this.networkStatus);
        jsonObject.put("networkbandwidth", 0);
        return jsonObject;
    }

    @Override
    public final int type() {
        return EngagementType.UPDATE_POPUP;
    }

    @Override
    public final int size() throws JSONException {
        String json;
        JSONObject object = asJSON();
        if (object == null || (json = object.toString()) == null) {
            return 0;
        }
        return json.length();
    }

    /**
     * Network status starts at -1 and edge starts empty until a caller sets them; both are written
     * into the JSON as they stand.
     */
    public AppticsInAppUpdateUpdatesEngagement(String action, long sessionStartTime, long triggeredTime, String updateId) {
        this.action = action;
        this.sessionStartTime = sessionStartTime;
        this.triggeredTime = triggeredTime;
        this.updateId = updateId;
        this.edge = "";
        this.networkStatus = -1;
    }
}
