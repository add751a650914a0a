/*
 * Creates ViewModels that may take a Bundle through their constructor, and uses a bundle-aware
 * Factory only when a bundle is given.
 */
package de.miratix.ui.viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * ViewModel which can handle bundles for a given payload object.
 */
abstract class ViewModelWithBundle : ViewModel() {

    class Factory(private val bundle: Bundle?) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T = try {
            modelClass.getConstructor(Bundle::class.java)
                .newInstance(bundle)!!
        } catch (ex: NoSuchMethodException) {
            // Without a public Bundle constructor, the bundle is dropped and the public no-arg
            // constructor is used.
            modelClass.newInstance()!!
        }
    }

    companion object {
        /**
         * ViewModelProvider reuses an existing instance for the owner, so a bundle only reaches a
         * newly created model.
         */
        inline fun <reified T : ViewModel> newInstanceWithBundle(
            context: ViewModelStoreOwner,
            bundle: Bundle?
        ): T = when (bundle) {
            null -> ViewModelProvider(context).get(T::class.java)
            else -> ViewModelProvider(context, Factory(bundle)).get(T::class.java)
        }
    }
}
