/*
 * Parses numbers typed with comma or dot decimals and formats floats with a fixed count of
 * decimals in a given locale.
 */
package de.miratix.ui.utils

import java.text.DecimalFormat
import java.util.Locale

object NumberUtils {
    fun parseDouble(value: String): Double? {
        if (value.isEmpty()) {
            return null
        }

        return try {
            // Spaces are stripped and commas become dots, so "1 234,5" parses to 1234.5, while
            // "1.234,5" becomes "1.234.5" and yields null.
            java.lang.Double.parseDouble(value.replace(",", ".").replace(" ", ""))
        } catch (exception: NumberFormatException) {
            null
        }
    }

    fun parseFloat(value: String): Float? {
        if (value.isEmpty()) {
            return null
        }

        return try {
            // Unlike parseDouble, inner spaces are kept, so "1 234,5" yields null.
            java.lang.Float.parseFloat(value.replace(",", "."))
        } catch (exception: NumberFormatException) {
            null
        }
    }

    fun formatNumberWithEmptyString(value: Float?, nkst: Int, locale: Locale): String {
        return if (value == null) {
            ""
        } else {
            formatNumberWithLocal(value, nkst, locale)
        }
    }

    fun formatNumberWithLocal(value: Float?, nkst: Int, locale: Locale): String {
        val num_string: String
        // An nkst of 2 builds "#0.00", so 3.14159 prints as 3.14 in a dot-decimal locale; an nkst
        // of 0 or less drops the decimals.
        num_string = if (nkst > 0) {
            var str = "#0."
            for (i in 0 until nkst) {
                str += "0"
            }
            str
        } else {
            "#0"
        }
        val dcf = DecimalFormat
                .getInstance(locale) as DecimalFormat
        dcf.applyPattern(num_string)
        return dcf.format(value)
    }
}
