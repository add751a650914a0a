/*
 * Converts Joda DateTime values to and from JSON strings for Gson. Register it for DateTime so
 * that both directions use the ISO-8601 text form.
 */
package de.miratix.net.typeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;

public class DateTimeTypeAdapter implements JsonDeserializer<DateTime>, JsonSerializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Only a JSON primitive is accepted. Its text goes to DateTime's Object constructor, which
        // parses ISO-8601, so the offset in the string is kept.
        String date = json.getAsJsonPrimitive().getAsString();

        return new DateTime(date);
    }

    @Override
    public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {

        // Joda's toString writes ISO-8601 with milliseconds and offset, the form deserialize
        // parses back.
        String date = src.toString();

        return new JsonPrimitive(date);
    }
}
