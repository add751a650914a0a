/*
 * Provides IDataService objects to Dagger by calling ServiceModule.dataService with a Context
 * taken from contextProvider each time get() runs; no instance is kept between calls.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.IDataService;

public final class ServiceModule_DataServiceFactory implements Factory<IDataService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_DataServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IDataService get() {
        return dataService(module, contextProvider.get());
    }

    public static ServiceModule_DataServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_DataServiceFactory(module, contextProvider);
    }

    /**
     * Also usable without a factory instance; checkNotNullFromProvides throws NullPointerException
     * if the module returns null, so callers never receive null.
     */
    public static IDataService dataService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.dataService(context));
    }
}
