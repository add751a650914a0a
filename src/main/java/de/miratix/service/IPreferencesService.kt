/*
 * Defines how to get the default shared preferences and how to save, load and reset a date filter
 * for vital values, kept separately for each tour.
 */
package de.miratix.service

import android.content.SharedPreferences
import org.joda.time.format.DateTimeFormatterBuilder

interface IPreferencesService {
    val defaultPreferences: SharedPreferences
    fun saveVitalValuesFilterDate(tourId: String?, dateFrom: String? = null, dateTo: String? = null)
    fun loadVitalValuesFilterDate(tourId : String?, dateFormatter: DateTimeFormatterBuilder): VitalValuesFilterDate?
    fun resetVitalValuesFilterDate (tourId: String?)
}
