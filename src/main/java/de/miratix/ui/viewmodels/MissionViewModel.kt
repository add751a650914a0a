/*
 * Drives a data-bound mission detail screen. It loads a mission and its tour from the backend,
 * builds the list items for the selected tab (mission services, patient data, vital signs or
 * notes) and exposes bindable flags that the layout reads to show the header, overlays and
 * buttons. Tab changes come from PatientHeaderViewModel through a callback into
 * onViewStateChanged, which swaps serviceItems and fires property notifications. Starting or
 * stopping a mission runs through onStateChangedClicked and onConfirm, which set or cancel the
 * end-of-mission alarm, send the mission to updateItem and refresh state in itemsObserver. Nothing
 * happens until setMissionModel has loaded a mission.
 */
package de.miratix.ui.viewmodels

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.preference.PreferenceManager
import de.miratix.Backend_
import de.miratix.R
import de.miratix.alarm.HasAlarmService
import de.miratix.business.ActivityTypes
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.business.ItemState.FINISHED
import de.miratix.business.ItemState.IN_PROGRESS
import de.miratix.business.ItemState.PENDING
import de.miratix.business.factory.DataListFactory
import de.miratix.business.helper.StateHelper
import de.miratix.dagger.Injector
import de.miratix.dataaccess.MissionType
import de.miratix.extensions.fromDatePicker
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.TourModel
import de.miratix.ui.EXTRA_ID
import de.miratix.ui.EXTRA_NAME
import de.miratix.ui.EXTRA_TYPE
import de.miratix.ui.ViewState
import de.miratix.ui.ViewState.MISSION
import de.miratix.ui.ViewState.PATIENT
import de.miratix.ui.ViewState.VITAL_VALUES_LIST
import de.miratix.ui.ViewState.VITAL_VALUES_OVERVIEW
import de.miratix.ui.activities.AddNewValueActivity_
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.utils.DateUtils
import de.miratix.ui.utils.LocationUtils
import de.miratix.ui.utils.StringUtils
import java.util.Calendar
import java.util.HashMap
import org.joda.time.DateTime
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * visibilityCallback receives whether the host should show its add action, clickCallback is handed
 * to the mission list items, and keyboardCallback runs on every tab switch.
 */
