/*
 * Mark-as-maintenance action with a shared INSTANCE; equals goes by runtime type alone, and the
 * fixed hashCode puts equal objects in the same hash bucket.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$MarkAsMaintenance extends Actions {
    /**
     * Unlike toString, the action key begins with a lowercase letter.
     */
    public static final Actions$MarkAsMaintenance INSTANCE = new Actions$MarkAsMaintenance("markAsMaintenance", R.drawable.ic_mark_maintenance, R.string.mark_as_maintenance);

    public Actions$MarkAsMaintenance(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$MarkAsMaintenance) ? false : true;
    }

    @Override
    public int hashCode() {
        return 514613464;
    }

    @Override
    public String toString() {
        return "MarkAsMaintenance";
    }
}
