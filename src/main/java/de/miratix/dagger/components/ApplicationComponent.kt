/*
 * Dagger component over ServiceModule that exposes the application's services only through their
 * interfaces; Injector reaches it through the application instance. It carries the same scope as
 * every provider in ServiceModule, so each method returns one shared instance for the life of a
 * component.
 */
package de.miratix.dagger.components

import dagger.Component

import de.miratix.alarm.IMiraTixAlarmService
import de.miratix.dagger.ServiceApplicationScope
import de.miratix.dagger.modules.ServiceModule
import de.miratix.service.IDataService
import de.miratix.service.IHttpService
import de.miratix.service.ILocationService
import de.miratix.service.ILoggingService
import de.miratix.service.INetworkInfoService
import de.miratix.service.IPreferencesService
import de.miratix.service.ITaskService
import de.miratix.service.IUserService

@ServiceApplicationScope
@Component(modules = [ServiceModule::class])
interface ApplicationComponent {
    fun httpService()                   : IHttpService
    /**
     * NumberConverter logs its parse warnings through this service, reached via Injector.
     */
    fun loggingService()                : ILoggingService
    fun networkInfoService()            : INetworkInfoService
    fun userService()                   : IUserService
    fun taskService()                   : ITaskService
    fun dataService()                   : IDataService
    fun locationService()               : ILocationService
    fun alarmService()                  : IMiraTixAlarmService
    fun preferencesService()            : IPreferencesService
}
