package de.miratix.ui.activities.handover

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder

const val API_DATE_PATTERN = "yyyy-MM-dd"
const val VIEW_DATE_PATTERN = "dd.MM.yyyy"

fun DateTimeFormatterBuilder.api(): DateTimeFormatter {
    // The builder may be reused, so clearing first keeps only this one pattern in the result.
    clear()
    return append(DateTimeFormat.forPattern(API_DATE_PATTERN).withLocale(Locale.GERMAN)).toFormatter()
}

fun DateTimeFormatterBuilder.view(): DateTimeFormatter {
    clear()
    return append(DateTimeFormat.forPattern(VIEW_DATE_PATTERN).withLocale(Locale.GERMAN)).toFormatter()
}

/**
 * Navigates only when the current destination owns the action; otherwise nothing happens.
 */
private fun NavController.navigateSafe(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) {
        navigate(directions)
    }
}

// Navigates even without a matching action, ignoring any failure
fun NavController.navigateSafe(navigationId: Int, bundle: Bundle? = null) {
    // The id may be an action or a destination id; the second branch tries it as a destination.
    if (currentDestination?.getAction(navigationId) != null) {
        navigate(navigationId, bundle)
    } else {
        try {
            navigate(navigationId, bundle)
        } catch (_: Exception) {
        }
    }
}
