/*
 * Binds a task to a two-choice radio row labelled from its first two options. Choosing positive
 * sets status 1 and negative sets status 2, and each change stamps the current user's sign.
 */
package de.miratix.ui.activities.mission

import android.widget.RadioGroup
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.extensions.notNull
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.service.HasUserService
import de.miratix.service.currentUser

class TaskItemRadio(task: ReportTaskModel) : BaseObservable(), IListItem, ObservableTask, HasUserService {

    override val observableTask = ObservableField(task)
    override val visibility = ObservableField(true)

    val name = ObservableField(task.taskName?.get() + "?")

    val positive = ObservableField((task.options?.get(0)?.option?.uppercase()).notNull())
    val negative = ObservableField((task.options?.get(1)?.option?.uppercase()).notNull())

    /**
     * Sets the starting selection: status 1 checks the positive button, any other stored value
     * checks the negative one, and no status leaves both unchecked.
     */
    val selected = ObservableField(task.status?.get()?.let {
        if (it == 1) {
            R.id.positive
        } else {
            R.id.negative
        }
    })

    init {
        if (observableTask.get()?.status == null) {
            observableTask.get()?.status = ObservableField()
        }
        if (observableTask.get()?.lastModifiedHz == null) {
            observableTask.get()?.lastModifiedHz = ObservableField()
        }
    }

    fun reset() {
        selected.apply {
            set(null)
            // Forces a rebind even when the selection was already null, so the group is cleared
            // again.
            notifyChange()
        }
    }

    /**
     * Stamps the current user's sign and notifies observers before the status itself is written
     * below.
     */
    val onCheckChangeListener = RadioGroup.OnCheckedChangeListener { group, checkedId ->
        observableTask.get()?.lastModifiedHz?.set(currentUser?.sign)
        observableTask.notifyChange()
        // A checkedId matching neither button, such as -1 after the group is cleared, leaves the
        // status unchanged.
        when (checkedId) {
            R.id.positive -> {
                task.status?.set(1)
            }
            R.id.negative -> {
                task.status?.set(2)
            }
        }
    }

    override val layoutResource: Int
        get() = R.layout.task_item_radiobutton
    override val bindingResourceId: Int = 59
}
