/*
 * Loads mission periods from the backend data service into a bindable list of period items for the
 * UI, and looks up the missions of a tour on request. Both methods resolve the backend from the
 * given context.
 */
package de.miratix.ui.viewmodels

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import de.miratix.Backend_
import de.miratix.business.IListItem
import de.miratix.rx.observable.MissionModel
import de.miratix.ui.fragments.MissionPeriodItem
import kotlinx.coroutines.launch

class MissionPeriodViewModel : ViewModelWithBundle() {

    val periodItems = ObservableField<List<IListItem>>(listOf())

    fun setupViewModel(context: Context) {
        val backend = Backend_.getInstance_(context)
        val items = mutableListOf<IListItem>()
        viewModelScope.launch {
            try {
                val data = backend.miraTixService.dataService
                // Two stable sorts put periods with order 0 last and keep the others ascending,
                // e.g. orders 0, 2, 1 become 1, 2, 0.
                data.getMissionPeriods().sortedBy { it.order }.sortedBy { it.order == 0 }.forEach {
                    items.add(MissionPeriodItem.fromPeriodModel(it))
                }
            } catch (e: Exception) {
                // periods stay empty if they can't be loaded
            }
        }
        periodItems.set(items)
    }

    fun getMissionsForTour(tourId: Long?, context: Context): List<MissionModel> {
        val backend = Backend_.getInstance_(context)
        // A null tour id or a null result from the service yields an empty list.
        return tourId?.let { backend?.miraTixService?.dataService?.getMissionsForTour(it) } ?: emptyList()
    }
}
