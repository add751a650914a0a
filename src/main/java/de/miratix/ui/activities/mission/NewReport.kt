/*
 * Holds one shared report model, created lazily on the first getInstance call, with its tasks
 * taken from the injected data service. The double-checked synchronized block keeps concurrent
 * first calls from building two instances, and if no application component exists, the tasks field
 * wraps null.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.ObservableField

import de.miratix.dagger.Injector
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.service.HasUserService

class NewReport : ObservableField<ReportModel>(), HasDataService, HasUserService {

    init {
        val reportModel = ReportModel()

        val reportTasks = Injector.applicationComponent?.dataService()?.getReportTasks()

        reportModel.tasks = ObservableField(reportTasks)
        set(reportModel)
    }

    companion object {

        var reportInstance: NewReport? = null

        fun getInstance() =
            reportInstance ?: synchronized(this) {
                reportInstance ?: NewReport().also { reportInstance = it }
            }

    }
}
