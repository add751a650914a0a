/*
 * Supplies ILocationService objects to Dagger: get() reads a Context from contextProvider and
 * hands it, with the stored ServiceModule, to locationService, repeating both steps on every call
 * because nothing is cached.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.ILocationService;

public final class ServiceModule_LocationServiceFactory implements Factory<ILocationService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_LocationServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ILocationService get() {
        return locationService(module, contextProvider.get());
    }

    public static ServiceModule_LocationServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_LocationServiceFactory(module, contextProvider);
    }

    /**
     * Static entry point shared with get(); checkNotNullFromProvides turns a null module result
     * into a NullPointerException.
     */
    public static ILocationService locationService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.locationService(context));
    }
}
