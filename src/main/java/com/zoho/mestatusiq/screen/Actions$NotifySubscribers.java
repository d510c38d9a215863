/*
 * Notify-subscribers action with a shared INSTANCE; objects of this type are all equal, and the
 * constant hashCode agrees with that equality.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$NotifySubscribers extends Actions {
    public static final Actions$NotifySubscribers INSTANCE = new Actions$NotifySubscribers("NotifySubscribers", R.drawable.ic_notifiy_subscriber, R.string.notify_subscribers);

    public Actions$NotifySubscribers(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Returns false for null and for every other Actions subtype.
        return !(obj instanceof Actions$NotifySubscribers) ? false : true;
    }

    @Override
    public int hashCode() {
        return 2074362150;
    }

    @Override
    public String toString() {
        return "NotifySubscribers";
    }
}
