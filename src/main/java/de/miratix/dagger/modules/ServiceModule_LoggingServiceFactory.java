/*
 * Supplies ILoggingService objects to Dagger from ServiceModule.loggingService, which needs no
 * Context, so only the module is stored and it is called afresh on every get().
 */
package de.miratix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miratix.service.ILoggingService;

public final class ServiceModule_LoggingServiceFactory implements Factory<ILoggingService> {
    private final ServiceModule module;

    private ServiceModule_LoggingServiceFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public ILoggingService get() {
        return loggingService(module);
    }

    public static ServiceModule_LoggingServiceFactory create(ServiceModule module) {
        return new ServiceModule_LoggingServiceFactory(module);
    }

    /**
     * Throws NullPointerException rather than returning null when the module yields none.
     */
    public static ILoggingService loggingService(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.loggingService());
    }
}
