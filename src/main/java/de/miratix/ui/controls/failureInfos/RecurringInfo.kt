/*
 * Label and callback for the retry button of a failure view.
 */
package de.miratix.ui.controls.failureInfos

data class RecurringInfo(val title: String, val action: () -> Unit)
