/*
 * Dagger component that hands out the application-wide services. The Builder takes a
 * ServiceModule, created by default when missing, and a ContextModule that build requires.
 * initialize turns each ServiceModule factory into a provider wrapped in DoubleCheck, so every
 * service is created lazily on its first request and then reused for the life of this component
 * instance. The HTTP and logging services need only the module; the other seven also receive one
 * shared context provider made from the ContextModule. Each accessor method simply calls get on
 * its matching provider.
 */
package de.miratix.dagger.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.alarm.IMiraTixAlarmService;
import de.miratix.dagger.modules.ContextModule;
import de.miratix.dagger.modules.ContextModule_ContextFactory;
import de.miratix.dagger.modules.ServiceModule;
import de.miratix.dagger.modules.ServiceModule_AlarmServiceFactory;
import de.miratix.dagger.modules.ServiceModule_DataServiceFactory;
import de.miratix.dagger.modules.ServiceModule_HttpServiceFactory;
import de.miratix.dagger.modules.ServiceModule_LocationServiceFactory;
import de.miratix.dagger.modules.ServiceModule_LoggingServiceFactory;
import de.miratix.dagger.modules.ServiceModule_NetworkInfoServiceFactory;
import de.miratix.dagger.modules.ServiceModule_PreferencesServiceFactory;
import de.miratix.dagger.modules.ServiceModule_TaskServiceFactory;
import de.miratix.dagger.modules.ServiceModule_UserServiceFactory;
import de.miratix.service.IDataService;
import de.miratix.service.IHttpService;
import de.miratix.service.ILocationService;
import de.miratix.service.ILoggingService;
import de.miratix.service.INetworkInfoService;
import de.miratix.service.IPreferencesService;
import de.miratix.service.ITaskService;
import de.miratix.service.IUserService;

public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ServiceModule serviceModule;

    private ContextModule contextModule;

    private Builder() {}

    /**
     * Sets the given module.
     *
     * @return this builder for use in a builder chain.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      // checkNotNull throws NullPointerException for a null module instead of letting the default
      // replace it.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * Sets the given module.
     *
     * @return this builder for use in a builder chain.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /** Creates a new component. */
    public ApplicationComponent build() {
      // Without an explicit ServiceModule a new default instance is used, so callers may skip that
      // builder step.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // Throws IllegalStateException when contextModule was never set, because seven of the
      // services depend on the context.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new ApplicationComponentImpl(serviceModule, contextModule);
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    Provider<IHttpService> httpServiceProvider;

    Provider<ILoggingService> loggingServiceProvider;

    Provider<INetworkInfoService> networkInfoServiceProvider;

    Provider<IUserService> userServiceProvider;

    Provider<ITaskService> taskServiceProvider;

    Provider<IDataService> dataServiceProvider;

    Provider<ILocationService> locationServiceProvider;

    Provider<IMiraTixAlarmService> alarmServiceProvider;

    Provider<IPreferencesService> preferencesServiceProvider;

    /**
     * Plain provider, not wrapped in DoubleCheck; it is created once in initialize and shared by
     * the seven context-dependent factories.
     */
    Provider<Context> contextProvider;

    ApplicationComponentImpl(
        ServiceModule serviceModuleParam, ContextModule contextModuleParam) {
      initialize(serviceModuleParam, contextModuleParam);
    }

    private void initialize(final ServiceModule serviceModule,final ContextModule contextModuleParam) {
      // The HTTP and logging services are built from the module alone and need no context.
      this.httpServiceProvider = DoubleCheck.provider(ServiceModule_HttpServiceFactory.create(serviceModule));
      this.loggingServiceProvider = DoubleCheck.provider(ServiceModule_LoggingServiceFactory.create(serviceModule));
      // contextProvider is assigned here as a side effect, and the five factories below read the
      // field; moving any of them above this line would hand them a field that is still null.
      this.networkInfoServiceProvider = DoubleCheck.provider(ServiceModule_NetworkInfoServiceFactory.create(serviceModule, (contextProvider = ContextModule_ContextFactory.create(contextModuleParam))));
      // Each of these factories receives the same contextProvider instance set on the line above.
      this.userServiceProvider = DoubleCheck.provider(ServiceModule_UserServiceFactory.create(serviceModule, contextProvider));
      this.taskServiceProvider = DoubleCheck.provider(ServiceModule_TaskServiceFactory.create(serviceModule, contextProvider));
      this.dataServiceProvider = DoubleCheck.provider(ServiceModule_DataServiceFactory.create(serviceModule, contextProvider));
      this.locationServiceProvider = DoubleCheck.provider(ServiceModule_LocationServiceFactory.create(serviceModule, contextProvider));
      this.alarmServiceProvider = DoubleCheck.provider(ServiceModule_AlarmServiceFactory.create(serviceModule, contextProvider));
      this.preferencesServiceProvider = DoubleCheck.provider(ServiceModule_PreferencesServiceFactory.create(serviceModule, contextProvider));
    }

    @Override
    public IHttpService httpService() {
      // The first call to any accessor builds that service; DoubleCheck returns the same instance
      // afterwards, also across threads, for as long as this component lives.
      return httpServiceProvider.get();
    }

    @Override
    public ILoggingService loggingService() {
      return loggingServiceProvider.get();
    }

    @Override
    public INetworkInfoService networkInfoService() {
      return networkInfoServiceProvider.get();
    }

    @Override
    public IUserService userService() {
      return userServiceProvider.get();
    }

    @Override
    public ITaskService taskService() {
      return taskServiceProvider.get();
    }

    @Override
    public IDataService dataService() {
      return dataServiceProvider.get();
    }

    @Override
    public ILocationService locationService() {
      return locationServiceProvider.get();
    }

    @Override
    public IMiraTixAlarmService alarmService() {
      return alarmServiceProvider.get();
    }

    @Override
    public IPreferencesService preferencesService() {
      return preferencesServiceProvider.get();
    }
  }
}
