/*
 * Section header row for patient data, binding a single non-null text value to the
 * list_item_patient_header layout.
 */
package de.miratix.business

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import de.miratix.R

class PatientDataListItemHeader(@get:Bindable val value: String) : BaseObservable(), IListItem
{
	override val layoutResource: Int
		get() = R.layout.list_item_patient_header
	override val bindingResourceId: Int
		get() = 41
}
