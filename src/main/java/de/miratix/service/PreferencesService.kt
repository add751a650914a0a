/*
 * Stores a tour's vital-values date filter in the default shared preferences under keys of the
 * form "dateFrom_<tourId>" and "dateTo_<tourId>". Each method catches and prints every exception
 * instead of throwing it.
 */
package de.miratix.service

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import de.miratix.ui.activities.handover.view
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatterBuilder

class PreferencesService(val context: Context) : IPreferencesService {
    override val defaultPreferences: SharedPreferences
        get() {
            return PreferenceManager.getDefaultSharedPreferences(context)
        }


    override fun saveVitalValuesFilterDate(tourId: String?, dateFrom: String?, dateTo: String?) {
        try {
            val editor = defaultPreferences.edit()
            // A null tourId makes the key "dateFrom_null". A null date leaves the value already
            // stored for that key unchanged.
            dateFrom?.let { editor?.putString((PREFERENCES_KEY_DATE_FROM + "_"  + tourId), it) }
            dateTo?.let { editor?.putString((PREFERENCES_KEY_DATE_TO + "_"  + tourId), it) }
            editor?.apply()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun loadVitalValuesFilterDate(tourId : String?, dateFormatter: DateTimeFormatterBuilder): VitalValuesFilterDate? {
        return try {
            // Unset keys fall back to a seven-day window ending now. For example, loading on the
            // 10th of a month gives the 3rd to the 10th, formatted with the formatter built from
            // view().
            val dateFrom = defaultPreferences.getString((PREFERENCES_KEY_DATE_FROM + "_"  + tourId), DateTime.now().minusDays(7).toString(dateFormatter.view()))
            val dateTo = defaultPreferences.getString((PREFERENCES_KEY_DATE_TO + "_"  + tourId), DateTime.now().toString(dateFormatter.view()))
            VitalValuesFilterDate(dateFrom, dateTo)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // Callers get null instead of default dates when reading or formatting fails.
            null
        }
    }

    override fun resetVitalValuesFilterDate(tourId: String?){
        try {
            val editor = defaultPreferences.edit()
            editor?.remove(PREFERENCES_KEY_DATE_FROM + "_"  + tourId)
            editor?.remove(PREFERENCES_KEY_DATE_TO + "_"  + tourId)
            editor?.apply()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
