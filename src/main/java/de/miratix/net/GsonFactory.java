/*
 * Builds a Gson instance that converts Joda DateTime values through DateTimeTypeAdapter; each
 * createGson call makes a new builder with only that adapter registered.
 */
package de.miratix.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.miratix.net.typeadapters.DateTimeTypeAdapter;

import org.joda.time.DateTime;

public class GsonFactory {
    public Gson createGson(){
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter());
        return gsonBuilder.create();
    }
}
