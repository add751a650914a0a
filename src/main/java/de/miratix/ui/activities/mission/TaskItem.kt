/*
 * Presents a task as a bindable list row whose formatted date-sign text follows the task's status.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.formattedDateSign
import de.miratix.rx.observable.ReportTaskModel

class TaskItem(task: ReportTaskModel?) : BaseObservable(), IListItem {

    val observableTask = ObservableField<ReportTaskModel>(task)
    val formattedDateSign = ObservableField(task?.formattedDateSign())

    init {
        // Each status change recomputes the text from the same task; with no status field, no
        // callback is registered and the text keeps its first value.
        observableTask.get()?.status?.addOnPropertyChanged {
            formattedDateSign.set(task?.formattedDateSign())
        }
    }

    override val layoutResource: Int
        get() = R.layout.list_item_task
    override val bindingResourceId: Int = 55
}
