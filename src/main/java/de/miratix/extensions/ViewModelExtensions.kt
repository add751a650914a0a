/*
 * Gets a view model of the receiver's type, scoped to the given owner, through a factory that
 * carries the bundle when one is given, and otherwise through the default factory.
 */
package de.miratix.extensions

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import de.miratix.ui.viewmodels.ViewModelWithBundle

inline fun <reified T: ViewModelWithBundle> T.newInstance(context: ViewModelStoreOwner, bundle: Bundle? = null): T {
    return if (bundle != null) {
        ViewModelProvider(context, ViewModelWithBundle.Factory(bundle)).get(T::class.java)
    } else {
        ViewModelProvider(context).get(T::class.java)
    }
}
