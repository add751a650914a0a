package de.miratix.alarm

import android.content.Context

/**
 *
 * Alarm service to handle alarms
 * Controls the alarm ringtone and the pending intent to the [AlarmIntentService] for sending messages
 *
 */
interface IMiraTixAlarmService
{
    var runningAlarm: Boolean

    var notificationId: Int?
    /**
     * Check, if we have a running alarm
     */
    fun hasRunningAlarm() : Boolean
    /**
     * Create a new pending intent to send data to the [AlarmIntentService] for sending messages
     */
    fun setAlarm(context: Context, alarmTime: Long, message: String)
    /**
     * Cancel any currently running alarm
     */
    fun cancelAlarm(context: Context)

    /**
     * Play the alarm ringtone
     */
    fun startRingtone()

    /**
     * Stop the alarm ringtone
     */
    fun stopRingtone()
}
