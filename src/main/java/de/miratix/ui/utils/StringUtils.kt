/*
 * Builds patient display strings, writing missing names as "-". It appends a fixed symbol when the
 * birthday, moved into the current year, passes isToday.
 */
package de.miratix.ui.utils

import de.miratix.extensions.isToday
import de.miratix.rx.observable.PatientModel
import org.joda.time.DateTime

object StringUtils {
    fun getNameFromPatient(patient: PatientModel?, birthday: DateTime?): String {
        val name = "${patient?.lastName?.get() ?: "-"}, ${patient?.firstName?.get() ?: "-"}"

        return if (birthday?.withYear(DateTime().year)?.toDate().isToday()) {
            "$name \uD83C\uDF82"
        } else name
    }

    fun getHeaderItemSubString(value: String): String {
        return "- $value -"
    }
}
