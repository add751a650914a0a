/*
 * Turns an OkHttp response into a decoded value or a MiraTixServiceException. Both overloads read
 * the body as text once, close it, and decode any status of 400 or above as a JError to throw.
 * Below 400, the first overload decodes the body as a JSON string. The generic one decodes into
 * the given class and also throws when an RpcRequest result carries an error.
 */
package de.miratix.net.converters

import com.google.gson.Gson

import de.miratix.business.exceptions.MiraTixServiceException
import de.miratix.net.business.JError
import de.miratix.net.jsonrpc.RpcRequest

import okhttp3.Response

object RequestConverter {
    fun convert(gson: Gson, responseBody: Response): String {

        val httpStatusCode = responseBody.code
        val bodyData = responseBody.body
        // The body can be consumed only once, so its text is captured before it is closed.
        val data = bodyData?.string()
        bodyData?.close()

        if (httpStatusCode >= 400) {
            val error = gson.fromJson(data, JError().javaClass)
            throw MiraTixServiceException(error)
        } else {
            if (data != null) {
                return gson.fromJson(data, String::class.java)
            }
            return ""
        }
    }

    fun <T> convert(gson: Gson, responseBody: Response, responseClass: Class<T>): T? {
        val httpStatusCode = responseBody.code
        val bodyData = responseBody.body
        val data = bodyData?.string()
        bodyData?.close()

        if (httpStatusCode >= 400) {
            val error = gson.fromJson(data, JError().javaClass)
            throw MiraTixServiceException(error)
        } else {
            if (data != null) {
                try {
                    val r = gson.fromJson<T>(data, responseClass)
                    checkForRpcError(r)
                    return r
                } catch (e: Exception) {
                    // This catch also wraps a MiraTixServiceException from checkForRpcError,
                    // keeping the raw body text as the message.
                    throw IllegalStateException(data, e)
                }
            }
            // A response with no body yields null, not an exception.
            return null
        }
    }

    private fun <T> checkForRpcError(r: T?) {
        if (r is RpcRequest) {
            val request = r as RpcRequest?

            if (request?.error != null) {
                throw MiraTixServiceException(request.error)
            }
        }
    }
}
