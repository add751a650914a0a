package de.miratix.extensions

import okhttp3.Call
import okhttp3.Response
import rx.Single

/**
 * Executes the call when subscribed, on the subscribing thread, and emits its response. An I/O
 * failure arrives as onError.
 */
fun Call.singleRequest(): Single<Response> = Single.fromCallable { execute() }
