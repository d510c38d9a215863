/*
 * Builds notification action buttons and the intents behind them for a push message.
 * buildActivityAction wraps the record-opening intent from buildOpenIntent inside an intent for
 * PushOpenActivity. buildBroadcastAction targets PushActionReceiver and serializes the message to
 * JSON, which the receiver decodes back into a PushMessage. Both give each PendingIntent a
 * distinct data URI and request code, so that under FLAG_UPDATE_CURRENT buttons for different
 * records or actions do not overwrite one another's extras.
 */
package com.zoho.mestatusiq.fcm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.google.gson.Gson;

import com.zoho.mestatusiq.MainActivity;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import com.zoho.mestatusiq.util.GeneralUtilsKt;
import com.zoho.mestatusiq.util.SecretBytes;
import unnamed.StatusPageSettings;

public final class PushNotificationActions {
    public final Context context;
    public final SecretBytes prefs;
    public final StatusPageSettings settings;

    public PushNotificationActions(Context context, SecretBytes prefs, StatusPageSettings settings) {
        this.context = context;
        this.prefs = prefs;
        this.settings = settings;
    }

    public final NotificationCompat.Action buildActivityAction(StatusIqFirebaseMessagingService.PushMessage pushMessage, String zuid, int notificationId, String sheet, int iconRes, String label) {
        // Built before sheet is defaulted, so the target's EXTRA_SHEET stays null when no sheet is
        // given, while the path below uses "open".
        Intent targetIntent = buildOpenIntent(pushMessage, zuid, sheet);
        StringBuilder sb = new StringBuilder();
        sb.append(pushMessage.getRecordId());
        sb.append('/');
        if (sheet == null) {
            sheet = "open";
        }
        sb.append(sheet);
        String path = sb.toString();
        Context context = this.context;
        IconCompat icon = IconCompat.createWithResource(context.getResources(), context.getPackageName(), iconRes);
        Intent intent = new Intent(context, PushOpenActivity.class);
        Uri uri = Uri.parse("statusiq://push/open/" + path);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("com.zoho.mestatusiq.push.EXTRA_TARGET", targetIntent);
        intent.putExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", notificationId);
        // Example: notification 7 gives 217 plus the path hash; int overflow just wraps, so any
        // value is a valid request code.
        PendingIntent activity = PendingIntent.getActivity(context, (notificationId * 31) + path.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The action limits the label's length itself.
        return new NotificationCompat.Action(icon, label, activity);
    }

    public final Intent buildOpenIntent(StatusIqFirebaseMessagingService.PushMessage pushMessage, String zuid, String sheet) {
        String recordType;
        // Chosen in this order: a scheduled maintenance is "scheduled", a finished maintenance
        // "resolved", any other maintenance "ongoing", an unfinished incident "active", and a
        // finished incident "resolved".
        if (!pushMessage.getMaintenance() || !pushMessage.getScheduled()) {
            if (!pushMessage.getMaintenance() || !pushMessage.getFinished()) {
                if (pushMessage.getMaintenance()) {
                    recordType = "ongoing";
                } else if (!pushMessage.getFinished()) {
                    recordType = "active";
                } else {
                    recordType = "resolved";
                }
            } else {
                recordType = "resolved";
            }
        } else {
            recordType = "scheduled";
        }
        Intent intent = new Intent(this.context, MainActivity.class);
        intent.setAction("com.zoho.mestatusiq.action.OPEN_RECORD");
        Uri uri = Uri.parse("statusiq://push/" + pushMessage.getRecordId() + '/' + (sheet == null ? "open" : sheet));
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_ID", pushMessage.getRecordId());
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_RECORD_TYPE", recordType);
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_MAINTENANCE", pushMessage.getMaintenance());
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_BEGAN_AT", pushMessage.getBeganAt());
        String statusPageId = pushMessage.getStatusPageId();
        // A blank page ID is passed as null so the receiver sees no page rather than an empty
        // string.
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_STATUS_PAGE_ID", StringsKt.isBlank(statusPageId) ? null : statusPageId);
        intent.putExtra("com.zoho.mestatusiq.shortcut.EXTRA_SHEET", sheet);
        // The stored account ID is the fallback; if reading it throws, zuid becomes empty and no
        // account extras are added.
        if (StringsKt.isBlank(zuid)) {
            try {
                zuid = GeneralUtilsKt.getZuid();
            } catch (Exception e) {
                zuid = "";
            }
        }
        if (!StringsKt.isBlank(zuid)) {
            intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_ACCOUNT_ZUID", zuid);
            if (!StringsKt.isBlank(pushMessage.getZaaid())) {
                // Customer extras are added only when both an account and a zaaid exist; the name
                // is always empty, and BU is false when no stored user JSON is found.
                JSONObject jsonPref = GeneralUtilsKt.getUserJson(this.prefs, zuid);
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_ZAAID", pushMessage.getZaaid());
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_NAME", "");
                intent.putExtra("com.zoho.mestatusiq.widget.EXTRA_CUSTOMER_BU", jsonPref != null && jsonPref.optBoolean("isBU"));
            }
        }
        return intent;
    }

    public final NotificationCompat.Action buildBroadcastAction(StatusIqFirebaseMessagingService.PushMessage pushMessage, String zuid, int notificationId, String action, int iconRes, String label) {
        Context context = this.context;
        Intent intent = new Intent(context, PushActionReceiver.class);
        intent.setAction(action);
        // The URI includes record and action so MUTE and REMIND for one record stay distinct
        // intents.
        Uri uri = Uri.parse("statusiq://push/" + pushMessage.getRecordId() + '/' + action);
        intent.setData(uri);
        intent.putExtra("com.zoho.mestatusiq.push.EXTRA_MESSAGE", new Gson().toJson(pushMessage));
        intent.putExtra("com.zoho.mestatusiq.push.EXTRA_ZUID", zuid);
        intent.putExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", notificationId);
        // The action's hash gives each button of one notification its own request code.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, (notificationId * 31) + action.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Action(IconCompat.createWithResource(context.getResources(), context.getPackageName(), iconRes), label, broadcast);
    }
}
