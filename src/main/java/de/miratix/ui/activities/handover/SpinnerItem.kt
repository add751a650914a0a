/*
 * Holds one spinner label, either text or a number, flagged by isResource.
 */
package de.miratix.ui.activities.handover

data class SpinnerItem(val value: Any, val isResource: Boolean = false)
