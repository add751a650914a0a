/*
 * Shows a task as a read-only info row: it exposes the task and a visibility flag that starts
 * true, and nothing here changes either of them.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportTaskModel

class TaskItemInfo(task: ReportTaskModel) : BaseObservable(), IListItem, ObservableTask {
    override val observableTask = ObservableField(task)
    override val visibility= ObservableField(true)

    override val layoutResource: Int
        get() = R.layout.task_item_info
    override val bindingResourceId: Int = 58
}
