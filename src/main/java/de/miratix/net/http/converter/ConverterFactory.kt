/*
 * Builds a single Gson instance whose HAL factory reshapes JSON around the normal reflective
 * conversion. On reading, the factory copies the annotated values out of "_links" and "_embedded"
 * onto the top-level object, and the reflective adapter then fills the fields by name. On writing,
 * the factory lets the reflective adapter produce plain JSON and then moves the annotated fields
 * back under "_links" and "_embedded". halFields supplies the annotated field names for both
 * directions.
 */
package de.miratix.net.http.converter

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import de.miratix.net.business.ApiLinkList
import de.miratix.net.business.JCareReportEntry
import de.miratix.net.business.JMissionPeriod
import de.miratix.net.business.JPatient
import de.miratix.net.business.JReportCategory
import de.miratix.net.business.JReportTask
import de.miratix.net.business.JServiceItem
import de.miratix.net.business.JSpecialMission
import de.miratix.net.business.JTour
import de.miratix.net.business.JTransportation
import de.miratix.net.business.JUser
import de.miratix.net.halarious.core.HalEmbedded
import de.miratix.net.halarious.core.HalLink
import de.miratix.net.halarious.core.HalResource

/**
 * HAL converters for the resources the app downloads, keyed by class. Every HalResource, nested
 * ones included, reads "_links.<field>.href" into its @HalLink fields and "_embedded.<field>"
 * (an object or a list) into its @HalEmbedded fields, and is written back the same way. All other
 * fields are plain JSON.
 */
object ConverterFactory {

    /**
     * Every listed class maps to the same Gson instance. For a class missing from this list,
     * HalConverter's getValue throws NoSuchElementException.
     */
    fun getHalConverters(): Map<Class<*>, Gson> {
        val gson = GsonBuilder().registerTypeAdapterFactory(HalTypeAdapterFactory).create()
        return listOf(
            ApiLinkList::class.java, JUser::class.java, JTour::class.java, JPatient::class.java,
            JSpecialMission::class.java, JTransportation::class.java, JServiceItem::class.java,
            JMissionPeriod::class.java, JReportCategory::class.java, JReportTask::class.java,
            JCareReportEntry::class.java
        ).associateWith { gson }
    }

    /**
     * Walks the class and each superclass until superclass returns null, starting with the
     * subclass. It collects declared fields of any visibility, so a name can appear twice if a
     * subclass declares the same field name again.
     */
    private fun halFields(clazz: Class<*>, annotation: Class<out Annotation>): List<String> =
        generateSequence(clazz) { it.superclass }
            .flatMap { it.declaredFields.asSequence() }
            .filter { it.isAnnotationPresent(annotation) }
            .map { it.name }
            .toList()

    private object HalTypeAdapterFactory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            // Returning null lets Gson use its other adapters for types that are not HalResource.
            // Nested HalResources are read and written through adapters from this same Gson, so
            // they come back to this factory.
            if (!HalResource::class.java.isAssignableFrom(type.rawType)) return null
            // getDelegateAdapter needs this factory so it can skip it. Inside the object
            // expression below, this would refer to the TypeAdapter instead.
            val factory = this
            return object : TypeAdapter<T>() {
                override fun read(reader: JsonReader): T? {
                    // The whole value is parsed into a tree first, so the object can be reshaped
                    // before the fields are bound.
                    val json = JsonParser.parseReader(reader)
                    if (json.isJsonObject) {
                        val resource = json.asJsonObject
                        // Both sections are removed so they do not reach the reflective reader. A
                        // "_links" or "_embedded" value that is not an object is dropped, because
                        // the as? cast gives null.
                        val links = resource.remove("_links") as? JsonObject
                        val embedded = resource.remove("_embedded") as? JsonObject
                        // For example, {"id":1,"_links":{"self":{"href":"u"}}} with a @HalLink
                        // field self becomes {"id":1,"self":"u"}. A missing link leaves the field
                        // at its default, and add replaces any top-level member with the same
                        // name.
                        halFields(type.rawType, HalLink::class.java).forEach { name ->
                            // A link is {"href": ...}, or a list of those of which the first counts.
                            val link = links?.get(name)?.let { if (it.isJsonArray) it.asJsonArray.firstOrNull() else it }
                            (link as? JsonObject)?.get("href")?.let { resource.add(name, it) }
                        }
                        // The embedded value is copied as it is, object or array. The field's own
                        // type adapter then converts it, including any HAL inside.
                        halFields(type.rawType, HalEmbedded::class.java).forEach { name ->
                            embedded?.get(name)?.let { resource.add(name, it) }
                        }
                    }
                    // The delegate is the next adapter after this factory, normally the reflective
                    // one. Non-object values such as null or arrays are passed to it unchanged.
                    return gson.getDelegateAdapter(factory, type).fromJsonTree(json)
                }

                override fun write(out: JsonWriter, value: T?) {
                    // The runtime class decides, so a value written as HalResource keeps its fields.
                    val clazz = value?.javaClass ?: type.rawType
                    // The cast is needed because clazz is Class<*>. For a null value, clazz is the
                    // declared type and the tree is JsonNull.
                    @Suppress("UNCHECKED_CAST")
                    val delegate = gson.getDelegateAdapter(factory, TypeToken.get(clazz)) as TypeAdapter<Any?>
                    val json: JsonElement = delegate.toJsonTree(value)
                    if (json.isJsonObject) {
                        val resource = json.asJsonObject
                        val links = JsonObject()
                        val embedded = JsonObject()
                        // This is the reverse of read: {"id":1,"self":"u"} becomes
                        // {"id":1,"_links":{"self":{"href":"u"}}}. A null field is left out of
                        // Gson's default tree, so it gets no link entry.
                        halFields(clazz, HalLink::class.java).forEach { name ->
                            resource.remove(name)?.let { links.add(name, JsonObject().apply { add("href", it) }) }
                        }
                        halFields(clazz, HalEmbedded::class.java).forEach { name ->
                            resource.remove(name)?.let { embedded.add(name, it) }
                        }
                        // An empty "_links" or "_embedded" object is not written at all.
                        if (links.size() > 0) resource.add("_links", links)
                        if (embedded.size() > 0) resource.add("_embedded", embedded)
                    }
                    // The reshaped tree is written to out, not the delegate's direct output.
                    gson.toJson(json, out)
                }
            }
        }
    }
}
