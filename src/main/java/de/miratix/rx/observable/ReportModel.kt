/*
 * Holds a care report as Android data-binding ObservableFields so views can watch each value, and
 * converts between that model and two other shapes. fromJson builds it from a network
 * JCareReportEntry, fromReport builds it from a stored Report, and toReport copies it back into a
 * Report. Text fields go through Html.fromHtml on the way in, so the model keeps plain text. Each
 * converter accepts null input and then wraps null values.
 */
package de.miratix.rx.observable

import android.text.Html
import androidx.databinding.ObservableField
import de.miratix.dataaccess.model.Report
import de.miratix.extensions.nullSafeString
import de.miratix.extensions.toDate
import de.miratix.net.business.JCareReportEntry
import org.joda.time.DateTime
import java.io.Serializable

data class ReportModel(
    var id: ObservableField<Long>? = null,
    var tourId: ObservableField<Long>? = null,
    var patientId: ObservableField<Long>? = null,
    var uuid: ObservableField<String>? = null,
    var userText: ObservableField<String>? = null,
    var taskText: ObservableField<String>? = null,
    var taskMap: HashMap<Long, String>? = null,
    var createdAt: ObservableField<DateTime>? = null,
    var updatedAt: ObservableField<DateTime>? = null,
    var updatedBy: ObservableField<Long>? = null,
    var createdHz: ObservableField<String>? = null,
    var tasks: ObservableField<List<ReportTaskModel>>? = null,
    var self: ObservableField<String>? = null,
) : IModel, Serializable {

    // Reports return an empty name
    override fun getName(): String = ""

    /**
     * Yields null both when the id field was never set and when it wraps null.
     */
    override fun getId(): Long? = id?.get()

    override fun getSelf(): String? = self?.get()


    companion object {
        // Sets no id, tourId or updatedBy, so those stay null for network entries.
        fun fromJson(jReport: JCareReportEntry?): ReportModel {
            val model = ReportModel()
            model.uuid = ObservableField(jReport?.uuid)
            model.patientId = ObservableField(jReport?.patientId)
            model.userText = ObservableField(Html.fromHtml(jReport?.text.nullSafeString())?.toString())
            // Joda's DateTime treats a null instant as the current time, so a missing date becomes
            // "now" rather than null.
            model.createdAt = ObservableField(DateTime(jReport?.createdAt?.toDate()))
            model.updatedAt = ObservableField(DateTime(jReport?.updatedAt?.toDate()))
            // createdHz is filled from the entry's updatedHz value.
            model.createdHz = ObservableField(Html.fromHtml(jReport?.updatedHz.nullSafeString())?.toString())
            model.self = ObservableField(jReport?.self)

            // A null task list stays null here, so the tasks field wraps null rather than an empty
            // list.
            val taskModels = jReport?.tasks.let{ rts ->
                rts?.map { task ->
                    ReportTaskModel.fromJson(task)
                }
            }
            model.tasks = ObservableField(taskModels)

            return model
        }

        fun fromReport(report: Report?): ReportModel {
            val model = ReportModel()

            model.id = ObservableField(report?.id)
            model.tourId = ObservableField(report?.tourId)
            model.patientId = ObservableField(report?.patientId)
            model.uuid = ObservableField(report?.uuid)
            model.userText = ObservableField(Html.fromHtml(report?.text.nullSafeString())?.toString())
            model.createdAt = ObservableField(DateTime(report?.createdAt))
            model.updatedAt = ObservableField(DateTime(report?.updatedAt))
            model.updatedBy = ObservableField(report?.userId)
            model.createdHz = ObservableField(Html.fromHtml(report?.apiHz.nullSafeString())?.toString())

            val taskModels = report?.tasks.let { rts ->
                rts?.map { task ->
                    ReportTaskModel.fromReportTask(task)
                }
            }
            model.tasks = ObservableField(taskModels)

            model.self = ObservableField(report?.self)

            return model
        }

        // Only seven fields are copied back; id, tasks, self and updatedBy are not written.
        fun toReport(reportModel: ReportModel?): Report {
            return Report().apply {
                uuid = reportModel?.uuid?.get()
                tourId = reportModel?.tourId?.get()
                patientId = reportModel?.patientId?.get()
                // This writes the plain text produced by Html.fromHtml, not the original HTML.
                text = reportModel?.userText?.get()
                createdAt = reportModel?.createdAt?.get()?.toDate()
                updatedAt = reportModel?.updatedAt?.get()?.toDate()
                apiHz = reportModel?.createdHz?.get()
            }
        }
    }
}
