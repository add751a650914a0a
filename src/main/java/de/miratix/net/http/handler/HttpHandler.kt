/*
 * Sends HTTP GET, POST and PUT calls through one OkHttp client as RxJava Singles and turns their
 * responses into objects with HAL or request converters. It also keeps a persistent queue of
 * SyncItem requests in jobHandler: addToQueue stores an item, the job handler calls back jobAdded,
 * and that starts a coroutine on the IO dispatcher. The coroutine sends the queued items one at a
 * time and acknowledges each whose response id matches its request id. After each item,
 * syncSubject publishes whether more work remains. Uncaught failures in that coroutine reach
 * exceptionHandler, which cancels the job, errors the subject and publishes the queue state.
 */
package de.miratix.net.http.handler

import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.miratix.business.exceptions.MiraTixServiceException
import de.miratix.dagger.Injector
import de.miratix.extensions.isUnresolvedRequest
import de.miratix.extensions.singleRequest
import de.miratix.jobqueue.JobHandler
import de.miratix.net.business.ICare
import de.miratix.net.business.JError
import de.miratix.net.converters.HalConverter
import de.miratix.net.converters.RequestConverter
import de.miratix.net.halarious.core.HalResource
import de.miratix.net.http.auth.AuthenticationHeader
import de.miratix.net.http.auth.MiraTixConfiguration
import de.miratix.net.http.converter.ConverterFactory
import de.miratix.net.jsonrpc.JRpcRequest
import de.miratix.net.jsonrpc.RpcRequest
import de.miratix.net.jsonrpc.SyncItem
import de.miratix.persistentqueue.IQueueJobAddedListener
import de.miratix.persistentqueue.Queue
import de.miratix.service.HasHttpService
import de.miratix.service.HasLoggingService
import de.miratix.ui.utils.NetworkUtils
import java.io.Serializable
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import org.springframework.http.HttpMethod
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.subjects.PublishSubject

