/*
 * Produces ITaskService objects for Dagger by handing ServiceModule.taskService a Context read
 * from contextProvider; both lookups happen anew on every get().
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.ITaskService;

public final class ServiceModule_TaskServiceFactory implements Factory<ITaskService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_TaskServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public ITaskService get() {
        return taskService(module, contextProvider.get());
    }

    public static ServiceModule_TaskServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_TaskServiceFactory(module, contextProvider);
    }

    /**
     * Shared by get() and direct callers; a null from the module becomes a NullPointerException
     * instead of a null service.
     */
    public static ITaskService taskService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.taskService(context));
    }
}
