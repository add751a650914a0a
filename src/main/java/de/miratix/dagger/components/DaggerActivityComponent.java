/*
 * Dagger component that supplies the dialog service for activities. The Builder accepts an
 * ActivityModule, created with its no-argument constructor when not given, and a ContextModule
 * that must be set before build. The implementation feeds a context provider from the
 * ContextModule into the dialog service factory and wraps that in DoubleCheck, so one component
 * instance creates a single IDialogService on first request and returns it on every later call.
 */
package de.miratix.dagger.components;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.miratix.dagger.modules.ActivityModule;
import de.miratix.dagger.modules.ActivityModule_DialogServiceFactory;
import de.miratix.dagger.modules.ContextModule;
import de.miratix.dagger.modules.ContextModule_ContextFactory;
import de.miratix.service.IDialogService;

public final class DaggerActivityComponent {
  private DaggerActivityComponent() {}

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ActivityModule activityModule;

    private ContextModule contextModule;

    private Builder() {}

    /**
     * Sets the given module.
     *
     * @return this builder for use in a builder chain.
     */
    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull rejects a null module with NullPointerException at the point of the call, not
      // later in build.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Sets the given module.
     *
     * @return this builder for use in a builder chain.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    /** Creates a new component. */
    public ActivityComponent build() {
      if (activityModule == null) {
        this.activityModule = new ActivityModule();
      }
      // Throws IllegalStateException when contextModule was never set, since the dialog service
      // depends on it.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      return new ActivityComponentImpl(activityModule, contextModule);
    }
  }

  private static final class ActivityComponentImpl implements ActivityComponent {
    private final ActivityComponentImpl activityComponentImpl = this;

    Provider<IDialogService> dialogServiceProvider;

    Provider<Context> contextProvider;

    ActivityComponentImpl(
        ActivityModule activityModuleParam, ContextModule contextModuleParam) {
      initialize(activityModuleParam, contextModuleParam);
    }

    private void initialize(final ActivityModule activityModule,final ContextModule contextModuleParam) {
      // The context provider is assigned inline and is not wrapped in DoubleCheck; only the dialog
      // service is cached per component.
      this.dialogServiceProvider = DoubleCheck.provider(ActivityModule_DialogServiceFactory.create(activityModule, (contextProvider = ContextModule_ContextFactory.create(contextModuleParam))));
    }

    @Override
    public IDialogService dialogService() {
      // The first call builds the service; DoubleCheck then returns that same instance to every
      // caller, including across threads.
      return dialogServiceProvider.get();
    }
  }
}
