/*
 * Defines how to queue a serializable request with its URL and authentication header.
 */
package de.miratix.service

import de.miratix.net.http.auth.AuthenticationHeader
import java.io.Serializable

interface ISyncService {
    fun addJobToQueue(url: String, header: AuthenticationHeader, requestObject: Serializable)
}
