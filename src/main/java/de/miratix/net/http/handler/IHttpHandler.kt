/*
 * Declares the HTTP operations and the offline sync controls used by the network layer. Reads
 * return Single streams of ICare items, and post and put return Single results. Requests can also
 * be queued with addToQueue, and a sync job can be started or cancelled while syncPublisher
 * streams Boolean updates.
 */
package de.miratix.net.http.handler

import de.miratix.net.business.ICare
import de.miratix.net.http.auth.AuthenticationHeader

import java.io.Serializable

import rx.Observable
import rx.Single

interface IHttpHandler {

    val syncPublisher: Observable<Boolean>
    fun <T : Any> single(urlString: String?, authHeader: AuthenticationHeader?, clazz: Class<T>): Single<ICare?>
    fun <T : Any> get(urlString: String?, authHeader: AuthenticationHeader?, clazz: Class<T>): Single<List<ICare>>
    fun resetQueue()
    fun <T> post(urlString: String?, authHeader: AuthenticationHeader?, requestClass: Any?, responseClass : Class<T>?): Single<T>
    /**
     * The result type is String whatever class is passed as clazz.
     */
    fun <T> put(urlString: String?, authHeader: AuthenticationHeader?, requestClass: Any?, clazz: Class<T>?): Single<String>
    fun delete(urlString: String, authHeader: AuthenticationHeader)
    fun mustSync(): Boolean
    fun startSyncJob()
    fun cancelSyncJob()
    fun addToQueue(url: String, header: AuthenticationHeader, requestObject: Serializable)
}
