/*
 * Placeholder list row with no data, supplying only the list_item_empty layout and a fixed binding
 * id.
 */
package de.miratix.business

import androidx.databinding.BaseObservable

import de.miratix.R

class EmptyListItem : BaseObservable(), IListItem
{
    override val layoutResource: Int
        get() = R.layout.list_item_empty
    override val bindingResourceId: Int
        get() = 15
}
