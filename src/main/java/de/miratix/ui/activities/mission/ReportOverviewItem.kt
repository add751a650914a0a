/*
 * Wraps one report as a bindable list row that can expand to show task previews and can navigate
 * to the report's task details. On construction the report is fetched again from the data service
 * by its id, and that result drives both the unresolved-task flag and the task rows.
 */
package de.miratix.ui.activities.mission

import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.service.dataService
import de.miratix.service.filterDependingOn

class ReportOverviewItem(report: ReportModel?) : BaseObservable(), IListItem, HasDataService {

    val observableReport = ObservableField<ReportModel>(report)
    val hasUnresolvedTasks = ObservableField(report?.let { checkUnresolvedTasks(it) })

    val expand = ObservableField(false)
    val taskItems = ObservableField<List<IListItem>>()

    init {
        val taskItemsList : MutableList<IListItem> = mutableListOf()
        // Replaces the passed report with the one the data service returns for its id; every step
        // below reads this value, not the constructor argument.
        observableReport.set(dataService?.getReportsById(report?.getId()))
        hasUnresolvedTasks.set(observableReport.get()?.let { checkUnresolvedTasks(it) })
        observableReport.get()?.tasks?.get()?.filterDependingOn()?.forEach {
            taskItemsList.add(TaskPreviewItem(it))
        }
        taskItems.set(taskItemsList)
    }

    private fun checkUnresolvedTasks(report: ReportModel): Boolean {
        // True only when at least one task has status 0: statuses 1, 0, 2 give true, and a missing
        // task list gives false.
        return (report.tasks?.get()?.filter { it.status?.get() == 0 })?.size?.let{ it > 0 } ?: false
    }

    fun onExpandClicked() {
        expand.set(expand.get()?.not())
    }

    fun onDetailsClicked(view: View) {
        Navigation.findNavController(view).apply {
            navigate(R.id.action_nav_report_overview_list_to_task_details_list, bundleOf("reportId" to observableReport.get()?.id?.get()))
        }
    }

    override val layoutResource: Int
        get() = R.layout.list_item_report_overview
    override val bindingResourceId: Int = 46

}
