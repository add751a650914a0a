/*
 * Exposes the current user and backend configuration by reading them from the Backend_ singleton
 * on every access, so nothing is cached here. Missing configuration yields an empty string or
 * null, and the version name comes from the package manager.
 */
package de.miratix.service

import android.content.Context
import de.miratix.Backend_
import de.miratix.dataaccess.model.User
import de.miratix.net.http.auth.AuthenticationHeader
import kotlin.text.Regex

class UserService(val context: Context) : IUserService {

    override val currentUser: User?
        get() = Backend_.getInstance_(context).currentUser

    override val userAuthorisation: AuthenticationHeader?
        get() = Backend_.getInstance_(context)?.miraTixService?.miraTixConfiguration?.authenticationHeader

    override val rootUrlForUser: String
        get() = Backend_.getInstance_(context)?.miraTixService?.miraTixConfiguration?.rootUrlForUser ?: ""

    override val apiBaseUrl: String
        get() = Backend_.getInstance_(context)?.miraTixService?.miraTixConfiguration?.apiBaseUrl ?: ""

    override val customerId: Long?
        get() {
            val url = apiBaseUrl
            // the customer id is the numeric subdomain of the api base url
            return Regex("://(\\d+)\\.caresocial").find(url)?.groups?.get(1)?.value?.toLongOrNull()
        }

    override val versionName: String
        get() = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

}
