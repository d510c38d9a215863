/*
 * Records one app session's start and end times, battery levels and device context, and turns it
 * into a JSON engagement record. Construction fixes the start time and starting battery, and the
 * other fields are filled in later. asJSON only yields an object once endTime is set, and size
 * measures that JSON. Equality depends only on the two constructor values.
 */
package com.zoho.apptics.analytics.internal.session;

import com.zoho.apptics.core.engage.AppticsEngagement;
import com.zoho.apptics.core.engage.EngagementType;

import org.json.JSONException;
import org.json.JSONObject;

public final class Session implements AppticsEngagement {
    public final long startTime;
    public long endTime;
    public final int batteryIn;
    public int batteryOut;
    public String serviceProvider;
    public int networkStatus;
    public int orientation;
    public String edge;
    public String ram;
    public String rom;
    public boolean isFirstSession;

    /**
     * Unknown numeric readings start at -1 and text readings at an empty string, so a reading that
     * is never filled in still appears in the JSON with that value.
     */
    public Session(int batteryIn, long startTime) {
        this.startTime = startTime;
        this.batteryIn = batteryIn;
        this.networkStatus = -1;
        this.batteryOut = -1;
        this.serviceProvider = "";
        this.orientation = -1;
        this.edge = "";
        this.ram = "";
        this.rom = "";
    }

    @Override
    public final JSONObject asJSON() throws JSONException {
        // A zero start or end time marks an incomplete session; returning null here also makes
        // size report 0.
        if (startTime == 0 || endTime == 0) {
            return null;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("firstsession", this.isFirstSession);
        jsonObject.put("starttime", this.startTime);
        jsonObject.put("endtime", this.endTime);
        jsonObject.put("networkstatus", this.networkStatus);
        jsonObject.put("networkbandwidth", 0);
        jsonObject.put("orientation", this.orientation);
        jsonObject.put("edge", this.edge);
        jsonObject.put("ram", this.ram);
        jsonObject.put("rom", this.rom);
        jsonObject.put("serviceprovider", this.serviceProvider);
        jsonObject.put("batteryin", this.batteryIn);
        jsonObject.put("batteryout", this.batteryOut);
        return jsonObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Session)) {
            return false;
        }
        Session session = (Session) obj;
        // Only startTime and batteryIn take part, so setting endTime or the device fields later
        // keeps a session's equality and hash stable.
        return this.startTime == session.startTime && this.batteryIn == session.batteryIn;
    }

    @Override
    public final int hashCode() {
        // Example: batteryIn 80 and startTime 1000 give 80 + 1000 * 31 = 31080.
        return Integer.hashCode(this.batteryIn) + (Long.hashCode(this.startTime) * 31);
    }

    @Override
    public final int size() throws JSONException {
        String json;
        JSONObject object = asJSON();
        // Counts the characters of the JSON text, so a session without an end time measures 0.
        if (object == null || (json = object.toString()) == null) {
            return 0;
        }
        return json.length();
    }

    @Override
    public final int type() {
        return EngagementType.SESSION;
    }

    @Override
    public final String toString() {
        return "Session(startTime=" + this.startTime + ", batteryIn=" + this.batteryIn + ')';
    }
}
