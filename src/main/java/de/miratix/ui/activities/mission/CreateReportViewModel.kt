/*
 * Backs the report creation screen: it builds one category page fragment per report category from
 * the data service at construction. setupViewModel then ties it to the mission view model, gives
 * the pending report a new UUID and formats the header from its creation date. The back action
 * asks for confirmation only while a pending report exists.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import de.miratix.R
import de.miratix.dagger.Injector
import de.miratix.extensions.formattedWithResource
import de.miratix.rx.observable.ReportModel
import de.miratix.service.HasDataService
import de.miratix.service.dataService
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.viewmodels.ViewModelWithBundle

import java.util.UUID

class CreateReportViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasDataService {
    var missionViewModel: MissionViewModel? = null
    var observableReports: ObservableField<List<ObservableField<ReportModel>>> = ObservableField()
    val categoryFragments = mutableListOf<Fragment>()
    val headerText = ObservableField("")

    init {
        // If the data service or its category list is null, no pages are added and the pager stays
        // empty.
        dataService?.getReportCategories()?.let {
            for (cat in it) {
                categoryFragments.add(
                    ReportCategoryFragment.getInstance(
                        cat.getId(),
                        cat.name,
                        cat.color?.get()
                    )
                )
            }
        }
    }

    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        this.missionViewModel = missionViewModel
        observableReports = missionViewModel.observableReports
        // A new UUID is assigned on every call, so each inflation of the pager view gives the
        // pending report a fresh id.
        missionViewModel.newReportModel?.get()?.uuid = ObservableField(UUID.randomUUID().toString())
        headerText.set(
            missionViewModel.newReportModel?.get()?.createdAt?.get()?.toDate().formattedWithResource(
                context,
                R.string.patient_care_report
            )
        )
    }

    fun onBackClicked(view: View) {
        if (missionViewModel?.newReportModel != null) {
            // Confirming drops the pending report and leaves the screen; the else branch does the
            // same with no dialog.
            AlertDialogHelper.showAlert(
                view.context,
                view.context.getString(R.string.dialog_header_dismiss_report),
                view.context.getString(R.string.dialog_message_dismiss_report),
                {
                    missionViewModel?.newReportModel = null
                    Navigation.findNavController(view).popBackStack()
                }
            )
        } else {
            missionViewModel?.newReportModel = null
            Navigation.findNavController(view).popBackStack()
        }
    }
}
