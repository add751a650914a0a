/*
 * Models a special-mission header row whose status icon comes from the fixed itemState, and
 * exposes the mission model for binding.
 */
package de.miratix.business

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import de.miratix.R
import de.miratix.rx.observable.MissionModel

class SpecialMissionListItem(@get:Bindable val header: String?, @get:Bindable val headerSub: String?, private val itemState: ItemState, missionModel: MissionModel?): BaseObservable(), IListItem {

    val observableMissionModel = ObservableField<MissionModel>(missionModel)

    @get:Bindable
    var stateDrawable: Int = 0
        get() {
            // Each read of the icon also notifies listeners of the mission model field.
            observableMissionModel.notifyChange()
            // PENDING, IN_PROGRESS and FINISHED have their own icons; any other state gets the
            // info outline.
            return when(itemState) {
                ItemState.PENDING -> R.drawable.ic_clock
                ItemState.IN_PROGRESS -> R.drawable.ic_sandclock
                ItemState.FINISHED -> R.drawable.ic_check
                else -> R.drawable.ic_info_outline
            }
        }
        set(value) {
            field = value
        }

    override val layoutResource: Int get() = R.layout.list_item_special_mission_header

    override val bindingResourceId: Int get() = 51
}
