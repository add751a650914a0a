/*
 * Immutable failure content: an optional title, a message and optional retry button info.
 */
package de.miratix.ui.controls.failureInfos

data class FailureInfo(val title: String? = null, val message: String, val recurring: RecurringInfo? = null)
