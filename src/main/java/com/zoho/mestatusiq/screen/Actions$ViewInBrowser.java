/*
 * View-in-browser action with a shared INSTANCE; equals checks only the runtime type and hashCode
 * is a fixed value, so it fits as a map key or set member.
 */
package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

public final class Actions$ViewInBrowser extends Actions {
    public static final Actions$ViewInBrowser INSTANCE = new Actions$ViewInBrowser("ViewInBrowser", R.drawable.ic_view_in_browser, R.string.view_in_browser);

    public Actions$ViewInBrowser(String action, int icon, int title) {
        super(action, icon, title);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof Actions$ViewInBrowser) ? false : true;
    }

    @Override
    public int hashCode() {
        return 1140226626;
    }

    @Override
    public String toString() {
        // Same text as the action key.
        return "ViewInBrowser";
    }
}
