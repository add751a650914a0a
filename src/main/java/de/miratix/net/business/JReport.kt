/*
 * Stores a patient's care report entries and their task states in the local database inside one
 * transaction. Each entry becomes a Report saved with insertOrReplace, and then each of its tasks
 * becomes a PatientReportTask that points back to that report by id. If the session or the patient
 * is null, nothing is written.
 */
package de.miratix.net.business

import android.text.Html
import de.miratix.dataaccess.model.DaoSession
import de.miratix.dataaccess.model.PatientReportTask
import de.miratix.dataaccess.model.Report
import de.miratix.extensions.nullSafeString
import de.miratix.extensions.toDate

class JReport {
    companion object {
        fun safeDocumentationReport(patient: JPatient?, daoSession: DaoSession?) {
            // runInTx makes every insert in one call commit together, so a failure part way does
            // not leave only some reports stored.
            daoSession?.runInTx {
                patient?.let {
                    it.carereportEntries?.forEach { jCareReportEntry ->
                        val report = Report()
                        report.uuid = jCareReportEntry.uuid
                        report.patientId = it.id
                        report.text = jCareReportEntry.text
                        report.createdAt = jCareReportEntry.createdAt?.toDate()
                        report.updatedAt = jCareReportEntry.updatedAt?.toDate()
                        // The Hz string is parsed as HTML, and only its plain text is kept in
                        // apiHz.
                        report.apiHz = Html.fromHtml(jCareReportEntry.updatedHz.nullSafeString())?.toString()
                        report.self = jCareReportEntry.self

                        daoSession.insertOrReplace(report)

                        jCareReportEntry.tasks?.forEach { jReportTask ->
                            val patientReportTask = PatientReportTask()
                            patientReportTask.uuid = jReportTask.uuid
                            // report.id is read after insertOrReplace has stored the report, so
                            // the report must be inserted before this task loop runs.
                            patientReportTask.reportId = report.id
                            patientReportTask.reportTaskId = jReportTask.id
                            patientReportTask.status = jReportTask.status
                            patientReportTask.lastModifiedAt = jReportTask.lastModified?.toDate()
                            patientReportTask.apiHz = Html.fromHtml(jReportTask.lastModifiedHz.nullSafeString())?.toString()
                            patientReportTask.self = jReportTask.self

                            daoSession.patientReportTaskDao.insertOrReplace(patientReportTask)
                        }
                    }
                }
            }

        }
    }
}
