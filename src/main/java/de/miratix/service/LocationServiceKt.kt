/*
 * Holds the first-start flag key, the location permission request code and the injected location
 * service accessor.
 */
package de.miratix.service

import de.miratix.dagger.Injector

const val FIRST_APP_START : String = "firstAppStart"
const val REQUEST_CODE_ACCEPT_LOCATION : Int = 300

val <T: HasLocationService>T.locationService: ILocationService?
    get() = Injector.applicationComponent?.locationService()
