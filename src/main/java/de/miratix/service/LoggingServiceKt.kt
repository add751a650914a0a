/*
 * Gives HasLoggingService types the injected logging service, or null.
 */
package de.miratix.service

import de.miratix.dagger.Injector

val <T : HasLoggingService> T.loggingService: ILoggingService?
        get() = Injector.applicationComponent?.loggingService()
