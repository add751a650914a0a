/*
 * Turns the report stored under "apiReport" in the bundle into a header and list rows for the task
 * list layout. The patient is looked up once, at construction, through the injected data service.
 * Header and rows stay empty until setupViewModel is called with a Context.
 */
package de.miratix.ui.activities.handover

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableField
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.dagger.Injector
import de.miratix.extensions.formattedWithResource
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.ui.activities.mission.TaskDescriptionItem
import de.miratix.ui.activities.mission.TaskItem
import de.miratix.ui.viewmodels.ViewModelWithBundle

class ApiTaskListViewModel(val bundle: Bundle) : ViewModelWithBundle(), HasDataService {
    /**
     * If the key is absent, the report is null and setupViewModel sets nothing.
     */
    private val apiReport: ReportModel? = bundle["apiReport"] as ReportModel?

    val observablePatient: ObservableField<PatientModel?> = ObservableField(
        Injector.applicationComponent?.dataService()?.getPatientById(apiReport?.patientId?.get())
    )
    val taskItems: ObservableField<List<IListItem>> = ObservableField()
    val headerText: ObservableField<String> = ObservableField("")

    /**
     * Builds one TaskDescriptionItem, followed by one TaskItem for each task with a non-null
     * status, in task order. For example, a report with three tasks where one has no status yields
     * three rows.
     */
    fun setupViewModel(context: Context) {
        val items = mutableListOf<IListItem>()
        apiReport?.run {
            headerText.set(createdAt?.get()?.toDate().formattedWithResource(context, R.string.patient_care_report))

            items.add(TaskDescriptionItem(this))

            // If the task list is null, only the description row is shown.
            tasks?.get()
                ?.filter { it.status?.get() != null }
                ?.forEach {
                    items.add(TaskItem(it))
                }

            taskItems.set(items)
        }
    }

    /**
     * Pops the current destination of the nav controller that owns the clicked view.
     */
    fun onBackClicked(view: View) {
        Navigation.findNavController(view).popBackStack()
    }
}
