/*
 * List row wrapping an IModel, using the list_item_add_new_item layout and a hard-coded binding
 * variable id.
 */
package de.miratix.business

import de.miratix.R
import de.miratix.rx.observable.IModel

class AddNewValueItem(
	val model: IModel) : IListItem
{
    override val layoutResource: Int
        get() = R.layout.list_item_add_new_item
    override val bindingResourceId: Int
        get() = 33
}
