package com.zoho.mestatusiq.screen;

/**
 * Actions class represents actions to be taken on an incident or maintenance.
 *
 * @property action the action
 * @property icon the icon to be displayed
 * @property title the string resource of the title to be displayed
 */
public abstract class Actions {
    public final String action;
    public final int icon;
    public final int title;

    /**
     * action is the only literal string; icon and title are resource ids, not text.
     */
    public Actions(String action, int icon, int title) {
        this.action = action;
        this.icon = icon;
        this.title = title;
    }
}
