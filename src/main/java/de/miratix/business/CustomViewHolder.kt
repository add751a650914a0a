/*
 * RecyclerView holder around a data binding; bind stores an item under the given variable id and
 * applies it at once, so a reused row is not drawn with stale values.
 */
package de.miratix.business

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class CustomViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root),
    IViewHolder {

    override fun bind(item: Any, resourceId: Int) {
        binding.setVariable(resourceId, item)
        binding.executePendingBindings()
    }
}
