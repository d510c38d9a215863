/*
 * Extend-maintenance action with a shared INSTANCE; any object of this type equals any other, and
 * hashCode returns a fixed value to stay consistent with that.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$ExtendMaintenance extends Actions {
    /**
     * The action key contains a space and the icon is the edit drawable.
     */
    public static final Actions$ExtendMaintenance INSTANCE = new Actions$ExtendMaintenance("Extend Maintenance", R.drawable.ic_edit, R.string.extendMaintenance);

    public Actions$ExtendMaintenance(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$ExtendMaintenance) ? false : true;
    }

    @Override
    public int hashCode() {
        return -1080299843;
    }

    @Override
    public String toString() {
        return "ExtendMaintenance";
    }
}
