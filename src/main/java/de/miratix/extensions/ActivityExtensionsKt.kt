/*
 * Activity helpers that obtain a ViewModelWithBundle subclass through a factory carrying an
 * optional Bundle, and that install a centred custom action bar view showing a title.
 */
package de.miratix.extensions

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import de.miratix.R
import de.miratix.ui.viewmodels.ViewModelWithBundle

inline fun <reified T : ViewModelWithBundle> AppCompatActivity.getViewModel(bundle: Bundle? = null): T {
    val factory = ViewModelWithBundle.Factory(bundle)
    // The provider is scoped to this activity, so later calls return the model already created and
    // the bundle reaches the factory only on first creation.
    val viewModel = ViewModelProvider(this, factory)
    return viewModel.get(T::class.java)
}

fun AppCompatActivity.setupCustomViewWithTitle(view: View?, header: String?) {
    // The view must be non-null and contain a TextView with id defaultTitle; otherwise this cast
    // throws.
    val titleTextView: TextView = view?.findViewById<View>(R.id.defaultTitle) as TextView
    titleTextView.text = header.orEmpty()
    titleTextView.visibility = View.VISIBLE

    val layoutParams = ActionBar.LayoutParams(
        ActionBar.LayoutParams.WRAP_CONTENT,
        ActionBar.LayoutParams.MATCH_PARENT,
        Gravity.CENTER
    )

    supportActionBar?.setCustomView(view, layoutParams)
    // This call replaces all display flags with the custom-view flag alone, so the next two calls
    // turn the up arrow and home display back on.
    supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setDisplayShowHomeEnabled(true)
}
