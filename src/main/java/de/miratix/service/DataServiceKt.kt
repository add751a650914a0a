/*
 * Lets any HasDataService type reach the injected data service, or null without an application
 * component.
 */
package de.miratix.service

import de.miratix.dagger.Injector

fun <T: HasDataService> T.getDataService() : IDataService? {
    return Injector.applicationComponent?.dataService()
}

/**
 * The renamed getter avoids a JVM signature clash with the getDataService function above.
 */
val <T: HasDataService> T.dataService: IDataService? @JvmName("dataServiceOf") get() = getDataService()
fun <T: HasDataService> T.dataService(): IDataService? = getDataService()
