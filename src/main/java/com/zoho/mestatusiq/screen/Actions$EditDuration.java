/*
 * Edit-duration action; any two objects of this type are equal and share the constant hash below.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$EditDuration extends Actions {
    /**
     * The action key "Edit" matches Actions$Edit, so compare by type, not by action, to tell the
     * two apart.
     */
    public static final Actions$EditDuration INSTANCE = new Actions$EditDuration("Edit", R.drawable.ic_edit, R.string.edit_duration);

    public Actions$EditDuration(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$EditDuration) ? false : true;
    }

    @Override
    public int hashCode() {
        return 1314973722;
    }

    @Override
    public String toString() {
        return "EditDuration";
    }
}
