/*
 * Shows a list of IListItem rows in a RecyclerView, where each item picks its own layout.
 * getItemViewType reports that layout id as the view type, onCreateViewHolder inflates it into a
 * CustomViewHolder, and onBindViewHolder binds the item. setData swaps the list and redraws every
 * row.
 */
package de.miratix.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import de.miratix.business.CustomViewHolder
import de.miratix.business.IListItem
import de.miratix.ui.utils.BindableAdapter

class ListItemsAdapter(context: Context, private var items: List<IListItem>, private val callback: ItemCallback? = null) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), BindableAdapter<List<IListItem>> {

    private val _context: Context = context

    override fun setData(data: List<IListItem>) {
        items = data
        notifyDataSetChanged()
    }

    override fun setCustomData(data: List<IListItem>) {
        // not implemented
    }

    /**
     * viewTypeResource is the layout id returned by getItemViewType, so rows with different
     * layouts get separately inflated holders.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewTypeResource: Int): RecyclerView.ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(_context)
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, viewTypeResource, parent, false)

        return CustomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val castHolder = (holder as CustomViewHolder)
        @LayoutRes val layoutId: Int = items[position].bindingResourceId
        castHolder.bind(items[position], layoutId)

        // Rows stay without a click listener when no callback was given.
        if (callback != null) {
            castHolder.binding.root.setOnClickListener {
                callback.onClick(items[position], castHolder.binding.root)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Uses layoutResource, not bindingResourceId, so that onCreateViewHolder can inflate the
     * layout straight from the view type.
     */
    override fun getItemViewType(position: Int): Int {
        @LayoutRes val layoutId: Int = items[position].layoutResource
        return layoutId
    }
}
