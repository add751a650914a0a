/*
 * Wraps ArrayAdapter so that one chosen string can be left out of a spinner's dropdown list.
 */
package de.miratix.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Spinner adapter to hide one item from the spinner dropdown.
 */
class SpinnerAdapter(
    context: Context,
    layoutResource: Int,
    items: List<String>,
    private val hidingItemIndex: Int?
) : ArrayAdapter<String>(
    context, layoutResource, items
) {
    /**
     * Only the dropdown is changed, so the closed spinner can still show the hidden entry. A null
     * convertView keeps a recycled GONE row from being reused for a visible entry.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val tv: TextView
        // With hidingItemIndex 2, the third row becomes an empty TextView with GONE and takes no
        // space.
        if (hidingItemIndex != null && position == hidingItemIndex) {
            tv = TextView(context)
            tv.setVisibility(View.GONE)
            view = tv
        } else {
            view = super.getDropDownView(position, null, parent)
        }

        return view
    }
}