class HttpHandler(configuration: MiraTixConfiguration, val context: Context) :
    IHttpHandler, IQueueJobAddedListener, HasHttpService,
    HasLoggingService {

    private val gson = GsonBuilder().create()
    /**
     * Reads may take up to 120 seconds, longer than the 30-second connect and 60-second write
     * limits.
     */
    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .readTimeout(120, TimeUnit.SECONDS)
        .build()
    private val jobHandler: JobHandler<Serializable> =
        JobHandler(
            configuration.queueCachePath,
            configuration.queueCachePath,
            configuration.queueCacheKey
        )
    /**
     * Maps each target class to the Gson instance used for it; get passes the whole map to
     * HalConverter, and put picks its entry by class.
     */
    private var converters: Map<Class<*>, Gson> = ConverterFactory.getHalConverters()
    internal var syncJob: Job? = null
    /**
     * Receives true when a job is added, and after each sent item receives whether the queue still
     * has items.
     */
    internal var syncSubject: PublishSubject<Boolean>? = PublishSubject.create()
    override val syncPublisher: Observable<Boolean>
        get() = syncSubject?.asObservable()!!

    /**
     * Installed only on the sync coroutine launched in startSyncJob, so it handles failures
     * rethrown from startCoroutineSyncJob.
     */
    private val exceptionHandler: CoroutineExceptionHandler = object :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The job is cancelled before the subject is errored and stop publishes the queue
            // state, so the failed job no longer counts as active and a later startSyncJob can
            // launch a new one.
            syncJob?.cancel()
            syncSubject?.run {
                onError(exception)
            }
            stop()
            Log.d("EXCEPTION_HANDLER", "EXEPTION - ${exception.message}")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    init {
        // Registers this handler so the job handler can call jobAdded when a request is queued.
        jobHandler.setJobAddedListener(this)
    }

    override fun <T : Any> single(
        urlString: String?,
        authHeader: AuthenticationHeader?,
        clazz: Class<T>
    ): Single<ICare?> {
        // Keeps only the first converted element, and emits null when the list is empty.
        return get(urlString, authHeader, clazz)
            .map { list -> if (list.isEmpty()) null else list[0] }
    }

    override fun <T : Any> get(
        urlString: String?,
        authHeader: AuthenticationHeader?,
        clazz: Class<T>
    ): Single<List<ICare>> {
        // A null URL builds no request, and subscribers get an empty list instead.
        return if (urlString == null) {
            Single.create { subscriber: SingleSubscriber<in List<ICare>> ->
                subscriber.onSuccess(emptyList())
                subscriber.onError(IllegalArgumentException("Url for get method is empty. ($clazz)"))
            }
        } else {
            // Request.Builder.url throws for a URL it cannot parse, and the catch turns that into
            // a MiraTixServiceException with a generic user-facing message asking to contact
            // support.
            val request: Request? =
                try {
                    if (authHeader == null) {
                        Request.Builder()
                            .url(urlString)
                            .build()
                    } else {
                        Request.Builder()
                            .url(urlString)
                            .addHeader("Authorization", authHeader.authHeaderValue)
                            .build()
                    }
                } catch (e: Exception) {
                    val error = JError()
                    error.message =
                        "Ein Fehler ist aufgetreten. Bitte wenden Sie sich an den Support!"

                    return Single.error(MiraTixServiceException(error))
                }

            request?.let {
                // Each response is converted into a list of ICare objects by HalConverter, using
                // the Gson registered for clazz; failures are logged and recorded in Crashlytics
                // but still passed on to the subscriber.
                httpClient.newCall(it)
                    .singleRequest()
                    .map { response -> HalConverter.getHalResource(converters, response, clazz) }
                    .doOnError { err ->
                        Log.e("HttpHandler GET", err.message ?: "")
                        FirebaseCrashlytics.getInstance().recordException(err)
                    }
            } ?: run {
                Single.error(IllegalArgumentException())
            }
        }
    }

    override fun <T : Any?> post(
        urlString: String?,
        authHeader: AuthenticationHeader?,
        requestClass: Any?,
        responseClass: Class<T>?
    ): Single<T> {
        return if (urlString == null || responseClass == null) {
            Single.error(IllegalArgumentException())
        } else {
            // RpcRequest objects are wrapped in a JRpcRequest envelope before serialization; any
            // other object is serialized as it is.
            val jsonString = if (requestClass is RpcRequest) {
                gson.toJson(JRpcRequest.fromObject(requestClass))
            } else {
                gson.toJson(requestClass)
            }
            if (jsonString == null) {
                Single.error(IllegalArgumentException())
            } else {
                val request = getRequest(jsonString, urlString, authHeader, HttpMethod.POST)
                val requestSingle = httpClient.newCall(request).singleRequest()
                    .map { response ->
                        val bundle = bundleOf("Item has sent" to "$urlString -- $requestClass")
                        FirebaseAnalytics.getInstance(context).logEvent("HttpHandler", bundle)
                        RequestConverter.convert(gson, response, responseClass)
                    }
                    .doOnError {
                        FirebaseCrashlytics.getInstance().recordException(it)
                    }
                requestSingle
            }
        }
    }

    override fun <T : Any?> put(
        urlString: String?,
        authHeader: AuthenticationHeader?,
        requestClass: Any?,
        clazz: Class<T>?
    ): Single<String> {
        return if (urlString == null || clazz == null) {
            Single.error(IllegalArgumentException())
        } else {
            // The body is serialized as a HalResource with the Gson registered for clazz; if no
            // converter is registered for that class, an empty JSON object "{}" is sent.
            val jsonString = converters[clazz]?.toJson(requestClass, HalResource::class.java) ?: "{}"
            val request = getRequest(jsonString, urlString, authHeader, HttpMethod.PUT)
            httpClient.newCall(request).singleRequest()
                .map { response -> RequestConverter.convert(gson, response) }
                .doOnError { FirebaseCrashlytics.getInstance().recordException(it) }
        }
    }

    private fun getRequest(
        jsonString: String,
        urlString: String,
        authHeader: AuthenticationHeader?,
        method: HttpMethod
    ): Request {
        // The body is built with a JSON media type, so its content type matches the Content-Type
        // header added below.
        val RequestBody = okhttp3.RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            jsonString
        )
        // With no auth header, the Authorization header is still added with an empty value.
        val request = Request.Builder()
            .url(urlString)
            .addHeader("Authorization", authHeader?.authHeaderValue.orEmpty())
            .addHeader("Accept", "application/json")
            .addHeader("Content-Type", "application/json")
            .put(RequestBody)
        // The builder starts as PUT; POST replaces the method, and any other HttpMethod, for
        // example GET, leaves the request as PUT.
        when (method) {
            HttpMethod.POST -> request.post(RequestBody)
            HttpMethod.PUT -> request.put(RequestBody)
            else -> {}
        }
        return request.build()
    }


    /**
     * Ends the queue drain by returning early when there is no queue, and by rethrowing exceptions
     * so exceptionHandler handles them.
     */
    private suspend fun startCoroutineSyncJob() {
        val queue: Queue? = jobHandler.queue

        if (queue == null) {
            FirebaseCrashlytics.getInstance().recordException(
                IllegalStateException("JobQueue is null")
            )
            return
        }
        Log.d("HttpHandler", "START JOB")
        // Sends the queued requests one after another while the sync job is active (this
        // coroutine's own state: syncJob may not be assigned yet when it starts running)
        while (queue.hasNext() && coroutineContext.isActive) {
            val item = queue.takeNext() as SyncItem?
            if (item != null) {
                try {
                    // A requestObject that is not an RpcRequest throws a ClassCastException here,
                    // which goes to the catch below like any request failure.
                    val requestObject = item.requestObject as RpcRequest
                    Log.d("HttpHandler", "AWAIT REQUEST")
                    val loggingService = Injector.applicationComponent?.loggingService()
                    loggingService?.logInfo(gson.toJson(requestObject))

                    with(Injector.applicationComponent?.httpService()) {

                        this?.post(
                            item.url,
                            item.header,
                            item.requestObject,
                            RpcRequest::class.java
                        ).also {
                            loggingService?.logInfo(gson.toJson(it))
                            Log.d("HttpHandler", "REQUEST DONE")
                        }.run {
                            // The item is acknowledged only when the response id equals the
                            // request id; with no http service the result is null and nothing is
                            // acknowledged.
                            if (this?.id == requestObject.id) {
                                Log.d("HttpHandler", "HANDLE RESULT")
                                jobHandler.ackJobAfterRequestSucceeded(item)
                            }
                        }
                    }
                } catch (e: Exception) {

                    // The item goes back to the job handler unless isUnresolvedRequest classifies
                    // the exception; either way the exception is rethrown, which ends the loop and
                    // reaches exceptionHandler.
                    item.takeIf { !e.isUnresolvedRequest() }?.run {
                        jobHandler.returnItem(this)
                    }

                    Log.d("HttpHandler", "EXEPTION - ${e.message}")
                    throw e
                }
            }

            Log.d("HttpHandler", "UPDATE SYNC STATE")
            // Published after every iteration, including one where takeNext returned null, so
            // subscribers see false once the last item is gone.
            syncSubject?.onNext(queue.hasNext())
        }
        // Reached when the queue is empty or the coroutine is no longer active.
        syncJob?.cancel()
        Log.d("HttpHandler", "JOB DONE")
    }

    internal fun stop() {
        // A missing queue gives null, which is published as it is.
        val hasNext = jobHandler.queue?.hasNext()
        syncSubject?.onNext(hasNext)
    }

    override fun startSyncJob() {
        // At most one active sync job is started at a time, and only while a network is available;
        // otherwise the call does nothing, and items stay queued until a later start.
        if (syncJob?.isActive != true && NetworkUtils.isNetworkAvailable(context)) {
            // Each launch uses a new CoroutineScope on the IO dispatcher with exceptionHandler, so
            // the job is reached only through syncJob.
            syncJob = CoroutineScope(Dispatchers.IO).launch(exceptionHandler) {
                startCoroutineSyncJob()
            }
        }
    }

    override fun cancelSyncJob() {
        syncJob?.cancel()
        Log.d("HttpHandler", "JOB CANCELED")
    }


    override fun jobAdded(queue: Queue?) {
        // Tells subscribers that work is pending before the sync attempt, even if no network is
        // available.
        syncSubject?.onNext(true)
        startSyncJob()
    }

    override fun addToQueue(url: String, header: AuthenticationHeader, requestObject: Serializable) {
        // The item keeps the URL and header it was queued with, and the sync job sends it with
        // those values later.
        jobHandler.addJobForRequest(SyncItem(url, header, requestObject))
        Log.d("httpHandler", "Job added to queue")
        val bundle = bundleOf("Job added to queue" to "$url -- $requestObject")
        FirebaseAnalytics.getInstance(context).logEvent("HttpHandler", bundle)
    }

    override fun mustSync(): Boolean {
        // Reports false when the job handler has no queue.
        return jobHandler.queue?.hasNext() ?: false
    }

    override fun delete(urlString: String, authHeader: AuthenticationHeader) {}

    override fun resetQueue() {
        jobHandler.clear()
    }
}
