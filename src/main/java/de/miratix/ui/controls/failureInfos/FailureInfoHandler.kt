/*
 * Turns exceptions into a FailureInfo published through LiveData for views to observe. Coroutines
 * can report uncaught errors through exceptionHandler, which forwards them to handle, and handle
 * picks the title, message and retry option by exception type. Retry actions are wrapped so the
 * shown failure is cleared before the action runs. refresh reruns the default action when a
 * failure is shown or the network is not known to be connected.
 */
package de.miratix.ui.controls.failureInfos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.miratix.service.HasNetworkInfoService
import de.miratix.service.networkInfoService

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

open class FailureInfoHandler(val defaultRecurringAction: (() -> Unit)? = null): HasNetworkInfoService {
    private val _failureInfo: MutableLiveData<FailureInfo?> = MutableLiveData(null)
    val failureInfo: LiveData<FailureInfo?> = _failureInfo

    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception:
        Throwable) {
            handle(exception)
        }
    }

    fun handle(throwable: Throwable) {
        // Only FailureException brings its own retry option. No-internet and other errors get one
        // only when defaultRecurringAction is set, and NotItemsException never gets one.
        val failureInfo = when (throwable) {
            is NotItemsException -> FailureInfo(message = throwable.message ?: "")
            is FailureException -> FailureInfo(title = throwable.title, message = throwable.message ?: "", recurring = throwable.recurringInfo)
            is NoInternetConnectionException -> FailureInfo(
                title = "Keine Internetverbindung",
                message = "Bitte überprüfen Sie Ihre Internetverbindung.",
                recurring = this.defaultRecurringAction?.let { RecurringInfo("Neuladen", it) },
            )
            else -> FailureInfo(message = "Es ist ein Fehler aufgetreten", recurring = this.defaultRecurringAction?.let { RecurringInfo("Erneut versuchen", it) })
        }
        // This uses LiveData.setValue, so it must run on the main thread.
        _failureInfo.value = failureInfo.copy(recurring = failureInfo.recurring?.copy(action = {
            this.reset()
            failureInfo.recurring.action.invoke()
        }))
        throwable.printStackTrace()
    }

    fun reset() {
        _failureInfo.value = null
    }

    fun refresh(){
        if (this._failureInfo.value != null)
            this.doAction()
        else if (this.networkInfoService?.isConnected != true)
            this.doAction()
    }

    private fun doAction(){
        this.reset()
        this.defaultRecurringAction?.invoke()
    }
}
