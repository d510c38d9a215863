/*
 * Post-update action with a shared INSTANCE; equality depends on runtime type alone, so a second
 * object built with other arguments still equals it.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$PostUpdate extends Actions {
    public static final Actions$PostUpdate INSTANCE = new Actions$PostUpdate("PostUpdate", R.drawable.ic_post_update, R.string.post_update);

    public Actions$PostUpdate(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$PostUpdate) ? false : true;
    }

    @Override
    public int hashCode() {
        return 1699880677;
    }

    @Override
    public String toString() {
        // Same text as the action key.
        return "PostUpdate";
    }
}
