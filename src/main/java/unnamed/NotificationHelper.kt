/*
 * Builds the pieces of the app's notifications: a reminder view with a live countdown, a messaging
 * style tied to a long-lived conversation shortcut, a single sound channel, and a round icon
 * bitmap. The companion functions hold no state and work only from the context and arguments they
 * are given. The instance holds just the compat manager, which none of the companion functions
 * use. ensureChannel deletes every other channel, so after it runs the app has one channel id.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.net.Uri
import android.os.SystemClock
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.zoho.mestatusiq.MainActivity
import com.zoho.mestatusiq.R

import java.util.Locale

/**
 * The push and reminder notifications' channel, icons and views (moved here from
 * NotificationHelperKt.kt, where R8 had merged them with unrelated functions).
 */
class NotificationHelper(context: Context) {
    /**
     * Compat wrapper built from the context passed to the constructor.
     */
    @JvmField
    val manager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    companion object {

        @JvmStatic
        fun createRemoteViews(
            context: Context, title: String, body: String, remindAtMs: Long,
            singleLine: Boolean
        ): RemoteViews {
            // The chronometer counts against elapsedRealtime, so the wall-clock target is shifted
            // by the time still left: with elapsedRealtime at 5,000,000 and the reminder 90,000 ms
            // away, base is 5,090,000 and the countdown shows 1:30.
            val base = SystemClock.elapsedRealtime() + (remindAtMs - System.currentTimeMillis())
            // Percent signs in the localized text are doubled so they print literally, and %s is
            // where the chronometer puts its time, e.g. "Tracking %s".
            val format = context.getString(R.string.tracking).replace("%", "%%") + " %s"
            val views = RemoteViews(context.packageName, R.layout.notification_tracked_reminder)
            views.setTextViewText(R.id.reminder_title, title)
            views.setChronometer(R.id.reminder_countdown, base, format, true)
            views.setChronometerCountDown(R.id.reminder_countdown, true)
            // When singleLine is set, the body is kept whole and capped at six lines. Otherwise
            // blank lines are dropped and the rest are joined on one line, so "A\n\nB" becomes "A
            // · B".
            if (singleLine) {
                views.setTextViewText(R.id.reminder_body, body)
                views.setInt(R.id.reminder_body, "setMaxLines", 6)
            } else {
                val lines = ArrayList<Any?>()
                for (line in body.lines()) {
                    if (!line.isBlank()) {
                        lines.add(line)
                    }
                }
                views.setTextViewText(R.id.reminder_body, lines.joinToString(" · "))
            }
            return views
        }

        @JvmStatic
        fun applyLargeIcon(
            context: Context, notification: NotificationCompat.Builder, senderName: String,
            messageText: String, avatar: Bitmap, categoryKey: String
        ) {
            val avatarIcon = IconCompat.createWithBitmap(avatar)
            // The category is lowercased with the root locale and its hash is masked to an
            // unsigned 32-bit value, so the key has no minus sign (a hash of -1 gives 4294967295).
            // Categories differing only in case share one key.
            val conversationKey = "push_conversation_" + categoryKey.lowercase(Locale.ROOT)
                .hashCode().toLong().and(0xFFFFFFFFL)
            // The same Person is the shortcut's person and the sender of the message, which links
            // the notification to the conversation shortcut.
            val sharedPerson = Person.Builder()
                .setName(senderName)
                .setIcon(avatarIcon)
                .setKey(conversationKey)
                .setBot(false)
                .setImportant(false)
                .build()
            val people = arrayOf(sharedPerson)
            // The label comes from senderName, so build() rejects an empty sender name before the
            // shortcut is pushed.
            val shortcut = ShortcutInfoCompat.Builder(context, conversationKey)
                .setShortLabel(senderName)
                .setLongLived(true)
                .setPersons(people)
                .setIcon(avatarIcon)
                .setIntent(Intent(context, MainActivity::class.java).setAction("android.intent.action.MAIN"))
                .build()
            // A failed publish is only logged; the style and shortcut info are still applied
            // below.
            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcut)
            } catch (failure: Exception) {
                Log.w("NotificationHelper", "conversation shortcut could not be published", failure)
            }
            // The app's own name is the MessagingStyle user.
            val selfPerson = Person.Builder().setName(context.getString(R.string.app_name)).build()
            val style = NotificationCompat.MessagingStyle(selfPerson)
            // The history holds this one entry.
            style.addMessage(messageText, System.currentTimeMillis(), sharedPerson)
            notification.setStyle(style)
            // Sets the shortcut id, keeps an existing locus id (or derives one from the shortcut),
            // and makes the sender name the title only when none was set.
            notification.setShortcutInfo(shortcut)
        }

        @JvmStatic
        fun ensureChannel(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Ids are copied into a list first, so deleting channels does not change the
            // collection being iterated.
            val iterator = manager.notificationChannels.map { it.id }.iterator()
            while (iterator.hasNext()) {
                val id = iterator.next()
                if (id != "statusiq_default_v3") manager.deleteNotificationChannel(id)
            }
            // A channel's sound cannot be changed by the app after
            // creation, so changing it requires a new channel id.
            val channel = NotificationChannel("statusiq_default_v3", "StatusIQ Notifications", NotificationManager.IMPORTANCE_HIGH)
            // raw sound resource bundled with the app
            val uri = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notification_sound)
            channel.setSound(uri, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
            channel.enableVibration(true)
            // Android keeps a channel's existing sound when the same id is created again, so only
            // a new id takes a new sound.
            manager.createNotificationChannel(channel)
        }

        @JvmStatic
        fun loadBitmap(context: Context, drawableRes: Int): Bitmap? {
            try {
                val drawable: Drawable = ContextCompat.getDrawable(context, drawableRes) ?: return null
                val density = context.resources.displayMetrics.density
                // The disc is 64dp wide and the icon is inset 17dp on each side. At density 2 the
                // bitmap is 128px, the inset is 34px and the icon spans 34 to 94, which is 60px.
                val size = (64.0f * density).toInt()
                val inset = (34.0f * density / 2.0f).toInt()
                val color = context.getColor(R.color.notificationDisc)
                val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = color
                val radius = size / 2.0f
                canvas.drawCircle(radius, radius, radius, paint)
                // mutate() keeps the white tint off other users of the same drawable.
                drawable.mutate().setTint(Color.WHITE)
                val far = size - inset
                drawable.setBounds(inset, inset, far, far)
                drawable.draw(canvas)
                return bitmap
            } catch (e: Exception) {
                Log.w("NotificationHelper", "kind disc could not be drawn", e)
                return null
            }
        }
    }
}
