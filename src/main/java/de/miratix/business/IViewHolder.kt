/*
 * Contract for view holders that bind an item to a binding variable given by id.
 */
package de.miratix.business

interface IViewHolder{
    fun bind(item: Any, resourceId: Int)
}
