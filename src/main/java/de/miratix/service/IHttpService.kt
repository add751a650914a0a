/*
 * Suspending HTTP calls: GET a list or a single item, POST an object, plus put and delete.
 */
package de.miratix.service

import de.miratix.net.http.auth.AuthenticationHeader
import retrofit2.Call

interface IHttpService {

    suspend fun <Response> getSingle(
            urlString: String,
            responseClass: Class<Response>): Response

    suspend fun <Response> getList(
            urlString: String,
            responseClass: Class<Response>): List<Response>

    /**
     * post takes the request object itself, while put takes only its Class.
     */
    suspend fun <Request, Response> post(
            urlString: String,
            authHeader: AuthenticationHeader,
            requestClass: Request,
            responseClass: Class<Response>): Response

    /**
     * Returns a Retrofit Call instead of the parsed response, so callers of put still have to
     * execute or enqueue that call themselves.
     */
    suspend fun <Request, Response> put(
            urlString: String,
            authHeader: AuthenticationHeader,
            requestClass: Class<Request>,
            responseClass: Class<Response>): Call<Response>

    suspend fun <T> delete(
            urlString: String,
            authHeader: AuthenticationHeader)

}
