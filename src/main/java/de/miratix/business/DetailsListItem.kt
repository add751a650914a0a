/*
 * Details list row for one IModel showing three header texts. Its color, state icon and navigation
 * icon are derived from the ItemState passed in and are recomputed on every read.
 */
package de.miratix.business

import android.content.Context
import android.graphics.Color

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.rx.observable.IModel

class DetailsListItem(
	private val context: Context,
	@get:Bindable val header: String?,
	@get:Bindable val headerSub: String?,
	@get:Bindable val headerSubDetails: String?,
	private val itemState: ItemState,
	val item: IModel) : BaseObservable(), IListItem
{
	// Computed from itemState on each read; for example, FINISHED parses colorFinished, and states
	// other than the three listed use colorPending.
	@get:Bindable
	var color: Int = 0
		get() = when(itemState)
		{
			ItemState.PENDING -> Color.parseColor(context.resources.getString(R.color.colorPending))
			ItemState.IN_PROGRESS -> Color.parseColor(context.resources.getString(R.color.colorInProgress))
			ItemState.FINISHED -> Color.parseColor(context.resources.getString(R.color.colorFinished))
			else -> Color.parseColor(context.resources.getString(R.color.colorPending))
		}

	@get:Bindable
	var stateDrawable: Int = 0
		get() = when(itemState)
		{
			ItemState.PENDING -> R.drawable.ic_clock
			ItemState.IN_PROGRESS -> R.drawable.ic_sandclock
			ItemState.FINISHED -> R.drawable.ic_check
			else -> R.drawable.ic_info_outline
		}

	// Only PENDING and unlisted states get ic_next; IN_PROGRESS and FINISHED share ic_search.
	@get:Bindable
	var navigationDrawable: Int = 0
		get() = when(itemState)
		{
			ItemState.PENDING -> R.drawable.ic_next
			ItemState.IN_PROGRESS -> R.drawable.ic_search
			ItemState.FINISHED -> R.drawable.ic_search
			else -> R.drawable.ic_next
		}

    override val layoutResource: Int
        get() = R.layout.list_item_details
    override val bindingResourceId: Int
        get() = 11
}
