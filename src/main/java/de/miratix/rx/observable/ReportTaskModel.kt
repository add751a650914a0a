/*
 * Holds a report task as nullable ObservableField properties for data binding and converts it to
 * and from storage and network types. The companion builds models from a JReportTask, a
 * PatientReportTask or a ReportTask, and each factory fills a different subset of fields.
 * toPatientReportTask maps a model back to a PatientReportTask for one report. The IModel getters
 * read through the fields and yield null when a field is unset.
 */
package de.miratix.rx.observable

import android.text.Html
import androidx.databinding.ObservableField
import de.miratix.dataaccess.model.PatientReportTask
import de.miratix.dataaccess.model.ReportTask
import de.miratix.extensions.nullSafeString
import de.miratix.extensions.toDate
import de.miratix.net.business.JReportTask
import org.joda.time.DateTime
import java.util.Date

/**
 * Every property defaults to null, so a field a factory never assigns stays null rather than
 * wrapping null in an ObservableField, and callers must use safe calls.
 */
data class ReportTaskModel(var id: ObservableField<Long>? = null,
                           var reportTaskId: ObservableField<Long>? = null,
                           var uuid: ObservableField<String>? = null,
                           var taskName: ObservableField<String>? = null,
                           var presentationType: ObservableField<String>? = null,
                           var inputType: ObservableField<InputType>? = null,
                           var status: ObservableField<Int>? = null,
                           var options: List<TaskOptionsModel>? = null,
                           var lastModified: ObservableField<DateTime>? = null,
                           var lastModifiedHz: ObservableField<String>? = null,
                           var order: ObservableField<Int>? = null,
                           var categoryId: ObservableField<Long>? = null,
                           var self: ObservableField<String>? = null) : IModel {
    override fun getId(): Long? = id?.get()

    /**
     * Yields the same value as getId(), or null when id was never set.
     */
    val taskId
        get() = id?.get()

    override fun getName(): String? = taskName?.get()

    override fun getSelf(): String? = self?.get()

    companion object {
        // Maps a network task, leaving reportTaskId and options null.
        fun fromJson(jTask: JReportTask): ReportTaskModel =
                ReportTaskModel().apply {
                    id = ObservableField(jTask.id)
                    uuid = ObservableField(jTask.uuid)
                    taskName = ObservableField(jTask.name)
                    presentationType = ObservableField(jTask.presentationType)
                    inputType = ObservableField(InputType[jTask.inputType])
                    status = ObservableField(jTask.status)
                    // Joda treats a null instant as the current time, so a missing lastModified
                    // becomes now rather than failing.
                    lastModified = ObservableField(DateTime(jTask.lastModified?.toDate()))
                    // Html.fromHtml strips markup from lastModifiedHz, so <b>today</b> is stored
                    // as today.
                    lastModifiedHz = ObservableField(Html.fromHtml(jTask.lastModifiedHz.nullSafeString())?.toString())
                    order = ObservableField(jTask.order)
                    self = ObservableField(jTask.self)
                    categoryId = ObservableField(jTask.categoryId)
                }

        // Builds a model from a stored patient task, taking name, presentation, input type, order
        // and category from its nested task and leaving options null.
        fun fromReportTask(patientReportTask: PatientReportTask?): ReportTaskModel =
                ReportTaskModel().apply {
                    this.id = ObservableField(patientReportTask?.id)
                    reportTaskId = ObservableField(patientReportTask?.reportTaskId)
                    uuid = ObservableField(patientReportTask?.uuid)
                    taskName = ObservableField(patientReportTask?.task?.name)
                    presentationType = ObservableField(patientReportTask?.task?.presentationType)
                    inputType = ObservableField(InputType[patientReportTask?.task?.inputType])
                    status = ObservableField(patientReportTask?.status)
                    // A null task or a null lastModifiedAt gives a DateTime for the current
                    // moment, as in fromJson.
                    lastModified = ObservableField(DateTime(patientReportTask?.lastModifiedAt))
                    lastModifiedHz = ObservableField(Html.fromHtml(patientReportTask?.apiHz.nullSafeString())?.toString())
                    order = ObservableField(patientReportTask?.task?.order)
                    self = ObservableField(patientReportTask?.self)
                    categoryId = ObservableField(patientReportTask?.task?.categoryId)
                }

        // Maps a task definition with no patient state, so uuid, status, reportTaskId and both
        // last-modified fields stay null, and toPatientReportTask later falls back to id.
        fun fromReportTask(reportTask: ReportTask?): ReportTaskModel =
                ReportTaskModel().apply {
                    this.id = ObservableField(reportTask?.id)
                    taskName = ObservableField(reportTask?.name)
                    presentationType = ObservableField(reportTask?.presentationType)
                    inputType = ObservableField(InputType[reportTask?.inputType])
                    order = ObservableField(reportTask?.order)
                    // Options are converted one by one, and a null options list leaves the field
                    // null rather than empty.
                    options = reportTask?.options?.map { TaskOptionsModel.fromTaskOption(it) }
                    categoryId = ObservableField(reportTask?.categoryId)
                    self = ObservableField(reportTask?.self)
                }

        // reportTaskId is taken from the model's reportTaskId field, or from its id when that is unset.
        fun toPatientReportTask(reportId: Long?, reportTaskModel: ReportTaskModel?): PatientReportTask =
                PatientReportTask().apply {
                    this.reportId = reportId
                    this.uuid = reportTaskModel?.uuid?.get()
                    // Example: a model from fromReportTask(PatientReportTask) with reportTaskId 7
                    // and id 3 yields 7, while one from fromReportTask(ReportTask) with id 3
                    // yields 3.
                    this.reportTaskId = reportTaskModel?.reportTaskId?.get() ?: reportTaskModel?.getId()
                    this.status = reportTaskModel?.status?.get()
                    this.apiHz = reportTaskModel?.lastModifiedHz?.get()
                    // The timestamp is the moment of conversion, not the model's lastModified
                    // value.
                    this.lastModifiedAt = Date()
                    this.self = reportTaskModel?.getSelf()
                }
    }
}
