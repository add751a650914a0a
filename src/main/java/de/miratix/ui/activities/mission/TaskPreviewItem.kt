/*
 * Wraps one report task in an observable field and tells the list adapter which layout and binding
 * variable render it as a preview row.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField

import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportTaskModel

class TaskPreviewItem(taskModel: ReportTaskModel?) : BaseObservable(), IListItem {
    val observableTask = ObservableField<ReportTaskModel>(taskModel)
    override val layoutResource: Int
        get() = R.layout.list_item_task_preview
    // data binding variable id for the task
    override val bindingResourceId: Int
        get() = 48
}
