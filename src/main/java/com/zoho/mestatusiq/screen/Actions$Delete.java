/*
 * Delete action with one shared INSTANCE; equals compares only the runtime type, and hashCode
 * returns a constant so every equal object hashes alike.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$Delete extends Actions {
    public static final Actions$Delete INSTANCE = new Actions$Delete("Delete", R.drawable.ic_delete, R.string.delete);

    public Actions$Delete(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails instanceof and gives false.
        return !(obj instanceof Actions$Delete) ? false : true;
    }

    @Override
    public int hashCode() {
        return -1853428473;
    }

    @Override
    public String toString() {
        return "Delete";
    }
}
