/*
 * Exposes the current user, authentication header, base and per-user URLs, customer id and version
 * name as read-only values.
 */
package de.miratix.service

import de.miratix.dataaccess.model.User
import de.miratix.net.http.auth.AuthenticationHeader

interface IUserService {
    val currentUser: User?
    val userAuthorisation: AuthenticationHeader?
    val apiBaseUrl: String
    val customerId: Long?
    val rootUrlForUser: String
    val versionName: String
}
