/*
 * Shows date pickers that pass the picked date to a callback. The custom one also takes a limit in
 * days.
 */
package de.miratix.service

import android.content.Context
import org.joda.time.DateTime

interface IDialogService {

    fun showDatePicker(
            context: Context,
            currentDate: DateTime,
            callback: (DateTime) -> Unit)

    fun showDatePickerCustom(
            context: Context,
            limit: Int,
            currentDate: DateTime,
            callback: (DateTime) -> Unit)
}
