/*
 * Builds the item list for the vital values tab and decides whether the add-value menu item is
 * shown. setupViewModel swaps this class's own empty fields for the ObservableField instances held
 * by MissionViewModel, so both view models share them. It builds the list once and rebuilds it on
 * every change of the mission field. DataListFactory combines the unwrapped vital values, the
 * min/max entries and the mission. Clicking an item navigates to the details screen and passes the
 * item's tempId.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.navigation.Navigation
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.VitalValueListItem
import de.miratix.business.factory.DataListFactory
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.canAddNewValue
import de.miratix.rx.observable.DocumentationMinMaxModel
import de.miratix.rx.observable.DocumentationVitalValuesModel
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.PatientModel
import de.miratix.rx.observable.TourModel
import de.miratix.ui.adapters.ItemCallback
import de.miratix.ui.viewmodels.ViewModelWithBundle

class VitalValuesListViewModel : ViewModelWithBundle() {


    /**
     * These start out as empty placeholders. Before any list is built, setupViewModel replaces
     * them with the shared fields.
     */
    var observableMission = ObservableField<MissionModel>()
    var observablePatient = ObservableField<PatientModel>()
    var observableVitalValues = ObservableField<List<ObservableField<DocumentationVitalValuesModel>>>()
    var observableVitalMinMax = ObservableField<List<ObservableField<DocumentationMinMaxModel>>>()
    var observableTour = ObservableField<TourModel>()
    val vitalValueItems = ObservableField<List<IListItem>>()
    /**
     * This reference is kept only so that the callback can be detached before a new one is
     * registered.
     */
    private var missionListCallback: Observable.OnPropertyChangedCallback? = null
    private var menuItemCallback: Observable.OnPropertyChangedCallback? = null

    val itemCallback = object : ItemCallback {
        override fun onClick(item: IListItem, view: View) {
            val bundle = bundleOf(
                    "vitalValueId" to (item as VitalValueListItem).documentationVitalValuesModel.tempId.get()
            )
            Navigation.findNavController(view).navigate(R.id.action_vital_values_list_to_vital_values_details, bundle)
        }
    }


    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        // The callback has to be detached before the field is reassigned. After reassignment, the
        // old field can no longer be reached.
        missionListCallback?.let { this.observableMission.removeOnPropertyChangedCallback(it) }
        this.observableMission = missionViewModel.observableMission
        this.observablePatient = missionViewModel.observablePatient
        this.observableVitalValues = missionViewModel.observableVitalValues
        this.observableVitalMinMax = missionViewModel.observableVitalMinMax
        this.observableTour = missionViewModel.observableTour

        setupVitalValueList(context, this.observableMission)

        // Only mission changes trigger a rebuild. An update to the vital value or min/max fields
        // alone leaves the list as it is until the mission field changes.
        missionListCallback = this.observableMission.addOnPropertyChanged {
            setupVitalValueList(context, this.observableMission)
        }

    }

    private fun setupVitalValueList(
            context: Context,
            observableMission: ObservableField<MissionModel>
    ) {
        vitalValueItems.set(
                DataListFactory.getVitalSignItems(
                        context,
                        observableVitalValues.get()?.mapNotNull { it.get() },
                        observableVitalMinMax.get()?.mapNotNull { it.get() },
                        observableMission.get()
                )
        )
    }

    /**
     * Visibility is applied once right away, then again on each mission change. Any earlier menu
     * callback is removed first.
     */
    fun setupMenuItem(menuItem: MenuItem) {
        menuItem.isVisible = isMenuVisible()
        menuItemCallback?.let { observableMission.removeOnPropertyChangedCallback(it) }
        menuItemCallback = observableMission.addOnPropertyChanged {
            menuItem.isVisible = isMenuVisible()
        }
    }

    internal fun isMenuVisible(): Boolean {
        // Example: if canAddNewValue is true and the tour has an end, the result is false. If the
        // tour or its end is null, the result is true.
        return observableMission.canAddNewValue() && this.observableTour.get()?.end?.get() == null
    }

}
