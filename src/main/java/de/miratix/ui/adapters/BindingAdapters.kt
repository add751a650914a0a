/*
 * Registers a static data binding adapter that lets Spinner layouts take entries and
 * hiddenItemIndex, either attribute optional.
 */
package de.miratix.ui.adapters

import android.widget.Spinner
import androidx.databinding.BindingAdapter
import de.miratix.ui.activities.handover.SpinnerItem

object BindingAdapters {
    @JvmStatic
    @BindingAdapter(value = ["entries", "hiddenItemIndex"], requireAll = false)
    fun setEntries(spinner: Spinner, entries: List<SpinnerItem>?, hidingItemIndex: Int? = null) {
    }
}
