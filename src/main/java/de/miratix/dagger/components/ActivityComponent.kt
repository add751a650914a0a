/*
 * Dagger component built from ActivityModule that exposes the dialog service, scoped so one
 * instance is shared per component.
 */
package de.miratix.dagger.components

import dagger.Component

import de.miratix.dagger.ServiceApplicationScope
import de.miratix.dagger.modules.ActivityModule
import de.miratix.service.IDialogService

@ServiceApplicationScope
@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    fun dialogService()                 : IDialogService
}
