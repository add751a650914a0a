/*
 * Wraps one period as a bindable list row. The companion copies id, name and color out of a
 * PeriodModel's observable fields once, and the item tells the adapter which layout to inflate and
 * which binding variable receives it.
 */
package de.miratix.ui.fragments

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import de.miratix.R
import de.miratix.business.IListItem
import de.miratix.rx.observable.PeriodModel

class MissionPeriodItem (
    val id: Long?,
    title: String?,
    color: Int?
) : BaseObservable(), IListItem
{
    companion object
    {
        fun fromPeriodModel(periodModel: PeriodModel) =
            MissionPeriodItem(
                id = periodModel.id.get(),
                title = periodModel.name.get(),
                color = periodModel.color.get()
            )
    }

    @get:Bindable
    val title = title

    @get:Bindable
    val color = color

    // data-binding variable id of the item
    override val bindingResourceId: Int
        get() = 42

    override val layoutResource: Int
        get() = R.layout.list_item_mission_period
}
