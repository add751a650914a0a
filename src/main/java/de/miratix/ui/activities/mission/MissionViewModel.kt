/*
 * Loads one mission and the patient, tour, vital values, min/max limits and reports that belong to
 * it from the data service, keyed by a mission id taken from the bundle's "hashMap" extra. Views
 * bind to the ObservableFields, which refreshData fills when the model is built. A listener on the
 * vital values list recomputes the alert count each time that list is replaced. saveReport fills
 * the shared new-report instance and sends it to the backend; on success it adds the report to the
 * list, clears the instance and raises navigateBack. saveData copies the edited vital values into
 * the patient and the patient into the mission, then saves the mission.
 */
package de.miratix.ui.activities.mission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.viewpager2.widget.ViewPager2
import de.miratix.Backend_
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.dagger.Injector
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.areVitalValuesCorrect
import de.miratix.extensions.safeUnbox
import de.miratix.net.Endpoint
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasUserService
import de.miratix.service.dataService
import de.miratix.service.userService
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.EXTRA_NAME
import de.miratix.ui.EXTRA_PATIENT
import de.miratix.ui.EXTRA_TYPE
import de.miratix.ui.activities.AddNewValueActivity_
import de.miratix.ui.adapters.ViewPagerAdapter
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.viewmodels.ViewModelWithBundle
import java.util.HashMap
import java.util.UUID
import org.joda.time.DateTime
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MissionViewModel(val bundle: Bundle?): ViewModelWithBundle(), HasDataService, HasUserService {

    /**
     * The bundle must hold a HashMap under "hashMap" with a Long at EXTRA_ID. A null bundle, a
     * missing map or a missing entry makes the cast throw while the object is being built.
     */
    private val missionId: Long = (bundle?.get("hashMap") as HashMap<*, *>)[EXTRA_ID] as Long

    /**
     * Assigned from outside; until then updateCategoryPager refreshes nothing.
     */
    var viewpager: ViewPager2? = null

    /**
     * True while the service-item list is shown and false for the vital values list; addNewValue
     * and onMissionContainerClicked rely on it.
     */
    val isMissionListContainer: ObservableField<Boolean> = ObservableField(true)
    val observableMission: ObservableField<MissionModel> = ObservableField()
    val observablePatient: ObservableField<PatientModel> = ObservableField()
    val observableVitalValues: ObservableField<List<ObservableField<DocumentationVitalValuesModel>>> = ObservableField()
    val observableReports: ObservableField<List<ObservableField<ReportModel>>> = ObservableField()

    val observableVitalMinMax: ObservableField<List<ObservableField<DocumentationMinMaxModel>>> = ObservableField()
    val observableTour: ObservableField<TourModel> = ObservableField()
    /**
     * Holds how many vital values fail areVitalValuesCorrect against the current limits, and is
     * kept up to date by updateVitalValueCount.
     */
    val observableDocumentationAlertCount: ObservableField<Int> = ObservableField(0)

    // Any assignment clears the shared new-report instance
    var newReportModel: ObservableField<ReportModel>?
        get() { return NewReport.getInstance() }
        set(value) { NewReport.reportInstance = null }

    /**
     * Both observers are assigned in init after refreshData; saveReport subscribes the first one
     * and saveData the second.
     */
    private var saveReportObserver: Observer<Any>
    private var updateObserver: Observer<Any>

    /**
     * Set to true once a report has been saved, so the observing view can leave the report screen.
     */
    val navigateBack: MutableLiveData<Boolean> = MutableLiveData(false)

    // Counts vital values that lie outside the patient's min/max limits
    private fun updateVitalValueCount() {
        // If the vital values list is null, count is never called and the field is set to null. A
        // null limits list is checked as an empty list.
        observableDocumentationAlertCount.set(observableVitalValues.get()?.count {
            it.get()?.let { vitalValue ->
                !vitalValue.areVitalValuesCorrect(observableVitalMinMax.get()?.mapNotNull{ min -> min.get() }?: listOf())
            }.safeUnbox()
        })
    }

    init {
        // The listener is registered before refreshData, so replacing the list there can already
        // update the alert count.
        observableVitalValues.addOnPropertyChanged({
            updateVitalValueCount()
        })

        refreshData()

        saveReportObserver = object : Observer<Any> {
            override fun onNext(model: Any?) {
                model?.let {
                    // The list is copied, the saved report is added, and the copy is sorted newest
                    // createdAt first. For example, reports from day 1 and day 3 plus a new one
                    // from day 5 end up ordered 5, 3, 1. A null list stays null.
                    observableReports.set(observableReports.get()?.toMutableList()?.also {
                        it.add(ObservableField(model as ReportModel))
                        it.sortByDescending { report ->
                            report.get()?.createdAt?.get()
                        }
                    })
                    // Notifies bindings again so the report list is redrawn.
                    observableReports.notifyChange()
                    // Any assignment runs the setter, which clears NewReport.reportInstance; the
                    // next report therefore starts from a new instance.
                    newReportModel = null
                    navigateBack.value = true
                }
            }

            override fun onCompleted() {}

            // Errors are already reported to the user by the doOnError toast in saveReport.
            override fun onError(e: Throwable) {

            }
        }

        updateObserver = object : Observer<Any> {
            override fun onNext(model: Any?) {}
            override fun onCompleted() {}

            override fun onError(e: Throwable) {}
        }

    }

    fun onMissionContainerClicked() {
        // The count is recomputed before the view switches, so the badge matches the current
        // limits.
        updateVitalValueCount()
        // A null value stays null, because the not() call is skipped.
        isMissionListContainer.set(isMissionListContainer.get()?.not())
    }

    fun addNewValue(context: Activity, navController: NavController) {
        if (isMissionListContainer.safeUnbox()) {
            val bundle = HashMap<String, Any>()
            val intent = Intent(context, AddNewValueActivity_::class.java)

            bundle[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_SERVICE_ITEM_LIST
            bundle[EXTRA_ID] = missionId
            // The cast throws if the patient or its id is null.
            bundle[EXTRA_PATIENT] = observablePatient.get()?.getId() as Long
            bundle[EXTRA_NAME] = "Leistung hinzuf\u00fcgen"
            intent.putExtra("hashMap", bundle)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)

        } else {
            // A null vitalValueId is passed to the details destination.
            navController.navigate(R.id.action_vital_values_list_to_vital_values_details, bundleOf("vitalValueId" to null))
        }
    }

    fun createNewReport(context: Activity, navController: NavController) {
        navController.navigate(R.id.action_report_overview_list_to_create_report_pager)
    }

    fun showChart(context: Activity, navController: NavController) {
        navController.navigate(
            R.id.action_mission_list_to_vital_values_chart,
            bundleOf("patientId" to observablePatient.get()?.getId())
        )
    }

    /**
     * All of the following work runs inside the dialog helper's callback.
     */
    fun saveReport(context: Activity, navController: NavController) {
        AlertDialogHelper.showAlert(
            context,
            context.getString(R.string.dialog_header_save_report),
            context.getString(R.string.dialog_message_save_report)
        ) {
                val patientId = observablePatient.get()?.id?.let {
                    it.get()
                }

                // Used to build self as base, then uuid, then "rpc"; for uuid "abc" the result is
                // "<base>/abc/rpc".
                val baseUrl = Backend_.getInstance_(context).miraTixService.miraTixConfiguration.getUrlByType(Endpoint.REPORT_ENTRIES)

                // Each access reads NewReport.getInstance() again, so every field is written to
                // whatever instance that call returns at that moment.
                newReportModel?.get()?.patientId = ObservableField(patientId)
                newReportModel?.get()?.self =
                    ObservableField("$baseUrl/${newReportModel?.get()?.uuid?.get()}/rpc")
                newReportModel?.get()?.tourId = ObservableField(observableMission.get()?.tourId?.get())
                newReportModel?.get()?.createdAt = ObservableField(DateTime.now())
                newReportModel?.get()?.updatedAt = ObservableField(DateTime.now())
                newReportModel?.get()?.updatedBy = ObservableField(userService?.currentUser?.id)
                newReportModel?.get()?.createdHz = ObservableField(userService?.currentUser?.sign)

                // Only tasks with a status get a fresh uuid
                newReportModel?.get()?.tasks?.get()?.filter {
                    it.status?.get() != null
                }?.map {
                    it.uuid = ObservableField(UUID.randomUUID().toString())
                }

                // The request runs on a new thread and its results arrive on the main thread. On
                // failure a toast is shown before the error reaches saveReportObserver.onError.
                Backend_.getInstance_(context).miraTixService.addNewItem(null, null, newReportModel?.get())
                    ?.subscribeOn(Schedulers.newThread())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.doOnError { Toast.makeText(context, context.getString(R.string.error_msg_an_error_has_occurred), Toast.LENGTH_LONG).show() }
                    ?.subscribe(saveReportObserver)
        }
    }

    /**
     * Every field is read first and assigned afterwards. A null mission or patient cascades into
     * null ids and lists, which are passed to the lookups and set as null.
     */
    fun refreshData() {
        val mission: MissionModel? = dataService?.getMissionsById(missionId)

        val patientId = mission?.patient?.get()?.getId()
        val tourId = mission?.tourId?.get()

        val patient: PatientModel? = dataService?.getPatientById(patientId)
        val vitalValues = patient?.documentationVitalValues?.get()?.map {
            ObservableField(it)
        }?.toMutableList()
        val vitalMinMax = patient?.documentationMinMax?.get()?.map {
            ObservableField(it)
        }
        val reports = patient?.documentationReports?.get()?.map {
            ObservableField(it)
        }?.toMutableList()
        val tour: TourModel? = dataService?.getTourById(tourId)

        observableMission.set(mission)
        observablePatient.set(patient)
        // The limits are set before the vital values, so the count triggered by the vital values
        // listener uses the new limits.
        observableVitalMinMax.set(vitalMinMax)
        observableVitalValues.set(vitalValues)
        observableReports.set(reports)
        observableTour.set(tour)
    }

    fun saveData(context: Activity) {
        // The patient's vital values are overwritten with the current contents of the observable
        // list, including null entries.
        observablePatient.get()?.let {
            it.documentationVitalValues?.apply {
                set(observableVitalValues.get()?.map {
                    it.get()
                })
            }
        }

        observableMission.get()?.let {
            it.patient?.apply {
                set(observablePatient.get())
            }
        }

        // The whole mission, with its patient attached, is saved under missionId. updateObserver
        // ignores every result, and failures only show a toast.
        Backend_.getInstance_(context).miraTixService.saveItems(missionId, observableMission.get())
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Toast.makeText(context, context.getString(R.string.error_msg_an_error_has_occurred), Toast.LENGTH_LONG).show() }
            .subscribe(updateObserver)
    }

    fun updateCategoryPager() {
        // Every page except the current one is redrawn. Any exception, such as a failed cast when
        // the viewpager or adapter is null, is swallowed.
        try {
            (viewpager?.adapter as ViewPagerAdapter).fragments.forEachIndexed { i, fragment ->
                if (i != viewpager?.currentItem)
                    viewpager?.adapter?.notifyItemChanged(i)
            }
        } catch (e: Exception) {
        }
    }
}
