/*
 * Posts, refreshes or dismisses a maintenance reminder notification, with every input taken from
 * the worker's input Data. When "is_ended" is set, it cancels the listed notification ids, emits
 * on an AuthFlowManager event flow reached through a Hilt entry point, and stops. Otherwise it
 * builds a notification from title and body. If a valid track_start/track_end span is given, it
 * draws a progress ring, uses custom views and marks the notification ongoing; if not, it uses a
 * static large icon. While the span has not ended, it enqueues a copy of itself flagged "is_tick"
 * under a unique name per notification id, and a tick stops early if that notification is no
 * longer active.
 */
package com.zoho.mestatusiq.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.graphics.createBitmap
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import java.util.concurrent.TimeUnit
import kotlin.math.min
import unnamed.AuthFlowManager
import unnamed.NotificationHelper

/**
 * Worker class responsible for displaying and managing maintenance-related reminder notifications.
 * It supports both static notifications and live progress-ring notifications that reschedule themselves.
 */
class MaintenanceReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    /**
     * Entry point for Hilt dependency injection within the Worker.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WorkerEntryPoint {
        /**
         * The worker reaches the singleton graph through EntryPointAccessors rather than its
         * constructor, and the Provider defers creating AuthFlowManager until the end path calls
         * get().
         */
        val authFlowManagerProvider: Provider<AuthFlowManager>
    }

    /**
     * Executes the background work for the reminder notification.
     * Handles cancellation, live ticking (progress updates), and standard notification posting.
     *
     * @return [Result.success] after processing the notification logic.
     */
    override fun doWork(): Result {
        val data = inputData
        val context = applicationContext

        // --- Cancellation Path ---
        // When the maintenance has ended, dismiss the listed notification IDs and signal the end.
        if (data.getBoolean("is_ended", false)) {
            // Data stores int arrays as boxed arrays, so the raw map is read and each element cast
            // to Int; a missing key or a non-array value yields null and nothing is cancelled.
            val idsList = data.keyValueMap["cancel_ids"] as? Array<*>
            idsList?.map { it as Int }?.toIntArray()?.let { ids ->
                val manager = NotificationManagerCompat.from(context)
                // A null tag matches notifications posted without one, as notify(workerName, ...)
                // below does.
                ids.forEach { manager.cancel(null, it) }
            }

            // Any failure resolving the manager or emitting is swallowed, so the end path still
            // returns success.
            try {
                val entryPoint = EntryPointAccessors.fromApplication(
                    context,
                    WorkerEntryPoint::class.java,
                )
                val authFlowManager = entryPoint.authFlowManagerProvider.get()
                authFlowManager.eventFlow.tryEmit(Unit)
            } catch (t: Throwable) {
            }

            return Result.success()
        }

        // A missing or non-Int id becomes 0, and that value serves as notification id,
        // PendingIntent request code and tick work-name suffix.
        val workerName = data.keyValueMap["notification_id"] as? Int ?: 0
        // Without a title or body the work ends successfully with nothing posted and no tick
        // scheduled.
        val titleString = data.getString("title") ?: return Result.success()
        val contentText = data.getString("body") ?: return Result.success()
        val openMaintenanceId = data.getString("maintenance_id")
        val shouldOpenOngoing =
            data.getBoolean("open_ongoing_list", false)
        // These three values are epoch milliseconds compared with System.currentTimeMillis(); zero
        // or negative means absent (null).
        val maintenanceActivityDate =
            data.getLong("dismiss_at", 0L).takeIf { it > 0L }
        // Despite its name, this holds track_start, the start of the tracked span.
        val previousReminderWorkerName =
            data.getLong("track_start", 0L).takeIf { it > 0L }
        // Despite its name, this holds track_end, the end of the tracked span.
        val maintenanceActivity =
            data.getLong("track_end", 0L).takeIf { it > 0L }

        // --- Liveness Check ---
        // If this is a "tick" for an existing live progress notification, verify it's still active before proceeding.
        if (data.getBoolean("is_tick", false)) {
            // activeNotifications lists only this app's shown notifications, so a user-dismissed
            // notification stops the tick chain here.
            val systemNotifications = context.getSystemService(NotificationManager::class.java)
                ?.activeNotifications
                ?: return Result.success() // System state unknown; bail out safely.

            // Exit if the notification is no longer shown.
            if (systemNotifications.none { it.id == workerName }) return Result.success()
        }

        // --- Notification Construction ---
        val maintenanceNotificationSmallIcon = R.drawable.ic_maintenance

        NotificationHelper.ensureChannel(context)
        val manager = NotificationManagerCompat.from(context)

        // With notifications disabled nothing is posted, but tick scheduling below still runs.
        if (manager.areNotificationsEnabled()) {
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity; a maintenance id takes
            // precedence over the ongoing-list flag.
            val openIntent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                if (openMaintenanceId != null) {
                    putExtra("extra_maintenance_id", openMaintenanceId)
                } else if (shouldOpenOngoing) {
                    putExtra("extra_open_ongoing_maintenance", true)
                }
            }

            // Using the notification id as request code gives one PendingIntent per notification,
            // and FLAG_UPDATE_CURRENT refreshes its extras on each post.
            val contentIntent = PendingIntent.getActivity(
                context,
                workerName,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
            )

            val builder =
                NotificationCompat.Builder(context, "statusiq_default_v3")
                    .setSmallIcon(R.drawable.ic_stat_statusiq)
                    .setColor(context.getColor(com.zoho.mestatusiq.R.color.appColor))
                    .setContentTitle(titleString)
                    .setContentText(contentText)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                    .setAutoCancel(true)
                    .setContentIntent(contentIntent)

            if (maintenanceActivityDate != null) {
                // The system removes the notification after this delay, e.g. dismiss_at 30 minutes
                // ahead gives 1,800,000 ms; a past dismiss_at sets no timeout.
                val remainingDuration = maintenanceActivityDate - System.currentTimeMillis()
                if (remainingDuration > 0) {
                    builder.setTimeoutAfter(remainingDuration)
                }
            }

            // --- Progress-Tracking Logic ---
            // If both start and end times are provided, generate a dynamic progress ring.
            if (previousReminderWorkerName != null && maintenanceActivity != null && maintenanceActivity > previousReminderWorkerName) {
                // End must exceed start, so totalMs is positive and the division is defined.
                // Example: start 0, end 600,000, now 150,000 gives progress 0.25; before start it
                // is 0 and after end 1.
                val now = System.currentTimeMillis()
                val totalMs = maintenanceActivity - previousReminderWorkerName
                val elapsedMs = now - previousReminderWorkerName
                val progress = (elapsedMs.coerceIn(0, totalMs).toFloat() / totalMs.toFloat())
                val liveBitmap =
                    try {
                        val density = context.resources.displayMetrics.density
                        // At density 2 the bitmap is 128 px, the stroke 8 px and the radius (72 −
                        // 8) / 2 = 32 px, so the ring sits centred inside the bitmap.
                        val sizePx = (64f * density).toInt()
                        val strokePx = 4f * density
                        val center = sizePx / 2f
                        val radius =
                            (36f * density - strokePx) / 2f

                        val isDark =
                            (context.resources.configuration.uiMode
                                    and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                        val arcColor =
                            context.getColor(
                                if (isDark) R.color.appColorDark else R.color.appColor,
                            )
                        // Keeps the arc's RGB and sets alpha to 0x40, roughly a quarter opacity,
                        // for the background track.
                        val trackColor = (arcColor and 0x00FFFFFF) or 0x40000000

                        val bitmap = createBitmap(sizePx, sizePx)
                        val canvas = Canvas(bitmap)
                        val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            style = Paint.Style.STROKE
                            strokeWidth = strokePx
                            strokeCap = Paint.Cap.ROUND
                        }
                        val rect =
                            RectF(center - radius, center - radius, center + radius, center + radius)

                        arcPaint.color = trackColor
                        // The full faint circle is drawn first so the progress arc paints over it.
                        canvas.drawArc(rect, 0f, 360f, false, arcPaint)

                        arcPaint.color = arcColor
                        // The sweep is at least 4% of the ring.
                        val sweep = 360f * progress.coerceIn(0.04f, 1f)
                        // Starts at the top (−90°) and sweeps clockwise; the 4% floor makes a
                        // 14.4° sliver visible even at zero progress.
                        canvas.drawArc(rect, -90f, sweep, false, arcPaint)
                        bitmap
                    } catch (t: Exception) {
                        // If drawing fails, the notification is posted without a large icon.
                        Log.w("NotificationHelper", "progress ring could not be drawn", t)
                        null
                    }

                if (liveBitmap != null) {
                    builder.setLargeIcon(liveBitmap)
                }

                // Both custom views get the same title, body and end time; only the last argument
                // differs between the collapsed and expanded view.
                builder.setShowWhen(false)
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setCustomContentView(
                    NotificationHelper.createRemoteViews(
                        context,
                        titleString,
                        contentText,
                        maintenanceActivity,
                        false,
                    ),
                )
                builder.setCustomBigContentView(
                    NotificationHelper.createRemoteViews(
                        context,
                        titleString,
                        contentText,
                        maintenanceActivity,
                        true,
                    ),
                )

                // Alert only once; later progress ticks update silently.
                builder.setOnlyAlertOnce(true)
                // Ongoing and not auto-cancelled, so a tap does not remove it while later ticks
                // keep replacing it.
                builder.setAutoCancel(false)
                builder.setOngoing(true)
            } else {
                // Without a tracked time span, a static large icon is used.
                val baseIcon = NotificationHelper.loadBitmap(
                    context,
                    R.drawable.ic_maintenance,
                )
                if (baseIcon != null) {
                    // Notifications with the same title share this key, which also includes the
                    // small icon's resource id.
                    val cacheKey = "$titleString|$maintenanceNotificationSmallIcon"
                    NotificationHelper.applyLargeIcon(
                        context,
                        builder,
                        titleString,
                        contentText,
                        baseIcon,
                        cacheKey,
                    )
                }
            }

            try {
                // Reposting with the same id and no tag replaces the earlier notification; a
                // SecurityException is swallowed so tick scheduling still runs.
                manager.notify(workerName, builder.build())
            } catch (e: SecurityException) {
            }
        }

        // --- Live Progress Ticking ---
        if (previousReminderWorkerName != null && maintenanceActivity != null) {
            // This check does not require end after start, so a tick is scheduled whether or not a
            // notification was posted.
            val remainingTime = maintenanceActivity - System.currentTimeMillis()
            if (remainingTime > 0) {
                // Update interval: a fortieth of the tracked span, clamped to 60–90 seconds.
                val tickDelay =
                    ((maintenanceActivity - previousReminderWorkerName) / 40).coerceIn(
                        60_000L,
                        90_000L,
                    )

                // The delay is capped by remainingTime so the final tick lands at the end time;
                // the copied input plus "is_tick" makes the next run do the liveness check.
                val tickWork =
                    OneTimeWorkRequestBuilder<MaintenanceReminderWorker>()
                        .setInitialDelay(
                            min(tickDelay, remainingTime),
                            TimeUnit.MILLISECONDS,
                        )
                        .setInputData(
                            Data.Builder()
                                .putAll(data.keyValueMap)
                                .putBoolean("is_tick", true)
                                .build(),
                        )
                        .addTag("statusiq_maintenance_reminder_live")
                        .build()

                // REPLACE under a per-id unique name keeps at most one pending tick per
                // notification; a new enqueue cancels the one already waiting.
                WorkManager.getInstance(context)
                    .enqueueUniqueWork(
                        "msi_maint_tick_$workerName",
                        ExistingWorkPolicy.REPLACE,
                        tickWork,
                    )
            }
        }

        // Every path returns success, so WorkManager never retries this work.
        return Result.success()
    }
}
