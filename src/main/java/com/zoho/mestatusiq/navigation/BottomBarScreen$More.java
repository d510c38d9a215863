/*
 * Three fixed bottom bar entries, each built through the base constructor with a route, a drawable
 * and a title.
 */
package com.zoho.mestatusiq.navigation;

import com.zoho.mestatusiq.R;

/**
 * Objects representing specific screens in the bottom bar:
 * Incidents, Maintenance and More.
 */
public final class BottomBarScreen$More extends BottomBarScreen {
    /**
     * Route and title are the same text in each entry; the constructor is public, so more entries
     * can be made.
     */
    public static final BottomBarScreen$More INCIDENTS = new BottomBarScreen$More("Incidents", R.drawable.ic_incidents, "Incidents");
    public static final BottomBarScreen$More MAINTENANCE = new BottomBarScreen$More("Maintenance", R.drawable.ic_maintenance, "Maintenance");
    public static final BottomBarScreen$More INSTANCE = new BottomBarScreen$More("More", R.drawable.ic_more, "More");

    public BottomBarScreen$More(String route, int icon, String title) {
        super(route, icon, title);
    }
}
