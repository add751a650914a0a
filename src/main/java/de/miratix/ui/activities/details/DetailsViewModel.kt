/*
 * Drives a details screen for tours and missions. setArguments reads the screen's name, type, id
 * and self link from an intent extra map, and requestItems loads data for that id and type.
 * itemsObserver turns each emitted value into list items and sets the button panels according to
 * the screen type. The model field keeps the last emitted value, and saveItems,
 * onMissionStateClicked and onNavigateClicked reuse it, so those calls need a prior emission.
 * setArguments must run before anything else, because context and backend are assigned only there
 * and every call goes through them with null-safe access.
 */
package de.miratix.ui.activities.details

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.miratix.Backend_
import de.miratix.IBackend
import de.miratix.R
import de.miratix.business.ActivityTypes
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.business.OverviewListItem
import de.miratix.business.factory.DataListFactory
import de.miratix.business.helper.StateHelper
import de.miratix.dagger.Injector
import de.miratix.dataaccess.MissionType
import de.miratix.extensions.fromDatePicker
import de.miratix.extensions.toJson
import de.miratix.extensions.hasButton
import de.miratix.extensions.canStart
import de.miratix.extensions.canStop
import de.miratix.extensions.canSync
import de.miratix.net.business.ApiLinkList
import de.miratix.net.business.JTour
import de.miratix.net.http.auth.AuthenticationHeader
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasHttpService
import de.miratix.service.HasLoggingService
import de.miratix.service.HasPreferencesService
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.EXTRA_NAME
import de.miratix.ui.EXTRA_SELF
import de.miratix.ui.EXTRA_TYPE
import de.miratix.ui.activities.AddNewValueActivity_
import de.miratix.ui.activities.handover.HandoverActivity
import de.miratix.ui.activities.mission.MissionActivity
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.utils.LocationUtils
import de.miratix.ui.utils.NetworkUtils
import de.miratix.ui.viewmodels.ViewModelWithBundle
import java.util.Calendar
import java.util.HashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds screen state in observable fields that the layout binds to, and reports failures through
 * errorMessage.
 */
