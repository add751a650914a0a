/*
 * Dagger module that binds each service interface to its concrete implementation, so the component
 * hands out interfaces only. Context comes from the included ContextModule and is passed to every
 * constructor that takes one, while the http and logging services take none. Every provider is
 * scoped, so Dagger calls it at most once per component and reuses that instance.
 */
package de.miratix.dagger.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import de.miratix.alarm.MiraTixAlarmService
import de.miratix.alarm.IMiraTixAlarmService
import de.miratix.dagger.ServiceApplicationScope
import de.miratix.service.DataService
import de.miratix.service.HttpService
import de.miratix.service.IDataService
import de.miratix.service.IHttpService
import de.miratix.service.ILocationService
import de.miratix.service.ILoggingService
import de.miratix.service.INetworkInfoService
import de.miratix.service.IPreferencesService
import de.miratix.service.ITaskService
import de.miratix.service.IUserService
import de.miratix.service.LocationService
import de.miratix.service.LoggingService
import de.miratix.service.NetworkInfoService
import de.miratix.service.PreferencesService
import de.miratix.service.TaskService
import de.miratix.service.UserService

@Module(includes = [ContextModule::class])
class ServiceModule {
    /**
     * Swapping an implementation means changing only the right-hand side of its provider; the
     * component method and its callers keep the interface type.
     */
    @Provides @ServiceApplicationScope fun httpService()                 : IHttpService = HttpService()
    @Provides @ServiceApplicationScope fun loggingService()              : ILoggingService = LoggingService()
    @Provides @ServiceApplicationScope fun networkInfoService(context: Context)       : INetworkInfoService = NetworkInfoService(context)
    @Provides @ServiceApplicationScope fun userService(context: Context)              : IUserService = UserService(context)
    @Provides @ServiceApplicationScope fun taskService(context: Context)              : ITaskService = TaskService(context)
    @Provides @ServiceApplicationScope fun dataService(context: Context)              : IDataService = DataService(context)
    @Provides @ServiceApplicationScope fun locationService(context: Context)          : ILocationService = LocationService(context)
    @Provides @ServiceApplicationScope fun alarmService(context: Context)             : IMiraTixAlarmService = MiraTixAlarmService(context)
    /**
     * A new service needs a provider here with the same scope and a matching provision method in
     * ApplicationComponent before Injector callers can reach it.
     */
    @Provides @ServiceApplicationScope fun preferencesService(context: Context): IPreferencesService = PreferencesService(context)
}
