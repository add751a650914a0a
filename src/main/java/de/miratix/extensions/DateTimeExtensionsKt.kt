/*
 * Helpers for Joda DateTime and java.util.Date that test for today and yesterday, build a date
 * from date picker fields, format text for display and for the API, test a day range, and parse an
 * observable string field with a fallback.
 */
@file:JvmName("DateTimeExtensionsKt")

package de.miratix.extensions

import android.content.Context
import android.text.format.DateUtils
import androidx.databinding.ObservableField
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

fun DateTime?.isYesterday(): Boolean {
    this?.let {
        val today = DateTime().withTimeAtStartOfDay()
        val yesterday = today.minusDays(1)
        // By operator precedence this reads (after yesterday's midnight and before today's) or
        // exactly yesterday's midnight, so any time during yesterday counts.
        return this.isAfter(yesterday) && this.isBefore(today) || this.isEqual(yesterday);
    }
    return false
}

fun DateTime?.isToday(): Boolean {
    // A null DateTime yields a null Date, whose isToday returns false.
    return this?.toDate().isToday()
}

fun Date?.isToday(): Boolean {
    if (this == null) return false
    return DateUtils.isToday(this.time)
}

fun DateTime?.fromDatePicker(year: Int, month: Int, day: Int): DateTime {
    val calendar = Calendar.getInstance()
    // Starting from epoch zero leaves the milliseconds at zero, since the set call below changes
    // only year through second.
    calendar.timeInMillis = 0L
    calendar[year, month, day, 0, 0] = 0
    return DateTime(calendar.time)
}

fun DateTime?.formatDate() = this?.toString("dd.MM.yyyy").orEmpty()

/**
 * A null value gives "-:-  Uhr".
 */
fun DateTime?.formatTime() = "${this?.toString("HH:mm") ?: "-:- "} Uhr"

fun Date?.formattedWithResource(context: Context, resourceId: Int) =
    "${de.miratix.ui.utils.DateUtils.getDateAndTimeString(context, this)}     ${context.getString(resourceId)}"

fun DateTime?.toDayOfWeek() = this?.dayOfWeek()?.asShortText.orEmpty()

/**
 * The Z is quoted literal text, so the time is written in its own zone; toApiDateUTC converts to
 * UTC first.
 */
fun DateTime?.toApiDate() = this?.toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orEmpty()

fun DateTime?.toApiDateUTC() =
    DateTime(this).withZone(DateTimeZone.UTC).toString("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orEmpty()

fun DateTime.isBetween(start: DateTime, end: DateTime) =
    this <= end.withHourOfDay(23).withMinuteOfHour(59) && this >= start.withTimeAtStartOfDay()

fun ObservableField<String>.safeUnboxDateTime(dateFormatter: DateTimeFormatter): DateTime {
    // Null or unparseable text falls through to DateTime.now().
    return get()?.let { date ->
        try {
            return@let DateTime.parse(date, dateFormatter)
        } catch (e: Exception) {
        }
        return@let null
    } ?: DateTime.now()
}
