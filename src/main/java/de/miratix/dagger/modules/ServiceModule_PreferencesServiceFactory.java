/*
 * Produces IPreferencesService objects for Dagger; get() pulls a Context from contextProvider and
 * forwards it, with the stored ServiceModule, to preferencesService, calling the module again each
 * time because nothing is cached.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.IPreferencesService;

public final class ServiceModule_PreferencesServiceFactory implements Factory<IPreferencesService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_PreferencesServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IPreferencesService get() {
        return preferencesService(module, contextProvider.get());
    }

    public static ServiceModule_PreferencesServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_PreferencesServiceFactory(module, contextProvider);
    }

    /**
     * Static, so the same construction is reachable without a factory; checkNotNullFromProvides
     * throws NullPointerException when the module returns null.
     */
    public static IPreferencesService preferencesService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.preferencesService(context));
    }
}
