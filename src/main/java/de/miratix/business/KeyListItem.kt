/*
 * Checkable list row for a key with a backend id; toggling it updates the row's bindable state and
 * persists the new value.
 */
package de.miratix.business

import android.content.Context
import android.widget.CompoundButton

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.Backend_
import de.miratix.R

class KeyListItem(
	private val context: Context,
	@get:Bindable val content: String?,
	@get:Bindable var isChecked: Boolean,
    var id: Long) : BaseObservable(), IListItem
{
	fun onCheckChanged(button: CompoundButton, checked: Boolean)
	{
		// An unchanged state returns early, so no change event fires and no backend update
		// happens.
		if(isChecked == checked)
			return
		isChecked = checked
		notifyPropertyChanged(24)
		Backend_.getInstance_(context).miraTixService.dataService.updateKeyById(id, checked)
	}

	override val layoutResource: Int
		get() = R.layout.list_item_key
	override val bindingResourceId: Int
		get() = 28
}
