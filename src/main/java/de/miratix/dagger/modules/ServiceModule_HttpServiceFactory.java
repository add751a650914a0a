/*
 * Provides IHttpService objects to Dagger from ServiceModule.httpService, which takes no
 * arguments, so the factory holds only the module and calls it again on every get().
 */
package de.miratix.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.miratix.service.IHttpService;

public final class ServiceModule_HttpServiceFactory implements Factory<IHttpService> {
    private final ServiceModule module;

    private ServiceModule_HttpServiceFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public IHttpService get() {
        return httpService(module);
    }

    public static ServiceModule_HttpServiceFactory create(ServiceModule module) {
        return new ServiceModule_HttpServiceFactory(module);
    }

    /**
     * A null from the module is rejected with a NullPointerException.
     */
    public static IHttpService httpService(ServiceModule module) {
        return Preconditions.checkNotNullFromProvides(module.httpService());
    }
}
