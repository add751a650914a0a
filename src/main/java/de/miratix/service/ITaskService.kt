/*
 * Defines how to register an ObservableTask with a callback that gets a nullable report model and
 * patient id, and how to remove, clear and update.
 */
package de.miratix.service

import de.miratix.rx.observable.ReportTaskModel
import de.miratix.ui.activities.mission.ObservableTask

interface ITaskService {
    fun register (observableTask : ObservableTask, callBack : (model : ReportTaskModel?, patientId : Int?) -> Unit)
    fun removeCallback()
    fun clear()
    fun update()
}
