/*
 * Supplies IDialogService instances to Dagger by forwarding to ActivityModule.dialogService with a
 * Context drawn from the injected provider. Nothing is cached, so each get() asks the provider for
 * a Context and the module for a result again.
 */
package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.service.IDialogService;

public final class ActivityModule_DialogServiceFactory implements Factory<IDialogService> {
    private final ActivityModule module;

    private final Provider<Context> contextProvider;

    private ActivityModule_DialogServiceFactory(ActivityModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public IDialogService get() {
        return dialogService(module, contextProvider.get());
    }

    public static ActivityModule_DialogServiceFactory create(ActivityModule module, Provider<Context> contextProvider) {
        return new ActivityModule_DialogServiceFactory(module, contextProvider);
    }

    /**
     * Shared by get() and direct callers; a null from the module method becomes a
     * NullPointerException instead of being returned.
     */
    public static IDialogService dialogService(ActivityModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.dialogService(context));
    }
}
