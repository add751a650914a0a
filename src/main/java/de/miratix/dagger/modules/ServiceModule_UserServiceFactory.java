/*
 * Produces IUserService objects for Dagger by calling ServiceModule.userService with a Context
 * obtained from contextProvider on each get(), keeping no instance between calls.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.IUserService;

public final class ServiceModule_UserServiceFactory implements Factory<IUserService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_UserServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IUserService get() {
        return userService(module, contextProvider.get());
    }

    public static ServiceModule_UserServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_UserServiceFactory(module, contextProvider);
    }

    /**
     * Static helper used by get(); checkNotNullFromProvides makes a null module result fail with
     * NullPointerException.
     */
    public static IUserService userService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.userService(context));
    }
}
