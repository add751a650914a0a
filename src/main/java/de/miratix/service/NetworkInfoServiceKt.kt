/*
 * Gives HasNetworkInfoService types the injected network info service, or null.
 */
package de.miratix.service

import de.miratix.dagger.Injector

val <T : HasNetworkInfoService>T.networkInfoService: INetworkInfoService?
        get() = Injector.applicationComponent?.networkInfoService()
