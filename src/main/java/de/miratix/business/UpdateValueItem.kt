/*
 * Models a data-bound row for entering a new value, carrying header texts, the IModel and a status
 * colour derived from itemState.
 */
package de.miratix.business

import android.content.Context
import android.graphics.Color

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.rx.observable.IModel

class UpdateValueItem (private val context: Context, @get:Bindable val headerSub: String?, @get:Bindable val header: String?, private val itemState: ItemState, val model: IModel): BaseObservable(), IListItem {

    private var colorValue: Int? = null

    @Bindable
    fun getColor(): Int = when(itemState) {
        ItemState.PENDING -> Color.parseColor(context.resources.getString(R.color.colorPending))
        ItemState.IN_PROGRESS -> Color.parseColor(context.resources.getString(R.color.colorInProgress))
        ItemState.FINISHED -> Color.parseColor(context.resources.getString(R.color.colorFinished))
        else -> Color.parseColor(context.resources.getString(R.color.colorPending))
    }

    fun setColor(color: Int) {
        colorValue = color
    }

    override val layoutResource: Int get()  = R.layout.list_item_new_value

    override val bindingResourceId: Int get() = 64
}