@Deprecated("")
class MissionViewModel(private val context: Context,
                       private val visibilityCallback: ((Boolean) -> Unit),
                       private val clickCallback: ((Int) -> Unit),
                       private val keyboardCallback: (() -> Unit)) : BaseObservable(), AlertDialogHelper.ConfirmDateCallback, HasAlarmService {
    /**
     * Holds the tab last reported by the header, or VITAL_VALUES_OVERVIEW while the overlay is
     * open. It stays null until the first tab change, and updateObserver then skips its rebuild.
     */
    private var viewState: ViewState? = null
    /**
     * Set by setMissionModel, and replaced whenever updateItem emits a MissionModel.
     */
    var missionModel: MissionModel? = null
        private set
    var tourModel: TourModel? =  null
        private set
    /**
     * Created once in setMissionItems. Later calls only refresh its start/stop text.
     */
    @get:Bindable
    var headerItem: PatientHeaderViewModel? = null
    /**
     * Every assignment notifies, so the bound list redraws even when the same items are rebuilt.
     */
    @get:Bindable
    var serviceItems: List<IListItem> = emptyList()
        private set(value){
            field = value
            notifyPropertyChanged(50)
        }
    /**
     * Recomputed by StateHelper at the end of each setMissionItems call. It picks the button icon
     * and the branch taken in onStateChangedClicked.
     */
    @get:Bindable
    var state: ItemState? = null

    @get:Bindable
    var notesItemViewModel: NotesItemViewModel? = null
    @get:Bindable
    var vitalValueOverviewViewModel: VitalValueOverviewViewModel? = null
    @get:Bindable
    var isVitalValueOverviewVisible = false
    @get:Bindable
    var isNotesItemVisible = false
    private val backend: Backend_

    /**
     * True only while the tour has a start but no end, the patient container is inactive and the
     * mission is not finished. Reading it also pushes the menu visibility to the host as a side
     * effect.
     */
    @get:Bindable
    val isFloatingButtonVisible: Boolean
        get(){
            val isVisible = tourModel?.start?.get() != null && !headerItem?.isPatientContainerActive!! && tourModel?.end?.get() == null && state != ItemState.FINISHED
            updateMenuItem(isVisible)
            return isVisible
        }
    /**
     * True for patient-type missions. It passes the inverse to updateMenuItem, so for a patient
     * mission the add action shows only in the vital-values list while in progress. For other
     * types the type check hides it.
     */
    @get:Bindable
    val isHeaderItemVisible: Boolean
        get(){
            val isVisible = missionModel?.type?.get() == MissionType.MISSION_TYPE_PATIENT
            updateMenuItem(!isVisible)
            return isVisible
        }

    /**
     * Because && short-circuits, isFloatingButtonVisible and its menu update run only for patient
     * missions. Its updateMenuItem call is then the last one to reach the host.
     */
    @get:Bindable
    val isNavigateButtonVisible: Boolean
        get(){
            return isHeaderItemVisible && isFloatingButtonVisible
        }


    @get:Bindable
    val buttonDrawable: Int? get(){
        return when(state){
            IN_PROGRESS -> R.drawable.ic_stop
            PENDING -> R.drawable.ic_play
            FINISHED -> R.drawable.ic_replay
            else -> null
        }

    }

    /**
     * Every data call below goes through this backend instance.
     */
    init {
        backend = Backend_.getInstance_(context)
    }

    val items: List<IListItem> get() = serviceItems

    /**
     * A null id leaves the current model untouched. The mission is fetched synchronously, then its
     * tour by the mission's tourId, before the items are built.
     */
    fun setMissionModel(id: Long?) {
        id ?: return

        this.missionModel = backend.miraTixService.dataService.getMissionsById(id)
        this.tourModel = backend.miraTixService.dataService.getTourById(missionModel!!.tourId.get())

        setMissionItems()
    }

    /**
     * Ignored until a mission is loaded. Notes visibility resets on each switch, so leaving NOTICE
     * hides the notes, while NOTICE itself reopens them with a fresh model. Other states keep the
     * current items.
     */
    private fun onViewStateChanged(viewState: ViewState){
        if(missionModel == null) return
        this.viewState = viewState
        isNotesItemVisible = false
        keyboardCallback()
        when (viewState) {
            MISSION -> {
                serviceItems = DataListFactory.getMissionItems(missionModel!!, clickCallback)
            }
            PATIENT -> {
                serviceItems = DataListFactory.getPatientDataItems(context, missionModel!!)
            }
            VITAL_VALUES_LIST -> {
                serviceItems = DataListFactory.getVitalSignItems(context, missionModel!!) { showVitalValueOverview(it) }
            }
            ViewState.NOTICE -> {
                showNotesItem();
            }
            else -> {}
        }
        // These notifications fire for every tab, including tabs whose items did not change.
        notifyPropertyChanged(35)
        notifyPropertyChanged(50)
        notifyPropertyChanged(17)
        notifyPropertyChanged(31)
    }

    /**
     * Returns to the vital-values list. Passing true lets the add action reappear while the
     * mission is in progress.
     */
    private fun closeVitalValueOverview(){
        isVitalValueOverviewVisible = false
        viewState = VITAL_VALUES_LIST
        updateMenuItem(true)
        notifyPropertyChanged(70)
        notifyPropertyChanged(71)
        notifyPropertyChanged(50)
    }

    /**
     * viewState is set to the overview before updateMenuItem(false), so neither clause in
     * updateMenuItem holds and the host hides its action while the overlay is open.
     */
    private fun showVitalValueOverview(vitalValuesModel: DocumentationVitalValuesModel){
        vitalValueOverviewViewModel = VitalValueOverviewViewModel(vitalValuesModel, state, missionModel?.patient?.get()?.documentationMinMax?.get())
        headerItem?.updateVitalSignOverviewContainer(vitalValuesModel.date.get())

        isVitalValueOverviewVisible = true
        viewState = VITAL_VALUES_OVERVIEW
        updateMenuItem(false)
        notifyPropertyChanged(71)
        notifyPropertyChanged(70)
    }

    /**
     * Builds a new notes model with the current state on every visit.
     */
    private fun showNotesItem(){
        notesItemViewModel = NotesItemViewModel(missionModel, state)
        isNotesItemVisible = true
        notifyPropertyChanged(35)
        notifyPropertyChanged(34)
    }

    private fun updateMenuItem(value: Boolean){
        // && binds tighter than ||, so this reads (value && IN_PROGRESS) || (VITAL_VALUES_LIST &&
        // IN_PROGRESS). Example: value false, viewState VITAL_VALUES_LIST, state IN_PROGRESS gives
        // true, and a patient mission then shows the action.
        val showButton = value && state == IN_PROGRESS || viewState == VITAL_VALUES_LIST && state == IN_PROGRESS
        visibilityCallback(showButton && missionModel?.type?.get() == MissionType.MISSION_TYPE_PATIENT)
    }

    fun onStateChangedClicked(view: View) {
        // Stops with an alert when the backend reports a running mission for this tour and mission
        // id.
        if(backend.miraTixService.hasRunningMission(missionModel?.tourId?.get(), missionModel?.id?.get())){
            AlertDialogHelper.showSimpleAlert(context, context.getString(R.string.message_finish_running_mission))
            return
        }
        if(state == PENDING) {
            val patient = missionModel?.patient?.get()
            if (patient != null) {
                // Reminder the configured number of minutes before the scheduled duration ends
                val minutes = PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.pref_notification_time_id), 5)
                // The scheduled duration is added as seconds. Example: duration 3600 and minutes 5
                // put the alarm 55 minutes from now. A null duration adds 0 seconds.
                val missionEnd = DateTime.now().plusSeconds(missionModel?.scheduled?.get()?.duration?.get()?.toInt() ?: 0).minusMinutes(minutes);
                val endTimeInMillis = missionEnd.millis;

                // Alarms are set only for scheduled durations over 300 seconds. The alarm text
                // names the patient and the scheduled start date and time.
                if ((missionModel?.scheduled?.get()?.duration?.get() ?: 0L) > 300L && endTimeInMillis != null) {
                    Injector.applicationComponent?.alarmService()?.setAlarm(context, endTimeInMillis, "Ihr Einsatz bei ${missionModel?.patient?.get()?.firstName?.get()} ${missionModel?.patient?.get()?.lastName?.get()} am ${missionModel?.scheduled?.get()?.begin?.get()?.toString("dd.MM.yyyy")} um ${missionModel?.scheduled?.get()?.begin?.get()?.toString("HH:mm")} Uhr endet bald.")
                }
            }
        }

        // Stopping goes through a dialog that calls back onConfirmClicked for "now" or
        // setDateTimeClicked for a chosen time. Starting and restarting confirm at once with the
        // current time.
        if (state == IN_PROGRESS) {
            AlertDialogHelper.showDateAlert(context,
                    context.getString(R.string.dialog_header_stop_mission),
                    context.getString(R.string.dialog_message_stop_mission), this)
        } else {
            onConfirmClicked()
        }
    }

    override fun onConfirmClicked(){
        onConfirm(DateTime.now())
    }

    override fun setDateTimeClicked(){
        showDateTimePicker()
    }

    /**
     * While the vital-value overlay is open, back goes to the header's overlay handler and false
     * tells the host to stay on this screen.
     */
    fun handleOnBackPressedAndCheckIfShouldGoBack(): Boolean {
        var shouldCommitBack = true
        if (isVitalValueOverviewVisible) {
            headerItem?.onVitalSignItemOverviewBackButtonClicked(null)
            shouldCommitBack = false
        }
        return shouldCommitBack
    }

    private fun showDateTimePicker(){
        // Captured by both listeners, so the date from the first dialog carries into the time
        // dialog.
        var selectedDate: DateTime? = null
        val c = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(context, R.style.AppCompatAlertDialogStyle, DatePickerDialog.OnDateSetListener { view, year, month, day ->
            selectedDate = DateTime().fromDatePicker(year, month, day)

            // The time dialog opens only after a date is picked. It defaults to the current hour
            // and minute in 24-hour mode.
            val timePickerDialog = TimePickerDialog(context, R.style.AppCompatAlertDialogStyle, TimePickerDialog.OnTimeSetListener { view, hour, minute ->
                selectedDate = selectedDate!!.withHourOfDay(hour).withMinuteOfHour(minute)

                // Times before the mission start are rejected. With Joda-Time, a null start
                // compares against the current instant.
                if(selectedDate!!.isBefore(missionModel?.start?.get())) {
                    AlertDialogHelper.showSimpleAlert(context, "Das ausgewählte Datum liegt vor dem Startzeitpunkt!")
                    return@OnTimeSetListener
                }

                // Future times are rejected. Only a time inside both limits reaches onConfirm.
                if(selectedDate!!.isAfterNow){
                    AlertDialogHelper.showSimpleAlert(context, "Das ausgewählte Datum darf nicht in der Zukunft liegen!")
                    return@OnTimeSetListener
                }

                onConfirm(selectedDate!!)

            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true)

            timePickerDialog.show()

        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE))

        // Days before the mission start are not selectable, or before today when there is no
        // start. maxDate stops at the current moment.
        datePickerDialog.datePicker.minDate = (missionModel?.start?.get()?.withTimeAtStartOfDay() ?: DateTime().withTimeAtStartOfDay()).millis
        datePickerDialog.datePicker.maxDate = DateTime.now().millis
        datePickerDialog.show()
    }

    /**
     * Does nothing without a mission.
     */
    private fun onConfirm(dateTime: DateTime) {
        if(missionModel == null) return

        // Only a running mission cancels its alarm and takes dateTime as its stop time.
        if(state == IN_PROGRESS){
            Injector.applicationComponent?.alarmService()?.cancelAlarm(context)
            missionModel?.stop?.set(dateTime)
        }

        // Every vital-value record of the patient is marked completed on each confirm, whatever
        // the state.
        missionModel?.patient?.get()?.documentationVitalValues?.get()?.forEach {
            it?.valueCompleted?.set(true)
        }
        // The whole mission is sent on a new thread. The result comes back on the main thread in
        // itemsObserver.
        backend.miraTixService
                .updateItem(tourModel?.id?.get(), tourModel?.self?.get(), missionModel as IModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(itemsObserver)
    }

    fun onNavigateClicked(view: View){
        // A null intent from LocationUtils shows the no-address alert and returns.
        val navigationIntent = LocationUtils.getNavigationIntentForPatient(missionModel?.patient?.get()) ?: return AlertDialogHelper.showSimpleAlert(context, context.getString(R.string.dialog_message_no_address))
        try {
            context.startActivity(navigationIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "Es wurde keine passende Anwendung gefunden.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Does nothing without a mission.
     */
    private fun setMissionItems(){
        if(missionModel == null) return

        if (headerItem == null) {
            headerItem = PatientHeaderViewModel(context,
                    StringUtils.getNameFromPatient(missionModel?.patient?.get(), missionModel?.patient?.get()?.birthday?.get()),
                    DateUtils.getMissionTimeString(missionModel!!),
                    getTimeString(),
                    StateHelper.getStateForMission(missionModel!!),
                    { closeVitalValueOverview() },
                    { onViewStateChanged(it) })
        }else {
            // An existing header only gets fresh start/stop text. Its name and state arguments are
            // not updated here.
            headerItem?.startAndStop = getTimeString()
            notifyPropertyChanged(20)
        }

        // Mission items are rebuilt only when the patient container is inactive. state is
        // recomputed afterwards, so the notifications above still carry the previous state.
        if (!headerItem?.isPatientContainerActive!!) {
            serviceItems = DataListFactory.getMissionItems(missionModel!!, clickCallback)
        }
        state = StateHelper.getStateForMission(missionModel!!)
    }

    /**
     * Yields "<start> - <stop>" when both are set, "<start> - " when only start is set, and an
     * empty string when neither is set.
     */
    private fun getTimeString(): String {
        var time = ""
        if (missionModel?.start?.get() != null) {
            time += DateUtils.getTimeString(context, missionModel?.start?.get()!!) + " - "
        }
        if (missionModel?.stop?.get() != null) {
            time += DateUtils.getTimeString(context, missionModel?.stop?.get()!!)
        }
        return time
    }

     private val itemsObserver: Observer<Any> = object: Observer<Any>{
        override fun onCompleted() {}

        override fun onError(e: Throwable) {
            Log.d("", "")
        }

        // Only a MissionModel emission replaces the model and rebuilds the items. Header and notes
        // get the current state for every emission.
        override fun onNext(modelOrList: Any) {
            if(modelOrList is MissionModel){
                missionModel = modelOrList
                this@MissionViewModel.setMissionItems()
            }
            headerItem?.updateState(state!!)
            notesItemViewModel?.updateState(state!!)

            notifyPropertyChanged(6)
            notifyPropertyChanged(17)
            notifyPropertyChanged(34)

            // Tells the host to show the add action only for a running patient mission.
            updateMenuItem(state == IN_PROGRESS && missionModel?.type?.get() == MissionType.MISSION_TYPE_PATIENT)
        }
    }

    /**
     * In the vital-values list, a new record is appended to the patient's list, opened in the
     * overlay, and the list is rebuilt. Nothing happens when the patient has no id.
     */
    fun addNewItem() {
        if (viewState == VITAL_VALUES_LIST) {
            val patientId = missionModel?.patient?.get()?.id?.get()
            if (patientId != null) {
                val model = DocumentationVitalValuesModel.newVitalValuesModel(patientId)
                missionModel?.patient?.get()?.documentationVitalValues?.get()?.add(model)
                showVitalValueOverview(model)
                serviceItems = DataListFactory.getVitalSignItems(context, missionModel!!) { showVitalValueOverview(it) }
            }
            return
        }
        // Outside that list, the mission is saved asynchronously and the add-service screen opens
        // without waiting. The extras travel as one map under "hashMap".
        save()
        val hashMap = HashMap<String, Any>()
        val intent = Intent(context, AddNewValueActivity_::class.java)
        hashMap[EXTRA_TYPE] = ActivityTypes.EXTRA_TYPE_SERVICE_ITEM_LIST
        hashMap[EXTRA_ID] = missionModel?.id?.get()!!
        hashMap[EXTRA_NAME] = "Leistung hinzufügen"
        // The context must be an Activity here, both for the cast and for the slide transition.
        val activity = context as Activity
        intent.putExtra("hashMap", hashMap)
        context.startActivity(intent)
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun onPause(){
        save()
    }

    private fun save(){
        // Saves the mission under its id on a new thread. The result goes to updateObserver on the
        // main thread.
        backend.miraTixService
                .saveItems(missionModel?.id?.get(), missionModel)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateObserver)
    }

    private val updateObserver: Observer<Any> = object: Observer<Any>{
        // When the save completes, the current tab is rebuilt from the saved model. Emissions and
        // errors are only logged.
        override fun onCompleted() {
            if(viewState != null){
                onViewStateChanged(viewState!!)
            }
        }
        override fun onError(e: Throwable) {
            Log.d("", "")
        }
        override fun onNext(modelOrList: Any?) {
            Log.d("", "")
        }
    }
}
