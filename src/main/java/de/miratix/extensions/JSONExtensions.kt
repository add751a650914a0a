/*
 * Parses a JTimeStamp's text back into a Date, always reading it as UTC.
 */
package de.miratix.extensions

import de.miratix.net.business.JTimeStamp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

const val API_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS"

fun JTimeStamp.toDate(): Date? {
    val locale = when (timezone) {
        "Europe/Berlin" -> Locale.GERMANY
        else -> Locale.getDefault()
    }

    // The Z is matched as literal text, so the zone comes only from the forced UTC, and parse
    // throws ParseException when the text does not match.
    val inputDateFormat = SimpleDateFormat("$API_DATE_PATTERN'Z'", locale).also {
        it.timeZone = TimeZone.getTimeZone("UTC")
    }
    return inputDateFormat.parse(timestamp)
}