class DetailsViewModel : ViewModelWithBundle(),
    HasHttpService, HasDataService,
    HasLoggingService, HasPreferencesService {

    /**
     * name, id, selfRpc and type come only from the intent map in setArguments; without an intent
     * they stay null, and the id checks below then return early.
     */
    private var name: String? = null
    private var id: Long? = null
    private var selfRpc: String? = null
    private var type: ActivityTypes? = null
    /**
     * The last value emitted to itemsObserver, typed Any because the service may emit a single
     * model or a list; later casts assume it is an IModel or MissionModel.
     */
    private var model: Any? = null

    /**
     * Stored from setArguments and used for strings, dialogs and starting activities; every use
     * tolerates null except the Toast call.
     */
    private var context: Context? = null
    val gson: Gson = GsonBuilder().create()
    private var backend: IBackend? = null

    /**
     * Bound state read by the details layout; each set call pushes a change to the binding.
     */
    val detailsItems = ObservableField<List<IListItem>>(emptyList())
    val activityModel = ObservableField(DetailsModel())
    val isButtonPanelVisible = ObservableField<Boolean>(false)
    val isTourButtonPanelVisible = ObservableField<Boolean>(false)
    val isAddNewEntryVisible = ObservableField<Boolean>(false)
    val isButtonSetTourStateVisible = ObservableField<Boolean>(false)
    val isButtonStartNavigationVisible = ObservableField<Boolean>(false)
    val isButtonSetMissionStateVisible = ObservableField<Boolean>(false)
    val isLoading = ObservableField(false)
    val lastSync = ObservableField<DateTime>()
    val observableTour = ObservableField<TourModel>()
    val missionStateButtonText = ObservableField("")
    val tourStateButtonText = ObservableField("")
    /**
     * Filled with postValue by both observers, which works whichever thread the error arrives on.
     */
    val errorMessage = MutableLiveData<String>()

    /**
     * Must be called before requestItems or any click handler, since it assigns the context and
     * backend that all of them use.
     */
    fun setArguments(intent: Intent?, context: Context) {
        this.context = context
        this.backend = Backend_.getInstance_(context)

        intent?.let { intent ->
            @Suppress("UNCHECKED_CAST")
            val hashMap = intent.extras?.get("hashMap") as HashMap<String, Any>
            // The intent must carry a "hashMap" extra, because this cast to a non-null HashMap
            // throws when the extra is absent; each entry may be missing and then becomes null.
            name = hashMap[EXTRA_NAME] as String?
            type = hashMap[EXTRA_TYPE] as ActivityTypes?
            id = hashMap[EXTRA_ID] as Long?
            selfRpc = hashMap[EXTRA_SELF] as String?
            activityModel.get()?.toolBarTitle = name
            // Changing toolBarTitle inside the held DetailsModel leaves the field's reference
            // unchanged, so the binding is only told about the change through this explicit
            // notify.
            activityModel.notifyChange()
        }
    }

    /**
     * The coroutine only wraps the subscription: the query runs on a new Rx thread, results arrive
     * on the main thread in itemsObserver, and nothing happens when backend is null.
     */
    fun requestItems() {
        viewModelScope.launch {
            backend?.miraTixService?.getDataByIdAndType(id, type)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(itemsObserver)
        }
    }

    /**
     * Opens the next screen for a tapped row, forwarding the same extra map layout that
     * setArguments reads.
     */
    fun navigateToNextActivity(listItem: OverviewListItem) {
        val hashMap = HashMap<String, Any>()

        // Handover and mission service rows get their own screens; every other navigation type
        // reopens this details screen.
        val intent = when (listItem.navigation) {
            ActivityTypes.EXTRA_TYPE_HANDOVER -> Intent(context, HandoverActivity::class.java)
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS_SERVICE -> Intent(context, MissionActivity::class.java)
            else -> Intent(context, DetailsActivity::class.java)
        }

        // The child receives the row's own id and navigation type but inherits this screen's self
        // link.
        hashMap[EXTRA_TYPE] = listItem.navigation as Any
        hashMap[EXTRA_ID] = listItem.item.id
        hashMap[EXTRA_SELF] = selfRpc ?: ""
        // The name falls back in order: row name, then this screen's name, then an empty string;
        // for example, a row with no name on a screen named "Tour 3" passes "Tour 3".
        hashMap[EXTRA_NAME] = listItem.item.name ?: name ?: ""
        intent.putExtra("hashMap", hashMap)
        context?.startActivity(intent)
        // The slide animation applies only when the context is an Activity, because
        // overridePendingTransition exists only there.
        context?.let {
            if (it is Activity) {
                it.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }

    /**
     * Shared by requestItems, updateDataBase, updateItem and onMissionStateClicked, so every
     * update result replaces model and redraws both the list and the button bar.
     */
    private val itemsObserver: Observer<Any> = object : Observer<Any> {
        override fun onCompleted() {}
        override fun onError(e: Throwable) {
            errorMessage.postValue(
                context?.getString(
                    R.string.error_msg_an_error_has_occurred
                )
            )
        }
        override fun onNext(modelOrList: Any) {
            model = modelOrList
            // The list is rebuilt only while a context is present, but the button bar is set up in
            // either case.
            context?.let { context -> detailsItems.set(DataListFactory.getItemsByType(context, name, model, type)) }
            setupButtonBar(modelOrList)
        }
    }

    /**
     * Only three screen types get button panels; for any other type the visibility flags keep
     * their previous values.
     */
    private fun setupButtonBar(model: Any) {
        when (type) {
            // For the mission service type the emitted value must be a MissionModel, otherwise
            // this cast throws inside onNext.
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS_SERVICE -> setupMissionDetailsView(model as MissionModel)
            ActivityTypes.EXTRA_TYPE_PREPARE_TOUR -> setupPrepareTourView()
            ActivityTypes.EXTRA_TYPE_TOUR_MISSIONS -> setupMissionListView()
            else -> return
        }
    }

    /**
     * Reads the tour from local data by id instead of from the emitted value, so the panel
     * reflects the stored tour and its last sync time.
     */
    private fun setupPrepareTourView() {
        if (id == null) return
        val tour = backend?.miraTixService?.dataService?.getTourById(id)
        observableTour.set(tour)
        lastSync.set(tour?.lastSync?.get())
        tour?.let { tourModel ->
            isButtonPanelVisible.set(false)
            val hasButton = tourModel.hasButton()
            isTourButtonPanelVisible.set(hasButton)
            isButtonSetTourStateVisible.set(hasButton)
            // The checks run in order, so a tour that could both start and stop gets the start
            // label; when none applies the button text is empty.
            tourStateButtonText.set(
                when {
                    tourModel.canStart() -> context?.getString(R.string.button_start_tour)
                    tourModel.canStop() -> context?.getString(R.string.button_stop_tour)
                    tourModel.canSync() -> context?.getString(R.string.button_sync_tour)
                    else -> ""
                }
            )
        }
    }

    /**
     * The add-entry button is shown only for a tour that has started and not yet ended; this
     * method never hides it again.
     */
    private fun setupMissionListView() {
        if (id == null) return
        backend?.miraTixService?.dataService?.getTourById(id)
            ?.let { tourModel ->
                if (tourModel.start.get() == null || tourModel.end.get() != null) return

                isAddNewEntryVisible.set(true)
        }
    }

    /**
     * The tour is looked up through the mission's tourId, and if no tour is found none of the
     * flags or texts change.
     */
    private fun setupMissionDetailsView(missionModel: MissionModel) {
        backend?.miraTixService?.dataService?.getTourById(missionModel.tourId.get())
            ?.let { tourModel ->
                val state = StateHelper.getStateForMission(missionModel)

                isButtonPanelVisible.set(true)
                isTourButtonPanelVisible.set(false)
                // Navigation is offered only for pending missions that are not of the special
                // type.
                isButtonStartNavigationVisible.set(state == ItemState.PENDING && missionModel.type.get() != MissionType.MISSION_TYPE_SPECIAL)
                // The mission state button is shown while the mission is not finished and its
                // tour has started.
                isButtonSetMissionStateVisible.set(state != ItemState.FINISHED && tourModel.start.get() != null)

                // Any state other than in progress, including pending, gets the start label.
                missionStateButtonText.set(
                    if (state == ItemState.IN_PROGRESS) context?.getString(R.string.btn_stop_mission)
                    else context?.getString(R.string.btn_start_mission)
                )
        }
    }

    /**
     * Public entry point for saving an edited model; the service result re-renders the screen
     * through itemsObserver.
     */
    fun updateDataBase(model: IModel) {
        backend?.miraTixService?.updateItem(id, selfRpc, model)
            ?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(itemsObserver)
    }

    /**
     * A MissionModel is saved first, with updateObserver ignoring the result; then, for any model
     * type, the service item entry screen opens for model.id. The save runs asynchronously, so
     * that screen can open before it completes.
     */
    fun addNewItem(model: IModel) {
        if (model is MissionModel) {
            backend?.miraTixService?.saveItems(id, model)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(updateObserver)
        }

        val hashMap = HashMap<String, Any>()
        val intent = Intent(context, AddNewValueActivity_::class.java)
        hashMap[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_SERVICE_ITEM_LIST
        hashMap[EXTRA_ID] = model.id
        hashMap[EXTRA_NAME] = ""
        intent.putExtra("hashMap", hashMap)
        context?.startActivity(intent)
        context?.let {
            if (it is Activity) {
                it.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }

    /**
     * Saves the last emitted model under the screen id; if nothing has been emitted yet, model is
     * null at this point.
     */
    fun saveItems() {
            backend?.miraTixService?.saveItems(id, model)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(updateObserver)
    }

    /**
     * Drops every emitted value, so saves made through it do not refresh the list; only errors
     * reach the screen.
     */
    private val updateObserver: Observer<Any> = object : Observer<Any> {
        override fun onCompleted() {}
        override fun onError(e: Throwable) {
            errorMessage.postValue(
                context?.getString(
                    R.string.error_msg_an_error_has_occurred
                )
            )
        }
        override fun onNext(modelOrList: Any) {}
    }

    /**
     * Same update path as updateDataBase, used internally for tour state changes.
     */
    private fun updateItem(model: IModel) {
        backend?.miraTixService?.updateItem(id, selfRpc, model)
            ?.subscribeOn(Schedulers.newThread())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(itemsObserver)
    }

    /**
     * Picks one tour action after two guards: ask for an end time for a running tour, upload a
     * finished tour, or hand an unstarted tour to updateItem.
     */
    fun onTourStateClicked() {
        if (id == null) return

        backend?.miraTixService?.dataService?.getTourById(id)
            ?.let { tourModel ->
                if (backend?.miraTixService?.hasRunningTour(tourModel.id?.get()) == true && !tourModel.canSync()) {
                    AlertDialogHelper.showSimpleAlert(context, context?.getString(R.string.message_finish_running_tour))
                    return
                }
                // Any running mission on this tour blocks every tour action, so a mission must be
                // stopped before the tour is stopped or uploaded.
                if (backend?.miraTixService?.hasRunningMission(tourModel.id?.get(), null) == true) {
                    AlertDialogHelper.showSimpleAlert(context, context?.getString(R.string.message_finish_running_mission_for_running_tour))
                    return
                }
                // Started and not yet ended: the date dialog leads to onConfirm with either the
                // current time or a time chosen in showDateTimePicker.
                if (tourModel.start.get() != null && tourModel.end.get() == null) {
                    AlertDialogHelper.showDateAlert(context,  context?.getString(R.string.dialog_header_stop_tour),
                        context?.getString(R.string.dialog_message_stop_tour),
                        confirmDateSelectionCallback
                    )
                } else if (tourModel.start.get() != null && tourModel.end.get() != null) {
                    // Upload the finished tour, then its care reports and handover protocols
                    viewModelScope.launch {
                        // The network check runs only when a context exists; without one the
                        // upload is still attempted.
                        context?.let {
                            if (!NetworkUtils.isNetworkAvailable(it)) {
                                isLoading.set(false)
                                AlertDialogHelper.showSimpleAlert(it, "Derzeit besteht keine Internetverbindung.")
                                return@launch
                            }
                        }
                        // isLoading is reset on success, on failure and when the network check
                        // fails.
                        isLoading.set(true)
                        try {
                            // Cancels the background sync job before uploading, through a fresh
                            // Backend_ lookup instead of the stored backend field.
                            Backend_.getInstance_(context).miraTixService.cancelSyncJob()
                            val ownerUrl = backend?.config?.rootUrlForUser ?: ""
                            // The tour and its reports are selected by the screen id, but handover
                            // protocols are read without a tour filter, so all stored protocols
                            // are sent.
                            val tour = Injector.applicationComponent?.dataService()?.getTourById(id)?.toJson()
                            val missions = Injector.applicationComponent?.dataService()?.getReportsByTourId(id)?.toJson()
                            val handovers = Injector.applicationComponent?.dataService()?.getHandoverProtocols()?.toJson()
                            val authHeader = (backend?.config?.authenticationHeader ?: AuthenticationHeader(""))
                            // The endpoint list is fetched from the user's root URL; any link
                            // missing from the response becomes an empty string below.
                            val response = Injector.applicationComponent?.httpService()?.let { service ->
                                service.getSingle(ownerUrl, ApiLinkList::class.java)
                            }
                            val createTourEndpoint = response?.create_tour?: ""
                            val missionEndpoint = response?.sync_carereport ?: ""
                            val handoverEndpoint = response?.sync_handover_protocol ?: ""
                            val loggingService = Injector.applicationComponent?.loggingService()
                            loggingService?.logInfo(gson.toJson(tour))
                            val uploadedTour = Injector.applicationComponent?.httpService()?.let { httpService ->
                                httpService.post(createTourEndpoint, authHeader, tour, JTour::class.java)
                            }
                            loggingService?.logInfo(gson.toJson(uploadedTour))
                            // Reports and protocols are sent only when the server echoes the local
                            // tour id; this comparison is also true when both ids are null.
                            if (uploadedTour?.id == tour?.id) {
                                // Each report is posted in its own async on the IO dispatcher, and
                                // awaitAll waits for all of them and rethrows the first failure
                                // into the catch below.
                                withContext(Dispatchers.IO) {
                                    val jobs = missions?.map { mission ->
                                        async {
                                            loggingService?.logInfo(gson.toJson(mission))
                                            val response = Injector.applicationComponent
                                                ?.httpService()?.post(missionEndpoint, authHeader, mission, Any::class.java)
                                            loggingService?.logInfo(gson.toJson(response))
                                        }
                                    }
                                    jobs?.awaitAll()
                                }
                                // Protocols are posted only after every report has finished,
                                // following the same concurrent pattern.
                                withContext(Dispatchers.IO) {
                                    val jobs = handovers?.map { handover ->
                                        async {
                                            loggingService?.logInfo(gson.toJson(handover))
                                            val response = Injector.applicationComponent
                                                ?.httpService()?.post(handoverEndpoint, authHeader, handover, Any::class.java)
                                            loggingService?.logInfo(gson.toJson(response))
                                        }
                                    }
                                    jobs?.awaitAll()
                                }
                                // When the sync date update returns a tour, its lastSync is shown,
                                // the queue is reset and the tour panel is rebuilt, so the button
                                // label can change.
                                Injector.applicationComponent?.dataService()?.updateSyncDateForTour(uploadedTour?.id)?.let {
                                    lastSync.set(it.lastSync?.get())
                                    backend?.miraTixService?.resetQueue()
                                    setupPrepareTourView()
                                }
                            }
                            // The toast and the loading reset run whether or not the ids matched.
                            Toast.makeText(context, "Tour wurde erfolgreich übertragen.", Toast.LENGTH_SHORT).show()
                            isLoading.set(false)
                        } catch (e: Exception) {
                            (context as? Activity)?.takeIf { !it.isFinishing }?.let {
                                AlertDialogHelper.showSimpleAlert(context, "Bei der Übertragung ist ein Fehler aufgetreten. Bitte versuchen Sie es erneut.")
                            }
                            FirebaseCrashlytics.getInstance().recordException(e)
                            isLoading.set(false)
                        }
                    }
                } else {
                    // The remaining case is a tour without a start time, which is passed unchanged
                    // to updateItem.
                    updateItem(tourModel)
                }
        }
    }

    /**
     * Sends the last emitted model back as an update; if model is null or not an IModel, this cast
     * throws.
     */
    fun onMissionStateClicked() {
            backend?.miraTixService?.updateItem(id, selfRpc, model as IModel)
                ?.subscribeOn(Schedulers.newThread())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(itemsObserver)
    }

    /**
     * Stores the end time on the local tour, sends it as an update, then resets the vital values
     * filter date keyed by the tour id as a string.
     */
    private fun onConfirm(dateTime: DateTime) {
        if (id == null) return

        backend?.miraTixService?.dataService?.getTourById(id)
            ?.let { tourModel ->
                tourModel.end.set(dateTime)
                updateItem(tourModel)
                Injector.applicationComponent?.preferencesService()?.resetVitalValuesFilterDate(tourModel.id.get().toString())
            }
    }

    /**
     * Confirming uses the current time, while choosing a time opens the date and time pickers.
     */
    private val confirmDateSelectionCallback = object : AlertDialogHelper.ConfirmDateCallback  {
        override fun onConfirmClicked() { onConfirm(DateTime.now()) }
        override fun setDateTimeClicked() { showDateTimePicker() }
    }

    /**
     * Both the tour and the context must be present; otherwise no picker is shown.
     */
    private fun showDateTimePicker() {
        if (id == null || context == null) return

        backend?.miraTixService?.dataService?.getTourById(id)
            ?.let { tourModel ->
            context?.let { context ->
                val calendar = Calendar.getInstance()
                // Shared between the date and time callbacks: the date callback sets the day, and
                // the time callback adds the hour and minute.
                var selectedDate: DateTime? = null

                val dialog = DatePickerDialog(
                        context,
                        R.style.AppCompatAlertDialogStyle,
                        { _, year, month, day ->
                            selectedDate = DateTime().fromDatePicker(year, month, day)
                            // The time picker opens only after a date is chosen, in 24-hour format
                            // and preset to the time when the date dialog was created.
                            TimePickerDialog(context,
                                R.style.AppCompatAlertDialogStyle,
                                { _, hourOfDay, minuteOfHour ->
                                    selectedDate = selectedDate!!.withHourOfDay(hourOfDay).withMinuteOfHour(minuteOfHour)
                                    when {
                                        // The date picker limits only whole days, so times on the
                                        // edge days are checked here; for example, with a tour
                                        // started at 14:00, choosing 09:30 on the same day is
                                        // rejected with an alert.
                                        selectedDate!!.isBefore(tourModel.start?.get()) -> {
                                            AlertDialogHelper.showSimpleAlert(
                                                context,
                                                this.context?.getString(R.string.info_selected_date_before_start))
                                        }
                                        // A time later today than now is rejected as being in the
                                        // future; any time that passes both checks ends the tour
                                        // through onConfirm.
                                        selectedDate!!.isAfterNow -> {
                                            AlertDialogHelper.showSimpleAlert(
                                                context,
                                                this.context?.getString(R.string.info_selected_date_in_future)
                                            )
                                        }
                                        else -> onConfirm(selectedDate!!)
                                    }
                                },
                                calendar.get(Calendar.HOUR_OF_DAY),
                                calendar.get(Calendar.MINUTE),
                                true
                            ).show()
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                )

                // The earliest selectable day is the tour's start day, or today when the tour has
                // no start time.
                dialog.datePicker.minDate = (tourModel.start?.get()?.withTimeAtStartOfDay()
                    ?: DateTime().withTimeAtStartOfDay()).millis
                // The latest selectable day is today.
                dialog.datePicker.maxDate = DateTime.now().millis

                dialog.show()
            }
        }
    }

    /**
     * Offers patient or special mission creation, but only when no mission on this tour is
     * running.
     */
    fun onNewEntryClicked() {
        if (id == null) return

        backend?.miraTixService?.dataService?.getTourById(id)
            ?.let { tour ->
            if (backend?.miraTixService?.hasRunningMission(tour.id?.get(), null) == true) {
                AlertDialogHelper.showSimpleAlert(context, context?.getString(R.string.message_finish_running_mission))
                return
            }

            AlertDialogHelper.showAlert(
                context,
                context?.getString(R.string.dialog_title_add_mission),
                context?.getString(R.string.dialog_message_add_mission),
                context?.getString(R.string.dialog_button_patient),
                context?.getString(R.string.dialog_button_special),
                confirmAddMissionCallback
            )
        }
    }


    /**
     * Needs a prior emission holding a MissionModel; with no emission or another type, this cast
     * throws.
     */
    fun onNavigateClicked() {
        val missionModel = model as MissionModel
        // When no navigation intent can be built for the patient, an alert is shown instead of
        // starting an activity.
        val intent = LocationUtils.getNavigationIntentForPatient(missionModel.patient.get())
        if (intent == null){
            AlertDialogHelper.showSimpleAlert(context, context?.getString(R.string.dialog_message_no_address))
            return
        }

        context?.startActivity(intent)
    }

    /**
     * The positive button adds a patient mission and the negative button adds a special mission.
     */
    private val confirmAddMissionCallback = object : AlertDialogHelper.AlertDialogCallBack {
        override fun onPositiveClicked() { onAddPatientMissionSelected() }
        override fun onNegativeClicked() { onAddSpecialMissionSelected() }
    }

    /**
     * Opens the patient list for a new mission under this tour; id must be set, because the cast
     * to Long throws on null.
     */
    private fun onAddPatientMissionSelected() {
        val hashMap = HashMap<String, Any>()
        val intent = Intent(context, AddNewValueActivity_::class.java)
        hashMap[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_PATIENT_ITEM_LIST
        hashMap[EXTRA_NAME] = context?.getString(R.string.header_add_new_mission) ?: ""
        hashMap[EXTRA_SELF] = selfRpc ?: ""
        hashMap[EXTRA_ID] = id as Long
        intent.putExtra("hashMap", hashMap)
        context?.startActivity(intent)
        context?.let {
            if (it is Activity) {
                it.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }

    /**
     * Same as the patient case but with the special item list and header, and it also requires a
     * non-null id.
     */
    private fun onAddSpecialMissionSelected() {
        val hashMap = HashMap<String, Any>()
        val intent = Intent(context, AddNewValueActivity_::class.java)
        hashMap[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_SPECIAL_ITEM_LIST
        hashMap[EXTRA_NAME] = context?.getString(R.string.header_add_new_special_mission) ?: ""
        hashMap[EXTRA_SELF] = selfRpc ?: ""
        hashMap[EXTRA_ID] = id as Long
        intent.putExtra("hashMap", hashMap)
        context?.startActivity(intent)
        context?.let {
            if (it is Activity) {
                it.overridePendingTransition(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left
                )
            }
        }
    }
}
