package de.miratix.dagger.modules

import android.content.Context

import dagger.Module
import dagger.Provides

/**
 * Supplies the Context the services and dialogs are built with: the application for
 * ApplicationComponent, the activity for ActivityComponent.
 */
@Module
class ContextModule(private val context: Context) {

    @Provides
    fun context(): Context = context
}
