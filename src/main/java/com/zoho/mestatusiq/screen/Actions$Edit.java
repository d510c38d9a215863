/*
 * Edit action with one shared INSTANCE; equality goes by runtime type, backed by a constant
 * hashCode.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$Edit extends Actions {
    /**
     * EditDuration and EditUpdate share the action key "Edit" and this icon, so only the type
     * tells them apart.
     */
    public static final Actions$Edit INSTANCE = new Actions$Edit("Edit", R.drawable.ic_edit, R.string.edit);

    public Actions$Edit(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$Edit) ? false : true;
    }

    @Override
    public int hashCode() {
        return 431619174;
    }

    @Override
    public String toString() {
        return "Edit";
    }
}
