/*
 * Separate logging calls for exceptions, warnings and plain info messages.
 */
package de.miratix.service

interface ILoggingService {
    fun logException(exception: Exception)
    fun logWarning(message: String)
    fun logInfo(message: String)
}
