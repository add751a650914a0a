/*
 * Handles the alarm broadcast by starting the alarm service's ringtone and posting an alarm
 * notification with a custom dismiss layout. When the mission-notification preference is off,
 * nothing happens, and actions other than ACTION_SEND_MESSAGE are ignored. The alarm service is
 * marked running and given this receiver's notification id before the ringtone starts. The same id
 * goes into the dismiss broadcast for AlarmDismissReceiver, which fires both from the layout's
 * button and when the notification is swiped away. A failure while building or posting is only
 * printed, so the ringtone may already be playing with no notification shown.
 */
package de.miratix.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.preference.PreferenceManager

import de.miratix.R
import de.miratix.alarm.AlarmDismissReceiver
import de.miratix.alarm.HasAlarmService
import de.miratix.dagger.Injector

import java.util.concurrent.atomic.AtomicInteger

class AlarmIntentService : BroadcastReceiver(), HasAlarmService {

    companion object {
        const val ACTION_SEND_MESSAGE = "ACTION_SEND_MESSAGE"
        const val EXTRA_MESSAGE = "EXTRA_MESSAGE"
        const val NOTIFICATION_EXTRA_KEY = "de.miratix.caresmart2.notificationId"
    }

    /**
     * The counter is a per-instance field starting at 0, so notificationId is 1 for every
     * instance. A later notify with the same id replaces the shown alarm instead of adding a
     * second one.
     */
    private val channel = AtomicInteger(0)
    private var notificationId = channel.incrementAndGet()

    override fun onReceive(context: Context, intent: Intent) {
        handleIntent(context, intent)
    }

    private fun handleIntent(context: Context?, intent: Intent) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The preference defaults to true, so the alarm is shown when the user never changed the
        // setting.
        if (!prefs.getBoolean(context?.getString(R.string.pref_notification_mission_id), true)) {
            return
        }

        when (intent.action) {
            ACTION_SEND_MESSAGE -> {
                // Each of these three calls is skipped silently when the component or the service
                // is null; the notification below is still posted.
                Injector.applicationComponent?.alarmService()?.runningAlarm = true
                Injector.applicationComponent?.alarmService()?.notificationId = notificationId
                Injector.applicationComponent?.alarmService()?.startRingtone()

                try {
                    // A null context makes the !! throw here, which the catch below turns into a
                    // printed stack trace.
                    val notificationManager = context!!.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channelId = context!!.getString(R.string.default_notification_channel_id)

                    // Channels exist only from Android O. An existing channel is left as it is, so
                    // its name and importance stay what they were at creation.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        val channelName = context!!.getString(R.string.mission_notification_channel_name)
                        if (notificationManager.getNotificationChannel(channelId) == null) {
                            val importance = NotificationManager.IMPORTANCE_HIGH
                            val channel = NotificationChannel(channelId, channelName, importance)
                            notificationManager.createNotificationChannel(channel)
                        }
                    }

                    val broadcastIntent = Intent(context!!.applicationContext, AlarmDismissReceiver::class.java)
                    // The id in this extra is the same one passed to notify below, so the dismiss
                    // receiver can refer to this notification.
                    broadcastIntent.putExtra(NOTIFICATION_EXTRA_KEY, notificationId)
                    // PendingIntent matching ignores extras, so with request code 0 and no update
                    // flag, an existing PendingIntent keeps the extra it was first created with.
                    val deleteIntent =
                        PendingIntent.getBroadcast(context!!.applicationContext, 0, broadcastIntent, PendingIntent.FLAG_IMMUTABLE)

                    // NEW_TASK is required to start an activity from a receiver;
                    // RESET_TASK_IF_NEEDED lets an existing app task come to the front.
                    val openActivity = context!!.packageManager?.getLaunchIntentForPackage(context!!.packageName)
                        ?.setPackage(null)?.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    val activityIntent =
                        PendingIntent.getActivity(context!!.applicationContext, 0, openActivity, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                    val notificationLayout = RemoteViews(context!!.packageName, R.layout.notification)
                    notificationLayout.setOnClickPendingIntent(R.id.buttonDismiss, deleteIntent)
                    // The shown text is the message extra of the incoming broadcast.
                    notificationLayout.setTextViewText(R.id.notificationContent, intent.getStringExtra(EXTRA_MESSAGE))

                    // Sound, priority and vibration set on the builder only take effect before
                    // Android O; from O on, the channel's settings apply.
                    val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    val builder: NotificationCompat.Builder = NotificationCompat.Builder(context!!.applicationContext, channelId)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setSmallIcon(R.drawable.ic_logo)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(activityIntent)
                        .setDeleteIntent(deleteIntent)
                        .setSound(soundUri)
                        .setCategory(NotificationCompat.CATEGORY_ALARM)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setCustomContentView(notificationLayout)
                        .setCustomBigContentView(notificationLayout)
                        .setAutoCancel(false)

                    val notification = builder.build()
                    // Posting under notificationId ties this notification to the id stored in the
                    // alarm service and in the dismiss extra.
                    notificationManager.notify(notificationId, notification)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            else -> {
            }
        }
    }
}
