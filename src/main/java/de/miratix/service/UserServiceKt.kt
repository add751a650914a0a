/*
 * Extension helpers let any HasUserService type reach the IUserService from the application
 * component, and every accessor yields null when Injector has no component.
 */
@file:JvmName("UserServiceKt")

package de.miratix.service

import de.miratix.dagger.Injector
import de.miratix.dataaccess.model.User

fun <T :HasUserService> T.getUserService(): IUserService? {
    var componentApp = Injector.getApplicationComponent()
    return componentApp?.userService()
}

val <T: HasUserService> T.userService: IUserService? @JvmName("userServiceOf") get() = getUserService()
fun <T: HasUserService> T.userService(): IUserService? = getUserService()
val <T: HasUserService> T.currentUser: User? get() = getUserService()?.currentUser
