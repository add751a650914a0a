package de.miratix.ui.utils

import de.miratix.business.IListItem

/**
 * Can be used to bind data to an RecyclerView.Adapter
 */
interface BindableAdapter<T>
{
    /**
     * Builds a new list of view model items with the given data and sets it to the adapter
     *
     * @param data Use if not getting bound to a data-binding variable
     */
    fun setCustomData(data: List<IListItem>)

    /**
     * Receives the value of the bound data-binding variable, typed by T.
     */
    fun setData(data: T)
}
