package com.zoho.mestatusiq.fcm

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.IntentCompat

/**
 * Opened by a push notification's open actions (PushNotificationActions.buildActivityAction):
 * dismisses the notification, then starts the target intent (MainActivity on the record).
 */
class PushOpenActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val notificationId = intent.getIntExtra("com.zoho.mestatusiq.push.EXTRA_NOTIFICATION_ID", 0)
        NotificationManagerCompat.from(this).cancel(notificationId)
        val target = IntentCompat.getParcelableExtra(intent, "com.zoho.mestatusiq.push.EXTRA_TARGET", Intent::class.java)
        if (target != null) {
            startActivity(target)
        }
        finish()
    }
}
