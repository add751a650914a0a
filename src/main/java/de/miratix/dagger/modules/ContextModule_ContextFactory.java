package de.miratix.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Context held by ContextModule; unscoped, it returns the same module
 * context on every get().
 */
public final class ContextModule_ContextFactory implements Factory<Context> {
    private final ContextModule module;

    private ContextModule_ContextFactory(ContextModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return context(module);
    }

    public static ContextModule_ContextFactory create(ContextModule module) {
        return new ContextModule_ContextFactory(module);
    }

    public static Context context(ContextModule instance) {
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance.context());
    }
}
