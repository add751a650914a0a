/*
 * Holds the key prefixes for the vital-values date filter and the accessors that reach the
 * injected preferences service.
 */
package de.miratix.service

import de.miratix.dagger.Injector

const val PREFERENCES_KEY_DATE_FROM : String = "dateFrom"
const val PREFERENCES_KEY_DATE_TO : String = "dateTo"


val <T: HasPreferencesService>T.preferencesService: IPreferencesService?
    get() = Injector.applicationComponent?.preferencesService()
/**
 * The property getter already compiles to getPreferencesService with the same receiver, so this
 * function is renamed on the JVM to avoid that signature clash.
 */
@JvmName("preferencesServiceOf") fun <T: HasPreferencesService> T.getPreferencesService(): IPreferencesService? = preferencesService
