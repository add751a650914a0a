/*
 * Backs an editable notes view for one mission: content starts from the model's notice, and every
 * text change is written back to it.
 */
package de.miratix.ui.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.business.ItemState
import de.miratix.rx.observable.MissionModel

class NotesItemViewModel(var missionModel: MissionModel?, var state: ItemState?) : BaseObservable(), IListItem {

    // only editable while the mission is in progress
    @get:Bindable
    var editable = true
        get() = state == ItemState.IN_PROGRESS

    fun updateState(state: ItemState) {
        this.state = state
        notifyPropertyChanged(13)
    }

    @get:Bindable
    var content: String?


    override val bindingResourceId: Int get() {
        return 34
    }

    override val layoutResource: Int get() {
        return R.layout.view_mission_notes
    }

    /**
     * Replaces content with the full text and stores it as the mission notice; with a null model,
     * only content changes.
     */
    fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        content = text.toString()
        missionModel?.notice?.set(content)
    }

    init {
        content = missionModel?.notice?.get()
    }
}
