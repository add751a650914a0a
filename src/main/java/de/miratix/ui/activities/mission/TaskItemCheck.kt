/*
 * Binds a task to a checkbox row. A check event writes the box state into the task's status and
 * stamps the current user's sign, then notifies observers of the wrapping field.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.service.HasUserService
import de.miratix.service.currentUser
import de.miratix.ui.controls.CheckBoxState
import de.miratix.ui.controls.OnStateChangeListener

class TaskItemCheck(val task: ReportTaskModel) : BaseObservable(), IListItem, ObservableTask,
    HasUserService {

    override val observableTask = ObservableField(task)
    override val visibility = ObservableField(true)
    val onStateChanged = object : OnStateChangeListener {
        override fun onCheckChanged(checkBoxState: CheckBoxState?) {
            observableTask.get()?.status?.set(checkBoxState?.value)
            observableTask.get()?.lastModifiedHz?.set(currentUser?.sign)
            // Notifies through the wrapping field so that views bound to observableTask refresh
            // after both writes.
            observableTask.notifyChange()
        }
    }

    init {
        // Makes sure both fields exist before any check event, because the listener's safe-call
        // writes would otherwise do nothing.
        if (observableTask.get()?.status == null) {
            observableTask.get()?.status = ObservableField()
        }
        if (observableTask.get()?.lastModifiedHz == null) {
            observableTask.get()?.lastModifiedHz = ObservableField()
        }
    }

    override val layoutResource: Int
        get() = R.layout.task_item_checkbox
    override val bindingResourceId: Int = 56
}
