/*
 * Shows Android date-picker dialogs opened on a given date and hands the picked day back to a
 * callback as a Joda DateTime. Both pickers block future dates. The custom one also blocks days
 * more than limit days back.
 */
package de.miratix.service

import android.app.DatePickerDialog
import android.content.Context
import de.miratix.R
import org.joda.time.DateTime
import java.util.Calendar

class DialogService(private val activityContext: Context) : IDialogService, HasUserService {

    override fun showDatePicker(
        context: Context,
        currentDate: DateTime,
        callback: (DateTime) -> Unit
    ) {
        // Joda months run 1 to 12 and the picker's run 0 to 11, so March is 3 in currentDate and 2
        // in the dialog.
        val dialog = DatePickerDialog(context, R.style.AppCompatAlertDialogStyle,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val calendar = Calendar.getInstance()
                    // Calendar.getInstance() carries the current time of day, and set(year, month,
                    // day) keeps it, so the result is the picked date at the present hour and
                    // minute.
                    calendar.set(year, month, day)
                    callback(DateTime(calendar))
                }, currentDate.year, currentDate.monthOfYear - 1, currentDate.dayOfMonth)
        dialog.datePicker.maxDate = DateTime.now().millis
        dialog.show()
    }

    override fun showDatePickerCustom(
        context: Context,
        limit: Int,
        currentDate: DateTime,
        callback: (DateTime) -> Unit
    ) {
        val dialog = DatePickerDialog(context, R.style.AppCompatAlertDialogStyle,
                DatePickerDialog.OnDateSetListener { _, year, month, day ->
                    val calendar = Calendar.getInstance()
                    calendar.set(year, month, day)
                    callback(DateTime(calendar))
                }, currentDate.year, currentDate.monthOfYear - 1, currentDate.dayOfMonth)
        dialog.datePicker.maxDate = DateTime.now().millis
        // The lower bound is counted from now: with limit 7, the earliest selectable day is seven
        // days ago and the latest is today.
        dialog.datePicker.minDate = DateTime.now().minusDays(limit).millis
        dialog.show()
    }
}
