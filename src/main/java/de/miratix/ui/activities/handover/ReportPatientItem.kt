/*
 * Wraps one report as a row of the handover list. It looks up the report's patient once, at
 * construction, and flags reports that still have tasks with status 0. Tapping details opens the
 * task list, passing the report in a bundle under "apiReport".
 */
package de.miratix.ui.activities.handover

import android.app.Activity
import android.content.Context
import androidx.core.os.bundleOf
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.service.dataService

class ReportPatientItem(val reportModel: ReportModel?) : BaseObservable(), IListItem, HasDataService {

    val observableReport = ObservableField(reportModel)
    val patientModel: PatientModel? = dataService()?.getPatientById(reportModel?.patientId?.get())
    // True when any task of the report still has status 0
    val hasUnresolvedTasks = ObservableField(reportModel?.tasks?.get()?.filter { it.status?.get() == 0 }?.size ?: 0 > 0)

    fun onDetailsClicked(context: Context) {
        if (context is Activity) {
            // bundleOf accepts the report only if its type is one that a Bundle can hold.
            val bundle = bundleOf("apiReport" to reportModel)
            Navigation.findNavController(context, R.id.nav_host_fragment).navigateSafe(R.id.action_handover_list_to_api_task_list, bundle)
        }
    }

    override val bindingResourceId get() = 47

    override val layoutResource get() = R.layout.list_item_patient_report

}
