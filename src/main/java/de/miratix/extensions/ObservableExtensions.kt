/*
 * Small helpers for data binding observables: setting on the main thread, non-null reads and
 * lambda-based change listeners.
 */
package de.miratix.extensions

import androidx.databinding.Observable
import androidx.databinding.ObservableField

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Sets the value on the main thread.
fun <T : Any> ObservableField<T>.setSave(value: T) {
    // Each call makes a new MainScope and returns at once; the value is set later on the main
    // dispatcher.
    MainScope().launch {
        set(value)
    }
}

inline fun <T> ObservableField<T>.getNonNull(): T {
    // Throws NullPointerException when the field holds no value.
    return this.get()!!
}

inline fun <T : Observable> T.addOnPropertyChanged(
    crossinline callback: (T) -> Unit
): Observable.OnPropertyChangedCallback {
    val data = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(observable: Observable?, i: Int) {
            callback(observable as T)
        }
    }
    addOnPropertyChangedCallback(data)
    // The callback object is returned so the caller can later pass it to
    // removeOnPropertyChangedCallback.
    return data
}
