/*
 * Builds the task list and category markers for one report category of a mission report.
 * setupViewModel reads the category id from the bundle and turns the matching tasks of the
 * MissionViewModel's newReportModel into list items by input type. It also binds userText and
 * taskText both ways to that report model. Status changes on each task keep the report's taskMap
 * (task id to option text) in step, and taskText is rebuilt from that map, while categoryItems
 * lists the categories holding an indeterminate checkbox task. The observable fields hold only
 * their initial values until setupViewModel runs.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.databinding.ObservableField

import de.miratix.business.IListItem
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.putNotNull
import de.miratix.extensions.valuesAsString
import de.miratix.rx.observable.InputType
import de.miratix.service.HasDataService
import de.miratix.service.HasTaskService
import de.miratix.service.dataService
import de.miratix.service.taskService
import de.miratix.ui.controls.CheckBoxState
import de.miratix.ui.viewmodels.ViewModelWithBundle

/**
 * The bundle is expected to carry a Long under "categoryId", which setupViewModel casts to Long.
 */
class ReportCategoryViewModel(val bundle: Bundle? = null)
    : ViewModelWithBundle(), HasDataService, HasTaskService {

    var missionViewModel : MissionViewModel? = null
    val categoryItems = ObservableField<List<IListItem>>()
    val taskItems = ObservableField<List<IListItem>>()
    val taskText = ObservableField<String>("")
    val userText = ObservableField<String>("")
    private var textListenersAdded = false

    // keeps the enclosing views from intercepting touches until the finger is lifted
    var onTouchListener = View.OnTouchListener { v : View, evt : MotionEvent ->
        v.parent.parent.parent.requestDisallowInterceptTouchEvent(true)
        // Masking with ACTION_MASK strips the pointer index bits so the up event matches;
        // returning false still lets the view handle the touch itself.
        if (evt.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            v.parent.parent.parent.requestDisallowInterceptTouchEvent(false)
        }
        false
    }

    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        this.missionViewModel = missionViewModel
        val tasks = ArrayList<IListItem>()
        // cat0Id is the id of the report category named "Dekubitus", or null when the data service
        // or that category is absent; opening that category clears the task service first.
        val categoryId = bundle?.get("categoryId") as Long
        val cat0Id = dataService?.getReportCategories()?.firstOrNull { it.categoryName?.get() == "Dekubitus" }?.getId()
        if (categoryId == cat0Id) {
            taskService?.clear()
        }

        // Tasks of this category are sorted by order and become info, checkbox or radio items; any
        // other input type is skipped, so it never appears in taskItems.
        missionViewModel.newReportModel?.get()?.tasks?.get()?.filter {
            it.categoryId?.get() == categoryId
        }?.sortedBy {
            it.order?.get()
        }?.forEach {
                when (it.inputType?.get()) {
                    InputType.INFO -> tasks.add(TaskItemInfo(it))
                    InputType.CHECKBOX -> tasks.add(TaskItemCheck(it))
                    InputType.RADIOBUTTON -> tasks.add(TaskItemRadio(it))
                    else -> {}
                }
        }

        // Missing report fields are created empty so the local fields can be copied from them and
        // the listeners below have something to write back into.
        if (missionViewModel.newReportModel?.get()?.userText == null)
            missionViewModel.newReportModel?.get()?.userText = ObservableField("")
        if (missionViewModel.newReportModel?.get()?.taskText == null)
            missionViewModel.newReportModel?.get()?.taskText = ObservableField("")
        if (missionViewModel.newReportModel?.get()?.taskMap == null)
            missionViewModel.newReportModel?.get()?.taskMap = HashMap()
        userText.set(missionViewModel.newReportModel?.get()?.userText?.get())
        taskText.set(missionViewModel.newReportModel?.get()?.taskText?.get())

        // The flag keeps the two text listeners from being added again if setupViewModel runs
        // twice; each listener mirrors edits into the report and refreshes the mission's category
        // pager.
        if (!textListenersAdded) {
            textListenersAdded = true
            userText.addOnPropertyChanged {
                this@ReportCategoryViewModel.missionViewModel?.newReportModel?.get()?.userText?.set(it.get())
                this@ReportCategoryViewModel.missionViewModel?.updateCategoryPager()
            }
            taskText.addOnPropertyChanged {
                this@ReportCategoryViewModel.missionViewModel?.newReportModel?.get()?.taskText?.set(it.get())
                this@ReportCategoryViewModel.missionViewModel?.updateCategoryPager()
            }
        }

        tasks.forEach { taskItem ->
            if ((taskItem as ObservableTask).observableTask.get()?.categoryId?.get()  == cat0Id) {
                // When the task with id 15 reports state 2, the radio item with id 16 is reset;
                // every callback then hands its state to updateRadioGroup.
                taskService?.register(taskItem, { _, state ->
                    if ((taskItem.observableTask.get())?.id?.get() == 15L && state == 2)
                        (tasks.firstOrNull {(it as ObservableTask).observableTask.get()?.id?.get() == 16L} as TaskItemRadio).reset()
                    updateRadioGroup(state, tasks)
                })
            }

            // set the initial values
            if (taskItem.observableTask.get()?.status != null) {
                val state = taskItem.observableTask.get()?.status?.get()
                val id = taskItem.observableTask.get()?.id?.get() ?: 0L

                if (state == CheckBoxState.INDETERMINATE.value) {
                    val txt = taskItem.observableTask.get()?.options?.firstOrNull { it.status == 0 }?.text
                    missionViewModel.newReportModel?.get()?.taskMap?.putNotNull(id, txt)
                } else if (state == CheckBoxState.CHECKED.value) {
                    val txt = taskItem.observableTask.get()?.options?.firstOrNull { it.status == 1 }?.text
                    missionViewModel.newReportModel?.get()?.taskMap?.putNotNull(id, txt)
                } else if (state == CheckBoxState.UNCHECKED.value) {
                    missionViewModel.newReportModel?.get()?.taskMap?.remove(id)
                }
            }

            // Later status changes apply the same mapping, keyed by 0L when the id is missing,
            // then rebuild taskText from every taskMap value and refresh the markers.
            taskItem.observableTask.addOnPropertyChanged { observableTask ->
                val obsObject = observableTask.get()
                val state = obsObject?.status?.get()
                val id = observableTask.get()?.id?.get() ?: 0L

                if (state == CheckBoxState.UNCHECKED.value) {
                    missionViewModel.newReportModel?.get()?.taskMap?.remove(id)
                } else if (state == CheckBoxState.INDETERMINATE.value) {
                    val txt = observableTask.get()?.options?.firstOrNull { it.status == 0 }?.text
                    missionViewModel.newReportModel?.get()?.taskMap?.putNotNull(id, txt)
                } else if (state == CheckBoxState.CHECKED.value) {
                    val txt = observableTask.get()?.options?.firstOrNull { it.status == 1 }?.text
                    missionViewModel.newReportModel?.get()?.taskMap?.putNotNull(id, txt)
                }
                taskText.set(missionViewModel.newReportModel?.get()?.taskMap?.valuesAsString())
                updateCategoryMarkers()
            }
        }
        // Replaces the text restored from the report with the joined taskMap values; the taskText
        // listener then writes this back into the report.
        taskText.set(missionViewModel.newReportModel?.get()?.taskMap?.valuesAsString())

        taskItems.set(tasks)

        updateCategoryMarkers()
        updateTaskService()
    }

    // state 2 resets the tasks 17, 18, 19 and 36 and drops their texts
    private fun updateRadioGroup(state : Int?, tasks : ArrayList<IListItem>?) {
        if (state == 2) {
            val radioItems = (tasks as List<ObservableTask>).filter {
                it.observableTask.get()?.id?.get() in setOf(17L, 18L, 19L, 36L)
            }
            radioItems.forEach {
                it.observableTask.get()?.status?.set(null)
                missionViewModel?.newReportModel?.get()?.taskMap?.remove((it.observableTask.get())?.id?.get())
            }
            taskText.set(missionViewModel?.newReportModel?.get()?.taskMap?.valuesAsString())
        }
    }

    /**
     * Collects the distinct category ids of checkbox tasks whose status is indeterminate, keeps
     * the report categories with those ids, and wraps each in a CategoryPreviewItem; with no such
     * task, categoryItems becomes an empty list.
     */
    private fun updateCategoryMarkers() {
        val catIds = missionViewModel?.newReportModel?.get()?.tasks?.get()?.filter {
            it.status?.get() == CheckBoxState.INDETERMINATE.value && it.inputType?.get() == InputType.CHECKBOX
        }?.map {
            it.categoryId?.get()
        }?.distinct()
        val list = dataService?.getReportCategories()?.filter { catIds?.any { id -> id == it.id?.get() } ?: false }
        val categories = ArrayList<IListItem>()
        list?.forEach { categories.add(CategoryPreviewItem(it)) }
        categoryItems.set(categories)
    }

    /**
     * Runs once at the end of setupViewModel, after any tasks of the "Dekubitus" category have
     * been registered above.
     */
    private fun updateTaskService() {
        taskService?.update()
    }
}
