/*
 * Builds IMiraTixAlarmService objects for Dagger: get() resolves a Context from contextProvider on
 * every call and passes it, with the stored ServiceModule, to the static alarmService method.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.alarm.IMiraTixAlarmService;

/**
 * Dagger factory for IMiraTixAlarmService; holds no cached instance, so scoping is up to the
 * caller.
 */
public final class ServiceModule_AlarmServiceFactory implements Factory<IMiraTixAlarmService> {
    private final ServiceModule module;

    private final Provider<Context> contextProvider;

    private ServiceModule_AlarmServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IMiraTixAlarmService get() {
        // The Context is fetched on each call rather than stored at construction.
        return alarmService(module, contextProvider.get());
    }

    public static ServiceModule_AlarmServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_AlarmServiceFactory(module, contextProvider);
    }

    /**
     * Static, so code holding a module and a Context can build the service without a factory; a
     * null module result raises NullPointerException through checkNotNullFromProvides.
     */
    public static IMiraTixAlarmService alarmService(ServiceModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.alarmService(context));
    }
}
