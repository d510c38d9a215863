/*
 * Broadcast receiver for push notification action buttons that handles two actions, MUTE and
 * REMIND. It decodes the PushMessage from a JSON extra and returns silently when the action or the
 * message is missing. MUTE adds the record ID to the muted set kept in preferences. REMIND
 * schedules a one-time WorkManager job for five minutes before the maintenance starts. Both
 * actions cancel the originating notification and show a toast posted to the main thread.
 * muteStore must be set before a MUTE reaches it, or a Kotlin uninitialized-property exception is
 * thrown.
 */
package com.zoho.mestatusiq.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.notifications.MaintenanceReminderWorker;

import android.widget.Toast;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.json.JSONArray;

import unnamed.InjectingReceiver;
import unnamed.MuteStore;
import unnamed.NotificationHelper;

public final class PushActionReceiver extends InjectingReceiver {
    public static final int defaultFlags = 0;
    public MuteStore muteStore;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        StatusIqFirebaseMessagingService.PushMessage parsedMessage = null;
        // A missing extra makes Gson return null, and malformed JSON is logged; both cases end at
        // the null check below without any visible effect.
        try {
            parsedMessage = new Gson().fromJson(intent.getStringExtra("com.zoho.mestatusiq.push.EXTRA_MESSAGE"), StatusIqFirebaseMessagingService.PushMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusIqFirebaseMessagingService.PushMessage pushMessage = parsedMessage;
        if (pushMessage == null) {
            return;
        }
        // Defaults to 0 when absent, which then cancels notification ID 0.
        final int notificationId = intent.getIntExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", 0);
        final String resultText;
        final String recordId = pushMessage.getRecordId();
        if (action.equals("com.zoho.mestatusiq.push.MUTE")) {
            MuteStore store = this.muteStore;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("muteStore");
                throw null;
            }
            // Blank IDs are not stored, but the notification is still cancelled and the toast
            // shown. The set union makes a repeated mute leave one entry, saved as a JSON array
            // string.
            if (!StringsKt.isBlank(recordId)) {
                Set<String> mutedIds = SetsKt.plus(store.mutedIds(), recordId);
                store.prefs.writeValueToPreferences("push_muted_record_ids", new JSONArray(CollectionsKt.toList(mutedIds)).toString());
            }
            final String mutedText = context.getString(R.string.push_result_muted);
            NotificationHelper notifications = new NotificationHelper(context);
            notifications.manager.cancel(null, notificationId);
            // Toast is posted to the main looper because onReceive's caller gives no guarantee of
            // a UI thread for it.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, mutedText, Toast.LENGTH_SHORT).show());
            return;
        }
        if (action.equals("com.zoho.mestatusiq.push.REMIND")) {
            Long startMillis = pushMessage.getStartMillis();
            // Without a start time nothing happens and the notification stays visible.
            if (startMillis == null) {
                return;
            }
            final long startAt = startMillis;
            final String title = pushMessage.getTitle();
            final int minutesBefore = 5;
            final String maintenanceLabel = context.getString(R.string.maintenance);
            // Delay until five minutes before the maintenance starts.
            final long delay = startAt - 300000L - System.currentTimeMillis();
            if (delay <= 0L) {
                resultText = context.getString(R.string.push_result_starts_too_soon, Integer.valueOf(minutesBefore));
            } else {
                final Context applicationContext = context.getApplicationContext();
                // The ID derives from the record, so repeated reminders for one record reuse the
                // same worker notification ID.
                int hashCode = recordId.concat("-before_5").hashCode();
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("notification_id", hashCode);
                map.put("title", title);
                map.put("body", applicationContext.getString(R.string.push_reminder_before_body, maintenanceLabel, Integer.valueOf(minutesBefore)));
                map.put("maintenance_id", recordId);
                map.put("open_ongoing_list", Boolean.FALSE);
                OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(MaintenanceReminderWorker.class);
                builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
                Data data = new Data.Builder().putAll(map).build();
                builder.setInputData(data);
                builder.addTag("statusiq_user_maintenance_reminder");
                OneTimeWorkRequest work = builder.build();
                // The unique name is per record with REPLACE, so pressing Remind again swaps the
                // earlier request for one with a freshly computed delay.
                WorkManager.getInstance(applicationContext).enqueueUniqueWork("msi_maint_" + recordId + "_before_5", ExistingWorkPolicy.REPLACE, work);
                resultText = context.getString(R.string.push_result_reminder_set, Integer.valueOf(minutesBefore));
            }
            // Reached from both the scheduled and the too-soon branches.
            NotificationHelper notifications = new NotificationHelper(context);
            notifications.manager.cancel(null, notificationId);
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, resultText, Toast.LENGTH_SHORT).show());
        }
    }
}
