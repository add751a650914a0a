/*
 * Models an editable mission note row. notice starts as a copy of the mission's notice, and the
 * callback registered in init writes every later change of notice back to the mission model.
 */
package de.miratix.business

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.Observable
import androidx.databinding.ObservableField

import de.miratix.R
import de.miratix.rx.observable.MissionModel

class SpecialMissionNoteItem(val missionModel: MissionModel?, private val itemState: ItemState): BaseObservable(), IListItem {

    val notice = ObservableField<String>(missionModel?.notice?.get())

    val callback: Observable.OnPropertyChangedCallback = object: Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable, propertyId: Int) {
            // Syncing is one way; changes made to the mission's notice elsewhere do not reach this
            // field.
            missionModel?.notice?.set(notice.get())
        }
    }

    init {
        notice.addOnPropertyChangedCallback(callback)
    }

    @get:Bindable
    val editable: Boolean
    get() {
        return itemState == ItemState.IN_PROGRESS
    }

    override val layoutResource: Int get() = R.layout.list_item_special_mission_note

    override val bindingResourceId: Int get() = 30
}
