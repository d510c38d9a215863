package com.zoho.mestatusiq.screen;

import com.zoho.mestatusiq.R;

/**
 * Actions class represents actions to be taken on an incident or maintenance.
 *
 * @property action the action
 * @property icon the icon to be displayed
 * @property title the string resource of the title to be displayed
 */
public abstract class Actions {
    // The actions by the names the screens use (Actions.Delete ...); each type equals its INSTANCE,
    // and a new object here keeps this class's initialisation independent of the subclasses'.
    public static final Actions$Delete Delete = new Actions$Delete("Delete", R.drawable.ic_delete, R.string.delete);
    public static final Actions$Edit Edit = new Actions$Edit("Edit", R.drawable.ic_edit, R.string.edit);
    public static final Actions$EditDuration EditDuration = new Actions$EditDuration("Edit", R.drawable.ic_edit, R.string.edit_duration);
    public static final Actions$EditUpdate EditUpdate = new Actions$EditUpdate("Edit", R.drawable.ic_edit, R.string.edit_update);
    public static final Actions$ExtendMaintenance ExtendMaintenance = new Actions$ExtendMaintenance("Extend Maintenance", R.drawable.ic_edit, R.string.extendMaintenance);
    public static final Actions$MarkAsMaintenance MarkAsMaintenance = new Actions$MarkAsMaintenance("markAsMaintenance", R.drawable.ic_mark_maintenance, R.string.mark_as_maintenance);
    public static final Actions$NotifySubscribers NotifySubscribers = new Actions$NotifySubscribers("NotifySubscribers", R.drawable.ic_notifiy_subscriber, R.string.notify_subscribers);
    public static final Actions$PostUpdate PostUpdate = new Actions$PostUpdate("PostUpdate", R.drawable.ic_post_update, R.string.post_update);
    public static final Actions$ViewInBrowser ViewInBrowser = new Actions$ViewInBrowser("ViewInBrowser", R.drawable.ic_view_in_browser, R.string.view_in_browser);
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
