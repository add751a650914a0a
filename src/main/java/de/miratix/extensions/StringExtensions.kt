package de.miratix.extensions

import android.view.View

import com.google.android.material.snackbar.Snackbar

import java.text.SimpleDateFormat
import java.util.Date

fun String.showInformation(view: View) {
    // The 2000 is passed as a custom duration in milliseconds.
    Snackbar.make(view, this, 2000).show()
}

// Accepts "." or "," as decimal separator and ignores anything after the first space (e.g. a unit)
fun String.convertToDoubleRefactor(): Double? {
    // For example, "3.5 kg" becomes "3,5 kg", then "3,5", then "3.5", giving 3.5. "1,234.5" ends
    // as "1.234.5", which fails to parse and returns null.
    return try {
        this.replace(".", ",")
                .substringBefore(" ")
                .replace(",", ".")
                .toDouble()
    } catch (e: Exception) {
        null
    }

}

fun String?.notNull() : String {
    this?.let {
        return this
    }

    return ""
}

fun Any?.nullSafeString(): String {
    return when (this) {
        null -> ""
        else -> toString()
    }
}

/**
 * fromObject acts only as a switch and its value is unused. For example, 5.concatIfNotNull(x) {
 * "!" } gives "5!" when x is non-null, and "5" otherwise.
 */
fun Any?.concatIfNotNull(fromObject: Any?, transform: (String) -> String): String {
    if (fromObject != null) {
        return this.nullSafeString() + transform(this.nullSafeString())
    }
    return this.nullSafeString()
}

fun String.toDate(): Date {
    // The parse uses the default locale and time zone. Text that cannot be parsed makes parse
    // throw.
    val format = SimpleDateFormat("dd.MM.yyyy")
    return format.parse(this)
}
