/*
 * Header row exposing a tour name and subtitle as bindable properties, with its layout and a fixed
 * binding id.
 */
package de.miratix.business

import android.content.Context

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R

class HeaderListItem(
	private val context: Context,
	@get:Bindable val tourName: String?,
	@get:Bindable val headerSub: String?) : BaseObservable(), IListItem
{
	override val layoutResource: Int
		get() = R.layout.list_item_header
	override val bindingResourceId: Int
		get() = 19
}
