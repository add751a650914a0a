/*
 * Backs a mission screen that shares its mission, patient, tour, vital-value and report fields
 * with a MissionViewModel and rebuilds the service item list whenever the mission changes. A state
 * button moves a pending mission into progress, arming an end-of-mission alarm, or stops a running
 * one at now or at a picked time. onConfirm attaches the vital values, sends the mission to the
 * backend, and feeds the returned mission back into observableMission. That update fires the
 * registered callbacks, which refresh the list and the menu item's visibility. setupViewModel
 * should run before setupMenuItem, because the menu callback is registered on whichever mission
 * field is current at that moment.
 */
package de.miratix.ui.activities.mission

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.miratix.Backend_
import de.miratix.R
import de.miratix.alarm.HasAlarmService
import de.miratix.alarm.getAlarmService
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.business.factory.DataListFactory
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.canAddNewValue
import de.miratix.extensions.fromDatePicker
import de.miratix.extensions.safeUnbox
import de.miratix.extensions.state
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.IModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.service.HasPreferencesService
import de.miratix.service.getDataService
import de.miratix.service.getPreferencesService
import de.miratix.ui.dialogs.AlertDialogHelper
import de.miratix.ui.utils.LocationUtils
import de.miratix.ui.viewmodels.ViewModelWithBundle
import java.util.Calendar
import org.joda.time.DateTime
import rx.Observer
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MissionListViewModel(val bundle: Bundle?) : ViewModelWithBundle(), HasDataService, HasAlarmService, HasPreferencesService {

    /**
     * These are vars because setupViewModel swaps in MissionViewModel's own field instances, so
     * both view models read and write the same objects.
     */
    var observableMission = ObservableField<MissionModel>()
    var observablePatient = ObservableField<PatientModel>()
    var observableTour = ObservableField<TourModel>()
    var observableVitalValues = ObservableField<List<ObservableField<DocumentationVitalValuesModel>>>()
    var newReportModel: ObservableField<ReportModel>? = null
    val serviceItems = ObservableField<List<IListItem>>()
    private var missionListCallback: Observable.OnPropertyChangedCallback? = null
    private var menuItemCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Handles the backend reply from onConfirm: a returned MissionModel replaces the current
     * mission, which triggers the list and menu callbacks; other values are ignored. Errors are
     * reported through doOnError in onConfirm, not here.
     */
    private var itemsObserver = object : Observer<Any> {
        override fun onNext(new: Any?) {
            if (new is MissionModel) {
                observableMission.set(new)
            }
        }

        override fun onError(e: Throwable?) {
        }

        override fun onCompleted() = Unit
    }

    fun setupViewModel(missionViewModel: MissionViewModel) {
        // The old callback is removed while observableMission still points at the old field; doing
        // it after the reassignment would target the new field and leave the old listener
        // attached.
        missionListCallback?.let { observableMission.removeOnPropertyChangedCallback(it) }
        observableMission = missionViewModel.observableMission
        observablePatient = missionViewModel.observablePatient
        observableTour = missionViewModel.observableTour
        observableVitalValues = missionViewModel.observableVitalValues
        newReportModel = missionViewModel.newReportModel
        // Builds the list once right away, since the callback below only fires on later changes.
        setupMissionList(observableMission)
        missionListCallback = observableMission.addOnPropertyChanged {
            setupMissionList(observableMission)
        }
    }

    /**
     * Leaves serviceItems untouched when the field holds no mission.
     */
    private fun setupMissionList(missionModel: ObservableField<MissionModel>) {
        missionModel.get()?.let {
            serviceItems.set(DataListFactory.getMissionItems(it) {})
        }
    }

    fun onNavigateClicked(context: Context) {
        val navigationIntent = LocationUtils.getNavigationIntentForPatient(observablePatient.get())
        if (navigationIntent == null) {
            AlertDialogHelper.showSimpleAlert(context, context.getString(R.string.dialog_message_no_address))
        } else {
            try {
                context.startActivity(navigationIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getString(R.string.message_no_application_available), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onStateChangedClicked(context: Context) {
        // A different mission already running blocks any state change and shows a notice instead.
        if (getDataService()?.hasRunningMission(observableMission.get()).safeUnbox()) {
            AlertDialogHelper.showSimpleAlert(context, context.getString(R.string.message_finish_running_mission))
        } else {
            when (observableMission.get()?.state()) {
                ItemState.PENDING -> {
                    // set alarm the configured number of minutes before the mission ends
                    val notifyMinutes = getPreferencesService()?.defaultPreferences?.getInt(context.getString(R.string.pref_notification_time_id), 5) ?: 0
                    // The duration is read as seconds. For example, a duration of 3600 with a
                    // 5-minute setting makes the alarm fire 55 minutes from now.
                    val alarmTime = DateTime.now()?.plusSeconds(observableMission.get()?.scheduled?.get()?.duration?.get()?.toInt() ?: 0)?.minusMinutes(notifyMinutes)?.millis
                    // The alarm is only armed for missions longer than 300 seconds, so short
                    // missions never get an alarm time that lies before now.
                    if ((observableMission.get()?.scheduled?.get()?.duration?.get() ?: 0) > 300 && alarmTime != null) {
                        getAlarmService()?.setAlarm(context, alarmTime,
                                "Ihr Einsatz bei ${observableMission.get()?.patient?.get()?.firstName?.get()} " +
                                        "${observableMission.get()?.patient?.get()?.lastName?.get()} " +
                                        "am ${observableMission.get()?.scheduled?.get()?.begin?.get()?.toString("dd.MM.yyyy")} " +
                                        "um ${observableMission.get()?.scheduled?.get()?.begin?.get()?.toString("HH:mm")} Uhr endet bald.")
                    }
                    // Runs whether or not an alarm was set, so a pending mission is always
                    // confirmed at the current time.
                    onConfirm(DateTime.now(), context)
                }
                // A report whose uuid is set is treated as open, so the user must first agree to
                // dismiss it before the stop dialog appears.
                ItemState.IN_PROGRESS -> if (newReportModel?.get()?.uuid != null) {
                    AlertDialogHelper.showAlert(context, context.getString(R.string.dialog_header_dismiss_report), context.getString(R.string.dialog_message_dismiss_report), {
                        AlertDialogHelper.showDateAlert(context, context.getString(R.string.dialog_header_stop_mission), context.getString(R.string.dialog_message_stop_mission),
                                object : AlertDialogHelper.ConfirmDateCallback {
                                    override fun onConfirmClicked() = onConfirm(DateTime.now(), context)
                                    override fun setDateTimeClicked() = showDateTimePicker(context)
                                })
                    })
                } else {
                    AlertDialogHelper.showDateAlert(context, context.getString(R.string.dialog_header_stop_mission), context.getString(R.string.dialog_message_stop_mission),
                            object : AlertDialogHelper.ConfirmDateCallback {
                                override fun onConfirmClicked() = onConfirm(DateTime.now(), context)
                                override fun setDateTimeClicked() = showDateTimePicker(context)
                            })
                }
                else -> {
                }
            }
        }

    }

    /**
     * Asks for a date, then a time, and passes the combined value to onConfirm only if it lies
     * between the mission start and now.
     */
    fun showDateTimePicker(context: Context) {
        val now = Calendar.getInstance()
        // Is only read inside the time callback, which can open only after the date callback has
        // assigned it.
        lateinit var selectedDate: DateTime
        val dialog = DatePickerDialog(context, R.style.AppCompatAlertDialogStyle, { datePicker, year, month, day ->
            selectedDate = DateTime().fromDatePicker(year, month, day)
            TimePickerDialog(context, R.style.AppCompatAlertDialogStyle, { timePicker, hour, minute ->
                selectedDate = selectedDate.withHourOfDay(hour).withMinuteOfHour(minute)
                // The date picker limits below can only restrict whole days. For example, with a
                // start of 10:30 today, picking 09:00 today passes the date limits and is rejected
                // here.
                when {
                    selectedDate.isBefore(observableMission.get()?.start?.get()) -> AlertDialogHelper.showSimpleAlert(context, "Das ausgewählte Datum liegt vor dem Startzeitpunkt!")
                    selectedDate.isAfterNow -> AlertDialogHelper.showSimpleAlert(context, "Das ausgewählte Datum darf nicht in der Zukunft liegen!")
                    else -> onConfirm(selectedDate, context)
                }
            }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))

        // The lower bound uses the start of the mission's start day so that day itself stays
        // selectable; without a start it falls back to today.
        dialog.datePicker.minDate = (observableMission.get()?.start?.get()?.withTimeAtStartOfDay() ?: DateTime().withTimeAtStartOfDay()).millis
        dialog.datePicker.maxDate = DateTime.now().millis
        dialog.show()
    }

    /**
     * The stop time and alarm cancellation apply only to a running mission; in every other state
     * the mission is sent unchanged apart from its vital values.
     */
    fun onConfirm(dateTime: DateTime, context: Context) {
        observableMission.get()?.let { mission ->
            if (mission.state() == ItemState.IN_PROGRESS) {
                getAlarmService()?.cancelAlarm(context)
                mission.stop?.set(dateTime)
            }
            // the vital values recorded on this screen go with the mission's patient
            mission.patient?.get()?.documentationVitalValues?.set(observableVitalValues.get()?.mapNotNull { it.get() })
            // Every copied value is marked as completed before upload.
            mission.patient?.get()?.documentationVitalValues?.get()?.forEach { value ->
                value?.valueCompleted?.set(true)
            }
            val tour = getDataService()?.getTourById(mission.tourId?.get())
            // A missing tour or tour fields are passed on as null. The network call runs on a new
            // thread, and the result is handled on the main thread.
            Backend_.getInstance_(context).miraTixService.updateItem(tour?.id?.get(), tour?.self?.get(), mission as IModel)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { Toast.makeText(context, context.getString(R.string.error_msg_an_error_has_occurred), Toast.LENGTH_LONG).show() }
                    .subscribe(itemsObserver)
        }
    }

    /**
     * Sets the visibility once now and then keeps it in sync with mission changes. Any earlier
     * callback is removed so repeated calls don't stack listeners.
     */
    fun setupMenuItem(menuItem: MenuItem) {
        menuItem.isVisible = isMenuVisible()
        menuItemCallback?.let { observableMission.removeOnPropertyChangedCallback(it) }
        menuItemCallback = observableMission.addOnPropertyChanged {
            menuItem.isVisible = isMenuVisible()
        }
    }

    /**
     * Hidden once the tour has an end value, even if the mission itself would accept new values.
     */
    fun isMenuVisible(): Boolean {
        return observableMission.canAddNewValue() && observableTour.get()?.end?.get() == null
    }
}
