/*
 * Two-way data binding converters between numeric model values and the text of edit views. Each
 * pair is linked by InverseMethod, so binding calls one for model to view and the other for view
 * to model. Both directions build their formatter through getNumberFormat from the view's locale
 * and input type. Text the user is typing is handed back unchanged whenever it already matches the
 * model value.
 */
package de.miratix.converters

import android.os.Build
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.InverseMethod

import de.miratix.dagger.Injector
import de.miratix.extensions.convertToDoubleRefactor
import de.miratix.extensions.safeUnbox
import de.miratix.service.HasLoggingService

import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale

import kotlin.jvm.JvmStatic

object NumberConverter : HasLoggingService {

    @InverseMethod("toDouble")
    @JvmStatic
    fun toString(view: AppCompatEditText, oldValue: Double?, value: Double?): String? {
        val format = getNumberFormat(view)
        try {
            val currentText = view.text.toString()
            // An empty field with a zero value shows the literal 0,0, whatever the locale.
            if (currentText.isEmpty() && value == 0.0) {
                return "0,0"
            }
            // Keeps the typed text when it already converts to the model value, so binding does
            // not overwrite input the user is still editing.
            if (currentText.convertToDoubleRefactor() == value) {
                return currentText
            }
        } catch (e: ParseException) {
            Injector.getApplicationComponent()?.loggingService()?.logWarning("NumberConverter Exception: Value is $value - ${e.message}")
        } catch (e: IllegalArgumentException) {
            Injector.getApplicationComponent()?.loggingService()?.logWarning("NumberConverter Exception: Value is $value - ${e.message}")
        }
        return format.format(value)
    }

    @JvmStatic
    fun toDouble(view: AppCompatEditText, oldValue: Double?, value: String?): Double? {
        try {
            // Empty text maps to null rather than zero, so clearing the field clears the model
            // value.
            if (value?.isEmpty().safeUnbox()) {
                return null
            }

            // If conversion yields null, the previous model value is kept, then 0.0; any exception
            // also gives 0.0.
            return value?.convertToDoubleRefactor() ?: oldValue ?: 0.0
        } catch (e: Exception) {
            return 0.0
        }
    }

    @InverseMethod("intToString")
    @JvmStatic
    fun toInt(view: TextView, oldValue: Int?, value: Int?): String? {
        if (value == null)
            return ""

        val format = getNumberFormat(view)
        try {
            val parsed = format.parse(view.text.toString())
            // The parsed Number is truncated by toInt, so text reading 3.7 compares as 3 and is
            // left alone when the value is 3.
            if (parsed?.toInt() != value) {
                return format.format(value)
            }
            // If values are equal do not interrupt user character input
            return view.text.toString()
        } catch (e: ParseException) {
            return format.format(value)
        }
    }

    @JvmStatic
    fun intToString(view: TextView, oldValue: Int?, value: String?): Int? {
        val format = getNumberFormat(view)
        return try {
            // Null text gives null; text that fails to parse keeps the previous model value.
            value?.let { format.parse(it)?.toInt() }
        } catch (e: ParseException) {
            oldValue
        }
    }

    private fun getNumberFormat(view: View): NumberFormat {
        // From API 24 the first entry of the configuration's locale list is used, before that the
        // single locale field.
        val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view.resources.configuration.locales[0]
        } else {
            view.resources.configuration.locale
        }

        val numberFormat = NumberFormat.getNumberInstance(locale)

        if (view is EditText) {
            when (view.inputType) {
                // Only an input type exactly equal to number plus decimal flag gets one to two
                // fraction digits, so 5 shows as 5.0 and 1.25 as 1.25 in an English locale; any
                // extra flag makes this match fail.
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> {
                    numberFormat.minimumFractionDigits = 1
                    numberFormat.maximumFractionDigits = 2
                }
            }
        }

        return numberFormat
    }
}
