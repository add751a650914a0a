/*
 * Signals missing connectivity; the handler shows fixed texts with an optional reload.
 */
package de.miratix.ui.controls.failureInfos

class NoInternetConnectionException(message: String = "Kein Internetzugang"): Exception(message) {
}
