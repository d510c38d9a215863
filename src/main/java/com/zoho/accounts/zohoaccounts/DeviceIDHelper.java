package com.zoho.accounts.zohoaccounts;

import android.content.Context;

/**
 * Keeps the device id the accounts server sends with a token.
 */
public final class DeviceIDHelper {
    private static final String PREFS = "iam_device";

    public static String getDeviceId(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("device_id", null);
    }

    public static void setDeviceId(Context context, String deviceId) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("device_id", deviceId).apply();
    }
}
