/*
 * Declares four app preferences and their defaults, stored per context class through
 * AppPreferences_, with flags for setup and data processing and strings for saved links and a
 * version.
 */
package de.miratix;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.ACTIVITY)
public interface AppPreferences {

    @DefaultBoolean(false)
    boolean databaseInitialized();

    @DefaultString("")
    String topLevelLinks();

    /**
     * Defaults to true; Backend turns a stored false back to true when it starts.
     */
    @DefaultBoolean(true)
    boolean acceptDataProcessing();

    @DefaultString("")
    String lastVersion();
}
