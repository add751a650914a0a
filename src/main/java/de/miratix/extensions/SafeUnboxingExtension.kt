/*
 * Turns nullable Booleans, bare or in an ObservableField, into non-null values.
 */
package de.miratix.extensions

import androidx.databinding.ObservableField

fun ObservableField<Boolean>.safeUnbox() = get().safeUnbox()

fun Boolean?.safeUnbox(): Boolean {
    return this ?: false
}
