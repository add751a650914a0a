@file:JvmName("UserServiceKt")

package de.miratix.service

import de.miratix.dagger.Injector

/**
 * The receiver only limits who may call this. Returns null when no application component is
 * available.
 */
fun <T :HasUserService> T.getUserService(): IUserService? {
    var componentApp = Injector.getApplicationComponent()
    return componentApp?.userService()
}
