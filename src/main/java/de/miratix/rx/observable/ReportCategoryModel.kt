/*
 * Wraps a ReportCategory's values in ObservableFields for data binding and serves them through
 * IModel. fromReportCategory fills every field from the source, converting tasks with
 * ReportTaskModel.fromReportTask. The IModel getters read each field's current value and return
 * null when the field itself is unset.
 */
package de.miratix.rx.observable

import androidx.databinding.ObservableField
import de.miratix.dataaccess.model.ReportCategory

data class ReportCategoryModel(
        // Renamed getters keep the field accessors apart from IModel's getId()/getSelf()
        @get:JvmName("getId_2") var id: ObservableField<Long>? = null,
        var categoryName: ObservableField<String>? = null,
        var color: ObservableField<String>? = null,
        var displayType: ObservableField<String>? = null,
        var tasks: ObservableField<List<ReportTaskModel>>? = null,
        @get:JvmName("getSelf_2") var self: ObservableField<String>? = null
) : IModel {
        companion object {
                /**
                 * A null reportCategory still gives non-null ObservableFields holding null, so the
                 * getters return null.
                 */
                fun fromReportCategory(reportCategory: ReportCategory?): ReportCategoryModel {
                        val reportCategoryModel = ReportCategoryModel()
                        reportCategoryModel.id = ObservableField(reportCategory?.id)
                        reportCategoryModel.categoryName = ObservableField(reportCategory?.name)
                        reportCategoryModel.color = ObservableField(reportCategory?.color)
                        reportCategoryModel.displayType = ObservableField(reportCategory?.displayType)
                        // A null task list leaves this field holding null, not an empty list.
                        reportCategoryModel.tasks = ObservableField(reportCategory?.tasks?.map { ReportTaskModel.fromReportTask(it) })
                        reportCategoryModel.self = ObservableField(reportCategory?.self)
                        return reportCategoryModel
                }
        }

        override fun getId(): Long? = id?.get()

        /**
         * IModel's name is served from categoryName.
         */
        override fun getName(): String? = categoryName?.get()

        override fun getSelf(): String? = self?.get()
}
