package com.zoho.mestatusiq.fcm;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zoho.mestatusiq.R;
import com.zoho.mestatusiq.notifications.MaintenanceReminderWorker;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

import unnamed.CollectionHelpers;
import unnamed.ExistingWorkMode;
import unnamed.InjectingReceiver;
import unnamed.JsonCodec;
import unnamed.MuteStore;
import unnamed.NotificationHelper;
import unnamed.NullChecks;
import unnamed.ScheduledWork;
import unnamed.SetOperationsKt;
import unnamed.StringBuilderUtil;
import unnamed.StringUtils;
import unnamed.TaskRunnable2;
import unnamed.WorkData;
import unnamed.WorkDataSerializer;
import unnamed.WorkRequestBuilder;
import unnamed.WorkScheduler;
import unnamed.WorkSpecRecord;

public final class PushActionReceiver extends InjectingReceiver {
    public static final int defaultFlags = 0;
    public MuteStore muteStore;

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Intents without an action are ignored.
        if (action == null) {
            return;
        }
        StatusIqFirebaseMessagingService.PushMessage parsedMessage = null;
        // A missing or unparsable message extra is logged and the broadcast is dropped without
        // cancelling the notification.
        try {
            Object parsed = new JsonCodec().fromJson(intent.getStringExtra("com.zoho.mestatusiq.push.EXTRA_MESSAGE"), StatusIqFirebaseMessagingService.PushMessage.class);
            parsedMessage = (StatusIqFirebaseMessagingService.PushMessage) parsed;
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusIqFirebaseMessagingService.PushMessage pushMessage = parsedMessage;
        if (pushMessage == null) {
            return;
        }
        // Without the extra this defaults to 0, so id 0 is the one cancelled.
        final int notificationId = intent.getIntExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", 0);
        final String resultText;
        final String recordId = pushMessage.getRecordId();
        if (action.equals("com.zoho.mestatusiq.push.MUTE")) {
            MuteStore store = this.muteStore;
            if (store == null) {
                NullChecks.throwUninitialized("muteStore");
                throw null;
            }
            // A blank id is not stored, but the notification is still cancelled and the result
            // text still posted.
            if (!StringUtils.isBlank(recordId)) {
                // The stored set is read, extended and written back as a whole JSON array; an id
                // already present is not added twice.
                LinkedHashSet mutedIds = SetOperationsKt.plusElement(store.mutedIds(), recordId);
                store.prefs.putString("push_muted_record_ids", new JSONArray(CollectionHelpers.toList(mutedIds)).toString());
            }
            final String mutedText = context.getString(R.string.push_result_muted);
            NotificationHelper notifications = new NotificationHelper(context);
            notifications.manager.cancel(null, notificationId);
            new Handler(Looper.getMainLooper()).post(new TaskRunnable2(16, context, mutedText));
            return;
        }
        if (action.equals("com.zoho.mestatusiq.push.REMIND")) {
            Long startMillis = pushMessage.getStartMillis();
            // Without a start time nothing happens, and the notification stays.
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
                // Hashing the record id with a fixed suffix gives the same reminder notification
                // id on every tap for that record.
                int hashCode = recordId.concat("-before_5").hashCode();
                LinkedHashMap map = new LinkedHashMap<>();
                map.put("notification_id", hashCode);
                map.put("title", title);
                map.put("body", applicationContext.getString(R.string.push_reminder_before_body, maintenanceLabel, Integer.valueOf(minutesBefore)));
                map.put("maintenance_id", recordId);
                map.put("open_ongoing_list", Boolean.FALSE);
                WorkRequestBuilder builder = new WorkRequestBuilder(MaintenanceReminderWorker.class);
                builder.setInitialDelay(delay, TimeUnit.MILLISECONDS);
                WorkData data = new WorkData(map);
                WorkDataSerializer.serialize(data);
                ((WorkSpecRecord) builder.workSpec).input = data;
                ((LinkedHashSet) builder.tags).add("statusiq_user_maintenance_reminder");
                ScheduledWork work = builder.build();
                // The unique name is per record with REPLACE, so scheduling again swaps the
                // pending reminder instead of adding a second one.
                WorkScheduler.getInstance(applicationContext).enqueueUnique(StringBuilderUtil.join("msi_maint_", recordId, "_before_5"), ExistingWorkMode.REPLACE, work);
                resultText = context.getString(R.string.push_result_reminder_set, Integer.valueOf(minutesBefore));
            }
            // The notification is cancelled in both the scheduled and too-soon cases.
            NotificationHelper notifications = new NotificationHelper(context);
            notifications.manager.cancel(null, notificationId);
            new Handler(Looper.getMainLooper()).post(new TaskRunnable2(16, context, resultText));
        }
    }
}
