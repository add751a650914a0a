/*
 * Resolves httpService from the application component; null when that component is absent.
 */
@file:JvmName("HttpServiceKt")

package de.miratix.service

import de.miratix.dagger.Injector

val <T : HasHttpService> T.httpService: IHttpService?
    get() = Injector.applicationComponent?.httpService()
