/*
 * Holds the report list for the mission screen, fed from MissionViewModel's observable fields.
 * setupViewModel must be called first: it takes over the tour, mission and report fields and
 * rebuilds reportItems whenever the report list is replaced. setupMenuItem then ties a menu item's
 * visibility to the mission and tour state.
 */
package de.miratix.ui.activities.mission

import android.content.Context
import android.view.MenuItem
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import de.miratix.business.IListItem
import de.miratix.extensions.addOnPropertyChanged
import de.miratix.extensions.canAddNewValue
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.ReportModel
import de.miratix.rx.observable.TourModel
import de.miratix.service.HasDataService
import de.miratix.ui.viewmodels.ViewModelWithBundle

class ReportListViewModel : ViewModelWithBundle(), HasDataService {
    var observableTour = ObservableField<TourModel>()
    var observableMission = ObservableField<MissionModel>()
    var observableReports = ObservableField<List<ObservableField<ReportModel>>>()

    val reportItems = ObservableField<List<IListItem>>()

    private var reportsCallback: Observable.OnPropertyChangedCallback? = null
    private var missionCallback: Observable.OnPropertyChangedCallback? = null

    fun setupViewModel(context: Context, missionViewModel: MissionViewModel) {
        // Removes listeners from an earlier call before the fields are replaced, so setting up
        // again does not stack callbacks on the shared fields.
        reportsCallback?.let { observableReports.removeOnPropertyChangedCallback(it) }
        missionCallback?.let { observableMission.removeOnPropertyChangedCallback(it) }
        // The mission listener is registered again by setupMenuItem once the menu is prepared.
        missionCallback = null
        observableTour = missionViewModel.observableTour
        observableMission = missionViewModel.observableMission
        observableReports = missionViewModel.observableReports

        reportsCallback = observableReports.addOnPropertyChanged {
            setupItems()
        }

        setupItems()
    }

    fun setupItems() {
        val items = mutableListOf<IListItem>()

        // Sorts newest first by creation time; reports without a time sort last, and a null list
        // gives an empty item list.
        observableReports.get()
                ?.sortedByDescending { it.get()?.createdAt?.get() }
                ?.forEach { reportItem ->
                    items.add(ReportOverviewItem(reportItem.get()))
                }

        reportItems.set(items)
    }

    fun setupMenuItem(menuItem: MenuItem) {
        menuItem.isVisible = isMenuVisible()

        // Only one mission listener is kept, so preparing the menu again replaces the listener for
        // the earlier item instead of adding one.
        missionCallback?.let { observableMission.removeOnPropertyChangedCallback(it) }
        missionCallback = observableMission.addOnPropertyChanged {
            menuItem.isVisible = isMenuVisible()
        }
    }

    // Visible only while new values may be added and the tour has not ended yet
    private fun isMenuVisible(): Boolean {
        return observableMission.canAddNewValue() && observableTour.get()?.end?.get() == null
    }
}
