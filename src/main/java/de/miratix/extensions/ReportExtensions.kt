/*
 * Converts observable report models into JCareReportEntry and JReportTask objects, and builds a
 * status label for a task. The public list toJson sends each ReportModel through the private
 * ReportModel.toJson, which sends its tasks through ReportTaskModel.toJson. Both conversions read
 * the current user's id from the injected user service at the moment of conversion. Each timestamp
 * they build carries the device's default time zone id.
 */
package de.miratix.extensions

import de.miratix.dagger.Injector
import de.miratix.net.business.JCareReportEntry
import de.miratix.net.business.JReportTask
import de.miratix.net.business.JTimeStamp
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.ReportTaskModel

import java.util.TimeZone

/**
 * Status 0 yields the fixed text "zu erledigen". Any other status, null included, yields date,
 * time and lastModifiedHz joined by " - ". A null lastModifiedHz leaves the last part empty.
 */
fun ReportTaskModel.formattedDateSign(): String {
    val dateString = lastModified?.get()?.toString("dd.MM.yyyy")
    val timeString = lastModified?.get()?.toString("HH:mm")

    val statusString = when (status?.get()) {
        0 -> "zu erledigen"
        else -> "$dateString - $timeString - ${lastModifiedHz?.get() ?: ""}"
    }

    return statusString

}

fun List<ReportModel>.toJson(): List<JCareReportEntry> {
    return this.map {
        it.toJson()
    }
}

private fun ReportModel.toJson(): JCareReportEntry {
    val report = JCareReportEntry().apply {
        tourId = this@toJson.tourId?.get()
        uuid = this@toJson.uuid?.get()
        patientId = this@toJson.patientId?.get()
        // The value is taken from whoever is logged in now, not from the model. It is null when
        // the component or user is absent.
        updatedUserId = Injector.applicationComponent?.userService()?.currentUser?.id
        text = userText?.get()
        createdAt = JTimeStamp().apply {
            timestamp = this@toJson.createdAt?.get()?.toApiDateUTC()
            // The zone id comes from the device default when the conversion runs, not from the
            // model.
            timezone = TimeZone.getDefault()?.id
        }
        updatedAt = JTimeStamp().apply {
            timestamp = this@toJson.updatedAt?.get()?.toApiDateUTC()
            timezone = TimeZone.getDefault()?.id
        }


        val tasks = this@toJson.tasks?.get()
        val taskList = ArrayList<JReportTask>()

        // Only tasks that already have a status are sent
        when {
            // A null task list becomes an empty list, so the entry's tasks field is never null.
            tasks != null -> {
                taskList.addAll(tasks.filterNot {
                    it.status?.get() == null
                }.map {
                    it.toJson()
                })
            }
            else -> taskList.addAll(emptyList())
        }
        this.tasks = taskList
    }

    return report
}

private fun ReportTaskModel.toJson(): JReportTask {
    val task = JReportTask().apply {
        id = reportTaskId?.get()
        uuid = this@toJson.uuid?.get()

        val shiftLastModified = this@toJson.lastModified?.get()?.toApiDateUTC()
        lastModified = JTimeStamp().apply {
            timestamp = shiftLastModified
            timezone = TimeZone.getDefault()?.id
        }

        // As with the report, this is the user logged in at conversion time.
        lastModifiedUser =
            Injector.applicationComponent?.userService()?.currentUser?.id
        status = this@toJson.status?.get()

    }
    return task
}
