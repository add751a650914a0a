package de.miratix.net.converters

import com.google.gson.Gson
import com.google.gson.JsonParser

import de.miratix.business.exceptions.MiraTixServiceException
import de.miratix.business.exceptions.UnauthorizedServiceException
import de.miratix.net.business.ICare
import de.miratix.net.business.JError

import okhttp3.Response

/**
 * Reads HAL resources from an okhttp Response with the converter registered for the class. A JSON
 * array gives one resource per element, an object gives one resource. A failed status is thrown as
 * the cause of an IllegalStateException: UnauthorizedServiceException for 401, otherwise a
 * MiraTixServiceException with the JError of the body.
 */
object HalConverter {

    fun getHalResource(converters: Map<Class<*>, Gson>, response: Response, clazz: Class<*>): List<ICare> =
        getHalResources(converters, response, clazz).map { it as ICare }

    fun <R> getHalResources(converters: Map<Class<*>, Gson>, response: Response, clazz: Class<R>): List<R> {
        val gson = converters.getValue(clazz)
        val data = response.body?.use { it.string() }

        if (response.code == 401) {
            throw IllegalStateException(UnauthorizedServiceException())
        }
        if (response.code >= 400) {
            throw IllegalStateException(MiraTixServiceException(gson.fromJson(data, JError::class.java)))
        }

        val json = JsonParser.parseString(data ?: "")
        return when {
            json.isJsonArray -> json.asJsonArray.map { gson.fromJson(it, clazz) }
            json.isJsonObject -> listOf(gson.fromJson(json, clazz))
            else -> emptyList()
        }
    }
}
