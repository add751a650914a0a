/*
 * Formats Joda DateTime and java.util.Date values as text for the UI and parses API timestamps.
 * Output patterns come from the day-month-year and hour-minute constants. Most public formatters
 * pass the formatted value into a string resource that wraps it. The mission formatter derives a
 * start and end time from a scheduled slot and falls back to the recorded start and stop times.
 */
package de.miratix.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import de.miratix.R
import de.miratix.rx.observable.MissionModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateUtils {

    private const val HEADER_DATE_PATTERN = "dd.MM.yyyy"
    const val TIME_PATTERN = "HH:mm"
    /**
     * Joins the date and time with five spaces, giving day.month.year followed by hours:minutes.
     */
    private const val DATE_AND_TIME_VITAL_VALUES_PATTERN = "$HEADER_DATE_PATTERN     $TIME_PATTERN"

    fun dateToToolbarString(context: Context, dateTime: DateTime): String {
        return context.getString(R.string.tours_overview_header).format(DateTimeFormat.forPattern(HEADER_DATE_PATTERN).print(dateTime))
    }

    fun toListDate(context: Context, dateTime: DateTime?): String? {
        val today = DateTime()
        val dateString: String?

        if (dateTime == null) return null

        dateString = DateTimeFormat.forPattern(HEADER_DATE_PATTERN).print(dateTime)

        // Relative labels match only within the current year. On the first day of the year the
        // previous day falls through to the plain date, and on the last day no date gets the
        // tomorrow label.
        return when {
            dateTime.dayOfYear == today.dayOfYear &&
                    dateTime.year == today.year -> {
                "${context.getString(R.string.date_time_today)} $dateString"
            }
            dateTime.dayOfYear == (today.dayOfYear - 1) &&
                    dateTime.year == today.year -> {
                "${context.getString(R.string.date_time_yesterday)} $dateString"
            }
            dateTime.dayOfYear == (today.dayOfYear + 1) &&
                    dateTime.year == today.year -> {
                "${context.getString(R.string.date_time_tomorrow)} $dateString"
            }
            else -> {
                DateTimeFormat.forPattern(HEADER_DATE_PATTERN).print(dateTime)
            }
        }
    }

    fun getTimeString(context: Context, dateTime: DateTime) = getFormattedDateTimeForPattern(context, dateTime, TIME_PATTERN)

    fun getTimeString(context: Context, date: Date) = getFormattedDateTimeForPattern(context, DateTime(date), TIME_PATTERN)

    fun getDateString(date: Date) = DateTimeFormat.forPattern(HEADER_DATE_PATTERN).print(DateTime(date))


    /**
     * Joda treats a null Date passed to DateTime as the current instant.
     */
    fun getDateAndTimeString(context: Context, date: Date?) = getFormattedDateTimeForPattern(context, DateTime(date), DATE_AND_TIME_VITAL_VALUES_PATTERN)

    private fun getFormattedDateTimeForPattern(context: Context, dateTime: DateTime, pattern: String) =
            context.getString(R.string.date_time_time).format(DateTimeFormat.forPattern(pattern).print(dateTime))

    fun getMissionTimeString(mission: MissionModel): String {
        var startTime: DateTime? = mission.scheduled?.get()?.begin?.get()
        // The end is derived only from a scheduled begin. A missing duration adds 0 seconds, and
        // begin 08:00 with 1800 seconds gives 08:30.
        var endTime: DateTime? = startTime?.plusSeconds(mission.scheduled?.get()?.duration?.get()?.toInt() ?: 0)

        if (startTime == null && mission.start?.get() != null) {
            startTime = mission.start?.get()
        }

        if (endTime == null && mission.stop?.get() != null) {
            endTime = mission.stop?.get()
        }

        // Each side prints the fixed literal when its time is still null.
        return "${startTime?.let { DateTimeFormat.forPattern(TIME_PATTERN).print(it) } ?: "k.A"} - ${endTime?.let { DateTimeFormat.forPattern(TIME_PATTERN).print(it) } ?: "k.A"}"
    }

    @SuppressLint("SimpleDateFormat")
    fun parseApiDate(dateString: String): Date {
        // Expects millisecond precision and a literal trailing Z, read as UTC. Parse throws
        // ParseException on text it cannot read.
        val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
        val result = dateFormatter.parse(dateString)
        val dateFormatterPST = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
        dateFormatterPST.timeZone = TimeZone.getTimeZone("PST")

        return result!!
    }

    @SuppressLint("SimpleDateFormat")
    fun toNearestWholeMinute(d: Date?): Date {
        val c = GregorianCalendar()
        c.time = d
        // Rounds up: 10:15:01 becomes 10:16:00, while 10:15:00 is left unchanged.
        if (c.get(Calendar.SECOND) > 0)
            c.add(Calendar.MINUTE, 1)
        c.set(Calendar.SECOND, 0)

        return c.time
    }
}
