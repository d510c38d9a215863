package com.zoho.mestatusiq.navigation;

/**
 * Base class representing a bottom bar screen element in the navigation bar.
 * Each screen has a route, a title and an icon resource.
 *
 * @param route The navigation route.
 * @param icon The drawable resource for the screen's icon.
 * @param title The title of the screen.
 */
public abstract class BottomBarScreen {
    public final String route;
    public final String title;
    public final int icon;

    /**
     * Arguments come as route, icon, title, which differs from the field order; two swapped
     * strings still compile.
     */
    public BottomBarScreen(String route, int icon, String title) {
        this.route = route;
        this.title = title;
        this.icon = icon;
    }
}
