/*
 * Lets any HasDialogService fetch the dialog service from the activity component, or null.
 */
@file:JvmName("DialogServiceKt")

package de.miratix.service

import de.miratix.dagger.Injector

val <T : HasDialogService> T.dialogService: IDialogService?
    get() = Injector.activityComponent?.dialogService()
@JvmName("dialogServiceOf") fun <T : HasDialogService> T.getDialogService(): IDialogService? = dialogService
