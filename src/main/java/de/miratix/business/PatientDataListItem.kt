/*
 * Key-value row for patient data; when a clickable number is given, tapping the content opens the
 * dialer with that number.
 */
package de.miratix.business

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R

class PatientDataListItem(
	private val context: Context,
	@get:Bindable val key: String? = null,
	@get:Bindable val value: String? = "",
	val clickableNumber: String? = null) : BaseObservable(), IListItem
{
	fun onContentClicked(view: View)
	{
		if(clickableNumber == null)
			return
		context.startActivity(getPhoneIntent(clickableNumber))
	}

	private fun getPhoneIntent(phoneNumber: String): Intent
	{
		// ACTION_DIAL only pre-fills the dialer; for example, "0301234" becomes the URI
		// tel:0301234 and no call is placed.
		return Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") }
	}

	override val layoutResource: Int
		get() = R.layout.list_item_patient_data
	override val bindingResourceId: Int
		get() = 40
}
