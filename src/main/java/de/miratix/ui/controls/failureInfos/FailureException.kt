/*
 * Exception carrying an optional title and retry option for failure display.
 */
package de.miratix.ui.controls.failureInfos

class FailureException(val title: String? = null, message: String, val recurringInfo: RecurringInfo? = null) : java.lang.Exception(message)
