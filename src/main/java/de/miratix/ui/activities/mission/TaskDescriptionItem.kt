/*
 * Builds a bindable row listing the report categories used by a report's tasks, with one
 * CategoryPreviewItem for each matching category.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.service.dataService
import de.miratix.service.filterDependingOn

class TaskDescriptionItem(report: ReportModel?) : BaseObservable(), IListItem, HasDataService {

    val observableReport = ObservableField<ReportModel>(report)
    val categoryItems = ObservableField<List<IListItem>>()

    init {
        // Distinct category ids of the filtered tasks, so ids 3, 3, 5 become 3, 5; this is null
        // when the report or its tasks are missing.
        val categoryIds = report?.tasks?.get()?.filterDependingOn()?.map { it.categoryId?.get() }?.distinct()
        val categories : MutableList<IListItem> = mutableListOf()
        // With no ids, orEmpty makes every category fail the test, so the list stays empty.
        dataService?.getReportCategories()?.filter { it.id?.get() in categoryIds.orEmpty() }?.forEach { categories.add(
            CategoryPreviewItem(
                it
            )
        ) }
        categoryItems.set(categories)

    }

    override val layoutResource: Int
        get() = R.layout.list_item_task_description
    override val bindingResourceId: Int = 57
}
