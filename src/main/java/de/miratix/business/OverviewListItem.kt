/*
 * Overview list row for one IModel whose color, state icon and navigation icon are recomputed from
 * its ItemState on every read. Its optional icon and the visibility of the icon areas come from
 * constructor arguments.
 */
package de.miratix.business

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R
import de.miratix.rx.observable.IModel

class OverviewListItem(
	private val context: Context,
	@get:Bindable val header: String?,
	@get:Bindable val headerSub: String?,
	private val itemState: ItemState,
	@field:Bindable val item: IModel,
	val drawableIcon: Int? = null,
	val navigation: ActivityTypes? = null,
	val hasIcons: Boolean = true) : BaseObservable(), IListItem
{
	@get:Bindable
	var drawable : Int? = null
		private set

	private var isIconVisible: Int? = null
	private var hasVisibleIcons: Int? = null

	// drawable starts as drawableIcon when one is given, and stays null otherwise until
	// setDrawable is called.
	init
	{
		if(drawableIcon != null)
			drawable = drawableIcon
	}
	// Parses the state's color resource text on every read; states other than the three listed get
	// the pending color, so IN_PROGRESS gives colorInProgress and an unlisted state gives
	// colorPending.
	@get:Bindable
	var color: Int = 0
		get() = when(itemState)
		{
			ItemState.PENDING -> Color.parseColor(context.resources.getString(R.color.colorPending))
			ItemState.IN_PROGRESS -> Color.parseColor(context.resources.getString(R.color.colorInProgress))
			ItemState.FINISHED -> Color.parseColor(context.resources.getString(R.color.colorFinished))
			else -> Color.parseColor(context.resources.getString(R.color.colorPending))
		}

	fun setDrawable(drawable: Int)
	{
		this.drawable = drawable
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

	// PENDING and unlisted states show ic_next, while IN_PROGRESS and FINISHED show ic_search.
	@get:Bindable
	var navigationDrawable: Int = 0
		get() = when(itemState)
		{
			ItemState.PENDING -> R.drawable.ic_next
			ItemState.IN_PROGRESS -> R.drawable.ic_search
			ItemState.FINISHED -> R.drawable.ic_search
			else -> R.drawable.ic_next
		}

	// Depends only on drawableIcon from the constructor: non-null gives VISIBLE and null gives
	// GONE.
	@Bindable
	fun getIsIconVisible() : Int {
		return if(drawableIcon != null) View.VISIBLE else View.GONE
	}

	fun setIsIconVisible(isIconVisible: Int) {
		this.isIconVisible = isIconVisible
	}

	// hasIcons, which defaults to true, gives VISIBLE when true and GONE when false.
	@Bindable
	fun getHasVisibleIcons() :Int {
		return if(hasIcons)
		{
		View.VISIBLE
		}
		else
		{
			View.GONE
		}}

	fun setHasVisibleIcons(hasVisibleIcons: Int) {
		this.hasVisibleIcons = hasVisibleIcons
	}

	override val layoutResource: Int
		get() = R.layout.list_item_overview
	override val bindingResourceId: Int
		get() = 36
}
