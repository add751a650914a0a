/*
 * Schedules one wake-up alarm whose intent is addressed to AlarmIntentService and carries a
 * message, and plays or stops the device's default ringtone. setAlarm keeps the PendingIntent it
 * registers so that cancelAlarm on the same instance can withdraw it. cancelAlarm also stops the
 * ringtone and, when notificationId is set, broadcasts it to AlarmDismissReceiver.
 */
package de.miratix.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri

import de.miratix.service.AlarmIntentService

/**
 *
 * Default implementation for the alarm service
 *
 */
class MiraTixAlarmService constructor(context: Context) : IMiraTixAlarmService
{
    private var pendingIntent: PendingIntent? = null
    private var uri: Uri? = null
    private var tone: Ringtone? = null

    override var runningAlarm: Boolean = false
    override var notificationId: Int? = null

    init
    {
        // Resolved once at construction; getRingtone can return null when no ringtone is
        // available, which is why startRingtone and stopRingtone use safe calls.
        uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL)
        tone = RingtoneManager.getRingtone(context, uri)
    }

    override fun hasRunningAlarm(): Boolean
    {
        return runningAlarm
    }

    override fun setAlarm(context: Context, alarmTime: Long, message: String)
    {
        val alarmMgr: AlarmManager =
            context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmIntentService::class.java).apply {
            action = "ACTION_SEND_MESSAGE"
            putExtra("EXTRA_MESSAGE", message)
        }
        runningAlarm = false
        // The fixed request code, component and action make every call match the same
        // PendingIntent, so FLAG_UPDATE_CURRENT swaps in the new message and AlarmManager.set
        // replaces the earlier alarm instead of adding one.
        pendingIntent = PendingIntent.getBroadcast(
            context, 152, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        pendingIntent?.let {
            alarmMgr.set(
                AlarmManager.RTC_WAKEUP, alarmTime,
                it
            )
        }
    }

    override fun cancelAlarm(context: Context)
    {
        runningAlarm = false
        stopRingtone()
        pendingIntent?.let {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(it)
        }
        notificationId?.let{
            val intent: Intent = Intent(context, AlarmDismissReceiver::class.java).apply {
                putExtra("de.miratix.caresmart2.notificationId", it)
            }
            context.sendBroadcast(intent)
        }
        // Cleared after broadcasting, so calling cancelAlarm again sends no second dismiss
        // broadcast for the same id.
        notificationId = null
    }

    override fun startRingtone()
    {
        tone?.play()
    }

    override fun stopRingtone()
    {
        tone?.stop()
    }
}
