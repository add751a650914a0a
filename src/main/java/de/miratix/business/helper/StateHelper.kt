/*
 * Maps tour, mission and transportation models to an ItemState from which of their observable
 * fields currently hold values. No function stores state; each reads the model's current values at
 * call time.
 */
package de.miratix.business.helper

import de.miratix.business.ItemState
import de.miratix.rx.observable.MissionModel
import de.miratix.rx.observable.TourModel
import de.miratix.rx.observable.TransportationModel

object StateHelper {

    /**
     * A tour counts as finished once a transportation value is attached, otherwise pending.
     */
    fun getStateForTransportation(tourItem: TourModel): ItemState {
        return if (tourItem.transportation.get() != null)
            ItemState.FINISHED
        else
            ItemState.PENDING
    }


    fun getStateForTour(tourItem: TourModel): ItemState {
        return when {
            // Checks run in order: no start is pending, start without end is in progress, and both
            // set is finished; an end without a start falls to else and is pending.
            tourItem.start.get() == null && tourItem.end.get() == null -> ItemState.PENDING
            tourItem.start.get() != null && tourItem.end.get() == null -> ItemState.IN_PROGRESS
            tourItem.start.get() != null && tourItem.end.get() != null -> ItemState.FINISHED
            else -> ItemState.PENDING
        }
    }

    fun getStateForMission(missionModel: MissionModel?): ItemState {
        return when {
            // A null model makes every safe call yield null, so this first branch matches and the
            // result is pending.
            missionModel?.start?.get() == null && missionModel?.stop?.get() == null -> ItemState.PENDING
            missionModel?.start?.get() != null && missionModel?.stop?.get() == null -> ItemState.IN_PROGRESS
            missionModel?.start?.get() != null && missionModel?.stop?.get() != null -> ItemState.FINISHED
            else -> ItemState.PENDING
        }
    }

    fun getStateForTransportation(transportationModel: TransportationModel): ItemState {
        // The non-null assertion throws if isSelected holds null.
        return if (transportationModel.isSelected.get()!!)
            ItemState.FINISHED
        else
            ItemState.PENDING
    }
}
