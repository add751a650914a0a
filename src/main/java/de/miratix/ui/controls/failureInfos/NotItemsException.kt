/*
 * Signals an empty result; the handler shows its message without a retry.
 */
package de.miratix.ui.controls.failureInfos

class NotItemsException(message: String = "Keine Einträge vorhanden"): Exception(message)
