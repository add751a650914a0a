/*
 * Contract for items that expose an observable report task and a visibility flag.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.ObservableField

import de.miratix.rx.observable.ReportTaskModel

interface ObservableTask {
    val observableTask: ObservableField<ReportTaskModel>
    val visibility: ObservableField<Boolean>
}
