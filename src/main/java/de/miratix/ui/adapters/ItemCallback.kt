package de.miratix.ui.adapters

import android.view.View
import de.miratix.business.IListItem

/**
 * Callback for clicks on list items.
 */
interface ItemCallback{
    /**
     * The list adapter passes the tapped item and that row's root view.
     */
    fun onClick(item: IListItem, view: View)
}
