/*
 * Exposes a mission's notice as editable text for binding and writes edits back into the mission.
 */
package de.miratix.ui.activities.mission

import androidx.databinding.ObservableField

import de.miratix.extensions.addOnPropertyChanged
import de.miratix.rx.observable.MissionModel
import de.miratix.ui.viewmodels.ViewModelWithBundle

class NotesViewModel : ViewModelWithBundle() {

    var observableMission: ObservableField<MissionModel> = ObservableField()
    val observableText: ObservableField<String> = ObservableField("")
    val editable: ObservableField<Boolean> = ObservableField(false)
    private var textCallbackAdded = false

    fun setupViewModel(missionViewModel: MissionViewModel) {
        observableMission = missionViewModel.observableMission

        observableText.set(observableMission.get()?.notice?.get() ?: "")

        // The flag keeps repeated setup from stacking callbacks. Because the callback reads
        // observableMission when it fires, edits go to the latest mission, so typing "abc" sets
        // that mission's notice to "abc".
        if (!textCallbackAdded) {
            textCallbackAdded = true
            observableText.addOnPropertyChanged {
                observableMission.get()?.notice?.set(it.get())
            }
        }
    }
}
