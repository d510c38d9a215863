/*
 * Resolves a fixed set of text resources from a Context once, in the constructor, and keeps them
 * as final fields next to a time format. The time format comes from
 * android.text.format.DateFormat.getTimeFormat, so it follows the device's 12- or 24-hour setting,
 * and it is switched to StatusIqApplication.defaultTimeZone. formatLastUpdated is the only method
 * and turns a timestamp into display text with that format and the stored strings. Because every
 * value is read at construction, text that depends on locale or configuration only changes when a
 * new instance is built.
 */
package unnamed;

import android.content.Context;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.StatusIqApplication;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;

public final class WidgetStrings {
    public final String appName;
    public final String refreshLabel;
    public final String changePageLabel;
    public final String activeLabel;
    public final String ongoingLabel;
    public final String scheduledLabel;
    public final String activeIncidentsLabel;
    public final String ongoingMaintenanceLabel;
    public final String nextScheduledLabel;
    public final String sectionActiveLabel;
    public final String sectionOngoingLabel;
    public final String sectionScheduledLabel;
    public final String allClearLabel;
    public final String errorNoPageLabel;
    public final String errorOtherAccountLabel;
    public final String errorUnknownAccountLabel;
    public final String errorSignedOutLabel;
    public final String errorNotSignedInLabel;
    public final String notConfiguredTitle;
    public final String signedOutTitle;
    public final String signedOutBody;
    public final String configSignInLabel;
    public final String moreLabel;
    public final String endsInLabel;
    public final String startsInLabel;
    public final String updatedAtLabel;
    public final String toastOfflineLabel;
    public final String noInternetLabel;
    public final String toastFailedLabel;
    public final String stillLoadingLabel;
    public final String dataSaverLabel;
    public final String backgroundRestrictedLabel;
    public final DateFormat timeFormat;

