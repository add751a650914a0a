package de.miratix.dagger.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import de.miratix.dagger.ServiceApplicationScope
import de.miratix.service.DialogService
import de.miratix.service.IDialogService

/**
 * ActivityModule provides service instances for classes currently only accessible in activity context.
 */
@Module(includes = [ContextModule::class])
class ActivityModule {

    /**
     * Scoped, so there is one DialogService per ActivityComponent, bound to the Context that
     * ContextModule supplies.
     */
    @Provides
    @ServiceApplicationScope
    fun dialogService(context: Context): IDialogService = DialogService(context)
}
