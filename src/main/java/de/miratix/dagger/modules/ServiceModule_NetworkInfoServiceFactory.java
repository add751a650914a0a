/*
 * Gives Dagger INetworkInfoService objects by passing a Context, fetched from contextProvider on
 * each get(), together with the held ServiceModule into networkInfoService. The factory keeps no
 * result, so each request reaches the module again.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.INetworkInfoService;

public final class ServiceModule_NetworkInfoServiceFactory implements Factory<INetworkInfoService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_NetworkInfoServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public INetworkInfoService get() {
        return networkInfoService(module, contextProvider.get());
    }

    public static ServiceModule_NetworkInfoServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_NetworkInfoServiceFactory(module, contextProvider);
    }

    /**
     * Callable directly with a module and a Context; a null from the module surfaces as a
     * NullPointerException via checkNotNullFromProvides.
     */
    public static INetworkInfoService networkInfoService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.networkInfoService(context));
    }
}