    public WidgetStrings(Context context) {
        // A null context throws NullPointerException before any resource is read.
        context.getClass();
        // Each lookup below follows the same steps: read the string with Context.getString,
        // null-check it with getClass so a null fails right there, then store it in its final
        // field; adding a string means adding one more field and one more block of this shape.
        String appName = context.getString(R.string.app_name);
        appName.getClass();
        this.appName = appName;

        String refreshLabel = context.getString(R.string.widget_refresh);
        refreshLabel.getClass();
        this.refreshLabel = refreshLabel;

        String changePageLabel = context.getString(R.string.widget_change_page);
        changePageLabel.getClass();
        this.changePageLabel = changePageLabel;

        String activeLabel = context.getString(R.string.widget_active);
        activeLabel.getClass();
        this.activeLabel = activeLabel;

        String ongoingLabel = context.getString(R.string.widget_ongoing);
        ongoingLabel.getClass();
        this.ongoingLabel = ongoingLabel;

        String scheduledLabel = context.getString(R.string.widget_scheduled);
        scheduledLabel.getClass();
        this.scheduledLabel = scheduledLabel;

        String activeIncidentsLabel = context.getString(R.string.widget_active_incidents);
        activeIncidentsLabel.getClass();
        this.activeIncidentsLabel = activeIncidentsLabel;

        String ongoingMaintenanceLabel = context.getString(R.string.widget_ongoing_maintenance);
        ongoingMaintenanceLabel.getClass();
        this.ongoingMaintenanceLabel = ongoingMaintenanceLabel;

        String nextScheduledLabel = context.getString(R.string.widget_next_scheduled);
        nextScheduledLabel.getClass();
        this.nextScheduledLabel = nextScheduledLabel;

        String sectionActiveLabel = context.getString(R.string.widget_section_active);
        sectionActiveLabel.getClass();
        this.sectionActiveLabel = sectionActiveLabel;

        String sectionOngoingLabel = context.getString(R.string.widget_section_ongoing);
        sectionOngoingLabel.getClass();
        this.sectionOngoingLabel = sectionOngoingLabel;

        String sectionScheduledLabel = context.getString(R.string.widget_section_scheduled);
        sectionScheduledLabel.getClass();
        this.sectionScheduledLabel = sectionScheduledLabel;

        String allClearLabel = context.getString(R.string.widget_all_clear);
        allClearLabel.getClass();
        this.allClearLabel = allClearLabel;

        String errorNoPageLabel = context.getString(R.string.widget_error_no_page);
        errorNoPageLabel.getClass();
        this.errorNoPageLabel = errorNoPageLabel;

        String errorOtherAccountLabel = context.getString(R.string.widget_error_other_account);
        errorOtherAccountLabel.getClass();
        this.errorOtherAccountLabel = errorOtherAccountLabel;

        String errorUnknownAccountLabel = context.getString(R.string.widget_error_unknown_account);
        errorUnknownAccountLabel.getClass();
        this.errorUnknownAccountLabel = errorUnknownAccountLabel;

        String errorSignedOutLabel = context.getString(R.string.widget_error_signed_out);
        errorSignedOutLabel.getClass();
        this.errorSignedOutLabel = errorSignedOutLabel;

        String errorNotSignedInLabel = context.getString(R.string.widget_error_not_signed_in);
        errorNotSignedInLabel.getClass();
        this.errorNotSignedInLabel = errorNotSignedInLabel;

        String notConfiguredTitle = context.getString(R.string.widget_not_configured_title);
        notConfiguredTitle.getClass();
        this.notConfiguredTitle = notConfiguredTitle;

        String signedOutTitle = context.getString(R.string.widget_signed_out_title);
        signedOutTitle.getClass();
        this.signedOutTitle = signedOutTitle;

        String signedOutBody = context.getString(R.string.widget_signed_out_body);
        signedOutBody.getClass();
        this.signedOutBody = signedOutBody;

        String configSignInLabel = context.getString(R.string.widget_config_sign_in);
        configSignInLabel.getClass();
        this.configSignInLabel = configSignInLabel;

        String moreLabel = context.getString(R.string.widget_more);
        moreLabel.getClass();
        this.moreLabel = moreLabel;

        String endsInLabel = context.getString(R.string.widget_ends_in);
        endsInLabel.getClass();
        this.endsInLabel = endsInLabel;

        String startsInLabel = context.getString(R.string.widget_starts_in);
        startsInLabel.getClass();
        this.startsInLabel = startsInLabel;

        String updatedAtLabel = context.getString(R.string.widget_updated_at);
        updatedAtLabel.getClass();
        this.updatedAtLabel = updatedAtLabel;

        String toastOfflineLabel = context.getString(R.string.widget_toast_offline);
        toastOfflineLabel.getClass();
        this.toastOfflineLabel = toastOfflineLabel;

        // Unlike its neighbours this value is read from R.string.no_internet rather than from a
        // widget_ resource.
        String noInternetLabel = context.getString(R.string.no_internet);
        noInternetLabel.getClass();
        this.noInternetLabel = noInternetLabel;

        String toastFailedLabel = context.getString(R.string.widget_toast_failed);
        toastFailedLabel.getClass();
        this.toastFailedLabel = toastFailedLabel;

        String stillLoadingLabel = context.getString(R.string.widget_still_loading);
        stillLoadingLabel.getClass();
        this.stillLoadingLabel = stillLoadingLabel;

        String dataSaverLabel = context.getString(R.string.widget_data_saver);
        dataSaverLabel.getClass();
        this.dataSaverLabel = dataSaverLabel;

        String backgroundRestrictedLabel = context.getString(R.string.widget_background_restricted);
        backgroundRestrictedLabel.getClass();
        this.backgroundRestrictedLabel = backgroundRestrictedLabel;

        // getTimeFormat returns a java.text.DateFormat for the device's time-of-day pattern, so
        // only the time is shown, not the date.
        DateFormat format = android.text.format.DateFormat.getTimeFormat(context);
        StatusIqApplication application = StatusIqApplication.instance;
        // The zone stored in defaultTimeZone when the constructor runs is the one applied;
        // formatted times are shown in it rather than in the format's default zone.
        format.setTimeZone(StatusIqApplication.defaultTimeZone);
        this.timeFormat = format;
    }

    public final String formatLastUpdated(long timestamp) {
        // A timestamp of 0 is taken to mean nothing has been loaded yet, so the loading text is
        // returned without formatting.
        if (timestamp == 0) {
            return this.stillLoadingLabel;
        }
        // Date takes milliseconds since the epoch, so timestamp must be in that unit.
        String time = this.timeFormat.format(new Date(timestamp));
        time.getClass();
        Object[] args = {time};
        // The formatted time is the single argument substituted into the toastFailedLabel string,
        // so that resource is expected to contain one format specifier that accepts a string.
        return String.format(this.toastFailedLabel, Arrays.copyOf(args, args.length));
    }
}
