/*
 * Fragment helpers for ViewModelWithBundle subclasses: one scoped to the fragment and built by a
 * factory carrying a Bundle, the other shared through the host activity and built by the default
 * factory.
 */
package de.miratix.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import de.miratix.ui.viewmodels.ViewModelWithBundle

inline fun <reified T : ViewModelWithBundle> Fragment.getViewModel(bundle: Bundle? = null): T {
    val factory = ViewModelWithBundle.Factory(bundle)
    val viewModel = ViewModelProvider(this, factory)
    return viewModel.get(T::class.java)
}

@Throws(Exception::class)
inline fun <reified T : ViewModelWithBundle> Fragment.getSharedViewModel(): T {
    return activity?.let {
        val viewModelProvider = ViewModelProvider(it)
        return@let viewModelProvider.get(T::class.java)
    } ?: throw Exception("Invalid Activity")
}
