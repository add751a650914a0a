/*
 * Turns the mission's patient into a list of display items and rebuilds that list whenever the
 * patient changes.
 */
package de.miratix.ui.activities.mission

import android.content.Context

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.miratix.business.IListItem
import de.miratix.business.factory.DataListFactory
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.rx.observable.PatientModel
import de.miratix.ui.viewmodels.ViewModelWithBundle

class PatientDetailsViewModel : ViewModelWithBundle() {
    var observablePatient: ObservableField<PatientModel> = ObservableField()

    val patientItems: ObservableField<List<IListItem>> = ObservableField()

    private var patientCallback: Observable.OnPropertyChangedCallback? = null

    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        // The old callback is removed from the previous field before switching, so repeated setup
        // leaves one listener and the earlier patient field no longer triggers rebuilds.
        patientCallback?.let { observablePatient.removeOnPropertyChangedCallback(it) }
        observablePatient = missionViewModel.observablePatient

        // Builds the list at once, since the callback fires only on later changes; a null patient
        // is passed through to the factory unchanged.
        setupPatientList(context, observablePatient)

        patientCallback = observablePatient.addOnPropertyChanged {
            setupPatientList(context, observablePatient)
        }
    }

    private fun setupPatientList(context: Context, observablePatient: ObservableField<PatientModel>) {
        patientItems.set(
            DataListFactory.getPatientDataItems(
                context,
                observablePatient.get()
            )
        )
    }
}
