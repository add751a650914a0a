/*
 * Holds the state behind the task list screen: the report id, the tour and reports taken from the
 * mission view model, a header text and the list items. setupViewModel must run before the list is
 * used; it loads the report, formats the header and fills taskItems. Clicking a task with status 0
 * while the tour is in progress asks for confirmation. After that it sets the status to 1 locally
 * and sends the task to the backend. The list is then rebuilt from the stored report.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.databinding.ObservableField
import androidx.navigation.Navigation

import de.miratix.Backend_
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.dagger.Injector
import de.miratix.extensions.formattedWithResource
import de.miratix.extensions.state
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.ReportTaskModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasUserService
import de.miratix.service.filterDependingOn
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.viewmodels.ViewModelWithBundle

import org.joda.time.DateTime

import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class TaskListViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasUserService, HasDataService {

    /**
     * Null when no bundle was given; with a bundle but no such key, getLong yields 0.
     */
    val reportId: Long?
    var observableTour = ObservableField<TourModel>()
    /**
     * Replaced by reference in setupViewModel, so afterwards this view model and the mission view
     * model share the same observable objects.
     */
    var observableReports = ObservableField<List<ObservableField<ReportModel>>>()
    var selectedReport = ObservableField<ReportModel>()
    val taskItems = ObservableField<List<IListItem>>()
    val headerText = ObservableField("")

    init {
        reportId = bundle?.getLong(ARGUMENT_KEY_REPORT_ID)
    }

    /**
     * The list is reloaded from the stored report when the update completes or fails, so a
     * failed update no longer shows the status changed locally.
     */
    private var updateObserver = object : Observer<Any?> {
        override fun onCompleted() {
            refreshTaskList()
        }

        override fun onError(e: Throwable) {
            refreshTaskList()
        }
        override fun onNext(s: Any?) {}
    }

    fun setupViewModel(context: Context,missionViewModel: MissionViewModel) {
        observableTour = missionViewModel.observableTour
        observableReports = missionViewModel.observableReports
        // Looked up by reportId; a missing report leaves selectedReport empty, and the header then
        // formats a null date.
        selectedReport.set(Injector.applicationComponent?.dataService()?.getReportsById(reportId))
        headerText.set(selectedReport.get()?.createdAt?.get()?.toDate().formattedWithResource(context, R.string.patient_care_report))
        refreshTaskList()
    }

    /**
     * Reacts only when every check passes: the item is a TaskItem, its task status is 0 and the
     * tour state is IN_PROGRESS. Any other click does nothing.
     */
    val itemCallback = object : ItemCallback {
        override fun onClick(item: IListItem, view: View) {
            if (item is TaskItem) {
                if (item.observableTask.get()?.status?.get() == 0) {
                    if (observableTour.get()?.state() == ItemState.IN_PROGRESS) {
                        AlertDialogHelper.showAlert(view.context, view.context.getString(R.string.dialog_header_edit_task), view.context.getString(R.string.dialog_message_edit_task)) {
                            // Uses the report's self link when present, otherwise builds one from
                            // the API base URL, the carereport_entry path and the report uuid;
                            // both forms end in /rpc, e.g. self ".../r1" becomes ".../r1/rpc".
                            val updateUri: String = if (selectedReport.get()?.self?.get() == null) {
                                Injector.applicationComponent?.userService()?.apiBaseUrl + "carereport_entry/" + selectedReport.get()?.uuid?.get() + "/rpc"
                            } else {
                                selectedReport.get()?.self?.get() + "/rpc"
                            }
                            // The task is changed in memory before the request, recording status
                            // 1, the current time and the signing user (empty if unknown).
                            item.observableTask.get()?.status?.set(1)
                            item.observableTask.get()?.lastModified?.set(DateTime.now())
                            item.observableTask.get()?.lastModifiedHz?.let {
                                it.set(Injector.applicationComponent?.userService()?.currentUser?.sign
                                        ?: "")
                            }
                            val bBackend = Backend_.getInstance_(view.context)
                            // The request runs on a new thread and its results arrive on the main
                            // thread, where the error toast and the list rebuild touch the UI.
                            bBackend.miraTixService
                                    .updateItem(null, updateUri, item.observableTask.get() as IModel?)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnError { Toast.makeText(view.context, view.context.getString(R.string.error_msg_an_error_has_occurred), Toast.LENGTH_LONG).show() }
                                    .subscribe(updateObserver)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the items from the data service rather than from the in-memory tasks. The
     * description item always comes first, even when no report is found. Tasks whose status is
     * null are dropped before filterDependingOn picks the rest; with statuses [0, null, 1], only
     * two tasks are passed on.
     */
    private fun refreshTaskList() {
        val foundReport = Injector.applicationComponent?.dataService()?.getReportsById(reportId)
        val items = mutableListOf<IListItem>()
        items.add(TaskDescriptionItem(foundReport))
        foundReport?.tasks?.get()?.apply {
            val tasksToSort = mutableListOf<ReportTaskModel>()
            forEach {
                if (it.status?.get() != null) {
                    tasksToSort.add(it)
                }
            }
            tasksToSort.filterDependingOn()?.forEach {
                items.add(TaskItem(it))
            }
        }
        taskItems.set(items)
    }

    /**
     * Returns to the previous destination in the navigation graph.
     */
    fun onBackClicked(view: View) {
        Navigation.findNavController(view).popBackStack()
    }
}
