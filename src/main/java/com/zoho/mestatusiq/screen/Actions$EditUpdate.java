/*
 * Edit-update action with a shared INSTANCE; equality depends only on the runtime type, and
 * hashCode is constant to match.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$EditUpdate extends Actions {
    public static final Actions$EditUpdate INSTANCE = new Actions$EditUpdate("Edit", R.drawable.ic_edit, R.string.edit_update);

    public Actions$EditUpdate(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$EditUpdate) ? false : true;
    }

    @Override
    public int hashCode() {
        return 2020457679;
    }

    @Override
    public String toString() {
        // Differs from the action key "Edit", which this type shares with two others.
        return "EditUpdate";
    }
}
