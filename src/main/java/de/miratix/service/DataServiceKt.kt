package de.miratix.service

import de.miratix.dagger.Injector

fun <T: HasDataService> T.getDataService() : IDataService? {
    // Returns null while Injector has no application component set.
    return Injector.applicationComponent?.dataService()
}
