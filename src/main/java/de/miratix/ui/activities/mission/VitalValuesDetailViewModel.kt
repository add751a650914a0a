/*
 * Backs a screen that edits one vital-values entry of a mission. Call setupViewModel first: it
 * takes the mission and the shared list from MissionViewModel, picks the entry whose tempId equals
 * the bundle id (or makes a new one), and copies its values into this class's own fields.
 * setupViews then sets the header and the editable flag, and only when editable links each field
 * back to the model. onBackClicked adds a new entry to the shared list, notifies observers and
 * leaves the screen.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.ObservableField
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.ItemState
import de.miratix.dataaccess.VitalValuesUnit
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.formattedWithResource
import de.miratix.extensions.safeUnbox
import de.miratix.extensions.state
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.MissionModel
import de.miratix.service.HasDataService
import de.miratix.ui.viewmodels.ViewModelWithBundle

/**
 * Read once in the constructor; its value is matched against each entry's tempId.
 */
const val BUNDLE_KEY_VITAL_VALUE_ID = "vitalValueId"

class VitalValuesDetailViewModel(bundle: Bundle? = null) : ViewModelWithBundle(), HasDataService {
    /**
     * Null until setupViewModel runs; later calls keep the existing value, so the entry is not
     * looked up again.
     */
    var observableVitalValue: ObservableField<DocumentationVitalValuesModel>? = null

    /**
     * Null when no bundle is passed or the key is absent.
     */
    private val vitalValueId = bundle?.getString(BUNDLE_KEY_VITAL_VALUE_ID)

    /**
     * Replaced in setupViewModel by the mission's own field, so entries added here show up in
     * MissionViewModel's list.
     */
    var observableVitalValues = ObservableField<MutableList<ObservableField<DocumentationVitalValuesModel>>>()
    var observableMission = ObservableField<MissionModel>()

    /**
     * These fields are the screen's working copies, bound to the layout; they hold these defaults
     * until setupViewModel copies the entry's values in.
     */
    val headerText = ObservableField("")
    val editable = ObservableField(false)
    val bloodSugar = ObservableField(0.0)
    val dose = ObservableField("")
    val bloodPressureSys = ObservableField(0)
    val bloodPressureDia = ObservableField(0)
    val pulse = ObservableField(0)
    val temperature = ObservableField(0.0)
    val weight = ObservableField(0.0)
    val bloodSugarUnit = ObservableField(VitalValuesUnit.BLOOD_SUGAR_MMOL_L)

    /**
     * Keeps the listeners from being added again when setupViews runs on a later setupViewModel
     * call; otherwise every change would be written back once per extra call.
     */
    private var writeBackAttached = false

    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        observableMission = missionViewModel.observableMission
        observableVitalValues = missionViewModel.observableVitalValues as ObservableField<MutableList<ObservableField<DocumentationVitalValuesModel>>>

        // When no entry's tempId matches, a fresh model for the current patient is used. It only
        // joins the shared list in onBackClicked. A rebuilt view keeps the model found first, with
        // the values entered so far.
        observableVitalValue = observableVitalValue ?:
            missionViewModel.observableVitalValues.get()?.firstOrNull {
                it.get()?.tempId?.get() == vitalValueId
            } ?: ObservableField(
                DocumentationVitalValuesModel.newVitalValuesModel(
                    missionViewModel.observablePatient.get()?.getId()
                )
            )

        // The copy happens before setupViews adds the listeners, so on the first call these sets
        // do not write back into the model.
        bloodSugar.set(observableVitalValue?.get()?.bloodSugar?.get())
        dose.set(observableVitalValue?.get()?.dose?.get())
        bloodPressureSys.set(observableVitalValue?.get()?.bloodPressureSys?.get())
        bloodPressureDia.set(observableVitalValue?.get()?.bloodPressureDia?.get())
        pulse.set(observableVitalValue?.get()?.pulse?.get())
        temperature.set(observableVitalValue?.get()?.temperature?.get())
        weight.set(observableVitalValue?.get()?.weight?.get())
        bloodSugarUnit.set(observableVitalValue?.get()?.bloodSugarUnit?.get())

        setupViews(context)
    }

    private fun setupViews(context: Context) {
        headerText.set(
            observableVitalValue?.get()?.date?.get()
                .formattedWithResource(context, R.string.patient_vital_signs)
        )

        // Editable only for a running mission, a value of the same tour (or none yet) and not completed
        editable.set(
            observableMission.get().state() == ItemState.IN_PROGRESS
                    && (observableVitalValue?.get()?.tourId?.get() == null || observableMission.get()?.tourId?.get() == observableVitalValue?.get()?.tourId?.get())
                    && observableVitalValue?.get()?.valueCompleted?.get()?.not().safeUnbox()
        )

        // When the entry is not editable, no listeners are added, and changes on screen never
        // reach the model.
        if (editable.get().safeUnbox() && !writeBackAttached) {
            writeBackAttached = true
            bloodSugar.addOnPropertyChanged { observableVitalValue?.get()?.bloodSugar?.set(it.get()) }
            dose.addOnPropertyChanged { observableVitalValue?.get()?.dose?.set(it.get()) }
            bloodPressureSys.addOnPropertyChanged { observableVitalValue?.get()?.bloodPressureSys?.set(it.get()) }
            bloodPressureDia.addOnPropertyChanged { observableVitalValue?.get()?.bloodPressureDia?.set(it.get()) }
            pulse.addOnPropertyChanged { observableVitalValue?.get()?.pulse?.set(it.get()) }
            temperature.addOnPropertyChanged { observableVitalValue?.get()?.temperature?.set(it.get()) }
            weight.addOnPropertyChanged { observableVitalValue?.get()?.weight?.set(it.get()) }
            bloodSugarUnit.addOnPropertyChanged { observableVitalValue?.get()?.bloodSugarUnit?.set(it.get()) }
        }
    }

    /**
     * Only a box becoming checked changes the unit; unchecking is ignored. Any other button id
     * leaves the unit as it is.
     */
    fun onCheckChanged(button: CompoundButton, checked: Boolean) {
        when (button.id) {
            R.id.checkBoxMMOL_L -> {
                if (checked) {
                    bloodSugarUnit.set(VitalValuesUnit.BLOOD_SUGAR_MMOL_L)
                }
            }
            R.id.checkBoxMG_DL -> {
                if (checked) {
                    bloodSugarUnit.set(VitalValuesUnit.BLOOD_SUGAR_MG_DL)
                }
            }
        }
    }

    fun onBackClicked(view: View) {
        // A newly created vital value is attached to the mission's tour and added to the list
        if (observableVitalValues.get()?.map { it.get()?.tempId?.get() }?.contains(observableVitalValue?.get()?.tempId?.get()) == false) {
            // The check is false only when the list exists and has no entry with this tempId; a
            // null list gives null, so nothing is added.
            observableVitalValue?.let { vitalValue ->
                vitalValue.get()?.tourId?.set(observableMission.get()?.tourId?.get())
                observableVitalValues.get()?.add(vitalValue)
            }
        }

        // add changes the list in place without calling set, so observers learn about it, or about
        // edited values, only through this call.
        observableVitalValues.notifyChange()

        // The screen closes whether or not an entry was added.
        Navigation.findNavController(view).popBackStack()
    }
}
