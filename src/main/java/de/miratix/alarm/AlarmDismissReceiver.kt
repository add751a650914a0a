/*
 * Handles a broadcast carrying a notification id: removes that notification, then cancels the
 * alarm and stops the ringtone through the alarm service obtained from the injector.
 */
package de.miratix.alarm

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 *
 * BroadcastReceiver to dismiss an alarm (if an alarm is displayed in the notification bar)
 *
 */
class AlarmDismissReceiver : BroadcastReceiver(), HasAlarmService
{
    override fun onReceive(context: Context?, intent: Intent?)
    {
        context?.let {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            intent?.let {
                // Reads the id under the same extra key that MiraTixAlarmService.cancelAlarm
                // writes; if the extra is absent, notification id 0 is cancelled.
                notificationManager.cancel(it.getIntExtra("de.miratix.caresmart2.notificationId", 0))
                getAlarmService()?.cancelAlarm(context)
                getAlarmService()?.stopRingtone()
            }
        }
    }
}
