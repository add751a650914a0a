/*
 * Wraps asynchronous OkHttp calls in suspending functions. getList sends a GET with the user's
 * authorization and turns the response into HAL resources through the shared converters. getSingle
 * takes the first of those. post serializes the request object with Gson and parses the reply with
 * RequestConverter. Each call is enqueued on the one shared client, and its callback resumes or
 * ends the waiting coroutine, so the caller suspends without blocking a thread. Network
 * IOExceptions are recorded to Crashlytics before they reach the caller.
 */
package de.miratix.service

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.miratix.net.converters.HalConverter
import de.miratix.net.converters.RequestConverter
import de.miratix.net.http.auth.AuthenticationHeader
import de.miratix.net.http.converter.ConverterFactory
import de.miratix.net.jsonrpc.JRpcRequest
import de.miratix.net.jsonrpc.RpcRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import org.springframework.http.HttpMethod
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class HttpService : IHttpService, HasUserService, HasLoggingService {
    private val gson: Gson = GsonBuilder().create()

    /**
     * One client serves every call, so its connection pool and dispatcher are shared. Connecting
     * may take up to 30 s, writing up to 60 s and reading up to 120 s.
     */
    private val httpClient = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .build()

    /**
     * It is read on each getList response. Because it is an internal var, other code in the module
     * can swap it before calls are made.
     */
    internal var converters = ConverterFactory.getHalConverters()

    override suspend fun <Response> getSingle(urlString: String, responseClass: Class<Response>): Response {

        val list = getList(urlString, responseClass)
        // An empty result makes first() throw NoSuchElementException. When there are several
        // results, the rest are dropped.
        return list.first()

    }

    override suspend fun <Response> getList(
            urlString: String,
            responseClass: Class<Response>
    ): List<Response> = suspendCancellableCoroutine { continuation ->

        val request = okhttp3.Request.Builder().url(urlString)
                .addHeader("Authorization", userService?.userAuthorisation?.getAuthHeaderValue()
                        ?: "")
                .build()

        // If userService or its authorization is null, the request still goes out with an empty
        // Authorization header. enqueue runs the call on OkHttp's threads, so the callbacks below
        // do not run on the caller's thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                // runCatching turns a conversion exception into a failed Result. resumeWith then
                // rethrows it in the suspended caller instead of losing it on the OkHttp thread.
                continuation.resumeWith(runCatching { HalConverter.getHalResources(converters, response, responseClass) })
            }

            override fun onFailure(call: Call, e: IOException) {
              // Only transport failures arrive here. HTTP error statuses still come through
              // onResponse and are left to the converter.
              FirebaseCrashlytics.getInstance().recordException(e)
              continuation.resumeWithException(e)
            }
        })
    }

    /**
     * The body is the request object as JSON. An RpcRequest is first passed through
     * JRpcRequest.fromObject, and any other object is serialized as it is.
     */
    override suspend fun <Request, Response> post(
            urlString: String,
            authHeader: AuthenticationHeader,
            requestClass: Request,
            responseClass: Class<Response>
    ): Response = suspendCancellableCoroutine { continuation ->
        val json = if (requestClass is RpcRequest) gson.toJson(JRpcRequest.fromObject(requestClass)) else gson.toJson(requestClass)
        val request = getRequest(json, urlString, authHeader, HttpMethod.POST)
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: okhttp3.Response) {
                try{
                    val result = RequestConverter.convert(gson, response, responseClass)
                    // A null conversion result counts as failure: the continuation is ended
                    // through cancel with an IllegalStateException instead of resuming with null.
                    if(result != null) continuation.resume(result)
                    else continuation.cancel(IllegalStateException("No valid response"))
                } catch (ex: Exception){
                    // Conversion errors go to loggingService, which is skipped when null. Network
                    // errors below go to Crashlytics directly.
                    loggingService?.logException(ex)
                    continuation.cancel(ex)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
              FirebaseCrashlytics.getInstance().recordException(e)
              continuation.resumeWithException(e)
            }
        })

    }

    override suspend fun <Request, Response> put(
            urlString: String,
            authHeader: AuthenticationHeader,
            requestClass: Class<Request>,
            responseClass: Class<Response>
    ): retrofit2.Call<Response> {
        TODO("Not yet implemented")
    }

    override suspend fun <T> delete(urlString: String, authHeader: AuthenticationHeader) {
        TODO("Not yet implemented")
    }

    /**
     * Builds a JSON request with Authorization, Accept and Content-Type headers. Only POST and PUT
     * set the body explicitly, so any other method keeps the PUT already set on the builder. For
     * example, HttpMethod.DELETE yields a PUT carrying the body.
     */
    private fun getRequest(
            jsonString: String,
            urlString: String,
            authHeader: AuthenticationHeader,
            method: HttpMethod
    ): okhttp3.Request {
        val body = jsonString.toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull())

        // PUT by default; replaced below depending on the method
        val request = okhttp3.Request.Builder()
                .url(urlString)
                .addHeader("Authorization", authHeader.getAuthHeaderValue())
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .put(body)

        when (method) {
            HttpMethod.POST -> request.post(body)
            HttpMethod.PUT -> request.put(body)
            else -> {}
        }

        return request.build()
    }
}
