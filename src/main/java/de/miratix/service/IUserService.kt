package de.miratix.service

import de.miratix.dataaccess.model.User
import de.miratix.net.http.auth.AuthenticationHeader

interface IUserService {
    /**
     * Nullable, so callers must handle having no current user.
     */
    fun getCurrentUser(): User?
    fun getUserAuthorisation():AuthenticationHeader
    fun getApiBaseUrl() : String
    fun getCustomerId() : Long?
    fun getRootUrlForUser() : String
    fun getVersionName() : String
}
