/*
 * Formats a patient's name as "last, first" with "-" for missing parts, appending a marker when
 * the birthday falls today.
 */
package de.miratix.extensions

import de.miratix.rx.observable.PatientModel

import org.joda.time.DateTime

fun PatientModel?.formattedName(): String {
    val name = "${this?.lastName?.get() ?: "-"}, ${this?.firstName?.get() ?: "-"}"
    // The birthday is moved into the current year so the check looks at this year's anniversary.
    val birthDate = this?.birthday?.get()?.withYear(DateTime().year)?.toDate()
    return if (birthDate.isToday()) {
        "$name \uD83C\uDF82"
    } else {
        name
    }
}

fun PatientModel?.formattedNameWithInfo(): String {
    // A null patient yields a general information label instead of a name.
    var name = if (this == null) {
        "Allgemeine Information"
    } else {
        "${this?.lastName?.get() ?: "-"}, ${this?.firstName?.get() ?: "-"}"
    }
    val birthDate = this?.birthday?.get()?.withYear(DateTime().year)?.toDate()
    return if (birthDate.isToday()) {
        "$name \uD83C\uDF82"
    } else {
        name
    }
}
