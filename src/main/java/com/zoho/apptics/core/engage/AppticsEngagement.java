/*
 * Contract for an engagement record: its JSON form, its numeric type code and its serialized size.
 */
package com.zoho.apptics.core.engage;

import org.json.JSONException;
import org.json.JSONObject;

public interface AppticsEngagement {
    JSONObject asJSON() throws JSONException;

    int type();

    int size() throws JSONException;
}
